/*
 * Chooses the next task for the base smelting loop, with no cape or gauntlet handling. pickOption
 * asks chooseBankState for a setup task covering the coal bag and gloves. Only when that returns
 * null does it compute a coal-shortage flag from tracked varbits and a fixed trip size, then pick
 * among emptying the bag, waiting, collecting bars, bank steps and loading the conveyor belt.
 * Subclasses supply the coal ratio, bar id, ore id and ore-fetching task through the abstract
 * methods, and the static table itemIds supplies every id, length and index.
 */
package app.bank.selector;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

public abstract class InventoryTaskResolver extends ItemInfo {
	@Override
	public BaseTask pickOption(final Services services) {
		BaseTask bankTask = this.chooseBankState(services);
		if (isNotNull(bankTask)) {
			return bankTask;
		}

		// 1 when the tracked coal is below what the next trips need, else 0
		int[] coalIds = new int[itemIds[3]];
		coalIds[itemIds[1]] = itemIds[7];
		// The threshold is itemIds[8] times (ratio minus offset); with a ratio of 2 and an offset
		// of 0, the sum must reach twice itemIds[8] before needsCoal drops to itemIds[1].
		int needsCoal = isLess(services.getVarbitGainTracker().sumVarbits(coalIds),
				itemIds[8] * (this.getCoalRatio() - services.getVarbitGainTracker().getOffset()))
				? itemIds[3] : itemIds[1];

		int[] carriedCoalIds = new int[itemIds[3]];
		carriedCoalIds[itemIds[1]] = itemIds[7];
		// Carrying coal skips straight to loading the belt.
		if (isZero(Inventory.contains(carriedCoalIds) ? 1 : 0)) {
			int[] oreIds = new int[itemIds[3]];
			oreIds[itemIds[1]] = this.getOreId();
			if (!isNonZero(Inventory.contains(oreIds) ? 1 : 0) || !isZero(needsCoal)) {
				// Near the furnace, any bag that is not empty is emptied, with no capacity
				// condition.
				if (isNonZero(services.getPlayerState().isNearFurnace() ? 1 : 0)
						&& isZero(services.getCoalBag().isEmpty() ? 1 : 0)) {
					return emptyCoalBag;
				}

				if (isNonZero(services.getPlayerState().isOverridden() ? 1 : 0)) {
					return waitIdle;
				}

				int[] barIds = new int[itemIds[3]];
				barIds[itemIds[1]] = this.getBarId();
				if (isNonZero(services.getVarbitGainTracker().hasGain(barIds) ? 1 : 0)) {
					return collectBars;
				}

				// Deposits, bag filling and coal and ore withdrawal all need an open bank; only an
				// empty bag is filled, and a partly filled one is never topped up.
				if (isNonZero(services.getBankCache().isOpen() ? 1 : 0)) {
					int[] depositIds = new int[itemIds[0]];
					depositIds[itemIds[1]] = this.getBarId();
					depositIds[itemIds[3]] = this.getOreId();
					if (isNonZero(services.getInventoryCounter().hasAny(depositIds) ? 1 : 0)) {
						return depositItems;
					}

					if (isNonZero(services.getCoalBag().isEmpty() ? 1 : 0)) {
						return fillCoalBag;
					}

					if (isNonZero(needsCoal)) {
						return withdrawCoal;
					}

					int[] missingOreIds = new int[itemIds[3]];
					missingOreIds[itemIds[1]] = this.getOreId();
					if (isZero(services.getInventoryCounter().hasAny(missingOreIds) ? 1 : 0)) {
						return this.getOreTask();
					}
				}

				// Fallback when the bank is closed or no bank step applied.
				return openBank;
			}
		}

		return loadConveyorBelt;
	}

	/**
	 * Returns equipGloves whenever gloves are in the inventory, even if a pair is also worn. It
	 * returns null only when the bag is carried and gloves are worn but not carried.
	 */
	private BaseTask chooseBankState(final Services services) {
		int[] ids = new int[itemIds[0]];
		ids[itemIds[1]] = itemIds[2];
		ids[itemIds[3]] = itemIds[4];
		boolean hasItem = isNonZero(Inventory.contains(ids) ? 1 : 0);
		if (isZero(hasItem ? 1 : 0)) {
			boolean open = isNonZero(Bank.isOpen() ? 1 : 0);
			return open ? withdrawCoalBag : openBank;
		}

		int[] ids1 = new int[itemIds[0]];
		ids1[itemIds[1]] = itemIds[5];
		ids1[itemIds[3]] = itemIds[6];
		hasItem = isNonZero(Inventory.contains(ids1) ? 1 : 0);
		if (isZero(hasItem ? 1 : 0)) {
			int[] ids2 = new int[itemIds[0]];
			ids2[itemIds[1]] = itemIds[5];
			ids2[itemIds[3]] = itemIds[6];
			hasItem = isNonZero(Equipment.contains(ids2) ? 1 : 0);
			if (isZero(hasItem ? 1 : 0)) {
				boolean open = isNonZero(Bank.isOpen() ? 1 : 0);
				return open ? withdrawGloves : openBank;
			}
		}

		int[] ids2 = new int[itemIds[0]];
		ids2[itemIds[1]] = itemIds[5];
		ids2[itemIds[3]] = itemIds[6];
		hasItem = isNonZero(Inventory.contains(ids2) ? 1 : 0);
		return hasItem ? this.equipGloves : null;
	}

	/**
	 * Fills nine slots: entries 0, 1 and 3 serve as lengths and indices, 2 and 4 as the coal-bag
	 * ids, 5 and 6 as glove ids, 7 as the coal id, and 8 as the trip size.
	 */
	private static void initItemIds() {
		itemIds = new int[9];
		itemIds[0] = "  ".length();
		itemIds[1] = (0x3d ^ 0x6a) & ~(0x70 ^ 0x27);
		itemIds[2] = ~0x10c & 0x2fff;
		itemIds[3] = " ".length();
		itemIds[4] = ~0x201d & 0x7fbd;
		itemIds[5] = ~0x60d0 & 0x66fc;
		itemIds[6] = ~0x1020 & 0x79b7;
		itemIds[7] = ~0x5e02 & 0x5fc7;
		itemIds[8] = 26 + 43 - -51 + 61 ^ 84 + 86 - 16 + 20;
	}

	// Obfuscated constant table: array sizes, indices, item ids and a trip size
	private static int[] itemIds;

	static {
		// Runs once at class load, so the table is ready before any pickOption call.
		initItemIds();
	}

	/**
	 * The tracker offset is subtracted from this ratio, and the result is multiplied by the trip
	 * size to form the coal threshold.
	 */
	protected abstract int getCoalRatio();
	protected abstract int getBarId();
	public abstract int getOreId();
	protected abstract BaseTask getOreTask();

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}
}
