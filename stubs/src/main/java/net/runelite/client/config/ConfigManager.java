/*
 * Stand-in for RuneLite's ConfigManager: keeps the set values in memory; a settings interface is
 * answered by a proxy with the set value of each item, or else the item's default.
 */
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

public class ConfigManager
{
	private final Map<String, String> values = new HashMap<>();

	@Inject
	private EventBus eventBus;

	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			String value = item == null ? null : values.get(group + "." + item.keyName());
			return value == null ? InvocationHandler.invokeDefault(proxy, method, args) : convert(value, method.getReturnType());
		}));
	}

	public void setConfiguration(String group, String key, Object value)
	{
		String newValue = value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
		values.put(group + "." + key, newValue);
		eventBus.post(new ConfigChanged(group, key, newValue));
	}

	public <T> T getRSProfileConfiguration(String group, String key, Class<T> type)
	{
		String value = values.get(group + "." + key);
		return value == null ? null : (T) convert(value, type);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object convert(String value, Class<?> type)
	{
		if (type == boolean.class || type == Boolean.class)
		{
			return Boolean.parseBoolean(value);
		}
		if (type == int.class || type == Integer.class)
		{
			return Integer.parseInt(value);
		}
		if (type.isEnum())
		{
			return Enum.valueOf((Class<? extends Enum>) type, value);
		}
		return value;
	}
}
