package app.bank.selector;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.ItemContainer;
import net.runelite.api.ItemID;
import net.unethicalite.api.items.Equipment;

@Singleton
public class ProfitTracker
{
	private final Map<Integer, Integer> itemCounts = new HashMap<>();

	private int barCount = 0;
	private int itemsPerHour = 0;
	private int gpPerHour = 0;
	private Instant startTime;

	@Inject
	private Services services;

	@Inject
	private Client client;

	private ItemContainer bankContainer;

	@Inject
	private BlastFurnaceState blastState;

	/**
	 * Get the number of counted items per hour.
	 *
	 * @return the items per hour
	 */
	public int getItemsPerHour() { return itemsPerHour; }

	public int getGpPerHour() { return gpPerHour; }

	public int getSmeltedBarCount() { return barCount; }

	// Update the GP per hour from the total value
	private void updateGpPerHour(double totalGp)
	{
		Instant now = Instant.now(); // Current time

		// Initialize start time if not already set
		if (startTime == null) {
			// startTime is shared with updateItemsPerHour, so whichever runs first starts the
			// clock for both.
			startTime = now;
		}

		// Calculate the elapsed time since the start time
		java.time.Duration elapsedTime = java.time.Duration.between(startTime, now);

		// Calculate hours elapsed, from whole seconds
		double hoursElapsed = elapsedTime.toMillis() / 1000L / 3600.0;

		// Ensure time has passed to avoid division by zero
		if (elapsedTime.isNegative() == false && hoursElapsed > 0)
		{
			gpPerHour = (int) Math.floor(totalGp / hoursElapsed);
		}
	}

	// Update the items per hour from the total item count
	private void updateItemsPerHour(int totalItems) {
		Instant now = Instant.now(); // Current time

		// Initialize start time if not already set
		if (startTime == null) {
			startTime = now;
		}

		// Calculate the elapsed time since the start time
		java.time.Duration elapsedTime = java.time.Duration.between(startTime, now);

		// Calculate hours elapsed, from whole seconds
		double hoursElapsed = elapsedTime.toMillis() / 1000L / 3600.0;

		// Ensure time has passed to avoid division by zero
		if (elapsedTime.isNegative() == false && hoursElapsed > 0) {
			itemsPerHour = (int) Math.floor(totalItems / hoursElapsed);
		}
	}


	public int getBarCount()
	{
		ItemInfo strategy = blastState.getStrategy();

		if (strategy instanceof EquipmentTaskResolver)
		{
			return getItemCount(ItemID.GOLD_ORE) +
				getItemCount(((EquipmentTaskResolver) strategy).getOreId());
		}
		else if (strategy instanceof InventoryTaskResolver)
		{
			return getItemCount(((InventoryTaskResolver) strategy).getOreId());
		}
		else if (strategy instanceof ActionResolver)
		{
			return getItemCount(ItemID.GOLD_ORE);
		}
		else
		{
			return 0;
		}
	}

	public double getTotalXp()
	{
		double totalValue = 0;
		for (Integer itemId : itemCounts.keySet()) {
			int count = itemCounts.getOrDefault(itemId, 0);
			totalValue += FurnaceBarType.findByItemId(itemId).getXp() * count;
		}

		// gpPerHour is derived here from the XP total of the counted bars.
		updateGpPerHour(totalValue);

		return totalValue;
	}


	// Value of the available stock for the given item
	private double getItemsValue(int itemId) {
		FurnaceBarType type = FurnaceBarType.findByItemId(itemId);

		return getItemValue(type);
	}

	public int getTotalCount() {
		int total = 0;

		for (int itemId : itemCounts.keySet()) {
			total += itemCounts.getOrDefault(itemId, 0);
		}

		// Reading the total also refreshes itemsPerHour as a side effect.
		updateItemsPerHour(total);

		return total;
	}

	private int getItemCount(int itemId) {
		// Get the type from the itemId
		FurnaceBarType type = FurnaceBarType.findByItemId(itemId);
		return getAvailable(type);
	}

	public double getTotalValue() {
		ItemInfo strategy = blastState.getStrategy();

		if (strategy instanceof EquipmentTaskResolver)
		{
			return getItemsValue(ItemID.GOLD_ORE) +
					getItemsValue(((EquipmentTaskResolver) strategy).getOreId());
		}
		else if (strategy instanceof InventoryTaskResolver)
		{
			return getItemsValue(((InventoryTaskResolver) strategy).getOreId());
		}
		else if (strategy instanceof ActionResolver)
		{
			return getItemsValue(ItemID.GOLD_ORE);
		}
		else
		{
			return 0;
		}
	}

	public void reset() {
		itemCounts.clear();
		barCount = 0;
		// itemsPerHour and gpPerHour are not cleared and keep their values until the next update
		// after a full second.
		startTime = null; // Reset so the start time will be set again
	}

	// Count the bars that arrive in the inventory
	public void countItems() {
		// All items we will need to tick:
		int[] itemIds = {
				ItemID.GOLD_BAR, ItemID.STEEL_BAR, ItemID.MITHRIL_BAR,
				ItemID.ADAMANTITE_BAR, ItemID.RUNITE_BAR
		};

		for (int itemId : itemIds) {
			int delta = services.getInventoryCounter().getDelta(itemId);

			// Only increases are added, so bars leaving the inventory never lower the counts.
			if (delta > 0) {
				itemCounts.put(itemId, itemCounts.getOrDefault(itemId, 0) + delta);
			}
		}
	}

	// Adds one bar, or two while item 24736 is equipped
	public void countBar() {
		if (Equipment.contains(24736))
		{
			barCount += 2;
		}
		else
		{
			barCount += 1;
		}
	}

	// Returns how many of the type the bank holds, limited by the coal it needs
	private int getAvailable(FurnaceBarType type) {
		ItemContainer container = fetchBank();
		if (container == null) {
			return 0;
		}

		int oreCount = container.count(type.getOreId());
		// Bars needing no coal return the ore count directly, which also keeps the division below
		// from dividing by zero.
		if (type.getCoalCount() == 0) {
			return oreCount;
		}

		// For example, 100 ore with 150 coal at 2 coal per bar gives min(100, 75) = 75.
		return Math.min(
				oreCount, container.count(ItemID.COAL) / type.getCoalCount()
		);
	}

	private ItemContainer fetchBank() {
		ItemContainer result = client.getItemContainer(InventoryID.BANK);

		// When the client returns null, the last bank seen is used. Before any bank has been seen
		// this returns null and counts are 0.
		if (result != null) {
			bankContainer = result;
			return result;
		}

		return bankContainer;
	}

	// Value of the available stock of the given type
	private double getItemValue(FurnaceBarType type) {
		// Value is the available count times the XP of one bar, not a coin price.
		return getAvailable(type) * type.getXp();
	}
}
