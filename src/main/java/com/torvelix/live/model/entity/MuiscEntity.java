package com.torvelix.live.model.entity;

/**
 * A music search result (music/search).
 */
public class MuiscEntity {
}
