/*
 * Stand-in for RuneLite's WidgetItemOverlay: calls renderItemOverlay for each item shown in the
 * inventory (a 4 by 7 grid at the right of the canvas) and, while the bank is open, in the bank
 * (8 items a row).
 */
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.api.widgets.WidgetItem;

/**
 * Slots are drawn at positions computed from fixed origins in 42 by 36 steps, not from the item
 * widgets' bounds as in RuneLite; the bank needs its deposit button shown.
 */
public abstract class WidgetItemOverlay extends Overlay
{
	@Inject
	private Client client;
	private boolean inventory;
	private boolean bank;

	protected WidgetItemOverlay()
	{
		setPosition(OverlayPosition.DYNAMIC);
	}

	public abstract void renderItemOverlay(Graphics2D graphics, int itemId, WidgetItem widgetItem);

	protected void showOnInventory()
	{
		inventory = true;
	}

	protected void showOnBank()
	{
		bank = true;
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		if (inventory)
		{
			renderItems(graphics, client.getItemContainer(InventoryID.INVENTORY), 563, 213, 4);
		}
		if (bank && client.getWidget(WidgetInfo.BANK_DEPOSIT_INVENTORY) != null)
		{
			renderItems(graphics, client.getItemContainer(InventoryID.BANK), 73, 83, 8);
		}
		return null;
	}

	private void renderItems(Graphics2D graphics, ItemContainer container, int x, int y, int perRow)
	{
		Item[] items = container == null ? new Item[0] : container.getItems();
		for (int slot = 0; slot < items.length; slot++)
		{
			Rectangle bounds = new Rectangle(x + slot % perRow * 42, y + slot / perRow * 36, 36, 32);
			Widget widget = new Widget(-1, items[slot].getId(), bounds);
			renderItemOverlay(graphics, items[slot].getId(), new WidgetItem(widget, bounds, items[slot].getQuantity()));
		}
	}
}
