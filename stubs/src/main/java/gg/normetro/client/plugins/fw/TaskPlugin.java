/*
 * Stand-in for the maker's task framework: a plug-in that creates its tasks through its injector,
 * highest priority first, and on each game tick while logged in runs them until one acts.
 */
package gg.normetro.client.plugins.fw;

import com.google.inject.Injector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public abstract class TaskPlugin extends Plugin
{
	private final List<Task> tasks = new ArrayList<>();
	@Inject
	private Injector injector;
	@Inject
	private Client client;

	protected abstract List<Class<? extends Task>> tasks();

	protected abstract void onStart();

	protected abstract void onStop();

	public List<Task> getTasks()
	{
		return tasks;
	}

	@Override
	public void startUp()
	{
		tasks().forEach(type -> tasks.add(injector.getInstance(type)));
		tasks.sort(Comparator.comparingInt(task -> -task.getClass().getAnnotation(TaskDesc.class).priority()));
		onStart();
	}

	@Override
	public void shutDown()
	{
		onStop();
		tasks.clear();
	}

	// Runs after the plug-in's own tick handlers
	@Subscribe(priority = -100)
	public void runTasks(GameTick tick)
	{
		if (client.getGameState() != GameState.LOGGED_IN)
		{
			return;
		}
		for (Task task : tasks)
		{
			if (task.run())
			{
				return;
			}
		}
	}
}
