/* Stand-in for RuneLite's WidgetItem: an item shown in an inventory or bank slot. */
package net.runelite.api.widgets;

import java.awt.Rectangle;

import lombok.Value;

@Value
public class WidgetItem
{
	Widget widget;
	Rectangle canvasBounds;
	int quantity;
}
