/*
 * Fills the two view fields of a CityAdapter.ViewHolder from a row view and clears them again.
 * bind finds tv_province and rl_city_item by id and casts each to its field's type, and unbind
 * nulls both fields.
 */
package com.torvelix.live.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

public class CityAdapter$ViewHolder$$ViewBinder<T extends CityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince'");
    target.tvProvince = finder.castView(view, R.id.tv_province, "field 'tvProvince'");
    view = finder.findRequiredView(source, R.id.rl_city_item, "field 'rlCityItem'");
    target.rlCityItem = finder.castView(view, R.id.rl_city_item, "field 'rlCityItem'");
  }

  @Override public void unbind(T target) {
    target.tvProvince = null;
    target.rlCityItem = null;
  }
}
