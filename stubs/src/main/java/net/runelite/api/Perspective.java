/*
 * Stand-in for RuneLite's Perspective. No renderer is rebuilt: the scene is seen from above,
 * 32 pixels a tile, with the local player's tile in the middle of a 512 by 334 viewport.
 */
package net.runelite.api;

import java.awt.Polygon;

import net.runelite.api.coords.LocalPoint;

public final class Perspective
{
	public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
	{
		int x = 256 + (point.getX() - LocalPoint.SCENE_CENTRE) / 4;
		int y = 167 - (point.getY() - LocalPoint.SCENE_CENTRE) / 4;
		return new Polygon(new int[]{x - 16, x + 16, x + 16, x - 16}, new int[]{y - 16, y - 16, y + 16, y + 16}, 4);
	}
}
