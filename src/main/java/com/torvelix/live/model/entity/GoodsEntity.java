package com.torvelix.live.model.entity;

/**
 * A virtual gift of the gift list (reward/get_vgoods_list).
 */
public class GoodsEntity {
}
