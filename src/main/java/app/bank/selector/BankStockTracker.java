package app.bank.selector;

import javax.inject.Inject;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

/**
 * Tracks a count held between floor and capacity, which refills or drains depending on whether the
 * bank is open.
 */
public class BankStockTracker {
    @Inject
    private InventoryCounter counter;
    private static final int floor;
    private int capacity;
    private int count;
    private int pending;

    private static int[] constants;

    public BankStockTracker() {
        capacity = constants[0];
        pending = constants[1];
    }

    /**
     * Fills the count to capacity while the bank is open;
     * otherwise resets pending and adds the tracked item's inventory count
     */
    public void refill() {
        // With the bank open the count goes straight to capacity
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            setCount(capacity);
        } else {
            pending = constants[1];
            // Outside the bank, the tracked item's inventory count is added on top. The sum is
            // clamped, so the count never goes above capacity.
            setCount(count + Inventory.getCount(constants[3]));
        }
    }

    /**
     * Set count, clamped between floor (0) and capacity
     *
     * @param amount desired count
     */
    public void setCount(int amount) {
        // The lower bound is applied first, so if capacity is set below floor, capacity wins.
        count = Math.min(Math.max(amount, floor), capacity);
    }

    // Predicate methods
    public boolean isFull() {
        return (isEqual(count, capacity) ? constants[2] : constants[1]) != 0;
    }

    public int getCapacity() {
        return capacity;
    }

    public boolean isEmpty() {
        return (isZero(count) ? constants[2] : constants[1]) != 0;
    }

    public void unload() {
        // With the bank open the count drops to zero; otherwise it shrinks by the free inventory slots
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            setCount(constants[1]);
        } else {
            // Free slots are subtracted outside the bank, and the clamp stops the count at floor.
            setCount(count - Inventory.getFreeSlots());
        }
    }


    public int getCount() {
        return count;
    }

    public void setCapacity(int value) {
        // The current count is not re-clamped here. It can stay above a lowered capacity until the
        // next setCount.
        capacity = value;
    }

    public int getPending() {
        return pending;
    }

    public void setPending(int... quantities) {
        // With at least one argument, pending takes the element at index constants[1]. With no
        // arguments, it grows by constants[2].
        if (isPositive(quantities.length)) {
            this.pending = quantities[constants[1]];
        } else {
            pending += constants[2];
        }
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }


    private static boolean isPositive(final int n) {
        return n > 0;
    }


    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }


    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static void initConstants() {
        (BankStockTracker.constants = new int[4])[0] = 0xa4 ^ 0x96 ^ (0x5f ^ 0x76);
        BankStockTracker.constants[1] = (48 + 83 - 48 + 66 ^ 85 + 91 - 170 + 153) & (0x29 ^ 0x1f ^ (0x60 ^ 0x5c) ^ -" ".length());
        BankStockTracker.constants[2] = " ".length();
        BankStockTracker.constants[3] = ~0x2e2a & 0x2fef;
    }

    static {
        initConstants();
        // floor reads constants, so it must be assigned after initConstants or the read throws
        // NullPointerException.
        floor = BankStockTracker.constants[1];
    }
}
