/*
 * Mutable static media name and counter, starting at VIDEO00 and 0 on each class load.
 */
package com.torvelix.live;

public class ComstantQJM {

    public static String MEDIA_NAME = "VIDEO00";
    public static int MEDIA_COUNT = 0;

}
