/* Stand-in for RuneLite's GameState. */
package net.runelite.api;

public enum GameState
{
	LOGIN_SCREEN,
	LOGGED_IN
}
