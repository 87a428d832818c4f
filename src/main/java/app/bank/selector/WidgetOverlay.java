/*
 * Highlights the interface widget that the current widget-click task names. For a WidgetClickTask,
 * the overlay looks the widget up on the client using the task's widget info. It then outlines the
 * widget's bounds in brand blue with a faint fill and writes the task's name in white, centered
 * above it.
 */
package app.bank.selector;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class WidgetOverlay extends Overlay {
    @Inject
    private Client client;
    @Inject
    private BlastFurnaceState targetProvider;
    @Inject
    private SquireBlastFurnaceConfig config;

    @Override
    public Dimension render(Graphics2D graphics2D) {
        BaseTask cachedResult = this.targetProvider.getCachedResult();
        if (Objects.isNull(cachedResult)) {
            return null;
        }
        if (!(cachedResult instanceof WidgetClickTask)) {
            return null;
        }
        // The client returns null when the widget is not currently loaded, and in that case
        // nothing is drawn.
        Widget widget = this.client.getWidget(((WidgetClickTask)cachedResult).getWidgetInfo());
        if (Objects.isNull(widget)) {
            return null;
        }
        Color color = ColorScheme.BRAND_BLUE;
        Rectangle rectangle = widget.getBounds();
        graphics2D.setColor(color);
        graphics2D.draw(rectangle);
        graphics2D.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 20));
        graphics2D.fill(rectangle);
        TextComponent textComponent = new TextComponent();
        textComponent.setColor(Color.WHITE);
        textComponent.setText(cachedResult.getName());
        FontMetrics fontMetrics = graphics2D.getFontMetrics();
        int textWidth = fontMetrics.stringWidth(cachedResult.getName());
        int textHeight = fontMetrics.getHeight();
        // Example: bounds at x 200 with width 80 and a 40-pixel label give x = 200 + 40 - 20 =
        // 220, and y is half a line height above the widget's top edge.
        textComponent.setPosition(new Point(rectangle.x + rectangle.width / "  ".length() - textWidth / "  ".length(), rectangle.y - textHeight / "  ".length()));
        textComponent.render(graphics2D);
        return null;
    }

    WidgetOverlay() {
        this.setPosition(OverlayPosition.DYNAMIC);
        // The ALWAYS_ON_TOP layer draws the highlight and label over the game interface rather
        // than beneath it.
        this.setLayer(OverlayLayer.ALWAYS_ON_TOP);
    }
}
