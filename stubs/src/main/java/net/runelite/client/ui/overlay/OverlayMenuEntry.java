/* Stand-in for RuneLite's OverlayMenuEntry: a right-click entry of an overlay. */
package net.runelite.client.ui.overlay;

import lombok.Value;
import net.runelite.api.MenuAction;

@Value
public class OverlayMenuEntry
{
	MenuAction menuAction;
	String option;
	String target;
}
