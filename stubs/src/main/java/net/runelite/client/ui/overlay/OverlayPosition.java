/* Stand-in for RuneLite's OverlayPosition. */
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	TOP_LEFT,
	DYNAMIC
}
