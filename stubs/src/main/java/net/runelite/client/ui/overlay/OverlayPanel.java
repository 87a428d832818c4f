/* Stand-in for RuneLite's OverlayPanel: an overlay that draws its panel's children, then clears them. */
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel extends Overlay
{
	protected final PanelComponent panelComponent = new PanelComponent();

	protected OverlayPanel(Plugin plugin)
	{
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		try
		{
			return panelComponent.render(graphics);
		}
		finally
		{
			panelComponent.getChildren().clear();
		}
	}
}
