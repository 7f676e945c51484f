/*
 * Fills the counter text view and the input field of SignOrNameFragment from its layout, and
 * clears them again on unbind. findRequiredView fails, naming the field, when an id is missing,
 * and castView converts each view to its field's type.
 */
package com.torvelix.live.module.user.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.torvelix.live.widgets.RegexEditText;

public class SignOrNameFragment$$ViewBinder<T extends SignOrNameFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.composite_number, "field 'compositeNumber'");
    target.compositeNumber = finder.castView(view, R.id.composite_number, "field 'compositeNumber'");
    view = finder.findRequiredView(source, R.id.ret_anchor_desc, "field 'mRetAnchorDesc'");
    target.mRetAnchorDesc = finder.castView(view, R.id.ret_anchor_desc, "field 'mRetAnchorDesc'");
  }

  /**
   * Nulls exactly the two fields that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.compositeNumber = null;
    target.mRetAnchorDesc = null;
  }
}
