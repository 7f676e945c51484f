/*
 * Two constants, PHONE and SIGNORNAME, that tell profile entries apart.
 */
package com.torvelix.live.interfaces;

/**
 * 个人资料
 */

public enum PersonalType {
    PHONE, SIGNORNAME
}
