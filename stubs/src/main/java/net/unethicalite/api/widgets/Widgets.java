/* Stand-in for Unethicalite's Widgets. */
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

public final class Widgets
{
	public static Widget get(WidgetInfo info)
	{
		return Static.getClient().getWidget(info);
	}
}
