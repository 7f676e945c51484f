/*
 * Declares no fields or methods, so it carries neither state nor behaviour.
 */
package com.torvelix.live;

public class AppException {
}
