/*
 * Reads per-material game variable values through the client and tracks how much they have grown
 * since a saved baseline. sumVarbits maps each item id to the first Material with that id and adds
 * the client's varbit value for it. captureBaseline stores that sum for every Material, getGain
 * subtracts the stored value, and clearBaseline empties the map. isBehind compares one material's
 * total against a target scaled from its ratio argument.
 */
package app.bank.selector;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import net.runelite.api.Client;

public class VarbitGainTracker {
    @Inject
    private Client client;

    /**
     * Maps an item id to its varbit total at the last captureBaseline; an id that was never
     * captured uses the default in getGain.
     */
    private final Map<Integer, Integer> baseline;

    @Inject
    private SquireBlastFurnaceConfig config;
    private static int[] constants;
    /**
     * Set in the static block; when true, sumVarbits skips its check for unknown ids.
     */
    private static boolean assertionsOff;

// Offset
    public int getOffset() {
        return constants[0];
    }


    /**
     * Whether the varbit total of the tracked item is below a fixed amount per unit of (coalRatio - offset)
     *
     * @param coalRatio value the expected total is based on
     * @return true if the total falls short
     */
    public boolean isBehind(int coalRatio) {
        // The target is a fixed per-unit amount times (coalRatio - offset), so when coalRatio
        // equals the offset the target is zero.
        return (isLess(sumVarbits(constants[2]), constants[3] * (coalRatio - getOffset())) ? constants[1] : constants[0]) != 0;
    }

    public void captureBaseline() {
        final Material[] values = Material.values();
        for (int length = values.length, i = constants[0]; isLess(i, length); ++i) {
            final Material material = values[i];
            // A one-element array makes sumVarbits read exactly this material's varbit.
            final int[] array = new int[constants[1]];
            array[constants[0]] = material.getItemId();
            this.baseline.put(material.getItemId(), this.sumVarbits(array));
        }
    }

    public int sumVarbits(final int... itemIds) {
        int n = constants[0];
        for (int length = itemIds.length, i = constants[0]; isLess(i, length); ++i) {
            final int itemId = itemIds[i];
            // Searches all Material values for every id, and uses only the first match if two
            // materials share an id.
            final Optional<Material> first = Arrays.stream(Material.values()).filter(material -> (isEqual(material.getItemId(), itemId) ? constants[1] : constants[0]) != 0).findFirst();
            // With assertions enabled, an id that matches no Material fails here with
            // AssertionError before first.get() is reached.
            if (!VarbitGainTracker.assertionsOff && isZero(first.isPresent() ? 1 : 0)) {
                throw new AssertionError();
            }
            n += this.client.getVarbitValue(first.get().getVarbitId());
        }
        return n;
    }


    public void clearBaseline() {
        this.baseline.clear();
    }

    public boolean hasGain(final int... itemIds) {
        return (isPositive(this.sumVarbits(itemIds)) ? constants[1] : constants[0]) != 0;
    }

    public int getGain(final int itemId) {
        // For example, a varbit value of 12 now against a baseline of 7 gives 5.
        return this.sumVarbits(itemId) - this.baseline.getOrDefault(itemId, constants[0]);
    }


    /**
     * Starts with an empty baseline
     */
    public VarbitGainTracker() {
        baseline = new HashMap<>();
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static void initConstants() {
        (VarbitGainTracker.constants = new int[4])[0] = (27 + 38 - 50 + 115 ^ 177 + 9 - 109 + 103)
                & (118 + 113 - 207 + 126 ^ 31 + 152 - 111 + 88 ^ -" ".length());
        VarbitGainTracker.constants[1] = " ".length();
        VarbitGainTracker.constants[2] = -(~0x20 & 0x7e23) & (~0x10 & 0x7fd7);
        VarbitGainTracker.constants[3] = 139 + 123 - 127 + 16 ^ 5 + 116 - 69 + 88;
    }

    static {
        initConstants();
        // desiredAssertionStatus reflects the JVM's assertion setting for this class, so the check
        // in sumVarbits follows the -ea flag.
        VarbitGainTracker.assertionsOff = !VarbitGainTracker.class.desiredAssertionStatus();
    }
}
