/*
 * Splits letters into two categories, SYSTEM and OTHER.
 */
package com.torvelix.live.interfaces;

/**
 * 系统消息和其他事件
 */
public enum LetterType {
    SYSTEM,OTHER
}
