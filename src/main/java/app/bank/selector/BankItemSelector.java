/*
 * Chooses a banking task for four item ids (table indexes 2 to 5) in a fixed priority order. When
 * energy suffices, any carried id among 8 and 2 to 5 is deposited. When the bank is open and
 * energy is low, a full inventory without those four ids is deposited first. After that, the first
 * of the four that is carried is used, otherwise the first one the bank holds is withdrawn, and if
 * none is found the id at index 6 is used. In every other state the result is null. The
 * constructor builds all use and withdraw tasks from the static table, which the class initializer
 * fills beforehand.
 */
package app.bank.selector;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class BankItemSelector extends ItemInfo {
    private final BaseTask useThirdItem;
    private final BaseTask withdrawFourthItem;
    private final BaseTask useFirstItem;
    /**
     * Indexes 2 to 5 hold the four item ids in priority order, index 6 the fallback item and index
     * 8 an extra id that is checked only before depositing.
     */
    private static int[] constants;
    private final BaseTask useSecondItem;
    private final BaseTask withdrawThirdItem;
    private final BaseTask useFallbackItem;
    private final BaseTask withdrawSecondItem;
    private final BaseTask withdrawFirstItem;
    private final BaseTask useFourthItem;

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    @Override
    public BaseTask pickOption(final Services services) {
        // With enough energy but none of ids 8 and 2 to 5 carried, the next condition fails on its
        // energy test and null is returned.
        if (isNonZero(services.getPlayerState().hasEnoughEnergy() ? 1 : 0)) {
            if (isNonZero(Inventory.contains(BankItemSelector.constants[8], BankItemSelector.constants[2], BankItemSelector.constants[3], BankItemSelector.constants[4], BankItemSelector.constants[5]) ? 1 : 0)) {
                return this.depositItems;
            }
        }
        // Reads Bank.isOpen from the library directly, not the bank cache in Services.
        if (isNonZero(Bank.isOpen() ? 1 : 0) && !isNonZero(services.getPlayerState().hasEnoughEnergy() ? 1 : 0)) {
            // Clears a full inventory that holds none of the four ids so there is room for
            // withdrawing.
            if (isZero(Inventory.contains(BankItemSelector.constants[2], BankItemSelector.constants[3], BankItemSelector.constants[4], BankItemSelector.constants[5]) ? 1 : 0) && isNonZero(Inventory.isFull() ? 1 : 0)) {
                return this.depositItems;
            }
            // Using a carried item comes before any withdrawal, so the bank is searched only once
            // none of the four remain in the inventory.
            if (isNonZero(Inventory.contains(BankItemSelector.constants[2]) ? 1 : 0)) {
                return this.useFirstItem;
            }
            if (isNonZero(Inventory.contains(BankItemSelector.constants[3]) ? 1 : 0)) {
                return this.useSecondItem;
            }
            if (isNonZero(Inventory.contains(BankItemSelector.constants[4]) ? 1 : 0)) {
                return this.useThirdItem;
            }
            if (isNonZero(Inventory.contains(BankItemSelector.constants[5]) ? 1 : 0)) {
                return this.useFourthItem;
            }
            if (isNonZero(Bank.contains(BankItemSelector.constants[2]) ? 1 : 0)) {
                return this.withdrawFirstItem;
            }
            if (isNonZero(Bank.contains(BankItemSelector.constants[3]) ? 1 : 0)) {
                return this.withdrawSecondItem;
            }
            if (isNonZero(Bank.contains(BankItemSelector.constants[4]) ? 1 : 0)) {
                return this.withdrawThirdItem;
            }
            if (isNonZero(Bank.contains(BankItemSelector.constants[5]) ? 1 : 0)) {
                return this.withdrawFourthItem;
            }
            // Reached when neither inventory nor bank holds any of the four ids.
            return this.useFallbackItem;
        }
        return null;
    }

    @Override
    public String getName() {
        return EncodedStrings.decodedString24;
    }

    public BankItemSelector() {
        // Each task pairs a label from the string table with a one-element id array. The ids
        // follow the same order as the checks in pickOption.
        this.withdrawFirstItem = new BankWithdrawTask(EncodedStrings.decodedString38, new int[]{BankItemSelector.constants[2]});
        this.withdrawSecondItem = new BankWithdrawTask(EncodedStrings.decodedString39, new int[]{BankItemSelector.constants[3]});
        this.withdrawThirdItem = new BankWithdrawTask(EncodedStrings.decodedString40, new int[]{BankItemSelector.constants[4]});
        this.withdrawFourthItem = new BankWithdrawTask(EncodedStrings.decodedString41, new int[]{BankItemSelector.constants[5]});
        this.useFirstItem = new ItemInteractTask(EncodedStrings.decodedString42, new int[]{BankItemSelector.constants[2]});
        this.useSecondItem = new ItemInteractTask(EncodedStrings.decodedString43, new int[]{BankItemSelector.constants[3]});
        this.useThirdItem = new ItemInteractTask(EncodedStrings.decodedString44, new int[]{BankItemSelector.constants[4]});
        this.useFourthItem = new ItemInteractTask(EncodedStrings.decodedString45, new int[]{BankItemSelector.constants[5]});
        this.useFallbackItem = new ItemInteractTask(EncodedStrings.decodedString46, new int[]{BankItemSelector.constants[6]});
    }

    // Item ids and small counts used by the checks above.
    private static void initConstants() {
        (BankItemSelector.constants = new int[12])[0] = " ".length();
        BankItemSelector.constants[1] = (54 + 159 - -7 + 9 ^ 133 + 14 - -36 + 12) & (6 + 88 - -29 + 6 ^ 114 + 85 - 123 + 91 ^ -" ".length());
        BankItemSelector.constants[2] = -(~0x1216 & 0x1EBF) & (~0 & 0x3DFF);
        BankItemSelector.constants[3] = -(~0x31D2 & 0x71DB) & (~0xE82 & 0x7FDF);
        BankItemSelector.constants[4] = ~0x4A4 & 0x35F7;
        BankItemSelector.constants[5] = ~0x4A00 & 0x7B51;
        BankItemSelector.constants[6] = ~0x108 & 0x2FFB;
        BankItemSelector.constants[7] = 12 + 55 - 53 + 183 ^ 133 + 147 - 124 + 36;
        BankItemSelector.constants[8] = 177 + 214 - 348 + 186;
        BankItemSelector.constants[9] = "  ".length();
        BankItemSelector.constants[10] = "   ".length();
        BankItemSelector.constants[11] = 53 + 141 - 46 + 18 ^ 112 + 8 - -18 + 24;
    }

    static {
        // Runs before any constructor, so the ids read there are already set.
        initConstants();
    }
}
