/*
 * Binds the RecyclerView with id rv_city_list from the given source into CityFragment.rvCityList,
 * and clears that field again on unbind.
 */
package com.torvelix.live.ui.fragment.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

public class CityFragment$$ViewBinder<T extends CityFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the field, when the layout has no view with this id.
        view = finder.findRequiredView(source, R.id.rv_city_list, "field 'rvCityList'");
        target.rvCityList = finder.castView(view, R.id.rv_city_list, "field 'rvCityList'");
    }

    @Override
    public void unbind(T target) {
        target.rvCityList = null;
    }
}
