/*
 * Binds the wallet fragment's views and click handlers. bind looks up eleven views by id and casts
 * each into the matching field of the target. For six of them (the balance, coupon and earning
 * icons, plus the deposit, recharge and change texts) it attaches a listener that forwards the
 * click to the target's onViewClicked, which tells them apart by view id. unbind nulls every
 * field.
 */
package com.torvelix.live.module.pay.activies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class MyWalletFragment$$ViewBinder<T extends com.torvelix.live.module.pay.activies.MyWalletFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout. The description names both
    // the field and the click method for that error.
    view = finder.findRequiredView(source, R.id.balance_iv, "field 'balanceIv' and method 'onViewClicked'");
    target.balanceIv = (ImageView) finder.castView(view, R.id.balance_iv, "field 'balanceIv'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread. A second tap on any of these views before that post runs is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balance_count_tv, "field 'balanceCountTv'");
    target.balanceCountTv = (TextView) finder.castView(view, R.id.balance_count_tv, "field 'balanceCountTv'");
    view = finder.findRequiredView(source, R.id.coupon_iv, "field 'couponIv' and method 'onViewClicked'");
    target.couponIv = (ImageView) finder.castView(view, R.id.coupon_iv, "field 'couponIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_count_tv, "field 'couponCountTv'");
    target.couponCountTv = (TextView) finder.castView(view, R.id.coupon_count_tv, "field 'couponCountTv'");
    view = finder.findRequiredView(source, R.id.earning_iv, "field 'earningIv' and method 'onViewClicked'");
    target.earningIv = (ImageView) finder.castView(view, R.id.earning_iv, "field 'earningIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.earning_count_tv, "field 'earningCountTv'");
    target.earningCountTv = (TextView) finder.castView(view, R.id.earning_count_tv, "field 'earningCountTv'");
    // The binder writes target.deposit_tv directly, so renaming that fragment field needs the same
    // change here.
    view = finder.findRequiredView(source, R.id.deposit_tv, "field 'deposit_tv' and method 'onViewClicked'");
    target.deposit_tv = (TextView) finder.castView(view, R.id.deposit_tv, "field 'deposit_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'onViewClicked'");
    target.rechargeTv = (TextView) finder.castView(view, R.id.recharge_tv, "field 'rechargeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_tv, "field 'changeTv' and method 'onViewClicked'");
    target.changeTv = (TextView) finder.castView(view, R.id.change_tv, "field 'changeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // earningTitle and unit are bound without click handlers. The fragment hides them together
    // with the other earnings views.
    view = finder.findRequiredView(source, R.id.earning_title, "field 'earningTitle'");
    target.earningTitle = (TextView) finder.castView(view, R.id.earning_title, "field 'earningTitle'");
    view = finder.findRequiredView(source, R.id.unit, "field 'unit'");
    target.unit = (TextView) finder.castView(view, R.id.unit, "field 'unit'");
  }

  @Override
  public void unbind(T target) {
    target.balanceIv = null;
    target.balanceCountTv = null;
    target.couponIv = null;
    target.couponCountTv = null;
    target.earningIv = null;
    target.earningCountTv = null;
    target.deposit_tv = null;
    target.rechargeTv = null;
    target.changeTv = null;
    target.earningTitle = null;
    target.unit = null;
  }
}
