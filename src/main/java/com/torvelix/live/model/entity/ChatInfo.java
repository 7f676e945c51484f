package com.torvelix.live.model.entity;

import java.io.Serializable;

/**
 * A chat message of a socket request.
 */
public class ChatInfo implements Serializable {
}
