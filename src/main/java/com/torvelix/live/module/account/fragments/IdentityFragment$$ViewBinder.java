/*
 * Wires IdentityFragment's identity screen layout to its fields and click handler. bind looks up
 * each view by resource id in the source, casts it into the matching target field, and gives five
 * rows a click listener. Each of those listeners calls target.onViewClicked with the clicked view,
 * which then switches on the view's id. unbind clears the fields again when the fragment drops its
 * view.
 */
package com.torvelix.live.module.account.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class IdentityFragment$$ViewBinder<T extends IdentityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted text
    // names the field in that error. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_identity_nickname, "field 'tvIdentityNickname'");
    target.tvIdentityNickname = finder.castView(view, R.id.tv_identity_nickname, "field 'tvIdentityNickname'");
    view = finder.findRequiredView(source, R.id.rl_identity_nickname, "field 'rlIdentityNickname' and method 'onViewClicked'");
    target.rlIdentityNickname = finder.castView(view, R.id.rl_identity_nickname, "field 'rlIdentityNickname'");
    // The debouncing listener ignores a second tap that arrives while the first is still being
    // handled. That way a quick double tap opens only one input screen or photo popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_identity_number, "field 'tvIdentityNumber'");
    target.tvIdentityNumber = finder.castView(view, R.id.tv_identity_number, "field 'tvIdentityNumber'");
    view = finder.findRequiredView(source, R.id.rl_identity_number, "field 'rlIdentityNumber' and method 'onViewClicked'");
    target.rlIdentityNumber = finder.castView(view, R.id.rl_identity_number, "field 'rlIdentityNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_identity_phone_front_state, "field 'tvIdentityPhoneFrontState'");
    target.tvIdentityPhoneFrontState = finder.castView(view, R.id.tv_identity_phone_front_state, "field 'tvIdentityPhoneFrontState'");
    view = finder.findRequiredView(source, R.id.tv_identity_phone_background_state, "field 'tvIdentityPhoneBackgroundState'");
    target.tvIdentityPhoneBackgroundState = finder.castView(view, R.id.tv_identity_phone_background_state, "field 'tvIdentityPhoneBackgroundState'");
    // The hand-photo state label is stored in tvIdentityPhoneReverseState. updateMessage writes
    // the hand-image status into this field.
    view = finder.findRequiredView(source, R.id.tv_identity_phone_hand_state, "field 'tvIdentityPhoneReverseState'");
    target.tvIdentityPhoneReverseState = finder.castView(view, R.id.tv_identity_phone_hand_state, "field 'tvIdentityPhoneReverseState'");
    view = finder.findRequiredView(source, R.id.rl_identity_phone_front, "field 'rlIdentityPhoneFront' and method 'onViewClicked'");
    target.rlIdentityPhoneFront = finder.castView(view, R.id.rl_identity_phone_front, "field 'rlIdentityPhoneFront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hand row is stored in rlIdentityReverse, and its clicks reach onViewClicked as
    // R.id.rl_identity_hand.
    view = finder.findRequiredView(source, R.id.rl_identity_hand, "field 'rlIdentityReverse' and method 'onViewClicked'");
    target.rlIdentityReverse = finder.castView(view, R.id.rl_identity_hand, "field 'rlIdentityReverse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back-photo row gets only a click listener and no field, so the fragment reaches it
    // solely through onViewClicked's id switch.
    view = finder.findRequiredView(source, R.id.rl_identity_phone_background, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nine field references are nulled here, which stops the fragment from holding the
    // old view tree after onDestroyView.
    target.tvIdentityNickname = null;
    target.rlIdentityNickname = null;
    target.tvIdentityNumber = null;
    target.rlIdentityNumber = null;
    target.tvIdentityPhoneFrontState = null;
    target.tvIdentityPhoneBackgroundState = null;
    target.tvIdentityPhoneReverseState = null;
    target.rlIdentityPhoneFront = null;
    target.rlIdentityReverse = null;
  }
}
