package app.bank.selector;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireBlastFurnace;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Bank filling coal bag")
public class BankCoalBagTask extends BlastFurnaceTask<ItemInteractTask> {
    private static int[] intConstants2;
    private static String[] stringTable;

    // DES-decrypts a Base64 string with a key taken from the digest of s2
    private static String decryptDes(String s, String s2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), intConstants2[5]), "DES");
            Cipher instance = Cipher.getInstance("DES");
            instance.init(intConstants2[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLess(int a, int a2) {
        return a < a2;
    }

    private static boolean isNull(Object a) {
        return a == null;
    }

    // Base64-decodes s and XORs each char with the repeating key s2
    private static String decodeXor(String s, String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int a = intConstants2[0];
        final char[] chars = s.toCharArray();
        final int length = chars.length;
        int a2 = intConstants2[0];
        while (isLess(a2, length)) {
            final char c = chars[a2];
            sb.append((char)(c ^ charArray[a % charArray.length]));
            "".length();
            a++;
            a2++;
            "".length();
            if (-"   ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    @Override
    public boolean execute(final ItemInteractTask itemInteractTask, final Services services) {
        final Item first = Bank.Inventory.getFirst(itemInteractTask.getItemIds());
        if (isNull(first)) {
            return intConstants2[0] != 0;
        }
        final String[] array = new String[intConstants2[1]];
        array[intConstants2[0]] = BankCoalBagTask.stringTable[intConstants2[0]];
        if (isNonZero("".length(), first.hasAction(array) ? 1 : 0)) {
            first.interact(BankCoalBagTask.stringTable[intConstants2[1]]);
            return intConstants2[0] != 0;
        }
        first.interact(BankCoalBagTask.stringTable[intConstants2[2]]);
        services.getCoalBag().refill();
        return intConstants2[1] != 0;
    }
    
    private static void initStrings() {
        (BankCoalBagTask.stringTable = new String[intConstants2[4]])[intConstants2[0]] = decodeXor("", "");
        BankCoalBagTask.stringTable[intConstants2[1]] = decryptDes("", "");
        BankCoalBagTask.stringTable[intConstants2[2]] = decodeXor("", "");
        BankCoalBagTask.stringTable[intConstants2[3]] = decodeXor("", "");
    }
    
    private static boolean isNonZero(final int n, final int n2) {
        return n2 != 0;
    }

    private static void initIntConstants2() {
        (BankCoalBagTask.intConstants2 = new int[6])[0] = 0;
        BankCoalBagTask.intConstants2[1] = " ".length();
        BankCoalBagTask.intConstants2[2] = "  ".length();
        BankCoalBagTask.intConstants2[3] = "   ".length();
        BankCoalBagTask.intConstants2[4] = 4;
        BankCoalBagTask.intConstants2[5] = 8;
    }
    
    static {
        initIntConstants2();
        initStrings();
    }
    
    @Inject
    public BankCoalBagTask(final SquireBlastFurnace blastFurnacePlugin) {
        super(blastFurnacePlugin, ItemInteractTask.class, s -> s.toLowerCase().contains(BankCoalBagTask.stringTable[BankCoalBagTask.intConstants2[3]]));
    }
}
