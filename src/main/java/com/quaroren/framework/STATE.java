/*
 * Enumerates the five top-level states: Menu, Game, Help, GameOver, GameWon.
 */
package com.quaroren.framework;

public enum STATE {
	Menu,
	Game,
	Help,
	GameOver,
	GameWon,
}
