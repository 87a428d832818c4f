/* Stand-in for the maker's task framework, which no registry serves: one step of a task plug-in's loop. */
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	// True when the task acted this tick, which ends the tick's loop
	public abstract boolean run();
}
