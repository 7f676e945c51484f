/*
 * Has no fields, so it carries no data and only its type matters when it is posted.
 */
package com.torvelix.live.event;

public class HomeRefreshEvent {
}
