/*
 * Binds the system-message fragment's RecyclerView, SpringView and placeholder TextView from
 * layout ids in bind, and clears those same three fields in unbind. The fragment's @Bind fields
 * are filled here, so each id must exist in the inflated layout.
 */
package com.torvelix.live.module.user.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.torvelix.live.widgets.springview.SpringView;

public class SystemMessageFragment2$$ViewBinder<T extends com.torvelix.live.module.user.fragments.SystemMessageFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name is used in that
    // error message. castView then assigns the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rv_system_message, "field 'mRvSystemMessage'");
    target.mRvSystemMessage = finder.castView(view, R.id.rv_system_message, "field 'mRvSystemMessage'");
    view = finder.findRequiredView(source, R.id.sv_system_message, "field 'mSvSystemMessage'");
    target.mSvSystemMessage = finder.castView(view, R.id.sv_system_message, "field 'mSvSystemMessage'");
    view = finder.findRequiredView(source, R.id.iv_message_null, "field 'mIvMessageNull'");
    target.mIvMessageNull = finder.castView(view, R.id.iv_message_null, "field 'mIvMessageNull'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views that are no longer in use once
    // unbound.
    target.mRvSystemMessage = null;
    target.mSvSystemMessage = null;
    target.mIvMessageNull = null;
  }
}
