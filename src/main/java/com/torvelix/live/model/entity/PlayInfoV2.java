/*
 * Holds two public strings, flv and rtmp, with no accessors or logic.
 */
package com.torvelix.live.model.entity;

public class PlayInfoV2{
    public String flv;
    public String rtmp;
}
