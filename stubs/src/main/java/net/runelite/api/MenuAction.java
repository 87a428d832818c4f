/* Stand-in for RuneLite's MenuAction. */
package net.runelite.api;

public enum MenuAction
{
	RUNELITE_OVERLAY,
	RUNELITE_OVERLAY_CONFIG
}
