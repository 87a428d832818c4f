/*
 * Marks the game object that the current nearest-object task points to. On every render the
 * overlay reads the task from BlastFurnaceState. For a NearestObjectTask, it asks GameObjectCache
 * for the object with that task's object id. It then draws the object's clickbox in blue with a
 * faint fill and writes the task's name beneath it.
 */
package app.bank.selector;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.Objects;

import net.runelite.api.GameObject;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class GameObjectOverlay extends Overlay {
    @Inject
    private BlastFurnaceState targetProvider;
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private GameObjectCache objectLookup;

    GameObjectOverlay() {
        // DYNAMIC placement lets the overlay draw at scene canvas coordinates instead of inside a
        // fixed panel.
        this.setPosition(OverlayPosition.DYNAMIC);
    }

    @Override
    public Dimension render(Graphics2D graphics2D) {
        BaseTask cachedResult = this.targetProvider.getCachedResult();
        if (Objects.isNull(cachedResult)) {
            return null;
        }
        if (!(cachedResult instanceof NearestObjectTask)) {
            return null;
        }
        Color color = Color.BLUE;
        GameObject gameObject = this.objectLookup.getObject(((NearestObjectTask)cachedResult).getObjectId());
        Shape shape = gameObject.getClickbox();
        // Without a clickbox there is nothing to outline, so the method returns before changing
        // the graphics colour.
        if (Objects.isNull(shape)) {
            return null;
        }
        graphics2D.setColor(color);
        graphics2D.draw(shape);
        // The same hue with an alpha of 20 out of 255 gives a faint fill under the solid outline.
        graphics2D.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 20));
        graphics2D.fill(shape);
        TextComponent textComponent = new TextComponent();
        Rectangle rectangle = gameObject.getClickbox().getBounds();
        FontMetrics fontMetrics = graphics2D.getFontMetrics();
        int textWidth = fontMetrics.stringWidth(cachedResult.getName());
        fontMetrics.getHeight();
        // The label is centered horizontally on the clickbox bounds, at x plus half the width
        // minus half the text width, and placed at the bottom edge of those bounds.
        textComponent.setPosition(new Point(rectangle.x + rectangle.width / "  ".length() - textWidth / "  ".length(), rectangle.y + rectangle.height));
        textComponent.setColor(color);
        textComponent.setText(cachedResult.getName());
        textComponent.render(graphics2D);
        return null;
    }
}
