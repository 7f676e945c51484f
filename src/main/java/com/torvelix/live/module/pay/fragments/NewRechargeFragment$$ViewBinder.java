/*
 * Binds the four views of the recharge screen into the fragment's fields by resource id. On unbind
 * it clears those fields, so the fragment no longer holds the view tree.
 */
package com.torvelix.live.module.pay.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

public class NewRechargeFragment$$ViewBinder<T extends NewRechargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;

    // Each lookup uses findRequiredView, so a layout without the id fails at bind time with the
    // quoted field name in the error, rather than leaving a null field. castView then converts the
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_user_balance, "field 'mTxtBalance'");
    target.mTxtBalance = finder.castView(view, R.id.tv_user_balance, "field 'mTxtBalance'");

    view = finder.findRequiredView(source, R.id.tv_recharge_pay, "field 'mTxtRecharge'");
    target.mTxtRecharge = finder.castView(view, R.id.tv_recharge_pay, "field 'mTxtRecharge'");

    view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'mRechargeMoney'");
    target.mRechargeMoney = finder.castView(view, R.id.tv_recharge_money, "field 'mRechargeMoney'");

    view = finder.findRequiredView(source, R.id.rv_coin_recharge_list, "field 'mCoinListView'");
    target.mCoinListView = finder.castView(view, R.id.rv_coin_recharge_list, "field 'mCoinListView'");
  }

  @Override
  public void unbind(T target) {
    // Removes target field references
    target.mTxtBalance = null;
    target.mTxtRecharge = null;
    target.mRechargeMoney = null;
    target.mCoinListView = null;
  }
}
