package app.bank.selector;

import net.runelite.api.ItemID;

public class IronOreTask extends InventoryTaskResolver {

    @Override
    protected int getCoalRatio() {
        return Ore.IRON.getCoalRatio();
    }

    @Override
    public int getOreId() {
        return ItemID.IRON_ORE;
    }

    @Override
    protected int getBarId() {
        return ItemID.STEEL_BAR;
    }

    @Override
    protected BaseTask getOreTask() {
        return withdrawIronOre;
    }

    @Override
    public String getName() {
        return EncodedStrings.decodedString28;
    }
}
