/* Stand-in for RuneLite's OverlayLayer. */
package net.runelite.client.ui.overlay;

public enum OverlayLayer
{
	ABOVE_SCENE,
	ALWAYS_ON_TOP
}
