/*
 * Three constants, REGSIT, FORGET and PHONE, each naming a separate case.
 */
package com.torvelix.live.interfaces;

/**
 * 注册
 */

public enum RAndF {
    REGSIT, FORGET, PHONE
}
