package app.bank.selector;

import net.runelite.api.ItemID;

public class AdamantiteBarTask extends EquipmentTaskResolver {

    @Override
    protected int getThreshold() {
        return Ore.ADAMANTITE.getThreshold();
    }

    @Override
    public int getItemId() {
        return ItemID.ADAMANTITE_ORE;
    }

    @Override
    protected int getSecondaryItemId() {
        return ItemID.ADAMANTITE_BAR;
    }

    @Override
    protected BaseTask getFallbackState() {
        return fallbackState;
    }

    @Override
    public String getDescription() {
        return EncodedStrings.decodedString25;
    }
}
