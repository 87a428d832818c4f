package app.bank.selector;

import net.runelite.api.ItemID;

public class AdamantiteOreTask extends InventoryTaskResolver {

    @Override
    protected int getCoalRatio() {
        return Ore.ADAMANTITE.getCoalRatio();
    }

    @Override
    public int getOreId() {
        return ItemID.ADAMANTITE_ORE;
    }

    @Override
    protected int getBarId() {
        return ItemID.ADAMANTITE_BAR;
    }

    @Override
    protected BaseTask getOreTask() {
        return withdrawAdamantiteOre;
    }

    @Override
    public String getName() {
        return EncodedStrings.decodedString26;
    }
}
