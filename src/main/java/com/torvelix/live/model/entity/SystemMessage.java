package com.torvelix.live.model.entity;

/**
 * A system message (message/get_message_list).
 */
public class SystemMessage {
}
