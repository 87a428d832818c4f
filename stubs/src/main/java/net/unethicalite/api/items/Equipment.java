/* Stand-in for Unethicalite's Equipment: reads what the client's player wears. */
package net.unethicalite.api.items;

import net.runelite.api.InventoryID;
import net.unethicalite.client.Static;

public final class Equipment
{
	public static boolean contains(int... ids)
	{
		return getCount(ids) > 0;
	}

	public static int getCount(int... ids)
	{
		return Static.getClient().getItemContainer(InventoryID.EQUIPMENT).count(ids);
	}
}
