package com.torvelix.live.module.wangyi.widgets;

import android.view.View;

/**
 * Turns a plain view into an on/off toggle: it installs the view's click listener, shows the
 * state as the view's selected state and reports each press to a {@link ToggleListener}.
 */
public class ToggleView implements View.OnClickListener {

    private final View view;
    private final ToggleListener listener;
    private ToggleState state;

    public ToggleView(View view, ToggleState state, ToggleListener listener) {
        this.view = view;
        this.listener = listener;
        view.setOnClickListener(this);
        toggle(state);
    }

    /** Sets the state without telling the listener. */
    public void toggle(ToggleState state) {
        this.state = state;
        view.setSelected(state == ToggleState.ON);
    }

    /** Disables the view, leaving it shown in the given state. */
    public void disable(boolean on) {
        toggle(on ? ToggleState.ON : ToggleState.OFF);
        view.setEnabled(false);
        listener.toggleDisable(view);
    }

    @Override
    public void onClick(View v) {
        if (state == ToggleState.ON) {
            toggle(ToggleState.OFF);
            listener.toggleOff(v);
        } else {
            toggle(ToggleState.ON);
            listener.toggleOn(v);
        }
    }
}
