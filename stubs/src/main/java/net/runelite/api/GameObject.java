/* Stand-in for RuneLite's GameObject; its clickbox is the canvas outline of its tile. */
package net.runelite.api;

import java.awt.Shape;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class GameObject extends TileObject
{
	public GameObject(int id, WorldPoint worldLocation)
	{
		super(id, worldLocation);
	}

	public Shape getClickbox()
	{
		LocalPoint point = LocalPoint.fromWorld(Static.getClient(), getWorldLocation());
		return point == null ? null : Perspective.getCanvasTilePoly(Static.getClient(), point);
	}
}
