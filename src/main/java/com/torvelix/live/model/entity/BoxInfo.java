package com.torvelix.live.model.entity;

/**
 * Treasure box state of the user (user/get_treasure_box_info).
 */
public class BoxInfo {
}
