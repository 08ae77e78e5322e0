package com.quaroren.framework;

//Enum allows us to identify game objects

public enum ObjectId {
	/**
	 * Bullet tells enemies apart by these ids and casts to the class of the same name.
	 */
	Player,
	Block,
	Bullet,
	Flag,
	Coin,
	Enemy,
	StageBounds,
	Enemy2,
	HealthBox,
	Enemy3,
	EnemyBullet
}
