package app.bank.selector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.minigames.SquireBlastFurnace;

import java.util.function.Predicate;

public abstract class BlastFurnaceTask<E extends BaseTask> extends Task
{
    private static int[] intConstants;
    protected final SquireBlastFurnace plugin;
    protected final BlastFurnaceState state;
    protected final Class<E> type;
    protected final Predicate<String> filter;
    
    public BlastFurnaceTask(final SquireBlastFurnace blastFurnacePlugin, final Class<E> type) {
        this.plugin = blastFurnacePlugin;
        this.state = blastFurnacePlugin.getState();
        this.type = type;
        this.filter = null;
    }
    
    public BlastFurnaceTask(final SquireBlastFurnace blastFurnacePlugin, final Class<E> type, final Predicate<String> filter) {
        this.plugin = blastFurnacePlugin;
        this.state = blastFurnacePlugin.getState();
        this.type = type;
        this.filter = filter;
        this.state.getFilters().add(filter);
    }
    
    public abstract boolean execute(final E task, final Services services);
    
    public boolean run() {
        final BaseTask findResult = this.state.findResult();
        if (isZero(this.type.isInstance(findResult) ? 1 : 0)) {
            return BlastFurnaceTask.intConstants[0] != 0;
        }
        if (isNotNull(this.filter) && isZero(this.filter.test(findResult.getName()) ? 1 : 0)) {
            return BlastFurnaceTask.intConstants[0] != 0;
        }
        return this.execute(this.type.cast(findResult), this.plugin.getServices());
    }
    
    private static void initIntConstants() {
        (BlastFurnaceTask.intConstants = new int[1])[0] = ("".length() ^ (0xFFFFFFB9 & 0x46)) & (0x27 ^ 0x53);
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    static {
        initIntConstants();
    }
}
