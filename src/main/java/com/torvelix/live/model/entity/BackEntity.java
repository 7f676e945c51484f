package com.torvelix.live.model.entity;

/**
 * A published playback entry (media/have_publish).
 */
public class BackEntity {
}
