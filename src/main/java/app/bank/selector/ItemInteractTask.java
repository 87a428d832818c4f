/*
 * Task that picks an interaction for the first matching item. It searches the bank-side inventory
 * while the bank is open and the normal inventory otherwise. The part of the task name before a
 * separator is the action, and its hash plus an equality check map it to a mode n. The mode
 * selects the item option and whether the coal bag from Services is then refilled or unloaded. All
 * option strings come from a lookup table that the static block decodes after the index constants,
 * so initConstants must run first.
 */
package app.bank.selector;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class ItemInteractTask extends BaseTask {
    private static int[] constants;
    private static String[] lookupStrings;
    private final int[] itemIds;
    
    @Override
    public boolean execute(final Services services) {
        Item item;
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            // With the bank open the search goes through Bank.Inventory, otherwise through
            // Inventory. Both return the first item matching any of the ids.
            item = Bank.Inventory.getFirst(this.itemIds);
        }
        else {
            item = Inventory.getFirst(this.itemIds);
        }
        if (isNull(item)) {
            // No matching item returns false (constants[0] is 0), and nothing is clicked.
            return ItemInteractTask.constants[0] != 0;
        }
        // The separator in lookupStrings[0] goes to String.split, so it is treated as a regular
        // expression. Element 0 is the text before the first match, or the whole name when there
        // is no match.
        final String action = this.name.split(ItemInteractTask.lookupStrings[ItemInteractTask.constants[0]])[ItemInteractTask.constants[0]];
        // n starts at -1, so an action that matches no case reaches the default branch and is sent
        // to the item unchanged.
        int n = ItemInteractTask.constants[1];
        // Each hash case is confirmed with equals, because different strings can share a hash. If
        // the hash matches but equality fails, n stays -1.
        switch (action.hashCode()) {
            case -1850958250: {
                // The action equal to lookupStrings[2] maps to mode 1.
                if (isNonZero(action.equals(ItemInteractTask.lookupStrings[ItemInteractTask.constants[3]]) ? 1 : 0)) {
                    n = ItemInteractTask.constants[2];
                    "".length();
                    if (" ".length() <= 0) {
                        return ((226 + 168 - 304 + 138 ^ 0 + 59 - 40 + 175) & (0xBD ^ 0x95 ^ (0xA3 ^ 0xAD) ^ -" ".length()) & 1) != 0x0;
                    }
                    break;
                }
                break;
            }
            case 67205136: {
                // The action equal to lookupStrings[1] maps to mode 0.
                if (isNonZero(action.equals(ItemInteractTask.lookupStrings[ItemInteractTask.constants[2]]) ? 1 : 0)) {
                    n = ItemInteractTask.constants[0];
                    "".length();
                    if (" ".length() <= -" ".length()) {
                        return ((0x2E ^ 0x63) & ~(0x14 ^ 0x59) & 1) != 0x0;
                    }
                    break;
                }
                break;
            }
            case 67081517: {
                // The action equal to lookupStrings[4] maps to mode 3.
                if (isNonZero(action.equals(ItemInteractTask.lookupStrings[ItemInteractTask.constants[5]]) ? 1 : 0)) {
                    n = ItemInteractTask.constants[4];
                    break;
                }
                break;
            }
            case 2189731: {
                // The action equal to lookupStrings[3] maps to mode 2.
                if (isNonZero(action.equals(ItemInteractTask.lookupStrings[ItemInteractTask.constants[4]]) ? 1 : 0)) {
                    n = ItemInteractTask.constants[3];
                    "".length();
                    if ("  ".length() < ((97 + 147 - 113 + 51 ^ 106 + 183 - 214 + 113) & (116 + 65 - 156 + 115 ^ 85 + 47 - 53 + 55 ^ -" ".length()))) {
                        return ((3 + 163 - 83 + 92 ^ 48 + 62 - 51 + 69) & (8 + 32 - -15 + 123 ^ 106 + 52 - 126 + 125 ^ -" ".length()) & 1) != 0x0;
                    }
                    break;
                }
                break;
            }
        }
        // Modes 1 and 2 share one branch, so two different actions end in the same item option
        // followed by a coal bag refill.
        switch (n) {
            case 0: {
                // Mode 0 sends three option strings from lookup slots 5, 6 and 7 instead of the
                // parsed action.
                item.interact(ItemInteractTask.lookupStrings[ItemInteractTask.constants[6]], ItemInteractTask.lookupStrings[ItemInteractTask.constants[7]], ItemInteractTask.lookupStrings[ItemInteractTask.constants[8]]);
                "".length();
                if ("   ".length() >= (0x19 ^ 0x1D)) {
                    return ((0x38 ^ 0x2C) & ~(0x11 ^ 0x5) & 1) != 0x0;
                }
                break;
            }
            case 1:
            case 2: {
                item.interact(ItemInteractTask.lookupStrings[ItemInteractTask.constants[9]]);
                // The refill runs only after the item interaction has been issued.
                services.getCoalBag().refill();
                "".length();
                if (null != null) {
                    return ((0x37 ^ 0x21 ^ (0x1F ^ 0x33)) & (11 + 68 - 13 + 69 ^ 1 + 1 - -69 + 118 ^ -" ".length()) & 1) != 0x0;
                }
                break;
            }
            case 3: {
                item.interact(action);
                // Mode 3 uses the parsed action text itself as the option, then unloads the coal
                // bag.
                services.getCoalBag().unload();
                "".length();
                if (null != null) {
                    return ((0x2D ^ 0x66) & ~(0 ^ 0x4B) & 1) != 0x0;
                }
                break;
            }
            default: {
                item.interact(action);
                break;
            }
        }
        // Every path that found an item returns true (constants[2] is 1), whatever mode was
        // chosen.
        return ItemInteractTask.constants[2] != 0;
    }
    
    public int[] getItemIds() {
        return this.itemIds;
    }
    
    static {
        // initConstants must come before initStrings, because initStrings sizes and indexes the
        // table with those constants.
        initConstants();
        initStrings();
    }
    
    public ItemInteractTask(final String name, final int... itemIds) {
        super(name);
        this.itemIds = itemIds;
    }
    
    private static void initConstants() {
        // Traced values: slot 0 is 0, slot 1 is -1, slots 2 to 4 are 1 to 3, and slots 5 to 10 are
        // 4 to 9. For example, slot 6 is 153 ^ 156 = 5.
        constants = new int[11];
        ItemInteractTask.constants[0] = (95 + 130 - 186 + 165 ^ 96 + 5 - 86 + 119) & (0xDE ^ 0x95 ^ " ".length() ^ -" ".length());
        ItemInteractTask.constants[1] = -" ".length();
        ItemInteractTask.constants[2] = " ".length();
        ItemInteractTask.constants[3] = "  ".length();
        ItemInteractTask.constants[4] = "   ".length();
        ItemInteractTask.constants[5] = 0xB6 ^ 0xB2;
        ItemInteractTask.constants[6] = 99 + 32 - -21 + 1 ^ 131 + 77 - 89 + 37;
        ItemInteractTask.constants[7] = 0xAB ^ 0xAD;
        ItemInteractTask.constants[8] = 90 + 93 - 118 + 97 ^ 10 + 21 - -17 + 117;
        ItemInteractTask.constants[9] = 0xCB ^ 0xC3;
        ItemInteractTask.constants[10] = 0x46 ^ 0x4F;
    }
    
    // Decodes the action strings used by execute.
    private static void initStrings() {
        (ItemInteractTask.lookupStrings = new String[ItemInteractTask.constants[10]])[ItemInteractTask.constants[0]] = decryptDes("", "");
        // The table has nine slots (constants[10] is 9). Slot 1 is the only one filled by the XOR
        // routine; the others use one of the two cipher routines.
        ItemInteractTask.lookupStrings[ItemInteractTask.constants[2]] = decodeXor("", "");
        ItemInteractTask.lookupStrings[ItemInteractTask.constants[3]] = decryptDes("", "");
        ItemInteractTask.lookupStrings[ItemInteractTask.constants[4]] = decryptWithKey("", "");
        ItemInteractTask.lookupStrings[ItemInteractTask.constants[5]] = decryptWithKey("", "");
        ItemInteractTask.lookupStrings[ItemInteractTask.constants[6]] = decryptDes("", "");
        ItemInteractTask.lookupStrings[ItemInteractTask.constants[7]] = decryptWithKey("", "");
        ItemInteractTask.lookupStrings[ItemInteractTask.constants[8]] = decryptDes("", "");
        ItemInteractTask.lookupStrings[ItemInteractTask.constants[9]] = decryptDes("", "");
    }
    
    private static String decryptWithKey(final String encrypted, final String secret) {
        try {
            // The key bytes are the full digest of the secret's UTF-8 bytes, and the digest and
            // cipher names come from strings in this method.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE, so the Base64-decoded input is decrypted and the
            // plaintext is read as UTF-8.
            cipher.init(ItemInteractTask.constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Any failure, such as a bad algorithm name, padding or Base64 input, prints the stack
            // trace and returns null. That table slot then holds null.
            e.printStackTrace();
            return null;
        }
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static String decryptDes(final String encrypted, final String secret) {
        try {
            // DES keys are 8 bytes, so the digest is cut to its first 8 bytes (constants[9] is 8)
            // before the key is built.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), ItemInteractTask.constants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Uses the same decrypt mode 2, Base64 input and null-on-failure result as
            // decryptWithKey.
            cipher.init(ItemInteractTask.constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static String decodeXor(String value, final String key) {
        // The input is Base64-decoded and read as UTF-8 first, so the XOR works on chars rather
        // than bytes.
        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = ItemInteractTask.constants[0];
        final char[] array = value.toCharArray();
        for (final char c : array) {
            // The key repeats. With a three-char key, the fourth input char (keyIndex 3) uses key
            // char 0 again through keyIndex % length.
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            "".length();
            if (((0x49 ^ 0x46 ^ (0x34 ^ 0x7F)) & (43 + 71 - 110 + 131 ^ 104 + 107 - 140 + 124 ^ -" ".length())) != 0x0) {
                return null;
            }
        }
        return String.valueOf(result);
    }
}
