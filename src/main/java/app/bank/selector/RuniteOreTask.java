package app.bank.selector;

import net.runelite.api.ItemID;

public class RuniteOreTask extends InventoryTaskResolver {

    @Override
    protected int getCoalRatio() {
        return Ore.RUNITE.getCoalRatio();
    }

    @Override
    public int getOreId() {
        return ItemID.RUNITE_ORE;
    }

    @Override
    protected int getBarId() {
        return ItemID.RUNITE_BAR;
    }

    @Override
    protected BaseTask getOreTask() {
        return withdrawRuniteOre;
    }

    @Override
    public String getName() {
        return EncodedStrings.decodedString30;
    }
}
