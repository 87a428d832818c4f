/* Stand-in for RuneLite's ColorScheme: the colours the plug-in draws with. */
package net.runelite.client.ui;

import java.awt.Color;

public final class ColorScheme
{
	public static final Color BRAND_ORANGE = new Color(220, 138, 0);
	public static final Color BRAND_BLUE = new Color(25, 194, 255);
	public static final Color PROGRESS_COMPLETE_COLOR = new Color(55, 240, 70);
}
