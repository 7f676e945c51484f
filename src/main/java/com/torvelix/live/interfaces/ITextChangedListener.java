package com.torvelix.live.interfaces;

import android.text.TextWatcher;

/**
 * TextWatcher for callers that only care about afterTextChanged.
 */
public abstract class ITextChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
