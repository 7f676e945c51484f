/*
 * Connects ChatFragment's @Bind fields to views in its inflated layout, and routes taps on the
 * drawer button to onViewClicked. ButterKnife.bind calls bind once the view exists. Each step
 * finds a view by id, casts it to the field's type and stores it on the target. unbind sets all
 * sixteen of those fields back to null, so the fragment must not touch them outside a bind/unbind
 * window.
 */
package com.torvelix.live.module.chat.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;
import com.torvelix.live.view.RoundProgressBar;

public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views come from, and source is the root it searches. target and finder are
   * final because the anonymous click listener below captures them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that quotes the description string when the id is
    // absent, so every id here must exist in the layout being bound or binding aborts.
    view = finder.findRequiredView(source, R.id.open_drawer, "field 'openDrawer' and method 'onViewClicked'");
    // castView checks the view against the field's type (TextView here), so a layout that uses
    // another view class fails at bind time instead of later.
    target.openDrawer = finder.castView(view, R.id.open_drawer, "field 'openDrawer'");
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a rapid double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get no listener; each pair only looks up and casts, in the order the
    // fields are declared in ChatFragment.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.call_user, "field 'callUser'");
    target.callUser = finder.castView(view, R.id.call_user, "field 'callUser'");
    view = finder.findRequiredView(source, R.id.call_user_name, "field 'callUserName'");
    target.callUserName = finder.castView(view, R.id.call_user_name, "field 'callUserName'");
    view = finder.findRequiredView(source, R.id.call_user_sex, "field 'callUserSex'");
    target.callUserSex = finder.castView(view, R.id.call_user_sex, "field 'callUserSex'");
    view = finder.findRequiredView(source, R.id.call_state, "field 'callState'");
    target.callState = finder.castView(view, R.id.call_state, "field 'callState'");
    view = finder.findRequiredView(source, R.id.answer_user, "field 'answerUser'");
    target.answerUser = finder.castView(view, R.id.answer_user, "field 'answerUser'");
    view = finder.findRequiredView(source, R.id.answer_user_name, "field 'answerUserName'");
    target.answerUserName = finder.castView(view, R.id.answer_user_name, "field 'answerUserName'");
    view = finder.findRequiredView(source, R.id.answer_user_sex, "field 'answerUserSex'");
    target.answerUserSex = finder.castView(view, R.id.answer_user_sex, "field 'answerUserSex'");
    view = finder.findRequiredView(source, R.id.content_top, "field 'contentTop'");
    target.contentTop = finder.castView(view, R.id.content_top, "field 'contentTop'");
    view = finder.findRequiredView(source, R.id.roundProgressBar, "field 'roundProgressBar'");
    target.roundProgressBar = finder.castView(view, R.id.roundProgressBar, "field 'roundProgressBar'");
    view = finder.findRequiredView(source, R.id.show_hint_result, "field 'showHintResult'");
    target.showHintResult = finder.castView(view, R.id.show_hint_result, "field 'showHintResult'");
    view = finder.findRequiredView(source, R.id.chat_botton_left, "field 'chatBottonLeft'");
    target.chatBottonLeft = finder.castView(view, R.id.chat_botton_left, "field 'chatBottonLeft'");
    view = finder.findRequiredView(source, R.id.chat_bottom_center, "field 'chatBottomCenter'");
    target.chatBottomCenter = finder.castView(view, R.id.chat_bottom_center, "field 'chatBottomCenter'");
    view = finder.findRequiredView(source, R.id.chat_bottom_right, "field 'chatBottomRight'");
    target.chatBottomRight = finder.castView(view, R.id.chat_bottom_right, "field 'chatBottomRight'");
    view = finder.findRequiredView(source, R.id.content_bottom, "field 'contentBottom'");
    target.contentBottom = finder.castView(view, R.id.content_bottom, "field 'contentBottom'");
  }

  /**
   * Clearing the references lets the old view hierarchy be collected while the fragment object
   * itself stays alive.
   */
  @Override public void unbind(T target) {
    target.openDrawer = null;
    target.headerTitle = null;
    target.callUser = null;
    target.callUserName = null;
    target.callUserSex = null;
    target.callState = null;
    target.answerUser = null;
    target.answerUserName = null;
    target.answerUserSex = null;
    target.contentTop = null;
    target.roundProgressBar = null;
    target.showHintResult = null;
    target.chatBottonLeft = null;
    target.chatBottomCenter = null;
    target.chatBottomRight = null;
    target.contentBottom = null;
  }
}
