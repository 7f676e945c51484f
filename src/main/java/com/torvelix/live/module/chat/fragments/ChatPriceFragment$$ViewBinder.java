/*
 * Connects ChatPriceFragment's six @Bind fields to the audio and video price inputs, their icons,
 * the warning text and the commit button. Debounced taps on the commit button go to onViewClicked.
 * Each lookup throws, quoting the field name, if the id is missing or the view has the wrong type.
 * unbind nulls the same six fields.
 */
package com.torvelix.live.module.chat.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class ChatPriceFragment$$ViewBinder<T extends ChatPriceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_chat, "field 'imageChat'");
    target.imageChat = finder.castView(view, R.id.image_chat, "field 'imageChat'");
    view = finder.findRequiredView(source, R.id.ed_audio_chat_price_setting, "field 'edAudioChatPriceSetting'");
    target.edAudioChatPriceSetting = finder.castView(view, R.id.ed_audio_chat_price_setting, "field 'edAudioChatPriceSetting'");
    view = finder.findRequiredView(source, R.id.image_chat_video, "field 'imageChatVideo'");
    target.imageChatVideo = finder.castView(view, R.id.image_chat_video, "field 'imageChatVideo'");
    view = finder.findRequiredView(source, R.id.ed_video_chat_price_setting, "field 'edVideoChatPriceSetting'");
    target.edVideoChatPriceSetting = finder.castView(view, R.id.ed_video_chat_price_setting, "field 'edVideoChatPriceSetting'");
    view = finder.findRequiredView(source, R.id.tv_price_warn, "field 'tvPriceWarn'");
    target.tvPriceWarn = finder.castView(view, R.id.tv_price_warn, "field 'tvPriceWarn'");
    // The commit button is the only view given a click listener, so this binder sends
    // onViewClicked nothing but tv_commit clicks.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this the price inputs are null, so onViewClicked must not run once the view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.imageChat = null;
    target.edAudioChatPriceSetting = null;
    target.imageChatVideo = null;
    target.edVideoChatPriceSetting = null;
    target.tvPriceWarn = null;
    target.tvCommit = null;
  }
}
