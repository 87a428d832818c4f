/*
 * Reports whether the player is wearing any item from a set of ids. It passes each id to
 * Equipment.getCount, adds up the counts, and treats a positive total as true. The two fixed id
 * sets come from a constant table that the static block builds once, before any method can read
 * it.
 */
package app.bank.selector;

import net.unethicalite.api.items.Equipment;

public class EquipmentChecker {
    private static int[] constants;

    public boolean hasDefaultGear() {
        return hasEquipped(constants[3], constants[4], constants[6], constants[8]);
    }

    public boolean hasAlternateGear() {
        return hasEquipped(constants[9], constants[10]);
    }

    /**
     * The counts add up across all ids, so one equipped item from the set is enough; the method
     * does not require every id to be worn.
     */
    public boolean hasEquipped(final int... itemIds) {
        int n = constants[0];
        for (int length = itemIds.length, i = constants[0]; isLess(i, length); ++i) {
            n += Equipment.getCount(itemIds[i]);
        }
        return (isPositive(n) ? constants[1] : constants[0]) != 0;
    }

    /**
     * Fills the id table. The static block calls this once when the class loads, so the two gear
     * checks never see an unfilled array.
     */
    private static void initConstants() {
        (EquipmentChecker.constants = new int[11])[0] = (0x67 ^ 0x5f) & ~(0x36 ^ 0xe);
        EquipmentChecker.constants[1] = " ".length();
        EquipmentChecker.constants[2] = 0x5e ^ 0x1e ^ (0xc3 ^ 0x87);
        EquipmentChecker.constants[3] = ~0x3417 & 0x371f;
        EquipmentChecker.constants[4] = -(~0x2506 & 0x3d8f) & (~0x30 & 0x3efb);
        EquipmentChecker.constants[5] = "  ".length();
        EquipmentChecker.constants[6] = ~0x8aa & 0x2eee;
        EquipmentChecker.constants[7] = "   ".length();
        EquipmentChecker.constants[8] = -(~0x2260 & 0x6e78) & (~8 & 0x7fff);
        EquipmentChecker.constants[9] = ~0x3800 & 0x3e2c;
        EquipmentChecker.constants[10] = ~0x440 & 0x6dd7;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }


    private static boolean isPositive(final int n) {
        return n > 0;
    }

    static {
        initConstants();
    }
}
