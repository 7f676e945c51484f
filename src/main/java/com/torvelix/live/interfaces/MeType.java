/*
 * Ten constants whose ordinals follow declaration order, with PERSONAL first and KJAVA last.
 */
package com.torvelix.live.interfaces;

/**
 * 我的页面跳转页面
 */
public enum MeType {
    PERSONAL, RECHARGE, SET, ANCHOR, PROFIT, ISSUE, FANS, FOLLOW, DM, KJAVA
}
