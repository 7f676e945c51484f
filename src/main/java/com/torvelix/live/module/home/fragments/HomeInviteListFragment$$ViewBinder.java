/*
 * Binds the fragment's three annotated views from the inflated layout and sends debounced clicks
 * on the activity icon to onViewClicked. unbind clears the same three fields.
 */
package com.torvelix.live.module.home.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;
import com.torvelix.live.widgets.springview.SpringView;

public class HomeInviteListFragment$$ViewBinder<T extends HomeInviteListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is missing from the layout. The quoted text
    // names the field and method that needed the view, for that error message.
    view = finder.findRequiredView(source, R.id.user_active_iv, "field 'userActiveIv' and method 'onViewClicked'");
    target.userActiveIv = finder.castView(view, R.id.user_active_iv, "field 'userActiveIv'");
    // DebouncingOnClickListener collapses clicks fired in quick succession, so onViewClicked runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_home_list, "field 'rvHomeListView'");
    target.rvHomeListView = finder.castView(view, R.id.rv_home_list, "field 'rvHomeListView'");
    view = finder.findRequiredView(source, R.id.home_invite_spring_view, "field 'homeInviteSpringView'");
    target.homeInviteSpringView = finder.castView(view, R.id.home_invite_spring_view, "field 'homeInviteSpringView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the destroyed view hierarchy be released while the fragment object
    // lives on.
    target.userActiveIv = null;
    target.rvHomeListView = null;
    target.homeInviteSpringView = null;
  }
}
