/* Stand-in for RuneLite's TileObject: an object of the scene at a world location. */
package net.runelite.api;

import lombok.Getter;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
public class TileObject
{
	private final int id;
	private final WorldPoint worldLocation;

	public TileObject(int id, WorldPoint worldLocation)
	{
		this.id = id;
		this.worldLocation = worldLocation;
	}

	public void interact(int index)
	{
		Static.getClient().logAction("interact " + id + " " + index);
	}
}
