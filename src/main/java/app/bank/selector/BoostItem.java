package app.bank.selector;

/**
 * The graceful outfit: each slot's items and the percent it adds.
 */
public enum BoostItem {
    HEAD(3, 11850, 11851),
    CAPE(3, 11852, 11853),
    BODY(4, 11854, 11855),
    LEGS(4, 11856, 11857),
    GLOVES(3, 11858, 11859),
    BOOTS(3, 11860, 11861);

    public final int[] items;
    public final int boost;

    BoostItem(int boost, int... items) {
        this.boost = boost;
        this.items = items;
    }
}
