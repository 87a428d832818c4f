/*
 * Abstract named task. Subclasses supply execute, which acts on the game through the given
 * Services and returns a boolean result.
 */
package app.bank.selector;

public abstract class BaseTask {
    protected final String name;
    
    public String getName() {
        return this.name;
    }
    
    public BaseTask(final String name) {
        this.name = name;
    }
    
    public abstract boolean execute(final Services services);
}
