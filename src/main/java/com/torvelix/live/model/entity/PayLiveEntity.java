package com.torvelix.live.model.entity;

/**
 * Request body to pay for a live.
 */
public class PayLiveEntity {
}
