package com.torvelix.live.model.entity;

/**
 * Game time left (game/back_win_time).
 */
public class GameTime {
}
