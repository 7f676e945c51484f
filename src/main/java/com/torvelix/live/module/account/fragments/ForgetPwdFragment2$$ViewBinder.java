/*
 * Looks up each required view of the password-reset layout in the source and casts it into the
 * matching field of the target fragment. The four clickable views route their clicks through a
 * debouncing listener to the fragment's single onViewClicked handler. bind must run before the
 * fragment touches any of these fields, and unbind nulls the same seven fields so the fragment
 * keeps no view references.
 */
package com.torvelix.live.module.account.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class ForgetPwdFragment2$$ViewBinder<T extends ForgetPwdFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is absent from the source, so a layout missing
    // any of these ids breaks here rather than later with a null field; the description string
    // only feeds that error message.
    view = finder.findRequiredView(source, R.id.phone_number_clear, "field 'phoneNumberClear' and method 'onViewClicked'");
    target.phoneNumberClear = finder.castView(view, R.id.phone_number_clear, "field 'phoneNumberClear'");
    // The debouncing listener suppresses repeated clicks in quick succession before forwarding to
    // onViewClicked, which then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields get no listener; only the clear icon, code button, eye icon and submit
    // button are wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.et_forget_phone, "field 'mPhoneNumField'");
    target.mPhoneNumField = finder.castView(view, R.id.et_forget_phone, "field 'mPhoneNumField'");
    view = finder.findRequiredView(source, R.id.btn_forget_code, "field 'mGetCodeButton' and method 'onViewClicked'");
    target.mGetCodeButton = finder.castView(view, R.id.btn_forget_code, "field 'mGetCodeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_forget_code, "field 'mPhoneCodeField'");
    target.mPhoneCodeField = finder.castView(view, R.id.et_forget_code, "field 'mPhoneCodeField'");
    view = finder.findRequiredView(source, R.id.eys_state, "field 'eysState' and method 'onViewClicked'");
    target.eysState = finder.castView(view, R.id.eys_state, "field 'eysState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_forget_password, "field 'mPasswordField'");
    target.mPasswordField = finder.castView(view, R.id.et_forget_password, "field 'mPasswordField'");
    view = finder.findRequiredView(source, R.id.commit, "field 'mSubmitButton' and method 'onViewClicked'");
    target.mSubmitButton = finder.castView(view, R.id.commit, "field 'mSubmitButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned; the click listeners remain set on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.phoneNumberClear = null;
    target.mPhoneNumField = null;
    target.mGetCodeButton = null;
    target.mPhoneCodeField = null;
    target.eysState = null;
    target.mPasswordField = null;
    target.mSubmitButton = null;
  }
}
