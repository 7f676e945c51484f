/*
 * Binds RechargeRecordFragment's list and pull-to-refresh container. bind looks up each required
 * view in the source and casts it into the target's field. unbind clears both fields so the
 * fragment no longer holds its views.
 */
package com.torvelix.live.module.pay.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.torvelix.live.widgets.springview.SpringView;

public class RechargeRecordFragment$$ViewBinder<T extends RechargeRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.rv_recharge_record, "field 'mRvRechargeRecord'");
    target.mRvRechargeRecord = finder.castView(view, R.id.rv_recharge_record, "field 'mRvRechargeRecord'");
    view = finder.findRequiredView(source, R.id.sv_recharge_record, "field 'mSvRechargeRecord'");
    target.mSvRechargeRecord = finder.castView(view, R.id.sv_recharge_record, "field 'mSvRechargeRecord'");
  }

  @Override
  public void unbind(T target) {
    target.mRvRechargeRecord = null;
    target.mSvRechargeRecord = null;
  }
}
