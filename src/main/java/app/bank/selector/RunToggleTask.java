package app.bank.selector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Turning run on", priority = 1)
public class RunToggleTask extends Task {
    private static int[] intConstants;
    // Run energy needed before run is switched on again
    int runEnergyThreshold;
    
    public RunToggleTask() {
        this.runEnergyThreshold = RunToggleTask.intConstants[0];
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    public boolean run() {
        if (isNonZero("".length(), Movement.isRunEnabled() ? 1 : 0)) {
            return RunToggleTask.intConstants[1] != 0;
        }
        if (isLess(Movement.getRunEnergy(), this.runEnergyThreshold)) {
            return RunToggleTask.intConstants[1] != 0;
        }
        Movement.toggleRun();
        this.runEnergyThreshold = Rand.nextInt(RunToggleTask.intConstants[2], RunToggleTask.intConstants[3]);
        return RunToggleTask.intConstants[4] != 0;
    }
    
    private static void initIntConstants() {
        (RunToggleTask.intConstants = new int[5])[0] = 25;
        RunToggleTask.intConstants[1] = (("".length() ^ " ".length()) & ~(0xFFFFFFB1 & 0xB));
        RunToggleTask.intConstants[2] = 15;
        RunToggleTask.intConstants[3] = 50;
        RunToggleTask.intConstants[4] = " ".length();
    }
    
    private static boolean isNonZero(final int n, final int n2) {
        return n2 != 0;
    }
    
    static {
        initIntConstants();
    }
}
