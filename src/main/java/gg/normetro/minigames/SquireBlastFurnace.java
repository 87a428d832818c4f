package gg.normetro.minigames;

import app.bank.selector.BankCoalBagTask;
import app.bank.selector.BankItemOverlay;
import app.bank.selector.BlastFurnaceState;
import app.bank.selector.DefaultStepTask;
import app.bank.selector.EquipGauntletsTask;
import app.bank.selector.GameObjectCache;
import app.bank.selector.GameObjectOverlay;
import app.bank.selector.InventoryCountOverlay;
import app.bank.selector.InventoryItemOutlineOverlay;
import app.bank.selector.ProfitTracker;
import app.bank.selector.RunToggleTask;
import app.bank.selector.Services;
import app.bank.selector.TileOverlay;
import app.bank.selector.WidgetOverlay;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskPlugin;
import gg.normetro.minigames.overlays.InstructionOverlay;

import java.util.List;

import net.runelite.api.InventoryID;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(name = "Squire Blast Furnace", description = "Makes bars at the Blast Furnace")
public class SquireBlastFurnace extends TaskPlugin {
    @Inject
    private OverlayManager overlayManager;
    @Inject
    private BlastFurnaceState state;
    @Inject
    private Services services;
    @Inject
    private ProfitTracker profitTracker;
    @Inject
    private GameObjectCache gameObjectCache;
    @Inject
    private InstructionOverlay instructionOverlay;
    @Inject
    private TileOverlay tileOverlay;
    @Inject
    private GameObjectOverlay gameObjectOverlay;
    @Inject
    private WidgetOverlay widgetOverlay;
    @Inject
    private BankItemOverlay bankItemOverlay;
    @Inject
    private InventoryItemOutlineOverlay inventoryItemOutlineOverlay;
    @Inject
    private InventoryCountOverlay inventoryCountOverlay;

    @Provides
    SquireBlastFurnaceConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireBlastFurnaceConfig.class);
    }

    public BlastFurnaceState getState() {
        return state;
    }

    public Services getServices() {
        return services;
    }

    @Override
    protected List<Class<? extends Task>> tasks() {
        return List.of(BankCoalBagTask.class, EquipGauntletsTask.class, DefaultStepTask.class, RunToggleTask.class);
    }

    @Override
    protected void onStart() {
        overlays().forEach(overlayManager::add);
        state.refreshStrategy();
    }

    @Override
    protected void onStop() {
        overlays().forEach(overlayManager::remove);
        state.reset();
        profitTracker.reset();
        services.getInventoryCounter().reset();
    }

    @Subscribe
    public void onConfigChanged(ConfigChanged event) {
        if (event.getGroup().equals(SquireBlastFurnaceConfig.GROUP)) {
            state.reset();
            state.refreshStrategy();
        }
    }

    @Subscribe
    public void onGameObjectSpawned(GameObjectSpawned event) {
        gameObjectCache.addObject(event.getGameObject());
    }

    @Subscribe
    public void onItemContainerChanged(ItemContainerChanged event) {
        if (event.getContainerId() == InventoryID.INVENTORY.getId()) {
            profitTracker.countItems();
            services.getInventoryCounter().snapshot();
        }
    }

    private List<Overlay> overlays() {
        return List.of(instructionOverlay, tileOverlay, gameObjectOverlay, widgetOverlay, bankItemOverlay,
                inventoryItemOutlineOverlay, inventoryCountOverlay);
    }
}
