package app.bank.selector;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireBlastFurnace;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Default step", priority = -1)
public class DefaultStepTask extends BlastFurnaceTask<BaseTask> {
    private static int[] intConstants3;

    private static boolean isNonZero(final int n, final int n2) {
        return n2 != 0;
    }

    @Override
    public boolean execute(final BaseTask baseTask, final Services services) {
        if (isNonZero("".length(), this.state.matchesAnyFilter(baseTask) ? 1 : 0)) {
            return DefaultStepTask.intConstants3[0] != 0;
        }
        final Player localPlayer = Players.getLocal();
        // Don't interrupt a walk that is still more than two tiles from its destination
        if (isNonZero("".length(), localPlayer.isMoving() ? 1 : 0) && isZero(baseTask instanceof ItemInteractTask ? 1 : 0)) {
            final WorldPoint movementDestination = Movement.getDestination();
            if (isNotNull(movementDestination) && isGreater(movementDestination.distanceTo(localPlayer.getWorldLocation()), DefaultStepTask.intConstants3[1])) {
                return DefaultStepTask.intConstants3[0] != 0;
            }
        }
        return baseTask.execute(this.plugin.getServices());
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static void initIntConstants3() {
        (DefaultStepTask.intConstants3 = new int[2])[0] = ("".length() ^ (0xFFFFFFB2 & 0x4C)) & ~(0x77 ^ 0x26);
        DefaultStepTask.intConstants3[1] = "  ".length();
    }
    
    static {
        initIntConstants3();
    }
    
    @Inject
    public DefaultStepTask(final SquireBlastFurnace blastFurnacePlugin) {
        super(blastFurnacePlugin, BaseTask.class);
    }
    
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
}
