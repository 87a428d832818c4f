/* Stand-in for RuneLite's Item with Unethicalite's interactions: an id, a quantity and its menu actions. */
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.unethicalite.client.Static;

public class Item
{
	private final int id;
	private final int quantity;
	private final List<String> actions;

	public Item(int id, int quantity, String... actions)
	{
		this.id = id;
		this.quantity = quantity;
		this.actions = Arrays.asList(actions);
	}

	public int getId()
	{
		return id;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public boolean hasAction(String... names)
	{
		return Arrays.stream(names).anyMatch(actions::contains);
	}

	// Uses the first of the given actions that the item has; does nothing when it has none of them
	public void interact(String... names)
	{
		Arrays.stream(names).filter(actions::contains).findFirst()
			.ifPresent(action -> Static.getClient().logAction("interact " + id + " " + action));
	}
}
