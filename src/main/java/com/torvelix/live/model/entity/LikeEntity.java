package com.torvelix.live.model.entity;

/**
 * Result of a like (media/click_like).
 */
public class LikeEntity {
}
