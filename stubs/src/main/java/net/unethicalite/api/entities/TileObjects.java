/* Stand-in for Unethicalite's TileObjects: finds scene objects of the client. */
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public final class TileObjects
{
	// The scene object with one of the ids that stands nearest to the local player
	public static TileObject getNearest(int... ids)
	{
		Player player = Players.getLocal();
		return Static.getClient().getGameObjects().stream()
			.filter(object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()))
			.min(Comparator.comparingInt(object -> player == null ? 0 : player.getWorldLocation().distanceTo(object.getWorldLocation())))
			.orElse(null);
	}
}
