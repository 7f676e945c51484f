package com.torvelix.live.model.entity;

import java.io.Serializable;

/**
 * A member of a mic link.
 */
public class LinkMicBean implements Serializable {
}
