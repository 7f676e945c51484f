// Stand-in for the NetEase short-video capture SDK (com.netease.LSMediaFilter, not served by any
// registry): the camera filters the recorder offers.
package com.netease.LSMediaFilter.filter.helper;

public enum MagicFilterType {
    NONE, PIXAR, FAIRYTALE, CALM, BROOKLYN
}
