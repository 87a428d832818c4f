/* Stand-in for Unethicalite's Bank: reads the client's bank container; the bank is open while its deposit button is shown. */
package net.unethicalite.api.items;

import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

/**
 * withdrawAll only records the call through the client's logAction, ignoring the mode, where
 * Unethicalite withdraws from the bank.
 */
public final class Bank
{
	public enum WithdrawMode
	{
		DEFAULT
	}

	public static boolean isOpen()
	{
		return Widgets.get(WidgetInfo.BANK_DEPOSIT_INVENTORY) != null;
	}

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

	public static void withdrawAll(int id, WithdrawMode mode)
	{
		Static.getClient().logAction("withdrawAll " + id);
	}

	private static ItemContainer container()
	{
		ItemContainer bank = Static.getClient().getItemContainer(InventoryID.BANK);
		return bank == null ? new ItemContainer() : bank;
	}

	public static final class Inventory
	{
		public static Item getFirst(int... ids)
		{
			return net.unethicalite.api.items.Inventory.getFirst(ids);
		}
	}
}
