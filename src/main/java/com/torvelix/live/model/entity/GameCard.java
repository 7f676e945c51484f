package com.torvelix.live.model.entity;

/**
 * A card of a game hand.
 */
public class GameCard {
}
