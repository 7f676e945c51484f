package com.torvelix.live.model.entity;

/**
 * A live topic (media/topic).
 */
public class TopicEntity {
}
