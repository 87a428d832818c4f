package app.bank.selector;

import com.google.inject.Injector;

import gg.normetro.minigames.SquireBlastFurnaceConfig;
import gg.normetro.minigames.example.BlastFurnaceExample;

import java.awt.Rectangle;
import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;

/**
 * The plug-in started as the example starts it, over a logged-in stand-in client by the bank chest.
 */
public class Harness {
    public static final WorldPoint BANK = new WorldPoint(1948, 4958, 0);
    public final Client client = new Client();
    public final Injector injector;

    public Harness() {
        client.setGameState(GameState.LOGGED_IN);
        client.getPlayer().setWorldLocation(BANK);
        injector = BlastFurnaceExample.start(client);
    }

    public <T> T get(Class<T> type) {
        return injector.getInstance(type);
    }

    public Services services() {
        return get(Services.class);
    }

    public BaseTask step() {
        return get(BlastFurnaceState.class).findResult();
    }

    public ItemInfo strategy() {
        return get(BlastFurnaceState.class).getStrategy();
    }

    public void config(String key, Object value) {
        get(ConfigManager.class).setConfiguration(SquireBlastFurnaceConfig.GROUP, key, value);
    }

    // One item a slot, as the game holds unstackable items
    public void inventory(int... ids) {
        client.setItems(InventoryID.INVENTORY, items(ids));
        get(EventBus.class).post(new ItemContainerChanged(InventoryID.INVENTORY.getId(), client.getItemContainer(InventoryID.INVENTORY)));
    }

    public void wear(int... ids) {
        client.setItems(InventoryID.EQUIPMENT, items(ids));
    }

    public void openBank(int... ids) {
        client.setItems(InventoryID.BANK, items(ids));
        client.getWidgets().put(WidgetInfo.BANK_DEPOSIT_INVENTORY, new Widget(WidgetInfo.BANK_DEPOSIT_INVENTORY.getId(), -1, new Rectangle(440, 300, 36, 36)));
    }

    public void closeBank() {
        client.getWidgets().remove(WidgetInfo.BANK_DEPOSIT_INVENTORY);
    }

    private static Item[] items(int... ids) {
        return Arrays.stream(ids).mapToObj(id -> new Item(id, 1)).toArray(Item[]::new);
    }
}
