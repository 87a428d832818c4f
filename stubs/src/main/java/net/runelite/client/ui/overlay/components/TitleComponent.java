/* Stand-in for RuneLite's TitleComponent: a panel's title line. */
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

import lombok.Builder;

@Builder
public class TitleComponent implements RenderableEntity
{
	private String text;

	@Override
	public Dimension render(Graphics2D graphics)
	{
		return LineComponent.builder().left(text).build().render(graphics);
	}
}
