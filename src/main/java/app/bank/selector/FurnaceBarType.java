/*
 * Holds a fixed table of bar types, each pairing a bar id with an ore id, a coal count and an xp
 * value, and finds the type that a given item id belongs to.
 */
package app.bank.selector;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.ItemID;

class FurnaceBarType {
    private int barId;
    private int oreId;
    private int coalCount;
    private double xp;
    /**
     * The static block fills this once when the class loads, and its order is the order in which
     * findByItemId tests the entries.
     */
    private static final List<FurnaceBarType> TYPES;

    public double getXp() {
        return xp;
    }

    public int getCoalCount() {
        return coalCount;
    }

    public int getOreId() {
        return oreId;
    }

    /**
     * Parameters are stored in order as barId, oreId, coalCount and xp.
     */
    public FurnaceBarType(int barId, int oreId, int coalCount, double xp) {
        this.barId = barId;
        this.oreId = oreId;
        this.coalCount = coalCount;
        this.xp = xp;
    }

    public int getBarId() {
        return this.barId;
    }

    /**
     * A linear scan matches the id against either the bar or the ore and returns the first hit, or
     * null when nothing matches; for example, ItemID.IRON_ORE yields the steel entry, whose coal
     * count is 1.
     */
    public static FurnaceBarType findByItemId(int itemId) {
        for (FurnaceBarType furnaceBarType : TYPES) {
            if (furnaceBarType.getBarId() == itemId || furnaceBarType.getOreId() == itemId) {
                return furnaceBarType;
            }
        }
        return null;
    }

    static {
        TYPES = new ArrayList<>();
        TYPES.add(new FurnaceBarType(ItemID.GOLD_BAR, ItemID.GOLD_ORE, 0, 56.2));
        TYPES.add(new FurnaceBarType(ItemID.STEEL_BAR, ItemID.IRON_ORE, 1, 17.5));
        TYPES.add(new FurnaceBarType(ItemID.MITHRIL_BAR, ItemID.MITHRIL_ORE, 2, 30.0));
        TYPES.add(new FurnaceBarType(ItemID.ADAMANTITE_BAR, ItemID.ADAMANTITE_ORE, 3, 37.5));
        TYPES.add(new FurnaceBarType(ItemID.RUNITE_BAR, ItemID.RUNITE_ORE, 4, 50.0));
    }
}
