/* Stand-in for Unethicalite's Production: the smelting window. */
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public final class Production
{
	public static boolean isOpen()
	{
		return Static.getClient().isProductionOpen();
	}

	public static void choosePreviousOption()
	{
		Static.getClient().logAction("choosePreviousOption");
	}
}
