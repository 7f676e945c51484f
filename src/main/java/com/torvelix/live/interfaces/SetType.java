/*
 * Four constants, ABOUT, HELP, BLACK and SAFE, one for each settings case.
 */
package com.torvelix.live.interfaces;

/**
 * 设置
 */

public enum SetType {
    ABOUT, HELP, BLACK, SAFE
}
