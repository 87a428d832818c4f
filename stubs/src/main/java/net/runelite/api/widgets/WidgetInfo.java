/* Stand-in for RuneLite's WidgetInfo. */
package net.runelite.api.widgets;

public enum WidgetInfo
{
	BANK_DEPOSIT_INVENTORY(12, 42);

	private final int groupId;
	private final int childId;

	WidgetInfo(int groupId, int childId)
	{
		this.groupId = groupId;
		this.childId = childId;
	}

	public int getId()
	{
		return groupId << 16 | childId;
	}
}
