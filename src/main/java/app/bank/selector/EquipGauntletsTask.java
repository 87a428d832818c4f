package app.bank.selector;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireBlastFurnace;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping Gauntlets")
public class EquipGauntletsTask extends BlastFurnaceTask<ItemInteractTask> {
    private static String[] stringTable;
    private static int[] intConstants4;

    @Override
    public boolean execute(final ItemInteractTask itemInteractTask, final Services services) {
        Item item;
        if (isNonZero("".length(), Bank.isOpen() ? 1 : 0)) {
            item = Bank.Inventory.getFirst(itemInteractTask.getItemIds());
        }
        else {
            item = Inventory.getFirst(itemInteractTask.getItemIds());
        }
        if (isNull(item)) {
            return EquipGauntletsTask.intConstants4[0] != 0;
        }
        final String[] array = new String[EquipGauntletsTask.intConstants4[1]];
        array[EquipGauntletsTask.intConstants4[0]] = EquipGauntletsTask.stringTable[EquipGauntletsTask.intConstants4[0]];
        array[EquipGauntletsTask.intConstants4[2]] = EquipGauntletsTask.stringTable[EquipGauntletsTask.intConstants4[2]];
        array[EquipGauntletsTask.intConstants4[3]] = EquipGauntletsTask.stringTable[EquipGauntletsTask.intConstants4[3]];
        item.interact(array);
        return EquipGauntletsTask.intConstants4[0] != 0;
    }

    private static void initIntConstants4() {
        (EquipGauntletsTask.intConstants4 = new int[4])[0] = 0;
        EquipGauntletsTask.intConstants4[1] = "   ".length();
        EquipGauntletsTask.intConstants4[2] = " ".length();
        EquipGauntletsTask.intConstants4[3] = "  ".length();
    }

    private static void initStrings() {
        (EquipGauntletsTask.stringTable = new String[EquipGauntletsTask.intConstants4[1]])[EquipGauntletsTask.intConstants4[0]] = decryptCipher("", "");
        EquipGauntletsTask.stringTable[EquipGauntletsTask.intConstants4[2]] = decryptCipher("", "");
        EquipGauntletsTask.stringTable[EquipGauntletsTask.intConstants4[3]] = decryptCipher("", "");
    }

    // Decrypts a Base64 string with a key taken from the digest of s2
    private static String decryptCipher(final String s, final String s2) {
        try {
            final String instance = "";
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(instance).digest(s2.getBytes(StandardCharsets.UTF_8)), instance);
            final Cipher instance2 = Cipher.getInstance("");
            instance2.init(EquipGauntletsTask.intConstants4[3], secretKeySpec);
            return new String(instance2.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(final int n, final int n2) {
        return n2 != 0;
    }

    @Inject
    public EquipGauntletsTask(final SquireBlastFurnace blastFurnacePlugin) {
        super(blastFurnacePlugin, ItemInteractTask.class,  name -> {
        	int i;

			// Only runs for the listed step names
			if(!name.equals(EncodedStrings.decodedString15) &&
					!name.equals(EncodedStrings.decodedString13) &&
					!name.equals(EncodedStrings.decodedString18) &&
					!name.equals(EncodedStrings.decodedString19)) {
				i = 0;
			}
			else {
				i = 1;
			}


			return (i & 1) != 0;
        });	
    }

    static {
        initIntConstants4();
        initStrings();
    }
	private static boolean isNull(Object item) {
		return item == null;
	}
}
