/* Stand-in for Unethicalite's Movement: run energy, the run toggle and the walk destination of the client. */
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class Movement
{
	public static void setDestination(WorldPoint point)
	{
		Static.getClient().logAction("setDestination " + point.getX() + " " + point.getY() + " " + point.getPlane());
	}

	public static WorldPoint getDestination()
	{
		return Static.getClient().getDestination();
	}

	public static boolean isRunEnabled()
	{
		return Static.getClient().isRunEnabled();
	}

	public static int getRunEnergy()
	{
		return Static.getClient().getRunEnergy();
	}

	public static void toggleRun()
	{
		Static.getClient().logAction("toggleRun");
	}
}
