package app.bank.selector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.InventoryID;
import net.runelite.api.ItemID;

import org.junit.jupiter.api.Test;

class TrackerTest {
    private static final int COAL_BAG = 12019;

    private final Harness harness = new Harness();
    private final Services services = harness.services();

    @Test
    void inventoryCounterCountsItemsAndFreeSlots() {
        InventoryCounter counter = services.getInventoryCounter();
        harness.inventory(COAL_BAG, ItemID.GOLD_ORE, ItemID.GOLD_ORE, ItemID.COAL);
        assertEquals(3, counter.countItems(ItemID.GOLD_ORE, ItemID.COAL));
        assertTrue(counter.hasAny(ItemID.MITHRIL_ORE, ItemID.COAL));
        assertFalse(counter.hasAny(ItemID.MITHRIL_ORE));
        assertEquals(24, counter.getSlotBalance());
        // Ores, coal and bars leave their slots free for the furnace's materials
        assertEquals(27, counter.countUnlisted());
    }

    @Test
    void inventoryCounterDeltaIsTakenFromTheSnapshot() {
        InventoryCounter counter = services.getInventoryCounter();
        harness.inventory(ItemID.GOLD_BAR, ItemID.GOLD_BAR);
        assertEquals(0, counter.getDelta(ItemID.GOLD_BAR));
        assertFalse(counter.hasChanged(ItemID.GOLD_BAR));
        harness.client.setItems(InventoryID.INVENTORY);
        assertEquals(-2, counter.getDelta(ItemID.GOLD_BAR));
        harness.inventory(ItemID.GOLD_BAR, ItemID.GOLD_BAR, ItemID.GOLD_BAR);
        counter.reset();
        assertEquals(3, counter.getDelta(ItemID.GOLD_BAR));
    }

    @Test
    void varbitGainTrackerReadsTheFurnaceAndWhetherCoalIsBehind() {
        VarbitGainTracker furnace = services.getVarbitGainTracker();
        harness.client.setVarbit(Material.COAL.getVarbitId(), 40);
        harness.client.setVarbit(Material.GOLD_BAR.getVarbitId(), 3);
        assertEquals(43, furnace.sumVarbits(ItemID.COAL, ItemID.GOLD_BAR));
        assertTrue(furnace.hasGain(ItemID.GOLD_BAR));
        assertFalse(furnace.hasGain(ItemID.STEEL_BAR));
        assertTrue(furnace.isBehind(2));
        assertFalse(furnace.isBehind(1));
    }

    @Test
    void equipmentCheckerTellsGauntletsFromGloves() {
        EquipmentChecker equipment = services.getEquipmentChecker();
        assertFalse(equipment.hasDefaultGear());
        assertFalse(equipment.hasAlternateGear());
        harness.wear(9796, 27031);
        assertTrue(equipment.hasDefaultGear());
        assertTrue(equipment.hasAlternateGear());
        assertTrue(equipment.hasEquipped(1, 9796));
        assertFalse(equipment.hasEquipped(776));
    }

    @Test
    void coalBagFillsAndEmptiesWithinItsCapacity() {
        BankStockTracker coalBag = services.getCoalBag();
        assertTrue(coalBag.isEmpty());
        harness.inventory(ItemID.COAL, ItemID.COAL, COAL_BAG);
        coalBag.refill();
        assertEquals(2, coalBag.getCount());
        harness.openBank();
        coalBag.refill();
        assertTrue(coalBag.isFull());
        coalBag.unload();
        assertTrue(coalBag.isEmpty());

        harness.closeBank();
        coalBag.setCount(30);
        assertEquals(27, coalBag.getCount());
        coalBag.unload();
        assertEquals(2, coalBag.getCount());
        coalBag.unload();
        assertEquals(0, coalBag.getCount());
    }

    @Test
    void furnaceBarTypeIsFoundByOreOrBar() {
        FurnaceBarType mithril = FurnaceBarType.findByItemId(ItemID.MITHRIL_ORE);
        assertSame(mithril, FurnaceBarType.findByItemId(ItemID.MITHRIL_BAR));
        assertEquals(2, mithril.getCoalCount());
        assertEquals(ItemID.MITHRIL_ORE, mithril.getOreId());
        assertEquals(ItemID.MITHRIL_BAR, mithril.getBarId());
        assertEquals(56.2, FurnaceBarType.findByItemId(ItemID.GOLD_BAR).getXp());
        assertNull(FurnaceBarType.findByItemId(ItemID.COAL));
    }

    @Test
    void numberFormatterScalesLargeNumbers() {
        assertEquals("99,999", NumberFormatter.formatInt(99_999));
        assertEquals("150K", NumberFormatter.formatInt(150_000));
        assertEquals("9,999K", NumberFormatter.formatInt(9_999_999));
        assertEquals("25M", NumberFormatter.formatDouble(25_400_000.0));
    }
}
