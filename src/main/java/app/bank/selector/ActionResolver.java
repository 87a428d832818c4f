/*
 * Chooses the next task for a repeated loop by querying inventory, equipment, bank and player
 * state through the Services object. pickOption first asks resolveOption for a gear step covering
 * gloves, max cape, smithing cape and gauntlets, and any of these may need the bank opened first.
 * Only when that returns null does it choose among equipping gauntlets, loading the conveyor belt,
 * waiting, equipping gloves, collecting bars, depositing, withdrawing ore and opening the bank.
 * All item and varbit ids come from one static table that is filled once during class
 * initialization. The task fields themselves are inherited from ItemInfo.
 */
package app.bank.selector;

public class ActionResolver extends ItemInfo {
    /**
     * Filled by initConstants. Indexes 2 and 4 through 11 are passed to the service checks as item
     * or varbit ids.
     */
    private static int[] constants;

    /**
     * Every check turns a boolean into 1 or 0 and tests it with these helpers, so isZero(x ? 1 :
     * 0) means x is false.
     */
    private static boolean isZero(final int n) {
        return n == 0;
    }

    // Item ids and small counts used by the checks below.
    private static void initConstants() {
        (ActionResolver.constants = new int[12])[0] = "  ".length();
        ActionResolver.constants[1] = (0x9F ^ 0xB8) & ~(0x36 ^ 0x11);
        ActionResolver.constants[2] = -(~0x47B & 0x6DFF) & (~0x1010 & 0x7FBF);
        ActionResolver.constants[3] = " ".length();
        ActionResolver.constants[4] = -(~0x186 & 0x15E7) & (~0x208 & 0x7FFF);
        ActionResolver.constants[5] = -(~0x42F2 & 0x46FA) & (~0x4808 & 0x7FEF);
        ActionResolver.constants[6] = ~0x102C & 0x366F;
        ActionResolver.constants[7] = -(~0x7066 & 0x7977) & (~0x100A & 0x3F5E);
        ActionResolver.constants[8] = "   ".length();
        ActionResolver.constants[9] = -(~0x20A & 0x3E2E) & (~0xC4 & 0x3FEF);
        ActionResolver.constants[10] = -(~0x898 & 0x7ED9) & (~0x803 & 0x7FFF);
        ActionResolver.constants[11] = ~0x7288 & 0x7BBD;
    }

    static {
        // Runs before any instance method, so the table is already filled when the checks first
        // read it.
        initConstants();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    // Gear checks; returns null when all required gear is in place.
    private BaseTask resolveOption(final Services services) {
        // In each gear check below, a withdraw task is chosen only with the bank open; otherwise
        // openBank is returned.
        if (isZero(services.getInventoryCounter().hasAny(new int[]{ActionResolver.constants[2], ActionResolver.constants[4]}) ? 1 : 0) && isZero(services.getEquipmentChecker().hasAlternateGear() ? 1 : 0)) {
            // Reached when neither id 2 nor id 4 is carried and alternate gear is not worn.
            BaseTask baseTask;
            if (isNonZero(services.getBankCache().isOpen() ? 1 : 0)) {
                baseTask = this.withdrawGloves;
                "".length();
                if (null != null) {
                    return null;
                }
            }
            else {
                baseTask = this.openBank;
            }
            return baseTask;
        }
        // The max cape is fetched only when the bank holds it and it is neither carried nor worn.
        // Once it is carried, the next check equips it.
        if (isNonZero(services.getBankCache().contains(new int[]{ActionResolver.constants[5]}) ? 1 : 0) && isZero(services.getInventoryCounter().hasAny(new int[]{ActionResolver.constants[5]}) ? 1 : 0) && isZero(services.getEquipmentChecker().hasEquipped(new int[]{ActionResolver.constants[5]}) ? 1 : 0)) {
            BaseTask baseTask2;
            if (isNonZero(services.getBankCache().isOpen() ? 1 : 0)) {
                baseTask2 = this.withdrawMaxCape;
                "".length();
                if (-"  ".length() > 0) {
                    return null;
                }
            }
            else {
                baseTask2 = this.openBank;
            }
            return baseTask2;
        }
        if (isNonZero(services.getInventoryCounter().hasAny(new int[]{ActionResolver.constants[5]}) ? 1 : 0) && isZero(services.getEquipmentChecker().hasEquipped(new int[]{ActionResolver.constants[5]}) ? 1 : 0)) {
            return this.equipMaxCape;
        }
        // Ids 6 and 7 both count as the smithing cape. Id 5 is included in the worn check, so
        // wearing the max cape skips this whole step.
        if (isNonZero(services.getBankCache().contains(new int[]{ActionResolver.constants[6], ActionResolver.constants[7]}) ? 1 : 0) && isZero(services.getInventoryCounter().hasAny(new int[]{ActionResolver.constants[6], ActionResolver.constants[7]}) ? 1 : 0) && isZero(services.getEquipmentChecker().hasEquipped(new int[]{ActionResolver.constants[6], ActionResolver.constants[7], ActionResolver.constants[5]}) ? 1 : 0)) {
            BaseTask baseTask3;
            if (isNonZero(services.getBankCache().isOpen() ? 1 : 0)) {
                baseTask3 = this.withdrawSmithingCape;
                "".length();
                if (" ".length() <= 0) {
                    return null;
                }
            }
            else {
                baseTask3 = this.openBank;
            }
            return baseTask3;
        }
        if (isNonZero(services.getInventoryCounter().hasAny(new int[]{ActionResolver.constants[6], ActionResolver.constants[7]}) ? 1 : 0) && isZero(services.getEquipmentChecker().hasEquipped(new int[]{ActionResolver.constants[6], ActionResolver.constants[7], ActionResolver.constants[5]}) ? 1 : 0)) {
            return this.equipSmithingCape;
        }
        // Gauntlets are tied to id 9 here, while pickOption tests id 10 before equipping them.
        if (isZero(services.getInventoryCounter().hasAny(new int[]{ActionResolver.constants[9]}) ? 1 : 0) && isZero(services.getEquipmentChecker().hasDefaultGear() ? 1 : 0)) {
            BaseTask baseTask4;
            if (isNonZero(services.getBankCache().isOpen() ? 1 : 0)) {
                baseTask4 = this.withdrawGauntlets;
                "".length();
                if ("  ".length() == 0) {
                    return null;
                }
            }
            else {
                baseTask4 = this.openBank;
            }
            return baseTask4;
        }
        return null;
    }

    @Override
    public BaseTask pickOption(final Services services) {
        // Gear steps take priority, and any non-null result is returned unchanged.
        final BaseTask resolveOption = this.resolveOption(services);
        if (isNotNull(resolveOption)) {
            return resolveOption;
        }
        else {
            // With id 10 carried, default gear must be worn before the belt is loaded.
            if (isNonZero(services.getInventoryCounter().hasAny(new int[]{ActionResolver.constants[10]}) ? 1 : 0)) {
                if (isZero(services.getEquipmentChecker().hasDefaultGear() ? 1 : 0)) {
                    return this.equipGauntlets;
                }
                return this.loadConveyorBelt;
            }
            else if (isNonZero(services.getPlayerState().isOverridden() ? 1 : 0)) {
                // While player state is overridden, the loop waits instead of acting.
                return this.waitIdle;
            }
            else {
                // A gain in varbit id 11 means bars are ready. Alternate gear has to be worn
                // before collecting them.
                if (isNonZero(services.getVarbitGainTracker().hasGain(new int[]{ActionResolver.constants[11]}) ? 1 : 0)) {
                    if (isZero(services.getEquipmentChecker().hasAlternateGear() ? 1 : 0)) {
                        return this.equipGloves;
                    }
                    return this.collectBars;
                }
                else if (isNonZero(services.getBankCache().isOpen() ? 1 : 0)) {
                    // With the bank open, the order is to deposit id 11 first, then make sure
                    // default gear is worn, then withdraw ore when id 10 is missing.
                    if (isNonZero(services.getInventoryCounter().hasAny(new int[]{ActionResolver.constants[11]}) ? 1 : 0)) {
                        return this.depositItems;
                    }
                    if (isZero(services.getEquipmentChecker().hasDefaultGear() ? 1 : 0)) {
                        return this.equipGauntlets;
                    }
                    if (isZero(services.getInventoryCounter().hasAny(new int[]{ActionResolver.constants[10]}) ? 1 : 0)) {
                        return this.withdrawGoldOre;
                    }
                }
                // Reached when the bank is closed and no earlier case applied.
                return this.openBank;
            }
        }
    }

    @Override
    public String getName() {
        return EncodedStrings.decodedString27;
    }
}
