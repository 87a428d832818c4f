package app.bank.selector;

import net.runelite.api.ItemID;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.WidgetInfo;

/**
 * Base of every strategy: picks the next step from the steps built here.
 */
public abstract class ItemInfo {
    protected final BaseTask fillCoalBag;
    protected final BaseTask topUpCoalBag;
    protected final BaseTask emptyCoalBag;
    protected final BaseTask withdrawCoalBag;
    protected final BaseTask withdrawCoal;
    protected final BaseTask withdrawGoldOre;
    protected final BaseTask withdrawIronOre;
    protected final BaseTask withdrawMithrilOre;
    protected final BaseTask withdrawAdamantiteOre;
    protected final BaseTask withdrawRuniteOre;
    protected final BaseTask withdrawGloves;
    protected final BaseTask withdrawGauntlets;
    protected final BaseTask withdrawSmithingCape;
    protected final BaseTask withdrawMaxCape;
    protected final BaseTask equipGloves;
    protected final BaseTask equipGauntlets;
    protected final BaseTask equipSmithingCape;
    protected final BaseTask equipMaxCape;
    protected final BaseTask depositItems;
    protected final BaseTask loadConveyorBelt;
    protected final BaseTask openBank;
    protected final BaseTask collectBars;
    protected final BaseTask waitIdle;

    public ItemInfo() {
        this.fillCoalBag = new ItemInteractTask(EncodedStrings.decodedString0, 12019, 24480);
        this.topUpCoalBag = new ItemInteractTask(EncodedStrings.decodedString1, 12019, 24480);
        this.emptyCoalBag = new ItemInteractTask(EncodedStrings.decodedString2, 12019, 24480);
        this.withdrawCoalBag = new BankWithdrawTask(EncodedStrings.decodedString3, 12019, 24480);
        this.withdrawCoal = new BankWithdrawTask(EncodedStrings.decodedString4, ItemID.COAL);
        this.withdrawGoldOre = new BankWithdrawTask(EncodedStrings.decodedString5, ItemID.GOLD_ORE);
        this.withdrawIronOre = new BankWithdrawTask(EncodedStrings.decodedString6, ItemID.IRON_ORE);
        this.withdrawMithrilOre = new BankWithdrawTask(EncodedStrings.decodedString7, ItemID.MITHRIL_ORE);
        this.withdrawAdamantiteOre = new BankWithdrawTask(EncodedStrings.decodedString8, ItemID.ADAMANTITE_ORE);
        this.withdrawRuniteOre = new BankWithdrawTask(EncodedStrings.decodedString9, ItemID.RUNITE_ORE);
        this.withdrawGloves = new BankWithdrawTask(EncodedStrings.decodedString10, 1580, 27031);
        this.withdrawGauntlets = new BankWithdrawTask(EncodedStrings.decodedString11, 776);
        this.withdrawSmithingCape = new BankWithdrawTask(EncodedStrings.decodedString12, 9795, 9796);
        this.withdrawMaxCape = new BankWithdrawTask(EncodedStrings.decodedString14, 13280);
        this.equipGloves = new ItemInteractTask(EncodedStrings.decodedString13, 1580, 27031);
        this.equipGauntlets = new ItemInteractTask(EncodedStrings.decodedString15, 776);
        this.equipSmithingCape = new ItemInteractTask(EncodedStrings.decodedString18, 9795, 9796);
        this.equipMaxCape = new ItemInteractTask(EncodedStrings.decodedString19, 13280);
        this.depositItems = new WidgetClickTask(EncodedStrings.decodedString16, WidgetInfo.BANK_DEPOSIT_INVENTORY);
        this.loadConveyorBelt = new NearestObjectTask(EncodedStrings.decodedString17, 9100);
        this.openBank = new NearestObjectTask(EncodedStrings.decodedString20, 26707);
        this.collectBars = new NearestObjectTask(EncodedStrings.decodedString21, 9092);
        this.waitIdle = new MoveToTask(EncodedStrings.decodedString22, new WorldPoint(1942, 4967, 0));
    }

    public abstract BaseTask pickOption(final Services services);

    public abstract String getName();
}
