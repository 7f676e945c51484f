package com.torvelix.live.model.entity.element;

import java.io.Serializable;

/**
 * Location block of a live entry.
 */
public class LBS implements Serializable {
}
