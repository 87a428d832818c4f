package app.bank.selector;

import net.runelite.api.ItemID;

public class MithrilBarTask extends EquipmentTaskResolver {

    @Override
    protected int getCoalRatio() {
        return Ore.MITHRIL.getCoalRatio();
    }

    @Override
    public int getOreId() {
        return ItemID.MITHRIL_ORE;
    }

    @Override
    protected int getBarId() {
        return ItemID.MITHRIL_BAR;
    }

    @Override
    protected BaseTask getOreTask() {
        return withdrawMithrilOre;
    }

    @Override
    public String getName() {
        return EncodedStrings.decodedString31;
    }
}
