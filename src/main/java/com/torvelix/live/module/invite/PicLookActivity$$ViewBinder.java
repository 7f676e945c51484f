/*
 * Connects PicLookActivity to its inflated layout: bind finds the pager and the back container by
 * id, casts them into the activity's fields and sends back-container clicks to onViewClicked;
 * unbind sets both fields to null.
 */
package com.torvelix.live.module.invite;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class PicLookActivity$$ViewBinder<T extends PicLookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invite_pic_viewpage, "field 'invitePicViewpage'");
    target.invitePicViewpage = finder.castView(view, R.id.invite_pic_viewpage, "field 'invitePicViewpage'");
    view = finder.findRequiredView(source, R.id.back_rel, "field 'backRel' and method 'onViewClicked'");
    target.backRel = finder.castView(view, R.id.back_rel, "field 'backRel'");
    // The debouncing listener keeps rapid repeated taps from each calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.invitePicViewpage = null;
    target.backRel = null;
  }
}
