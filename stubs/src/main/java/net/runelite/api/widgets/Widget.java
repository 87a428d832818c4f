/* Stand-in for RuneLite's Widget: an interface component with its bounds on the canvas. */
package net.runelite.api.widgets;

import java.awt.Rectangle;

import lombok.Getter;
import net.unethicalite.client.Static;

@Getter
public class Widget
{
	private final int id;
	private final int itemId;
	private final Rectangle bounds;

	public Widget(int id, int itemId, Rectangle bounds)
	{
		this.id = id;
		this.itemId = itemId;
		this.bounds = bounds;
	}

	public void interact(int index)
	{
		Static.getClient().logAction("interact " + id + " " + index);
	}
}
