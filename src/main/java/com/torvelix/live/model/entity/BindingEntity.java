package com.torvelix.live.model.entity;

/**
 * Account binding state (user/check_user_info).
 */
public class BindingEntity {
}
