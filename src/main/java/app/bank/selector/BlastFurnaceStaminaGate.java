/*
 * Decides stamina use near the furnace. It reads run energy from Movement and measures the local
 * player's distance to one fixed furnace tile. It then checks whether the energy left after the
 * estimator's required amount stays above a configured threshold. The overridden flag is only
 * stored and exposed here, and setOverridden returns this so calls can be chained.
 */
package app.bank.selector;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

public class BlastFurnaceStaminaGate {

    private static final WorldPoint furnaceLocation = new WorldPoint(1942, 4967, 0);
    private boolean overridden = false;

    @Inject
    private AgilityProfitEstimator profitEstimator;

    @Inject
    private SquireBlastFurnaceConfig config;

    public boolean isOverridden() {
        return overridden;
    }

    public int getEnergy() {
        return Movement.getRunEnergy();
    }

    public boolean isNearFurnace() {
        Player local = Players.getLocal();

        if (local == null)
            return false;

        // The strict less-than means only players zero or one tile away count as near. A null
        // local player yields false.
        return local.getWorldLocation().distanceTo(furnaceLocation) < 2;
    }

    // True when stamina use is disabled, or when the remaining run energy stays above the configured threshold.
    public boolean hasEnoughEnergy() {
        if (!config.useStams())
            return true;

        double requiredEnergy = profitEstimator.getRequiredEnergy();
        double currentEnergy = Movement.getRunEnergy();

        // Example: with energy 60, required 30 and threshold 20, the margin is 30 > 20, so the
        // result is true. With threshold 30 the margin is equal and the result is false.
        return currentEnergy - requiredEnergy > config.requireStaminaThreshold();
    }

    public BlastFurnaceStaminaGate setOverridden(boolean overridden) {
        this.overridden = overridden;
        return this;
    }
}
