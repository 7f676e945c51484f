/*
 * Connects ZhiMaIdentityActivity's layout views to its fields and its click handler. bind looks up
 * four required view ids and casts each into the matching field. It attaches a debouncing listener
 * to commit, identify and back that forwards clicks to onViewClicked. unbind clears the fields
 * again.
 */
package com.torvelix.live.module.account.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class ZhiMaIdentityActivity$$ViewBinder<T extends com.torvelix.live.module.account.activities.ZhiMaIdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    // Renaming a view id therefore needs matching layout and field changes.
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    // The debouncing listener drops a repeated tap that arrives before the previous click is
    // handled, so a quick double tap does not start the commit action twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.identify, "field 'identify' and method 'onViewClicked'");
    target.identify = finder.castView(view, R.id.identify, "field 'identify'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the activity drop its view references once ButterKnife.unbind runs
    // in onDestroy.
    target.logo = null;
    target.commit = null;
    target.identify = null;
    target.back = null;
  }
}
