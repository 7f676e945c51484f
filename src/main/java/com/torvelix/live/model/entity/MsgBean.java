package com.torvelix.live.model.entity;

/**
 * A live room chat message.
 */
public class MsgBean {
}
