/* Stand-in for RuneLite's ItemContainer: the items of one container, a slot each. */
package net.runelite.api;

import java.util.Arrays;

public class ItemContainer
{
	private final Item[] items;

	public ItemContainer(Item... items)
	{
		this.items = items;
	}

	public Item[] getItems()
	{
		return items;
	}

	public Item getFirst(int... ids)
	{
		return Arrays.stream(items).filter(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId())).findFirst().orElse(null);
	}

	public int count(int... ids)
	{
		return Arrays.stream(items).filter(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId())).mapToInt(Item::getQuantity).sum();
	}
}
