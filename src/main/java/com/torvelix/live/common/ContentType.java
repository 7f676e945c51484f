/*
 * Picks which page the common screen shows; Java writes a Serializable enum by its constant name,
 * so renaming a constant breaks reading saved extras.
 */
package com.torvelix.live.common;

/**
 * 通用页面内容类型, carried as the Serializable extra "extra_content_type" to CommonActivity.
 */
public enum ContentType {
    SETTING,
    FOLLOW,
    FANS,
    FANS_HOT,
    CHAT,
    MY_WALLET,
    WALLET_DETAILS,
    MESSAGE,
    BLACKLIST,
    EDIT_NICKNAME,
    EDIT_SIGN,
    RECHARGE,
    SEARCH,
    PROFILE_INFO,
    BOX,
    ANCHOR_AUTH,
    VIP,
    RECORD,
    GAME,
    LEVEL,
    CONTRIBUTION,
    APPLY_DEPOSIT,
    BLANCE,
    CONVERSION,
    RULE,
    RANK,
    FANSRANK
}
