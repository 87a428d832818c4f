/*
 * Task that resolves its widget through Widgets.get and clicks the widget's first action. It
 * returns false when the widget cannot be found and true once the interaction is sent.
 */
package app.bank.selector;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.widgets.Widgets;

public class WidgetClickTask extends BaseTask {
    private final WidgetInfo widgetInfo;
    private static int[] constants;
    
    @Override
    public boolean execute(final Services services) {
        final Widget target = Widgets.get(this.widgetInfo);
        if (isNull(target)) {
            // constants[0] is 0, so a missing widget yields false without any click.
            return WidgetClickTask.constants[0] != 0;
        }
        // Action index 0 comes from constants[0], which the static init computes as 0x58 & ~0x58 =
        // 0.
        target.interact(WidgetClickTask.constants[0]);
        // constants[1] is 1, so a found widget always yields true.
        return WidgetClickTask.constants[1] != 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    public WidgetInfo getWidgetInfo() {
        return this.widgetInfo;
    }
    
    static {
        initConstants();
    }
    
    public WidgetClickTask(final String name, final WidgetInfo widgetInfo) {
        super(name);
        this.widgetInfo = widgetInfo;
    }
    
    private static void initConstants() {
        (WidgetClickTask.constants = new int[2])[0] = (0x58 ^ 0x15 ^ (0x29 ^ 0x3C)) & (0x79 ^ 0x36 ^ (0x64 ^ 0x73) ^ -" ".length());
        WidgetClickTask.constants[1] = " ".length();
    }
}
