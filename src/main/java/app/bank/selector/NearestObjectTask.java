/*
 * Task that looks up the nearest tile object with one configured id, then either advances an open
 * production dialog or interacts with the object. It returns false only when no such object is
 * found; both other paths return true.
 */
package app.bank.selector;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Production;

public class NearestObjectTask extends BaseTask {
    private final int objectId;
    private static int[] constants;
    
    @Override
    public boolean execute(final Services services) {
        // A one-element id array holds the single object id for TileObjects.getNearest (length
        // constants[0] = 1, slot constants[1] = 0).
        final int[] ids = new int[NearestObjectTask.constants[0]];
        ids[NearestObjectTask.constants[1]] = this.objectId;
        final TileObject target = TileObjects.getNearest(ids);
        if (isNull(target)) {
            return NearestObjectTask.constants[1] != 0;
        }
        // An open production widget takes priority: the task chooses the previous option there
        // instead of clicking the object again.
        if (isNonZero(Production.isOpen() ? 1 : 0)) {
            Production.choosePreviousOption();
            return NearestObjectTask.constants[0] != 0;
        }
        // Action index 0 (constants[1]) selects the object's first menu option.
        target.interact(NearestObjectTask.constants[1]);
        return NearestObjectTask.constants[0] != 0;
    }
    
    public int getObjectId() {
        return this.objectId;
    }
    
    static {
        initConstants();
    }
    
    public NearestObjectTask(final String name, final int objectId) {
        super(name);
        this.objectId = objectId;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static void initConstants() {
        (NearestObjectTask.constants = new int[2])[0] = " ".length();
        // (0xC7 ^ 0x88) & ~(0xFB ^ 0xB4) is 0x4F & ~0x4F, which is 0.
        NearestObjectTask.constants[1] = (0xC7 ^ 0x88) & ~(0xFB ^ 0xB4);
    }
}
