/*
 * Looks up each view of LoginFragment2's layout by resource id, casts it to the declared field
 * type and stores it on the fragment. For nine of those views it also installs a click listener
 * that forwards to the fragment's single onViewClicked(View). bind must run on the inflated
 * layout, since every lookup is required and a missing id stops the whole bind with an error.
 * unbind later clears the same 23 fields. The fragment calls both through ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.torvelix.live.module.account.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

/**
 * Typed on T extends LoginFragment2 so it can assign the fragment's package-private fields
 * directly; those fields must stay non-private and keep these names and types for this class to
 * compile.
 */
public class LoginFragment2$$ViewBinder<T extends LoginFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the fragment passes in, and finder resolves every id against it, so
   * all ids must belong to that layout.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; each listener receives its clicked view as p0
    // at click time, so the reuse does not mix up targets.
    View view;
    // The description string is used only in the error raised when the id is missing or the cast
    // fails; it names the field, and the method where one is bound, so the failure points at the
    // right member.
    view = finder.findRequiredView(source, R.id.register_indicator, "field 'registerIndicator'");
    target.registerIndicator = finder.castView(view, R.id.register_indicator, "field 'registerIndicator'");
    view = finder.findRequiredView(source, R.id.register_ll, "field 'registerLl' and method 'onViewClicked'");
    target.registerLl = finder.castView(view, R.id.register_ll, "field 'registerLl'");
    // DebouncingOnClickListener lets one click through and drops further clicks until that one has
    // been dispatched, so a quick double tap on a button such as get-code or commit reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method, and the fragment tells them apart with
        // view.getId(); a new clickable view needs both a listener here and a case in that switch.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_indicator, "field 'loginIndicator'");
    target.loginIndicator = finder.castView(view, R.id.login_indicator, "field 'loginIndicator'");
    view = finder.findRequiredView(source, R.id.login_ll, "field 'loginLl' and method 'onViewClicked'");
    target.loginLl = finder.castView(view, R.id.login_ll, "field 'loginLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_number_clear, "field 'phoneNumberClear' and method 'onViewClicked'");
    target.phoneNumberClear = finder.castView(view, R.id.phone_number_clear, "field 'phoneNumberClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_phone_rl, "field 'inputPhoneRl'");
    target.inputPhoneRl = finder.castView(view, R.id.input_phone_rl, "field 'inputPhoneRl'");
    view = finder.findRequiredView(source, R.id.get_code_btn, "field 'mGetCodeButton' and method 'onViewClicked'");
    target.mGetCodeButton = finder.castView(view, R.id.get_code_btn, "field 'mGetCodeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.input_code_rl, "field 'inputCodeRl'");
    target.inputCodeRl = finder.castView(view, R.id.input_code_rl, "field 'inputCodeRl'");
    view = finder.findRequiredView(source, R.id.eys_state, "field 'eysState' and method 'onViewClicked'");
    target.eysState = finder.castView(view, R.id.eys_state, "field 'eysState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_password_rl, "field 'inputPasswordRl'");
    target.inputPasswordRl = finder.castView(view, R.id.input_password_rl, "field 'inputPasswordRl'");
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.privacy_service, "field 'privacyService' and method 'onViewClicked'");
    target.privacyService = finder.castView(view, R.id.privacy_service, "field 'privacyService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.look_around, "field 'lookAround' and method 'onViewClicked'");
    target.lookAround = finder.castView(view, R.id.look_around, "field 'lookAround'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get fields only, with no listener; mBtnWX and mBtnQQ receive their
    // click listeners in the fragment's initView instead.
    view = finder.findRequiredView(source, R.id.title_register, "field 'titleRegister'");
    target.titleRegister = finder.castView(view, R.id.title_register, "field 'titleRegister'");
    view = finder.findRequiredView(source, R.id.title_login, "field 'titleLogin'");
    target.titleLogin = finder.castView(view, R.id.title_login, "field 'titleLogin'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumField'");
    target.mPhoneNumField = finder.castView(view, R.id.phone_number, "field 'mPhoneNumField'");
    view = finder.findRequiredView(source, R.id.phone_code, "field 'mPhoneCodeField'");
    target.mPhoneCodeField = finder.castView(view, R.id.phone_code, "field 'mPhoneCodeField'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordField'");
    target.mPasswordField = finder.castView(view, R.id.password, "field 'mPasswordField'");
    view = finder.findRequiredView(source, R.id.btn_login_wx, "field 'mBtnWX'");
    target.mBtnWX = finder.castView(view, R.id.btn_login_wx, "field 'mBtnWX'");
    view = finder.findRequiredView(source, R.id.btn_login_qq, "field 'mBtnQQ'");
    target.mBtnQQ = finder.castView(view, R.id.btn_login_qq, "field 'mBtnQQ'");
    view = finder.findRequiredView(source, R.id.bottom_text, "field 'bottomText'");
    target.bottomText = finder.castView(view, R.id.bottom_text, "field 'bottomText'");
  }

  /**
   * Nulling the references stops the fragment from holding the destroyed view tree; the click
   * listeners set in bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.registerIndicator = null;
    target.registerLl = null;
    target.loginIndicator = null;
    target.loginLl = null;
    target.phoneNumberClear = null;
    target.inputPhoneRl = null;
    target.mGetCodeButton = null;
    target.line = null;
    target.inputCodeRl = null;
    target.eysState = null;
    target.inputPasswordRl = null;
    target.forgetPassword = null;
    target.privacyService = null;
    target.lookAround = null;
    target.commit = null;
    target.titleRegister = null;
    target.titleLogin = null;
    target.mPhoneNumField = null;
    target.mPhoneCodeField = null;
    target.mPasswordField = null;
    target.mBtnWX = null;
    target.mBtnQQ = null;
    target.bottomText = null;
  }
}
