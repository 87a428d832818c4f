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

    private final Map<Integer, Integer> baseline;

    @Inject
    private SquireBlastFurnaceConfig config;
    private static int[] constants;
    private static boolean assertionsOff;

// Offset
    public int getOffset() {
        return constants[0];
    }


    /**
     * Whether the varbit total of the tracked item is below a fixed amount per unit of (hours - offset)
     *
     * @param hours value the expected total is based on
     * @return true if the total falls short
     */
    public boolean isBehind(int hours) {
        return (isLess(sumVarbits(constants[2]), constants[3] * (hours - getOffset())) ? constants[1] : constants[0]) != 0;
    }

    public void captureBaseline() {
        final Material[] values = Material.values();
        for (int length = values.length, i = constants[0]; isLess(i, length); ++i) {
            final Material material = values[i];
            final Map baseline = this.baseline;
            final Integer key = material.getItemId();
            final int item = material.getItemId();
            final int n = constants[0];
            final int[] array = new int[constants[1]];
            array[n] = item;
            baseline.put(key, this.sumVarbits(array));
        }
    }

    public int sumVarbits(final int... array) {
        int n = constants[0];
        final int[] array2 = array;
        for (int length = array2.length, i = constants[0]; isLess(i, length); ++i) {
            final int n2 = array2[i];
            final Optional<Material> first = Arrays.stream(Material.values()).filter(material -> (isEqual(material.getItemId(), n2) ? constants[1] : constants[0]) != 0).findFirst();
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

    public boolean hasGain(final int... array) {
        return (isPositive(this.sumVarbits(array)) ? constants[1] : constants[0]) != 0;
    }

    public int getGain(final int n) {
        final int sumVarbits = this.sumVarbits(n);
        final Map<Integer, Integer> baseline = this.baseline;
        final Integer key = n;
        final int n2 = constants[0];
        return sumVarbits - baseline.getOrDefault(key, n2);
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
        VarbitGainTracker.assertionsOff = !VarbitGainTracker.class.desiredAssertionStatus();
    }
}
