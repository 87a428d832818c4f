/* Stand-in for RuneLite's RSTimeUnit: the game tick as a time unit of 600 ms. */
package net.runelite.client.util;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalUnit;

/**
 * Only the game tick is defined here; RuneLite also has a 20 ms client tick.
 */
public enum RSTimeUnit implements TemporalUnit
{
	GAME_TICKS(Duration.ofMillis(600));

	private final Duration duration;

	RSTimeUnit(Duration duration)
	{
		this.duration = duration;
	}

	@Override
	public Duration getDuration()
	{
		return duration;
	}

	@Override
	public boolean isDurationEstimated()
	{
		return false;
	}

	@Override
	public boolean isDateBased()
	{
		return false;
	}

	@Override
	public boolean isTimeBased()
	{
		return true;
	}

	@Override
	public <R extends Temporal> R addTo(R temporal, long amount)
	{
		return (R) temporal.plus(amount * duration.toMillis(), ChronoUnit.MILLIS);
	}

	@Override
	public long between(Temporal start, Temporal end)
	{
		return start.until(end, ChronoUnit.MILLIS) / duration.toMillis();
	}
}
