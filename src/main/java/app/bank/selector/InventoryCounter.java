/*
 * Counts items in the client's inventory container and compares them with a saved copy. Each
 * counting method first calls refreshContainer, which keeps the last non-null container, so a
 * missing inventory leaves the previous one in use. snapshot copies the current items into a
 * baseline that getDelta and hasChanged measure against, and reset drops both the container and
 * the baseline. The client is injected, so these methods need an injected instance.
 */
package app.bank.selector;

import java.util.Arrays;
import java.util.stream.IntStream;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;

/**
 * Counts inventory items
 */
public class InventoryCounter {
    /**
     * Filled by initConstants in the static block. The items field initializer below sizes its
     * array from this table, which works because static initialization finishes before any
     * instance is built.
     */
    private static int[] constants;
    private ItemContainer container;
    @Inject
    private Client client;

    /**
     * Baseline copy of the inventory slots. It holds null entries until snapshot replaces it.
     */
    private Item[] items = new Item[constants[0]];

    // Baseline management
    public void snapshot() {
        refreshContainer();
        if (isNotNull(this.container)) {
            // clone gives the baseline its own array, so its slots are not shared with the array
            // that getItems returned.
            this.items = this.container.getItems().clone();
        }
    }

    public void reset() {
        this.container = null;
        this.items = new Item[constants[0]];
    }

    // Counting methods
    public int countItems(final int... itemIds) {
        // Counts are summed per argument, so a repeated id is counted twice; for example,
        // countItems(a, a) with 3 of a adds 6.
        this.refreshContainer();
        int n = constants[0];
        for (int length = itemIds.length, i = constants[0]; isLess(i, length); ++i) {
            n += this.container.count(itemIds[i]);
        }
        return n;
    }

    public int countUnlisted() {
        this.refreshContainer();
        // Starts from a constant and subtracts one for each occupied slot whose id is not in the
        // list below, so the result shrinks as unlisted items fill the inventory.
        int n = constants[2];
        // Fixed set of excluded item ids, rebuilt on every call, with each entry placed at an
        // index taken from the constant table.
        final int[] array = new int[constants[3]];
        array[constants[0]] = constants[4];
        array[constants[1]] = constants[5];
        array[constants[6]] = constants[7];
        array[constants[8]] = constants[9];
        array[constants[10]] = constants[11];
        array[constants[12]] = constants[13];
        array[constants[14]] = constants[15];
        array[constants[16]] = constants[17];
        array[constants[18]] = constants[19];
        array[constants[20]] = constants[21];
        array[constants[22]] = constants[23];
        array[constants[24]] = constants[25];
        final Item[] items = this.container.getItems();
        for (int length2 = items.length, j = constants[0]; isLess(j, length2); ++j) {
            final Item item = items[j];
            // A slot lowers n only when no listed id equals its id and its quantity is above zero,
            // so empty slots and listed items leave n unchanged.
            if (isNonZero(IntStream.of(array).noneMatch(id -> (isEqual(id, item.getId()) ? constants[1] : constants[0]) != 0) ? 1 : 0) && isPositive(item.getQuantity())) {
                --n;
            }
        }
        return n;
    }

    // Check methods
    public boolean hasAny(final int... itemIds) {
        return (isPositive(this.countItems(itemIds)) ? constants[1] : constants[0]) != 0;
    }

    public int getDelta(final int itemId) {
        // A positive result means more of the item now than at snapshot time, and a negative one
        // means fewer; for example, 5 now against 2 in the baseline gives 3.
        return this.countItems(itemId) - this.getSnapshotQuantity(itemId);
    }

    public boolean hasChanged(final int itemId) {
        return (isNonZero(this.getDelta(itemId)) ? constants[1] : constants[0]) != 0;
    }

    public boolean hasSlotBalance() {
        return (isPositive(this.getSlotBalance()) ? constants[1] : constants[0]) != 0;
    }

    public int getSlotBalance() {
        this.refreshContainer();
        // Uses the same start value as countUnlisted, but every occupied slot lowers it, whatever
        // its id.
        int n = constants[2];
        final Item[] items = this.container.getItems();
        for (int length = items.length, i = constants[0]; isLess(i, length); ++i) {
            if (isPositive(items[i].getQuantity())) {
                --n;
            }
        }
        return n;
    }


    private static boolean isNotNull(final Object o) {
        return o != null;
    }


    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static void initConstants() {
        (InventoryCounter.constants = new int[26])[0] = (39 + 53 - -33 + 36 ^ 110 + 62 - 167 + 137) & (0x6b ^ 0x65 ^ (0x6c ^ 0x4d) ^ -" ".length());
        InventoryCounter.constants[1] = " ".length();
        InventoryCounter.constants[2] = 0x27 ^ 0x41 ^ (0xfd ^ 0x87);
        InventoryCounter.constants[3] = 0xe1 ^ 0x8d ^ (0xc3 ^ 0xa3);
        InventoryCounter.constants[4] = ~0x5080 & 0x59af;
        InventoryCounter.constants[5] = ~0x4240 & 0x4b77;
        InventoryCounter.constants[6] = "  ".length();
        InventoryCounter.constants[7] = ~0x7202 & 0x7b3b;
        InventoryCounter.constants[8] = "   ".length();
        InventoryCounter.constants[9] = ~0x3244 & 0x3b7f;
        InventoryCounter.constants[10] = 0x7f ^ 0x7b;
        InventoryCounter.constants[11] = ~2 & 0x937;
        InventoryCounter.constants[12] = 0xc7 ^ 0xc2;
        InventoryCounter.constants[13] = -(~0x252c & 0x376d) & (~0x4488 & 0x5ff9);
        InventoryCounter.constants[14] = 0x2f ^ 0x29;
        InventoryCounter.constants[15] = -(~0x41fc & 0x7dfe) & (~0x4206 & 0x7fbf);
        InventoryCounter.constants[16] = 0xc3 ^ 0xc4;
        InventoryCounter.constants[17] = ~0x1600 & 0x17bf;
        InventoryCounter.constants[18] = 111 + 114 - 215 + 129 ^ 6 + 108 - 44 + 61;
        InventoryCounter.constants[19] = -(~0x4912 & 0x5f17) & (~0x600a & 0x77cf);
        InventoryCounter.constants[20] = 0x6c ^ 0x65;
        InventoryCounter.constants[21] = ~0x703c & 0x71ff;
        InventoryCounter.constants[22] = 0x4e ^ 0x44;
        InventoryCounter.constants[23] = -(0x20 ^ 0x63) & (~0x1800 & 0x19fe);
        InventoryCounter.constants[24] = 0x68 ^ 0x18 ^ (0xa ^ 0x71);
        InventoryCounter.constants[25] = ~0x1e00 & 0x1fc5;
    }

    static {
        initConstants();
    }

    private void refreshContainer() {
        // Only a non-null container replaces the cached one, so the counts fall back to the last
        // inventory seen when the client returns null.
        final ItemContainer itemContainer = this.client.getItemContainer(InventoryID.INVENTORY);
        if (isNotNull(itemContainer)) {
            this.container = itemContainer;
        }
    }

    /**
     * Quantity of an item in the snapshot, or 0 if it is not there
     *
     * @param itemId item id to look up
     */
    private int getSnapshotQuantity(final int itemId) {
        // Adds the quantities of every baseline slot with this id, so an item spread over several
        // slots is totalled; an empty stream sums to 0.
        return Arrays.stream(this.items).filter(item -> (isEqual(item.getId(), itemId) ? constants[1] : constants[0]) != 0).mapToInt(Item::getQuantity).sum();
    }
}
