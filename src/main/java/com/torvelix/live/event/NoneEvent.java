/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.torvelix.live.event;

public class NoneEvent {
}
