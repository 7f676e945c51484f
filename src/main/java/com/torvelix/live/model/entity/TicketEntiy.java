package com.torvelix.live.model.entity;

/**
 * Result of exchanging coins for tickets (wallet/exchange).
 */
public class TicketEntiy {
}
