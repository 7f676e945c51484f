/*
 * Finds the block-list fragment's recycler view, SpringView container and empty-state text in the
 * source view, then casts them into its fields. Each lookup throws if its id is missing. No click
 * handlers are wired here, and unbind nulls all three fields.
 */
package com.torvelix.live.module.fuliao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.torvelix.live.widgets.springview.SpringView;

public class BlackListFragment$$ViewBinder<T extends BlackListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_black_list, "field 'mRvBlackList'");
    // castView turns the found View into the field's declared type. A mismatch between the layout
    // and the field type fails here, with the quoted description in the error.
    target.mRvBlackList = finder.castView(view, R.id.rv_black_list, "field 'mRvBlackList'");
    view = finder.findRequiredView(source, R.id.sv_black_lsit, "field 'mSpringview'");
    target.mSpringview = finder.castView(view, R.id.sv_black_lsit, "field 'mSpringview'");
    view = finder.findRequiredView(source, R.id.iv_black_null, "field 'mIvBlackNull'");
    target.mIvBlackNull = finder.castView(view, R.id.iv_black_null, "field 'mIvBlackNull'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the fragment outlive its view hierarchy without keeping it in
    // memory.
    target.mRvBlackList = null;
    target.mSpringview = null;
    target.mIvBlackNull = null;
  }
}
