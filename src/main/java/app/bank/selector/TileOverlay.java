/*
 * Marks the destination tile of the current move task. For a MoveToTask, the overlay converts the
 * task's world destination to a local scene point and projects that tile to a canvas polygon. It
 * then draws the polygon in the progress-complete colour with a faint fill and centers the task's
 * name under it.
 */
package app.bank.selector;

import com.google.inject.Inject;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Objects;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

public class TileOverlay extends Overlay {
	@Inject
	private Client client;
	@Inject
	private BlastFurnaceState targetProvider;
	@Inject
	private SquireBlastFurnaceConfig config;

	TileOverlay() {
		this.setPosition(OverlayPosition.DYNAMIC);
	}

	@Override
	public Dimension render(Graphics2D graphics2D) {
		BaseTask cachedResult = this.targetProvider.getCachedResult();
		if (Objects.isNull(cachedResult)) {
			return null;
		}
		if (!(cachedResult instanceof MoveToTask)) {
			return null;
		}
		Color color = ColorScheme.PROGRESS_COMPLETE_COLOR;
		LocalPoint localPoint = LocalPoint.fromWorld(this.client, ((MoveToTask)cachedResult).getDestination());
		// LocalPoint.fromWorld gives null when the destination lies outside the loaded scene, so
		// distant destinations draw nothing.
		if (Objects.isNull(localPoint)) {
			return null;
		}
		Polygon polygon = Perspective.getCanvasTilePoly(this.client, localPoint);
		// Null means the tile cannot be projected onto the canvas, so nothing is drawn.
		if (Objects.isNull(polygon)) {
			return null;
		}
		graphics2D.setColor(color);
		graphics2D.draw(polygon);
		// An alpha of 20 out of 255 keeps the fill translucent, so the tile stays visible beneath
		// it.
		graphics2D.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 20));
		graphics2D.fill(polygon);
		TextComponent textComponent = new TextComponent();
		Rectangle rectangle = polygon.getBounds();
		FontMetrics fontMetrics = graphics2D.getFontMetrics();
		int textWidth = fontMetrics.stringWidth(cachedResult.getName());
		fontMetrics.getHeight();
		// Label x is the center of the polygon's bounds minus half the text width, using integer
		// division; y is the bottom edge of the bounds, so the name sits under the tile.
		textComponent.setPosition(new Point(rectangle.x + rectangle.width / "  ".length() - textWidth / "  ".length(), rectangle.y + rectangle.height));
		textComponent.setColor(color);
		textComponent.setText(cachedResult.getName());
		textComponent.render(graphics2D);
		return null;
	}
}
