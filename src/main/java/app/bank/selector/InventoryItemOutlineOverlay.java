/*
 * Outlines an inventory item that the current item-interaction task asks for and labels it with
 * the task's name. The first slot whose item id appears in the ItemInteractTask's list is stored
 * in the static lastWidgetItem. From then on, each render call draws that stored slot instead of
 * the slot the framework passed in. ItemManager builds the outline image from the item id and
 * quantity.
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
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Objects;

import net.runelite.api.Client;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.ImageComponent;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class InventoryItemOutlineOverlay extends WidgetItemOverlay {
    @Inject
    Client client;
    @Inject
    private BlastFurnaceState targetProvider;
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private ItemManager itemManager;
    /**
     * This field is shared by every instance and read on every call; once it is set, it decides
     * which slot is drawn, whatever itemId the call received.
     */
    public static WidgetItem lastWidgetItem;
    /**
     * The static block sets this to true when the class loads.
     */
    public static boolean outlineDrawn;

    @Override
    public void renderItemOverlay(Graphics2D graphics2D, int itemId, WidgetItem widgetItem) {
        BaseTask cachedResult = this.targetProvider.getCachedResult();
        // Copy taken before itemId may be reassigned below, because the lambda needs an effectively
        // final value.
        int passedItemId = itemId;
        if (Objects.isNull(cachedResult)) {
            return;
        }
        if (!(cachedResult instanceof ItemInteractTask)) {
            return;
        }
        // Once an item has been outlined, keep outlining that same item
        if (Objects.nonNull(lastWidgetItem)) {
            widgetItem = lastWidgetItem;
            // The item id is read from the remembered widget, so the outline image matches the
            // slot being drawn rather than the slot passed in.
            itemId = lastWidgetItem.getWidget().getItemId();
        } else if (Arrays.stream(((ItemInteractTask)cachedResult).getItemIds()).noneMatch(id -> (id == passedItemId ? " ".length() : "".length()) != 0)) {
            return;
        }
        // This is reached only after a match or with a slot already remembered, so the first
        // matching slot is the one stored. With task ids {A, B}, a call for a slot holding B
        // stores that slot, and a later call for a slot holding C still redraws B.
        lastWidgetItem = widgetItem;
        Color color = ColorScheme.BRAND_ORANGE;
        Rectangle rectangle = widgetItem.getCanvasBounds();
        BufferedImage bufferedImage = this.itemManager.getItemOutline(itemId, widgetItem.getQuantity(), color);
        ImageComponent imageComponent = new ImageComponent(bufferedImage);
        imageComponent.setPreferredLocation(new Point(rectangle.x, rectangle.y));
        imageComponent.render(graphics2D);
        TextComponent textComponent = new TextComponent();
        textComponent.setColor(color);
        textComponent.setText(cachedResult.getName());
        FontMetrics fontMetrics = graphics2D.getFontMetrics();
        int textWidth = fontMetrics.stringWidth(cachedResult.getName());
        int textHeight = fontMetrics.getHeight();
        textComponent.setPosition(new Point(rectangle.x + rectangle.width / "  ".length() - textWidth / "  ".length(), rectangle.y - textHeight / "  ".length()));
        textComponent.render(graphics2D);
    }

    InventoryItemOutlineOverlay() {
        this.showOnInventory();
    }

    static {
        outlineDrawn = " ".length() != 0;
    }
}
