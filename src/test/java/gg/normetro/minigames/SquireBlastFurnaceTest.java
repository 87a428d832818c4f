package gg.normetro.minigames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.bank.selector.ActionResolver;
import app.bank.selector.AdamantiteOreTask;
import app.bank.selector.BankCoalBagTask;
import app.bank.selector.BarChoice;
import app.bank.selector.DefaultStepTask;
import app.bank.selector.EquipGauntletsTask;
import app.bank.selector.Harness;
import app.bank.selector.IronOreTask;
import app.bank.selector.ProfitTracker;
import app.bank.selector.RunToggleTask;
import app.bank.selector.RuniteBarTask;

import java.util.List;

import net.runelite.api.GameState;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.Test;

class SquireBlastFurnaceTest {
    private final Harness harness = new Harness();
    private final SquireBlastFurnace plugin = harness.get(SquireBlastFurnace.class);

    @Test
    void startAddsOverlaysAndTasksAndStopRemovesThem() {
        OverlayManager overlays = harness.get(OverlayManager.class);
        assertEquals(7, overlays.getOverlays().size());
        assertEquals(List.of(RunToggleTask.class, BankCoalBagTask.class, EquipGauntletsTask.class, DefaultStepTask.class),
                plugin.getTasks().stream().map(Object::getClass).toList());
        assertEquals(ActionResolver.class, plugin.getState().getStrategy().getClass());

        plugin.shutDown();
        assertTrue(overlays.getOverlays().isEmpty());
        assertNull(plugin.getState().getStrategy());
    }

    @Test
    void changingTheBarChangesTheStrategy() {
        harness.config("barChoice", BarChoice.STEEL);
        assertEquals(IronOreTask.class, plugin.getState().getStrategy().getClass());
        harness.config("barChoice", BarChoice.ADAMANTITE);
        assertEquals(AdamantiteOreTask.class, plugin.getState().getStrategy().getClass());
        harness.config("barChoice", BarChoice.GOLD);
        harness.config("hybrid", true);
        harness.config("hybridChoice", BarChoice.RUNITE);
        assertEquals(RuniteBarTask.class, plugin.getState().getStrategy().getClass());
    }

    @Test
    void tickTurnsRunOnOnceThereIsEnoughEnergy() {
        EventBus eventBus = harness.get(EventBus.class);
        harness.client.setRunEnergy(24);
        eventBus.post(new GameTick());
        assertTrue(harness.client.getActionLog().isEmpty());
        harness.client.setRunEnergy(25);
        harness.client.setGameState(GameState.LOGIN_SCREEN);
        eventBus.post(new GameTick());
        assertTrue(harness.client.getActionLog().isEmpty());
        harness.client.setGameState(GameState.LOGGED_IN);
        eventBus.post(new GameTick());
        assertEquals(List.of("toggleRun"), harness.client.getActionLog());
    }

    @Test
    void barsArrivingInTheInventoryAreCountedWithTheirXp() {
        ProfitTracker profit = harness.get(ProfitTracker.class);
        harness.inventory(776);
        harness.inventory(776, ItemID.GOLD_BAR, ItemID.GOLD_BAR);
        harness.inventory(1580, ItemID.GOLD_BAR, ItemID.GOLD_BAR);
        harness.inventory(1580, ItemID.GOLD_BAR, ItemID.GOLD_BAR, ItemID.STEEL_BAR);
        assertEquals(3, profit.getTotalCount());
        assertEquals(2 * 56.2 + 17.5, profit.getTotalXp(), 1e-9);
        plugin.shutDown();
        assertEquals(0, profit.getTotalCount());
    }

    @Test
    void bankedOreIsCountedAsBarsItsCoalCanMake() {
        harness.config("barChoice", BarChoice.ADAMANTITE);
        harness.client.setItems(InventoryID.BANK, new Item(ItemID.ADAMANTITE_ORE, 5), new Item(ItemID.ADAMANTITE_BAR, 2), new Item(ItemID.COAL, 12));
        assertEquals(4, harness.get(ProfitTracker.class).getBarCount());
    }
}
