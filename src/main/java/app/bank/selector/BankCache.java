package app.bank.selector;

import net.unethicalite.api.items.Bank;

public class BankCache {
    public boolean isOpen() {
        return Bank.isOpen();
    }

    public boolean contains(final int... ids) {
        return Bank.contains(ids);
    }
}
