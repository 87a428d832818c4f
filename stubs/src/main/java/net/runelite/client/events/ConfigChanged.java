/* Stand-in for RuneLite's ConfigChanged event. */
package net.runelite.client.events;

import lombok.Value;

@Value
public class ConfigChanged
{
	String group;
	String key;
	String newValue;
}
