package app.bank.selector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.runelite.api.ItemID;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.WidgetInfo;

import org.junit.jupiter.api.Test;

class StrategyTest {
    private static final int COAL_BAG = 12019;
    private static final int ICE_GLOVES = 1580;
    private static final int GAUNTLETS = 776;
    private static final int SMITHING_CAPE = 9795;
    private static final int MAX_CAPE = 13280;
    private static final int VIAL = 229;
    private static final int COAL_VARBIT = 949;
    private static final int GOLD_BAR_VARBIT = 947;

    private final Harness harness = new Harness();

    @Test
    void goldBarRunWithdrawsOreThenLoadsTheBelt() {
        ItemInfo gold = harness.strategy();
        harness.openBank(ItemID.GOLD_ORE);
        harness.wear(GAUNTLETS);
        harness.inventory(ICE_GLOVES);
        assertSame(gold.withdrawGoldOre, harness.step());

        harness.closeBank();
        harness.inventory(ICE_GLOVES, ItemID.GOLD_ORE, ItemID.GOLD_ORE);
        assertSame(gold.loadConveyorBelt, harness.step());
    }

    @Test
    void goldBarRunFetchesMissingGearFirstAndTakesTheMaxCapeForGauntlets() {
        ItemInfo gold = harness.strategy();
        assertSame(gold.openBank, harness.step());
        harness.openBank(ICE_GLOVES, GAUNTLETS, MAX_CAPE);
        assertSame(gold.withdrawGloves, harness.step());
        harness.inventory(ICE_GLOVES);
        assertSame(gold.withdrawMaxCape, harness.step());
        harness.inventory(ICE_GLOVES, MAX_CAPE);
        assertSame(gold.equipMaxCape, harness.step());
        harness.wear(MAX_CAPE);
        harness.inventory(ICE_GLOVES);
        assertSame(gold.withdrawGoldOre, harness.step());

        harness.openBank(GAUNTLETS);
        harness.wear();
        assertSame(gold.withdrawGauntlets, harness.step());
        harness.inventory(ICE_GLOVES, GAUNTLETS);
        assertSame(gold.equipGauntlets, harness.step());
    }

    @Test
    void goldBarsAreCollectedWithGlovesWornAndDepositedAtTheBank() {
        ItemInfo gold = harness.strategy();
        harness.wear(GAUNTLETS);
        harness.inventory(ICE_GLOVES);
        harness.client.setVarbit(GOLD_BAR_VARBIT, 27);
        assertSame(gold.equipGloves, harness.step());
        harness.wear(ICE_GLOVES);
        harness.inventory(GAUNTLETS);
        assertSame(gold.collectBars, harness.step());

        harness.client.setVarbit(GOLD_BAR_VARBIT, 0);
        harness.openBank(ItemID.GOLD_ORE);
        harness.inventory(GAUNTLETS, ItemID.GOLD_BAR);
        assertSame(gold.depositItems, harness.step());
        harness.inventory(GAUNTLETS);
        assertSame(gold.equipGauntlets, harness.step());
    }

    @Test
    void oreBarRunFillsTheCoalBagAtTheBank() {
        harness.config("barChoice", BarChoice.MITHRIL);
        ItemInfo mithril = harness.strategy();
        assertEquals(MithrilOreTask.class, mithril.getClass());
        harness.openBank(ItemID.COAL, ItemID.MITHRIL_ORE);
        harness.wear(ICE_GLOVES);
        harness.inventory(COAL_BAG);
        assertSame(mithril.fillCoalBag, harness.step());
    }

    @Test
    void oreBarRunTakesCoalUntilTheFurnaceHoldsEnough() {
        harness.config("barChoice", BarChoice.MITHRIL);
        ItemInfo mithril = harness.strategy();
        harness.openBank(ItemID.COAL, ItemID.MITHRIL_ORE);
        harness.wear(ICE_GLOVES);
        harness.inventory(COAL_BAG);
        harness.services().getCoalBag().refill();
        assertSame(mithril.withdrawCoal, harness.step());
        harness.client.setVarbit(COAL_VARBIT, 54);
        assertSame(mithril.withdrawMithrilOre, harness.step());
        harness.inventory(COAL_BAG, ItemID.MITHRIL_ORE);
        assertSame(mithril.loadConveyorBelt, harness.step());
    }

    @Test
    void oreBarRunNeedsTheCoalBagAndGlovesAndEmptiesTheBagAtTheBelt() {
        harness.config("barChoice", BarChoice.STEEL);
        ItemInfo steel = harness.strategy();
        assertSame(steel.openBank, harness.step());
        harness.openBank(COAL_BAG, ICE_GLOVES);
        assertSame(steel.withdrawCoalBag, harness.step());
        harness.inventory(COAL_BAG);
        assertSame(steel.withdrawGloves, harness.step());
        harness.inventory(COAL_BAG, ICE_GLOVES);
        assertSame(steel.equipGloves, harness.step());

        harness.closeBank();
        harness.wear(ICE_GLOVES);
        harness.inventory(COAL_BAG);
        harness.services().getCoalBag().setCount(27);
        harness.client.getPlayer().setWorldLocation(new WorldPoint(1942, 4968, 0));
        assertSame(steel.emptyCoalBag, harness.step());
    }

    @Test
    void hybridRunTopsUpAPartlyFilledCoalBag() {
        harness.config("hybrid", true);
        ItemInfo hybrid = harness.strategy();
        assertEquals(MithrilBarTask.class, hybrid.getClass());
        harness.openBank(ItemID.COAL, ItemID.MITHRIL_ORE);
        harness.wear(GAUNTLETS);
        harness.inventory(COAL_BAG, ICE_GLOVES);
        harness.services().getCoalBag().setCount(10);
        assertSame(hybrid.topUpCoalBag, harness.step());
    }

    @Test
    void hybridRunNeedsMoreCoalWithASmithingCape() {
        harness.config("hybridChoice", BarChoice.ADAMANTITE);
        harness.config("hybrid", true);
        ItemInfo hybrid = harness.strategy();
        assertEquals(AdamantiteBarTask.class, hybrid.getClass());
        harness.openBank(ItemID.COAL, ItemID.ADAMANTITE_ORE);
        harness.inventory(COAL_BAG, ICE_GLOVES);
        harness.services().getCoalBag().refill();
        harness.client.setVarbit(COAL_VARBIT, 78);
        harness.wear(GAUNTLETS);
        assertSame(hybrid.withdrawAdamantiteOre, harness.step());
        harness.wear(SMITHING_CAPE);
        assertSame(hybrid.withdrawCoal, harness.step());
    }

    @Test
    void hybridRunWearsGauntletsForGoldOreAndGlovesForTheBars() {
        harness.config("hybridChoice", BarChoice.RUNITE);
        harness.config("hybrid", true);
        ItemInfo hybrid = harness.strategy();
        assertEquals(RuniteBarTask.class, hybrid.getClass());
        harness.wear(ICE_GLOVES);
        harness.inventory(COAL_BAG, GAUNTLETS, ItemID.GOLD_ORE);
        assertSame(hybrid.equipGauntlets, harness.step());
        harness.wear(GAUNTLETS);
        harness.inventory(COAL_BAG, ICE_GLOVES);
        harness.client.setVarbit(GOLD_BAR_VARBIT, 5);
        assertSame(hybrid.equipGloves, harness.step());
    }

    @Test
    void leftoverStaminaSuppliesAreDepositedFirst() {
        harness.openBank();
        harness.inventory(VIAL);
        WidgetClickTask deposit = (WidgetClickTask) harness.step();
        assertEquals(WidgetInfo.BANK_DEPOSIT_INVENTORY, deposit.getWidgetInfo());
    }
}
