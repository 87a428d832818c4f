/* Stand-in for RuneLite's ItemManager. No item sprites exist here: an outline is the slot's border in the colour. */
package net.runelite.client.game;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ItemManager
{
	public BufferedImage getItemOutline(int itemId, int quantity, Color color)
	{
		BufferedImage image = new BufferedImage(36, 32, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(color);
		graphics.drawRect(0, 0, 35, 31);
		graphics.dispose();
		return image;
	}
}
