/* Stand-in for RuneLite's LocalPoint: the loaded scene is the 104 by 104 tiles around the local player. */
package net.runelite.api.coords;

import lombok.Value;
import net.runelite.api.Client;
import net.runelite.api.Player;

@Value
public class LocalPoint
{
	public static final int SCENE_CENTRE = 52 * 128 + 64;

	int x;
	int y;

	public static LocalPoint fromWorld(Client client, WorldPoint point)
	{
		Player player = client.getLocalPlayer();
		if (player == null || player.getWorldLocation().getPlane() != point.getPlane())
		{
			return null;
		}
		int sceneX = point.getX() - player.getWorldLocation().getX() + 52;
		int sceneY = point.getY() - player.getWorldLocation().getY() + 52;
		if (sceneX < 0 || sceneY < 0 || sceneX >= 104 || sceneY >= 104)
		{
			return null;
		}
		return new LocalPoint(sceneX * 128 + 64, sceneY * 128 + 64);
	}
}
