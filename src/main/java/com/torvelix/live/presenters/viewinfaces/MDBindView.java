/*
 * Callback for binding results: a BindingEntity on success, a message string on failure, and a
 * string passed to onThridBindSucc.
 */
package com.torvelix.live.presenters.viewinfaces;

import com.torvelix.live.model.entity.BindingEntity;

public interface MDBindView {

    void onBindSucc(BindingEntity entity);

    void onBindFail(String result);

    void onThridBindSucc(String result);
}
