/*
 * Task that sets the movement destination to its fixed world point. It returns true as soon as the
 * destination is set, without checking whether the player has arrived.
 */
package app.bank.selector;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

public class MoveToTask extends BaseTask {
    private final WorldPoint destination;
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    public WorldPoint getDestination() {
        return this.destination;
    }
    
    @Override
    public boolean execute(final Services services) {
        Movement.setDestination(this.destination);
        // constants[0] is " ".length(), which is 1, so every call returns true.
        return MoveToTask.constants[0] != 0;
    }
    
    public MoveToTask(final String name, final WorldPoint destination) {
        super(name);
        this.destination = destination;
    }
    
    private static void initConstants() {
        (MoveToTask.constants = new int[1])[0] = " ".length();
    }
}
