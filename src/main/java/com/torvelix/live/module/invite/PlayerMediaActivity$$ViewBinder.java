/*
 * Connects PlayerMediaActivity to its inflated layout: bind finds the video view, the title
 * container and the audio background image by id and stores them in the activity's fields.
 * Title-container clicks go through a debouncing listener to onViewClicked, and unbind sets all
 * three fields to null.
 */
package com.torvelix.live.module.invite;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class PlayerMediaActivity$$ViewBinder<T extends PlayerMediaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    // The failure text names both a field and a method because this view feeds both.
    view = finder.findRequiredView(source, R.id.title_rel, "field 'titleRel' and method 'onViewClicked'");
    target.titleRel = finder.castView(view, R.id.title_rel, "field 'titleRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.audio_bg_icon, "field 'audioBgIcon'");
    target.audioBgIcon = finder.castView(view, R.id.audio_bg_icon, "field 'audioBgIcon'");
  }

  @Override public void unbind(T target) {
    target.videoView = null;
    target.titleRel = null;
    target.audioBgIcon = null;
  }
}
