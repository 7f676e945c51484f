/*
 * Two constants, WITHDRAW and RECORD, that name the earnings cases.
 */
package com.torvelix.live.interfaces;

/**
 * 收益
 */

public enum ProfitType {
    WITHDRAW, RECORD
}
