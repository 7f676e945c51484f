/*
 * Finds the text field and row layout of IdentityInputContentFragment by id and casts them into
 * its fields. unbind clears both, so the fragment no longer holds views from a destroyed layout.
 */
package com.torvelix.live.module.account.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

public class IdentityInputContentFragment$$ViewBinder<T extends IdentityInputContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phone_number, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.input_phone_rl, "field 'inputPhoneRl'");
    target.inputPhoneRl = finder.castView(view, R.id.input_phone_rl, "field 'inputPhoneRl'");
  }

  @Override
  public void unbind(T target) {
    target.phoneNumber = null;
    target.inputPhoneRl = null;
  }
}
