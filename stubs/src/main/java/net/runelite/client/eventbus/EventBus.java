/*
 * Stand-in for RuneLite's EventBus: hands each posted event to the subscribed methods whose
 * parameter is the event's type, higher priority first; a handler that throws is logged and the
 * rest still run.
 */
package net.runelite.client.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class EventBus
{
	private final List<Subscriber> subscribers = new ArrayList<>();

	private record Subscriber(Object target, Method method, float priority)
	{
	}

	public void register(Object object)
	{
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass())
		{
			for (Method method : type.getDeclaredMethods())
			{
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				if (subscribe != null && method.getParameterCount() == 1)
				{
					method.setAccessible(true);
					subscribers.add(new Subscriber(object, method, subscribe.priority()));
				}
			}
		}
		subscribers.sort(Comparator.comparing(subscriber -> -subscriber.priority()));
	}

	public void post(Object event)
	{
		for (Subscriber subscriber : new ArrayList<>(subscribers))
		{
			Method method = subscriber.method();
			if (method.getParameterTypes()[0] != event.getClass())
			{
				continue;
			}
			try
			{
				method.invoke(subscriber.target(), event);
			}
			catch (Exception e)
			{
				log.warn("Uncaught exception in event subscriber {}", method, e.getCause() != null ? e.getCause() : e);
			}
		}
	}
}
