package app.bank.selector;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.GameObject;
import net.runelite.api.ItemID;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.ui.ColorScheme;

import org.junit.jupiter.api.Test;

class StepActionTest {
    private final Harness harness = new Harness();
    private final Services services = harness.services();

    @Test
    void moveToTaskWalksToItsDestination() {
        assertTrue(new MoveToTask(null, new WorldPoint(1942, 4967, 0)).execute(services));
        assertEquals(List.of("setDestination 1942 4967 0"), harness.client.getActionLog());
    }

    @Test
    void bankWithdrawTaskWithdrawsTheFirstBankedItem() {
        BankWithdrawTask withdraw = new BankWithdrawTask(null, 1580, 27031);
        assertFalse(withdraw.execute(services));
        harness.openBank(ItemID.COAL, 27031);
        assertTrue(withdraw.execute(services));
        assertEquals(List.of("withdrawAll 27031"), harness.client.getActionLog());
    }

    @Test
    void nearestObjectTaskUsesTheNearestObjectOrTheSmeltingWindow() {
        NearestObjectTask belt = new NearestObjectTask(null, 9100);
        assertFalse(belt.execute(services));
        harness.client.getGameObjects().add(new GameObject(9100, new WorldPoint(1943, 4967, 0)));
        assertTrue(belt.execute(services));
        harness.client.setProductionOpen(true);
        assertTrue(belt.execute(services));
        assertEquals(List.of("interact 9100 0", "choosePreviousOption"), harness.client.getActionLog());
    }

    @Test
    void widgetClickTaskClicksAShownWidget() {
        WidgetClickTask deposit = new WidgetClickTask(null, WidgetInfo.BANK_DEPOSIT_INVENTORY);
        assertFalse(deposit.execute(services));
        harness.openBank();
        assertTrue(deposit.execute(services));
        assertEquals(List.of("interact " + WidgetInfo.BANK_DEPOSIT_INVENTORY.getId() + " 0"), harness.client.getActionLog());
    }

    @Test
    void coalBagCountIsDrawnOverTheCoalBag() {
        harness.inventory(ItemID.COAL, 12019);
        harness.openBank();
        services.getCoalBag().refill();
        BufferedImage image = new BufferedImage(765, 503, BufferedImage.TYPE_INT_ARGB);
        harness.get(InventoryCountOverlay.class).render(image.createGraphics());

        BufferedImage expected = new BufferedImage(765, 503, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = expected.createGraphics();
        graphics.setColor(ColorScheme.BRAND_ORANGE);
        graphics.drawString("27", 605 - 1, 213 + 8);
        assertArrayEquals(expected.getRGB(0, 0, 765, 503, null, 0, 765), image.getRGB(0, 0, 765, 503, null, 0, 765));
    }
}
