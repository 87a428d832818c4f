package app.bank.selector;

/**
 * Coal needed per ore, as FurnaceBarType has it.
 */
public enum Ore {
    IRON(1),
    MITHRIL(2),
    ADAMANTITE(3),
    RUNITE(4);

    private final int threshold;

    Ore(int threshold) {
        this.threshold = threshold;
    }

    public int getThreshold() {
        return threshold;
    }
}
