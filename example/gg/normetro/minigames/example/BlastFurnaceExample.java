/*
 * The client's part, no more: builds the injector over the stand-in client, starts the plug-in
 * as the client would, plays a few ticks of a gold-bar run and draws the overlays to a PNG.
 */
package gg.normetro.minigames.example;

import app.bank.selector.BankWithdrawTask;
import app.bank.selector.BaseTask;
import app.bank.selector.BlastFurnaceState;
import app.bank.selector.ItemInteractTask;
import app.bank.selector.MoveToTask;
import app.bank.selector.NearestObjectTask;
import app.bank.selector.ProfitTracker;
import app.bank.selector.WidgetClickTask;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnace;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

public final class BlastFurnaceExample
{
	// Starts the plug-in in the client and returns the plug-in's injector
	public static Injector start(Client client)
	{
		Static.setClient(client);
		Injector injector = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(ConfigManager.class).in(Singleton.class);
			binder.bind(OverlayManager.class).in(Singleton.class);
			binder.bind(ItemManager.class).in(Singleton.class);
			binder.bind(EventBus.class).in(Singleton.class);
		});
		SquireBlastFurnace plugin = new SquireBlastFurnace();
		Injector pluginInjector = injector.createChildInjector(binder ->
		{
			binder.bind(SquireBlastFurnace.class).toInstance(plugin);
			binder.install(plugin);
		});
		injector.getInstance(EventBus.class).register(plugin);
		plugin.startUp();
		return pluginInjector;
	}

	private static final Client client = new Client();
	private static EventBus eventBus;
	private static BlastFurnaceState furnaceState;

	public static void main(String[] args) throws IOException
	{
		client.setGameState(GameState.LOGGED_IN);
		client.getPlayer().setWorldLocation(new WorldPoint(1942, 4967, 0));
		client.setRunEnergy(80);
		client.setItems(InventoryID.BANK, new Item(ItemID.GOLD_ORE, 1000), new Item(1580, 1), new Item(776, 1));
		client.getWidgets().put(WidgetInfo.BANK_DEPOSIT_INVENTORY, new Widget(WidgetInfo.BANK_DEPOSIT_INVENTORY.getId(), -1, new Rectangle(440, 300, 36, 36)));
		Injector injector = start(client);
		eventBus = injector.getInstance(EventBus.class);
		furnaceState = injector.getInstance(BlastFurnaceState.class);
		for (GameObject object : List.of(new GameObject(26707, new WorldPoint(1948, 4957, 0)),
			new GameObject(9100, new WorldPoint(1943, 4967, 0)), new GameObject(9092, new WorldPoint(1940, 4963, 0))))
		{
			client.getGameObjects().add(object);
			eventBus.post(new GameObjectSpawned(object));
		}

		tick("run off, bank open, nothing carried");
		client.setRunEnabled(true);
		tick("run on");
		setInventory(new Item(1580, 1, "Wear"));
		tick("ice gloves carried");
		setInventory(new Item(1580, 1, "Wear"), new Item(776, 1, "Wear"));
		tick("gauntlets carried too");
		client.setItems(InventoryID.EQUIPMENT, new Item(776, 1));
		setInventory(new Item(1580, 1, "Wear"));
		tick("gauntlets worn");
		Item[] ores = new Item[27];
		Arrays.fill(ores, new Item(ItemID.GOLD_ORE, 1));
		setInventory(concat(new Item(1580, 1, "Wear"), ores));
		client.getWidgets().clear();
		tick("27 gold ore carried, bank closed");
		setInventory(new Item(1580, 1, "Wear"));
		client.setVarbit(947, 27);
		tick("ore on the belt, 27 bars in the dispenser");
		client.setItems(InventoryID.EQUIPMENT, new Item(1580, 1));
		setInventory(new Item(776, 1, "Wear"));
		tick("ice gloves worn");
		Item[] bars = new Item[27];
		Arrays.fill(bars, new Item(ItemID.GOLD_BAR, 1));
		setInventory(concat(new Item(776, 1, "Wear"), bars));
		ProfitTracker profit = injector.getInstance(ProfitTracker.class);
		System.out.println("bars counted: " + profit.getTotalCount() + ", xp: " + profit.getTotalXp());

		BufferedImage image = new BufferedImage(765, 503, BufferedImage.TYPE_INT_ARGB);
		injector.getInstance(OverlayManager.class).render(image.createGraphics());
		File file = new File("target/overlays.png");
		file.getParentFile().mkdirs();
		ImageIO.write(image, "png", file);
		System.out.println("overlays drawn to " + file);
	}

	private static void setInventory(Item... items)
	{
		client.setItems(InventoryID.INVENTORY, items);
		eventBus.post(new ItemContainerChanged(InventoryID.INVENTORY.getId(), client.getItemContainer(InventoryID.INVENTORY)));
	}

	private static Item[] concat(Item first, Item[] rest)
	{
		Item[] items = new Item[rest.length + 1];
		items[0] = first;
		System.arraycopy(rest, 0, items, 1, rest.length);
		return items;
	}

	private static void tick(String state)
	{
		int logged = client.getActionLog().size();
		eventBus.post(new GameTick());
		System.out.println("tick (" + state + "): step " + describe(furnaceState.getCachedResult())
			+ ", actions " + client.getActionLog().subList(logged, client.getActionLog().size()));
	}

	// A step's type and target; its name is a hidden string
	private static String describe(BaseTask step)
	{
		if (step instanceof BankWithdrawTask)
		{
			return "BankWithdrawTask " + Arrays.toString(((BankWithdrawTask) step).getItemIds());
		}
		if (step instanceof ItemInteractTask)
		{
			return "ItemInteractTask " + Arrays.toString(((ItemInteractTask) step).getItemIds());
		}
		if (step instanceof NearestObjectTask)
		{
			return "NearestObjectTask " + ((NearestObjectTask) step).getObjectId();
		}
		if (step instanceof WidgetClickTask)
		{
			return "WidgetClickTask " + ((WidgetClickTask) step).getWidgetInfo();
		}
		if (step instanceof MoveToTask)
		{
			return "MoveToTask " + ((MoveToTask) step).getDestination();
		}
		return "none";
	}
}
