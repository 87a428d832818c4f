/*
 * Writes the coal bag's current count in brand orange on inventory slots that hold any of four
 * fixed item ids.
 */
package app.bank.selector;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class InventoryCountOverlay extends WidgetItemOverlay {
	@Inject
	private SquireBlastFurnace furnace;
	@Inject
	private Services services;
	@Inject
	private SquireBlastFurnaceConfig config;

	InventoryCountOverlay() {
		this.showOnInventory();
	}

	@Override
	public void renderItemOverlay(Graphics2D graphics, int itemId, WidgetItem widgetItem) {
		// Any other item id returns here, so slots without one of these four ids get no label.
		if (itemId != 764 && itemId != 12019 && itemId != 25627 && itemId != 24480)
		{
			return;
		}
		Color color = ColorScheme.BRAND_ORANGE;
		Rectangle rectangle = widgetItem.getCanvasBounds();
		TextComponent textComponent = new TextComponent();
		// The label is placed one pixel left of the slot's left edge and 8 pixels below its top
		// edge, which puts it in the slot's upper-left corner.
		textComponent.setPosition(new Point(rectangle.x - " ".length(), rectangle.y + 8));
		textComponent.setColor(color);
		// Read from the coal bag on every frame, so the label follows its current count.
		textComponent.setText(Integer.toString(this.services.getCoalBag().getCount()));
		textComponent.render(graphics);
	}
}
