/* Stand-in for RuneLite's RenderableEntity: anything that draws itself. */
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

public interface RenderableEntity
{
	Dimension render(Graphics2D graphics);
}
