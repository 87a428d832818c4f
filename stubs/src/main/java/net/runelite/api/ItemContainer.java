/* Stand-in for RuneLite's ItemContainer: the items of one container, a slot each. */
package net.runelite.api;

import java.util.Arrays;
import java.util.stream.Stream;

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
		return matching(ids).findFirst().orElse(null);
	}

	public int count(int... ids)
	{
		return matching(ids).mapToInt(Item::getQuantity).sum();
	}

	private Stream<Item> matching(int... ids)
	{
		return Arrays.stream(items).filter(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}
}
