package com.torvelix.live.model.entity;

/**
 * Audit state of the treasure box (user/get_audit_treasure_box).
 */
public class BoxState {
}
