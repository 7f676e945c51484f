/*
 * Binds three text views of a PayVipFragment from its layout and wires the pay view's click to the
 * fragment's onClick. Unbind nulls the same three fields so the fragment no longer holds the
 * views.
 */
package com.torvelix.live.module.user.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class PayVipFragment$$ViewBinder<T extends PayVipFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_vip_money, "field 'mTvVipMoney'");
    target.mTvVipMoney = finder.castView(view, R.id.tv_vip_money, "field 'mTvVipMoney'");
    // The description names both the field and the click method, and ButterKnife puts it in the
    // error thrown when this required view is absent.
    view = finder.findRequiredView(source, R.id.tv_vip_pay, "field 'mTvVipPay' and method 'onClick'");
    target.mTvVipPay = finder.castView(view, R.id.tv_vip_pay, "field 'mTvVipPay'");
    // The debouncing listener ignores rapid repeat taps, so a double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vip_name, "field 'mTvVipName'");
    target.mTvVipName = finder.castView(view, R.id.tv_vip_name, "field 'mTvVipName'");
  }

  @Override public void unbind(T target) {
    target.mTvVipMoney = null;
    target.mTvVipPay = null;
    target.mTvVipName = null;
  }
}
