/* Stand-in for RuneLite's LineComponent: one line of a panel, its left text in a colour. */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;

import lombok.Builder;

@Builder
public class LineComponent implements RenderableEntity
{
	private String left;
	@Builder.Default
	private Color leftColor = Color.WHITE;

	@Override
	public Dimension render(Graphics2D graphics)
	{
		TextComponent text = new TextComponent();
		text.setText(left);
		text.setColor(leftColor);
		text.setPosition(new Point(0, graphics.getFontMetrics().getAscent()));
		return text.render(graphics);
	}
}
