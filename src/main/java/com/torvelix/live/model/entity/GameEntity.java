package com.torvelix.live.model.entity;

/**
 * Game round start result (game/set_game_start).
 */
public class GameEntity {
}
