/* Stand-in for RuneLite's Player: where the local player stands and whether it walks. */
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
public class Player
{
	private WorldPoint worldLocation = new WorldPoint(0, 0, 0);
	private boolean moving;
}
