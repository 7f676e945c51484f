/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.torvelix.live.interfaces;

public interface SocketInterface {
}
