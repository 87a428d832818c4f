/* Stand-in for RuneLite's ImageComponent: an image drawn at a point. */
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import lombok.Setter;

/**
 * A null image throws here, unlike RuneLite, which returns null.
 */
public class ImageComponent implements RenderableEntity
{
	private final BufferedImage image;
	@Setter
	private Point preferredLocation = new Point();

	public ImageComponent(BufferedImage image)
	{
		this.image = image;
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		graphics.drawImage(image, preferredLocation.x, preferredLocation.y, null);
		return new Dimension(image.getWidth(), image.getHeight());
	}
}
