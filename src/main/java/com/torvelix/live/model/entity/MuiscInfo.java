package com.torvelix.live.model.entity;

/**
 * A music download address (music/download).
 */
public class MuiscInfo {
}
