/* Stand-in for RuneLite's Overlay: something drawn over the game each frame. */
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import net.runelite.client.ui.overlay.components.RenderableEntity;

@Getter
@Setter
public abstract class Overlay implements RenderableEntity
{
	private final List<OverlayMenuEntry> menuEntries = new ArrayList<>();
	private OverlayPosition position = OverlayPosition.TOP_LEFT;
	private OverlayLayer layer = OverlayLayer.ABOVE_SCENE;

	@Override
	public abstract Dimension render(Graphics2D graphics);
}
