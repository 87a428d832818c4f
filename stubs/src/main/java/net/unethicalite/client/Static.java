/* Stand-in for Unethicalite's Static: the client that the static Unethicalite API reads. */
package net.unethicalite.client;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.Client;

public final class Static
{
	@Getter
	@Setter
	private static Client client;
}
