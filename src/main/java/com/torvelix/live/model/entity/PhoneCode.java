/*
 * Holds one public string field, debugcode, with no accessors or logic.
 */
package com.torvelix.live.model.entity;

public class PhoneCode {
    public String debugcode;
}
