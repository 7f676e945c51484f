package com.torvelix.live.model.entity;

import java.io.Serializable;

/**
 * A picture of an anchor action (kept in a Parcel list).
 */
public class ImageItem implements Serializable {
}
