/*
 * Chooses the next task for a bar-smelting loop where worn gear matters, adding cape, glove and
 * gauntlet handling to the inventory-based resolver. pickOption first calls chooseBankState, which
 * returns a task while the coal bag, gloves, capes or gauntlets are not in place, and returns null
 * once they are. It then works out a per-trip capacity from whether a cape is worn, and a
 * coal-shortage flag from tracked varbits. After that it walks a fixed priority chain: swap
 * gauntlets, empty the coal bag, wait, collect bars, do bank work, and finally load the conveyor
 * belt. Every id, array length and index comes from the static table itemIds2, which is filled
 * once when the class loads.
 */
package app.bank.selector;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

/**
 * Subclasses still supply the coal ratio, bar id, ore id and ore task, which are declared abstract
 * in the parent; this class only replaces the decision order.
 */
public abstract class EquipmentTaskResolver extends InventoryTaskResolver {
	@Override
	public BaseTask pickOption(final Services services) {
		// A non-null result from the gear checks wins outright, so nothing below runs until every
		// required item is carried or worn.
		BaseTask bankTask = this.chooseBankState(services);
		if (isNotNull(bankTask)) {
			return bankTask;
		}

		int[] capeIds = new int[itemIds2[0]];
		capeIds[itemIds2[1]] = itemIds2[8];
		capeIds[itemIds2[3]] = itemIds2[9];
		// Capacity is itemIds2[12] when either cape id is equipped and itemIds2[13] otherwise; it
		// scales the coal threshold and, further down, marks the cape-wearing case for emptying
		// the bag.
		int tripCapacity = isNonZero(services.getEquipmentChecker().hasEquipped(capeIds) ? 1 : 0) ? itemIds2[12] : itemIds2[13];

		// 1 when the tracked coal is below what the next trips need, else 0
		int[] coalIds = new int[itemIds2[3]];
		coalIds[itemIds2[1]] = itemIds2[14];
		// The threshold is capacity times (ratio minus tracker offset), and the result is
		// itemIds2[3], which is 1, or itemIds2[1]; for example a capacity of 10, a ratio of 2 and
		// an offset of 1 give a threshold of 10, so a sum of 9 yields 1.
		int needsCoal = isLess(services.getVarbitGainTracker().sumVarbits(coalIds),
				tripCapacity * (this.getCoalRatio() - services.getVarbitGainTracker().getOffset()))
				? itemIds2[3] : itemIds2[1];

		int[] goldOreIds = new int[itemIds2[3]];
		goldOreIds[itemIds2[1]] = itemIds2[15];
		// Carrying the itemIds2[15] ore without the default gear triggers a gauntlet swap before
		// any other step.
		if (isNonZero(services.getInventoryCounter().hasAny(goldOreIds) ? 1 : 0)
				&& isZero(services.getEquipmentChecker().hasDefaultGear() ? 1 : 0)) {
			return this.equipGauntlets;
		}

		int[] oreIds = new int[itemIds2[0]];
		oreIds[itemIds2[1]] = itemIds2[14];
		oreIds[itemIds2[3]] = itemIds2[15];
		// The chain below runs only when neither ore id is carried; otherwise control falls
		// through to loading the conveyor belt.
		if (isZero(services.getInventoryCounter().hasAny(oreIds) ? 1 : 0)) {
			int[] primaryOreIds = new int[itemIds2[3]];
			primaryOreIds[itemIds2[1]] = this.getOreId();
			// Enters the banking chain when the subclass ore is absent or coal is short; carrying
			// that ore with enough coal also falls through to the belt.
			if (!isNonZero(services.getInventoryCounter().hasAny(primaryOreIds) ? 1 : 0) || !isZero(needsCoal)) {
				// Near the furnace the bag is emptied when it is full, or when it holds anything
				// while the cape capacity applies.
				if (isNonZero(services.getPlayerState().isNearFurnace() ? 1 : 0)
						&& (!isZero(services.getCoalBag().isFull() ? 1 : 0)
								|| isEqual(tripCapacity, itemIds2[12])
								&& isZero(services.getCoalBag().isEmpty() ? 1 : 0))) {
					return this.emptyCoalBag;
				}

				// An overridden player state parks the loop on waitIdle before any bar or bank
				// step.
				if (isNonZero(services.getPlayerState().isOverridden() ? 1 : 0)) {
					return this.waitIdle;
				}

				int[] barIds = new int[itemIds2[0]];
				barIds[itemIds2[1]] = this.getBarId();
				barIds[itemIds2[3]] = itemIds2[16];
				// A tracked gain for the bar or for itemIds2[16] means collection is due; without
				// the alternate gear, gloves are equipped first and collection waits for a later
				// pass.
				if (isNonZero(services.getVarbitGainTracker().hasGain(barIds) ? 1 : 0)) {
					if (isZero(services.getEquipmentChecker().hasAlternateGear() ? 1 : 0)) {
						return this.equipGloves;
					}
					return this.collectBars;
				}

				// Every bank step needs the cache to report an open bank; when it is closed, each
				// path here ends at openBank.
				if (isNonZero(services.getBankCache().isOpen() ? 1 : 0)) {
					int[] depositIds = new int[itemIds2[10]];
					depositIds[itemIds2[1]] = itemIds2[16];
					depositIds[itemIds2[3]] = this.getBarId();
					depositIds[itemIds2[0]] = this.getOreId();
					// Depositing outranks every withdrawal while any of the three ids is carried.
					if (isNonZero(services.getInventoryCounter().hasAny(depositIds) ? 1 : 0)) {
						return this.depositItems;
					}

					// When coal is short, the default gear goes back on before any coal is
					// withdrawn.
					if (isNonZero(needsCoal)
							&& isZero(services.getEquipmentChecker().hasDefaultGear() ? 1 : 0)) {
						return this.equipGauntlets;
					}

					// A bag that is not full is filled when empty and topped up when partly
					// loaded; coal and ore are withdrawn only once the bag is full.
					if (isZero(services.getCoalBag().isFull() ? 1 : 0)) {
						return isNonZero(services.getCoalBag().isEmpty() ? 1 : 0)
								? this.fillCoalBag : this.topUpCoalBag;
					}

					if (isNonZero(needsCoal)) {
						return this.withdrawCoal;
					}

					int[] missingOreIds = new int[itemIds2[3]];
					missingOreIds[itemIds2[1]] = this.getOreId();
					// Ore comes from the subclass task only after coal is sufficient and the bag
					// is full.
					if (isZero(services.getInventoryCounter().hasAny(missingOreIds) ? 1 : 0)) {
						return this.getOreTask();
					}
				}

				// Reached when the bank is closed or no bank step applied, including an open bank
				// with enough coal and the ore already carried.
				return this.openBank;
			}
		}

		// Reached when either itemIds2 ore is carried, or when the subclass ore is carried and
		// coal is sufficient.
		return this.loadConveyorBelt;
	}

	// Obfuscated constant table: array sizes, indices and item ids
	private static int[] itemIds2;

	static {
		// Runs once at class initialisation, before any pickOption call can read the table.
		initItemIds2();
	}

	/**
	 * Fills all 17 slots; entries 0, 1, 3 and 10 serve as array lengths and indices, 12 and 13 as
	 * the two trip capacities, and the rest as ids.
	 */
	private static void initItemIds2() {
		itemIds2 = new int[17];
		itemIds2[0] = "  ".length();
		itemIds2[1] = (0x94 ^ 0x9c) & ~(0x54 ^ 0x5c);
		itemIds2[2] = -(~0 & 0x1101) & (~4 & 0x3ff7);
		itemIds2[3] = " ".length();
		itemIds2[4] = -(~0x124 & 0x213f) & (~0x44 & 0x7ffe);
		itemIds2[5] = -(~0x2210 & 0x7a13) & (~0x40 & 0x5e6e);
		itemIds2[6] = ~0x248 & 0x6bdf;
		itemIds2[7] = -(~0x2162 & 0x6d7e) & (~0 & 0x7ffb);
		itemIds2[8] = -(~0x3f02 & 0x7fbb) & (~0x100 & 0x67fb);
		itemIds2[9] = ~0x498b & 0x6fcf;
		itemIds2[10] = "   ".length();
		itemIds2[11] = ~0x7c51 & 0x7f59;
		itemIds2[12] = 0x3a ^ 0x21;
		itemIds2[13] = 0x94 ^ 0x8e;
		itemIds2[14] = -(~0x68 & 0x567b) & (~0x800 & 0x5fd7);
		itemIds2[15] = -(~0x4c32 & 0x7e76) & (~0x800 & 0x3bff);
		itemIds2[16] = -(~0x3932 & 0x7ffb) & (~0 & 0x4ffd);
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}

	/**
	 * Checks gear in a fixed order: coal bag, gloves, the itemIds2[7] cape, the itemIds2[8]/[9]
	 * capes, then gauntlets. A missing item yields a withdraw task when the bank is open and
	 * openBank when it is closed, and an item that is carried but not worn yields an equip task.
	 * Null means every requirement holds.
	 */
	private BaseTask chooseBankState(final Services services) {
		int[] coalBagIds = new int[itemIds2[0]];
		coalBagIds[itemIds2[1]] = itemIds2[2];
		coalBagIds[itemIds2[3]] = itemIds2[4];
		if (isZero(Inventory.contains(coalBagIds) ? 1 : 0)) {
			return isNonZero(Bank.isOpen() ? 1 : 0) ? this.withdrawCoalBag : this.openBank;
		}

		int[] gloveIds = new int[itemIds2[0]];
		gloveIds[itemIds2[1]] = itemIds2[5];
		gloveIds[itemIds2[3]] = itemIds2[6];
		// Gloves count as satisfied when carried or when the alternate gear check passes; unlike
		// the parent, carried gloves are not equipped here.
		if (isZero(Inventory.contains(gloveIds) ? 1 : 0)
				&& isZero(services.getEquipmentChecker().hasAlternateGear() ? 1 : 0)) {
			return isNonZero(Bank.isOpen() ? 1 : 0) ? this.withdrawGloves : this.openBank;
		}

		int[] bankedMaxCapeIds = new int[itemIds2[3]];
		bankedMaxCapeIds[itemIds2[1]] = itemIds2[7];
		// The itemIds2[7] cape is withdrawn only when the bank cache lists it and it is neither
		// carried nor worn; this branch checks the cache for an open bank, while the others query
		// Bank directly.
		if (isNonZero(services.getBankCache().contains(bankedMaxCapeIds) ? 1 : 0)) {
			int[] carriedMaxCapeIds = new int[itemIds2[3]];
			carriedMaxCapeIds[itemIds2[1]] = itemIds2[7];
			if (isZero(Inventory.contains(carriedMaxCapeIds) ? 1 : 0)) {
				int[] wornMaxCapeIds = new int[itemIds2[3]];
				wornMaxCapeIds[itemIds2[1]] = itemIds2[7];
				if (isZero(Equipment.contains(wornMaxCapeIds) ? 1 : 0)) {
					return isNonZero(services.getBankCache().isOpen() ? 1 : 0) ? this.withdrawMaxCape : this.openBank;
				}
			}
		}

		int[] maxCapeIds = new int[itemIds2[3]];
		maxCapeIds[itemIds2[1]] = itemIds2[7];
		if (isNonZero(Inventory.contains(maxCapeIds) ? 1 : 0)) {
			int[] wornMaxCapeIds = new int[itemIds2[3]];
			wornMaxCapeIds[itemIds2[1]] = itemIds2[7];
			if (isZero(Equipment.contains(wornMaxCapeIds) ? 1 : 0)) {
				return this.equipMaxCape;
			}
		}

		// The other capes are fetched only when none of the three cape ids is worn, so wearing the
		// itemIds2[7] cape skips them.
		int[] bankedCapeIds = new int[itemIds2[0]];
		bankedCapeIds[itemIds2[1]] = itemIds2[8];
		bankedCapeIds[itemIds2[3]] = itemIds2[9];
		if (isNonZero(services.getBankCache().contains(bankedCapeIds) ? 1 : 0)) {
			int[] carriedCapeIds = new int[itemIds2[0]];
			carriedCapeIds[itemIds2[1]] = itemIds2[8];
			carriedCapeIds[itemIds2[3]] = itemIds2[9];
			if (isZero(Inventory.contains(carriedCapeIds) ? 1 : 0)) {
				int[] wornCapeIds = new int[itemIds2[10]];
				wornCapeIds[itemIds2[1]] = itemIds2[8];
				wornCapeIds[itemIds2[3]] = itemIds2[9];
				wornCapeIds[itemIds2[0]] = itemIds2[7];
				if (isZero(Equipment.contains(wornCapeIds) ? 1 : 0)) {
					return isNonZero(Bank.isOpen() ? 1 : 0) ? this.withdrawSmithingCape : this.openBank;
				}
			}
		}

		int[] capeIds = new int[itemIds2[0]];
		capeIds[itemIds2[1]] = itemIds2[8];
		capeIds[itemIds2[3]] = itemIds2[9];
		if (isNonZero(Inventory.contains(capeIds) ? 1 : 0)) {
			int[] wornCapeIds = new int[itemIds2[10]];
			wornCapeIds[itemIds2[1]] = itemIds2[8];
			wornCapeIds[itemIds2[3]] = itemIds2[9];
			wornCapeIds[itemIds2[0]] = itemIds2[7];
			if (isZero(Equipment.contains(wornCapeIds) ? 1 : 0)) {
				return this.equipSmithingCape;
			}
		}

		int[] gauntletIds = new int[itemIds2[3]];
		gauntletIds[itemIds2[1]] = itemIds2[11];
		// Gauntlets are withdrawn only when they are not carried and the default gear check fails.
		if (isZero(Inventory.contains(gauntletIds) ? 1 : 0)
				&& isZero(services.getEquipmentChecker().hasDefaultGear() ? 1 : 0)) {
			return isNonZero(Bank.isOpen() ? 1 : 0) ? this.withdrawGauntlets : this.openBank;
		}

		// Carried gauntlets are put on when neither gear set is equipped.
		if (isZero(services.getEquipmentChecker().hasAlternateGear() ? 1 : 0)
				&& isZero(services.getEquipmentChecker().hasDefaultGear() ? 1 : 0)) {
			return this.equipGauntlets;
		}

		// Null tells pickOption to go on to the trip logic.
		return null;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}
}
