/* Stand-in for RuneLite's PanelComponent: draws its children one under another. */
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Stacks children without the background, border or gaps of RuneLite's panel.
 */
public class PanelComponent implements RenderableEntity
{
	private final List<RenderableEntity> children = new ArrayList<>();

	public List<RenderableEntity> getChildren()
	{
		return children;
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		Graphics2D panel = (Graphics2D) graphics.create();
		int width = 0;
		int height = 0;
		for (RenderableEntity child : children)
		{
			Dimension size = child.render(panel);
			panel.translate(0, size.height);
			width = Math.max(width, size.width);
			height += size.height;
		}
		panel.dispose();
		return new Dimension(width, height);
	}
}
