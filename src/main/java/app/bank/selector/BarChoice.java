package app.bank.selector;

public enum BarChoice {
    GOLD,
    STEEL,
    MITHRIL,
    ADAMANTITE,
    RUNITE
}
