package app.bank.selector;

/**
 * Coal needed per ore, as FurnaceBarType has it.
 */
public enum Ore {
    IRON(1),
    MITHRIL(2),
    ADAMANTITE(3),
    RUNITE(4);

    private final int coalRatio;

    Ore(int coalRatio) {
        this.coalRatio = coalRatio;
    }

    public int getCoalRatio() {
        return coalRatio;
    }
}
