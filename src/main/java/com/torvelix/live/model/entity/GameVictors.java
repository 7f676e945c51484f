package com.torvelix.live.model.entity;

/**
 * A game winner (game/get_game_winer).
 */
public class GameVictors {
}
