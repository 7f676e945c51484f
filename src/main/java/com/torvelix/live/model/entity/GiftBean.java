package com.torvelix.live.model.entity;

import java.io.Serializable;

/**
 * A gift of a socket request.
 */
public class GiftBean implements Serializable {
}
