/*
 * Binds NextChangeMoneyFragment's account field and confirm button. bind looks up both by id and
 * casts them into the target's fields, and findRequiredView throws if either id is missing. unbind
 * nulls both fields after the fragment's onDestroyView calls ButterKnife.unbind.
 */
package com.torvelix.live.module.pay.activies;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

public class NextChangeMoneyFragment$$ViewBinder<T extends com.torvelix.live.module.pay.activies.NextChangeMoneyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.next_money_count, "field 'moneyCount'");
    target.moneyCount = (EditText) finder.castView(view, R.id.next_money_count, "field 'moneyCount'");
    view = finder.findRequiredView(source, R.id.change_money_next_btn, "field 'changeMoneyBtn'");
    target.changeMoneyBtn = (TextView) finder.castView(view, R.id.change_money_next_btn, "field 'changeMoneyBtn'");
  }

  @Override
  public void unbind(T target) {
    target.moneyCount = null;
    target.changeMoneyBtn = null;
  }
}
