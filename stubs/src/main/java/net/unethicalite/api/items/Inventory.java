/* Stand-in for Unethicalite's Inventory: reads the client's inventory of 28 slots. */
package net.unethicalite.api.items;

import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.unethicalite.client.Static;

/**
 * Every array entry counts as a taken slot, where Unethicalite skips empty slots.
 */
public final class Inventory
{
	public static Item getFirst(int... ids)
	{
		return container().getFirst(ids);
	}

	public static boolean contains(int... ids)
	{
		return getFirst(ids) != null;
	}

	public static int getCount(int... ids)
	{
		return container().count(ids);
	}

	public static int getFreeSlots()
	{
		return 28 - container().getItems().length;
	}

	public static boolean isFull()
	{
		return getFreeSlots() <= 0;
	}

	private static ItemContainer container()
	{
		return Static.getClient().getItemContainer(InventoryID.INVENTORY);
	}
}
