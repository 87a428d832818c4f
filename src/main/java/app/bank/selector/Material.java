package app.bank.selector;

import net.runelite.api.ItemID;

/**
 * The ores and bars of the furnace: the varbit that counts them in the furnace, their item id and
 * their weight in kg.
 */
public enum Material {
    COAL(949, ItemID.COAL, 2.267),
    GOLD_ORE(955, ItemID.GOLD_ORE, 2.267),
    IRON_ORE(951, ItemID.IRON_ORE, 2.267),
    MITHRIL_ORE(952, ItemID.MITHRIL_ORE, 1.814),
    ADAMANTITE_ORE(953, ItemID.ADAMANTITE_ORE, 2.721),
    RUNITE_ORE(954, ItemID.RUNITE_ORE, 2.267),
    GOLD_BAR(947, ItemID.GOLD_BAR, 1.814),
    STEEL_BAR(943, ItemID.STEEL_BAR, 1.814),
    MITHRIL_BAR(944, ItemID.MITHRIL_BAR, 1.587),
    ADAMANTITE_BAR(945, ItemID.ADAMANTITE_BAR, 2.041),
    RUNITE_BAR(946, ItemID.RUNITE_BAR, 1.814);

    private final int varbitId;
    private final int itemId;
    private final double weight;

    Material(int varbitId, int itemId, double weight) {
        this.varbitId = varbitId;
        this.itemId = itemId;
        this.weight = weight;
    }

    public int getVarbitId() {
        return varbitId;
    }

    public int getItemId() {
        return itemId;
    }

    public double getWeight() {
        return weight;
    }
}
