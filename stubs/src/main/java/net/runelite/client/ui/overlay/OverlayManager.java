/*
 * Stand-in for RuneLite's OverlayManager and renderer: holds the added overlays and draws each of
 * them onto a Graphics2D; an overlay that throws is logged and the rest are still drawn.
 */
package net.runelite.client.ui.overlay;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class OverlayManager
{
	private final List<Overlay> overlays = new ArrayList<>();

	public void add(Overlay overlay)
	{
		overlays.add(overlay);
	}

	public void remove(Overlay overlay)
	{
		overlays.remove(overlay);
	}

	public List<Overlay> getOverlays()
	{
		return overlays;
	}

	public void render(Graphics2D graphics)
	{
		for (Overlay overlay : overlays)
		{
			Graphics2D overlayGraphics = (Graphics2D) graphics.create();
			try
			{
				overlay.render(overlayGraphics);
			}
			catch (Exception e)
			{
				log.warn("Error during overlay rendering of {}", overlay.getClass().getSimpleName(), e);
			}
			finally
			{
				overlayGraphics.dispose();
			}
		}
	}
}
