/* Stand-in for RuneLite's TextComponent: a text at a point, in a colour. */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;

import lombok.Setter;

/**
 * Draws plain text without the shadow or colour tags of RuneLite's TextComponent.
 */
@Setter
public class TextComponent implements RenderableEntity
{
	private String text;
	private Point position = new Point();
	private Color color = Color.WHITE;

	@Override
	public Dimension render(Graphics2D graphics)
	{
		graphics.setColor(color);
		graphics.drawString(text, position.x, position.y);
		return new Dimension(graphics.getFontMetrics().stringWidth(text), graphics.getFontMetrics().getHeight());
	}
}
