/*
 * Highlights bank items that the current withdrawal task asks for. For each bank item it renders,
 * the overlay reads the task from BlastFurnaceState and stops unless that task is a
 * BankWithdrawTask listing the item's id. It then outlines the item in brand orange and centers
 * the task's name above it.
 */
package app.bank.selector;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Objects;

import net.runelite.api.Client;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class BankItemOverlay extends WidgetItemOverlay {
    @Inject
    private ItemManager itemManager;
    @Inject
    Client client;
    @Inject
    private BlastFurnaceState targetProvider;
    @Inject
    private SquireBlastFurnaceConfig config;

    /**
     * Registers for bank item widgets, so renderItemOverlay runs once per visible bank item with
     * itemId as that item's id.
     */
    BankItemOverlay() {
        this.showOnBank();
    }

    @Override
    public void renderItemOverlay(Graphics2D graphics2D, int itemId, WidgetItem widgetItem) {
        // The task is fetched on every call, so the highlight follows whichever task the state
        // holds at that frame; a null task draws nothing.
        BaseTask cachedResult = this.targetProvider.getCachedResult();
        if (Objects.isNull(cachedResult)) {
            return;
        }
        if (!(cachedResult instanceof BankWithdrawTask)) {
            return;
        }
        // The lambda maps a matching id to 1 and any other id to 0, so this returns when no listed
        // id equals itemId, including when the list is empty.
        if (Arrays.stream(((BankWithdrawTask)cachedResult).getItemIds()).noneMatch(id -> (id == itemId ? " ".length() : "".length()) != 0)) {
            return;
        }
        Color color = ColorScheme.BRAND_ORANGE;
        Rectangle rectangle = widgetItem.getCanvasBounds();
        graphics2D.setColor(color);
        graphics2D.draw(rectangle);
        TextComponent textComponent = new TextComponent();
        textComponent.setColor(color);
        textComponent.setText(cachedResult.getName());
        FontMetrics fontMetrics = graphics2D.getFontMetrics();
        int textWidth = fontMetrics.stringWidth(cachedResult.getName());
        int textHeight = fontMetrics.getHeight();
        // Integer halves center the label: x 100, width 36 and text width 50 give 100 + 18 - 25 =
        // 93, and y sits half a line height above the slot's top edge.
        textComponent.setPosition(new Point(rectangle.x + rectangle.width / "  ".length() - textWidth / "  ".length(), rectangle.y - textHeight / "  ".length()));
        textComponent.render(graphics2D);
    }
}
