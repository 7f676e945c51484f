/*
 * Callback for search results: success passes a total and the matching LiveEntity list, and
 * failure passes a total and a message.
 */
package com.torvelix.live.presenters.viewinfaces;

import com.torvelix.live.model.entity.LiveEntity;

import java.util.ArrayList;

public interface SearchView {
    void onSearchSeccuss(int total, ArrayList<LiveEntity> result);
    void onSearchFail(int total, String result);
}
