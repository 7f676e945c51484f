/*
 * Connects PhoneVerficationFragment's view fields to the views of its inflated layout, and clears
 * them again. bind looks up each view by resource id through the ButterKnife Finder, casts it to
 * the field's widget type and stores it on the target. It also sends clicks on the code button and
 * the commit button to the target's onViewClicked. unbind sets all eleven of those fields back to
 * null, so the fragment must not use them after unbinding.
 */
package com.torvelix.live.module.account.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class PhoneVerficationFragment$$ViewBinder<T extends PhoneVerficationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted field
    // description when the id is absent from the source, so a layout missing any of these ids
    // cannot be bound.
    View view;
    view = finder.findRequiredView(source, R.id.phone_number_clear, "field 'phoneNumberClear'");
    target.phoneNumberClear = (ImageView) finder.castView(view, R.id.phone_number_clear, "field 'phoneNumberClear'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumField'");
    target.mPhoneNumField = (EditText) finder.castView(view, R.id.phone_number, "field 'mPhoneNumField'");
    view = finder.findRequiredView(source, R.id.input_phone_rl, "field 'inputPhoneRl'");
    target.inputPhoneRl = (RelativeLayout) finder.castView(view, R.id.input_phone_rl, "field 'inputPhoneRl'");
    view = finder.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeButton' and method 'onViewClicked'");
    target.mGetCodeButton = (TextView) finder.castView(view, R.id.get_code_btn, "field 'mGetCodeButton'");
    // DebouncingOnClickListener drops further clicks until the first one has been handled on the
    // main thread, then passes the clicked view on so that onViewClicked can tell the two buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = (ImageView) finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.phone_code, "field 'mPhoneCodeField'");
    target.mPhoneCodeField = (EditText) finder.castView(view, R.id.phone_code, "field 'mPhoneCodeField'");
    view = finder.findRequiredView(source, R.id.input_code_rl, "field 'inputCodeRl'");
    target.inputCodeRl = (RelativeLayout) finder.castView(view, R.id.input_code_rl, "field 'inputCodeRl'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordField'");
    target.mPasswordField = (EditText) finder.castView(view, R.id.password, "field 'mPasswordField'");
    view = finder.findRequiredView(source, R.id.eys_state, "field 'eysState'");
    target.eysState = (ImageView) finder.castView(view, R.id.eys_state, "field 'eysState'");
    view = finder.findRequiredView(source, R.id.input_password_rl, "field 'inputPasswordRl'");
    target.inputPasswordRl = (RelativeLayout) finder.castView(view, R.id.input_password_rl, "field 'inputPasswordRl'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = (TextView) finder.castView(view, R.id.commit, "field 'commit'");
    // Same handler as the code button, so both ids end up in the one switch in the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.phoneNumberClear = null;
    target.mPhoneNumField = null;
    target.inputPhoneRl = null;
    target.mGetCodeButton = null;
    target.line = null;
    target.mPhoneCodeField = null;
    target.inputCodeRl = null;
    target.mPasswordField = null;
    target.eysState = null;
    target.inputPasswordRl = null;
    target.commit = null;
  }
}
