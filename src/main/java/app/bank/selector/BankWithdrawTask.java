/*
 * Task that finds the first bank item matching any of its configured ids and withdraws the whole
 * stack. execute returns false when the bank holds none of those ids and true once the withdraw
 * request is issued. The static block fills both result values before any instance runs.
 */
package app.bank.selector;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;

public class BankWithdrawTask extends BaseTask {
    private final int[] itemIds;
    private static int[] constants;
    
    static {
        BankWithdrawTask.initConstants();
    }
    
    @Override
    public boolean execute(final Services services) {
        final Item first = Bank.getFirst(this.itemIds);
        
        if (BankWithdrawTask.isNull(first)) {
            // constants[0] is 0, so a missing item yields false and nothing is withdrawn.
            return BankWithdrawTask.constants[0] != 0;
        }
        
        Bank.withdrawAll(first.getId(), Bank.WithdrawMode.DEFAULT);
        return BankWithdrawTask.constants[1] != 0;
    }
    
    public int[] getItemIds() {
        return this.itemIds;
    }
    
    public BankWithdrawTask(final String name, final int... itemIds) {
        super(name);
        this.itemIds = itemIds;
    }
    
    private static void initConstants() {
        (BankWithdrawTask.constants = new int[2])[0] = (0x25 ^ 0x1F) & ~(0x75 ^ 0x4F);
        BankWithdrawTask.constants[1] = " ".length();
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
}
