package com.torvelix.live.module.wangyi.widgets;

/**
 * State of a {@link ToggleView}.
 */
public enum ToggleState {
    ON,
    OFF
}
