/*
 * Stand-in for RuneLite's Client, which no registry serves. It holds the game state that a test
 * or the example sets, and logs each interaction the plug-in performs; the game server is not
 * rebuilt, so an interaction changes nothing.
 */
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

@Getter
@Setter
public class Client
{
	private final Map<InventoryID, ItemContainer> containers = new EnumMap<>(InventoryID.class);
	private final Map<Integer, Integer> varbits = new HashMap<>();
	private final Map<WidgetInfo, Widget> widgets = new EnumMap<>(WidgetInfo.class);
	private final Map<Skill, Integer> boostedSkillLevels = new EnumMap<>(Skill.class);
	private final List<GameObject> gameObjects = new ArrayList<>();
	private final List<String> actionLog = new ArrayList<>();
	private final Player player = new Player();
	private GameState gameState = GameState.LOGIN_SCREEN;
	private WorldPoint destination;
	private int weight;
	private int runEnergy;
	private boolean runEnabled;
	private boolean productionOpen;

	public Client()
	{
		setItems(InventoryID.INVENTORY);
		setItems(InventoryID.EQUIPMENT);
	}

	public ItemContainer getItemContainer(InventoryID id)
	{
		return containers.get(id);
	}

	public void setItems(InventoryID id, Item... items)
	{
		containers.put(id, new ItemContainer(items));
	}

	public int getVarbitValue(int varbit)
	{
		return varbits.getOrDefault(varbit, 0);
	}

	public void setVarbit(int varbit, int value)
	{
		varbits.put(varbit, value);
	}

	public Widget getWidget(WidgetInfo info)
	{
		return widgets.get(info);
	}

	public int getBoostedSkillLevel(Skill skill)
	{
		return boostedSkillLevels.getOrDefault(skill, 1);
	}

	public Player getLocalPlayer()
	{
		return gameState == GameState.LOGGED_IN ? player : null;
	}

	public void logAction(String action)
	{
		actionLog.add(action);
	}
}
