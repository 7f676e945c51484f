/*
 * Enumerates fragment lifecycle stages, listed in order from ATTACH through DETACH.
 */
package com.torvelix.live.rx;

public enum FragmentEvent {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}
