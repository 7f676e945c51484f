/*
 * Binds the four views of a ChangeBalanceFragment layout into the fragment's fields and sends
 * clicks on the "change all" view and the exchange button to the fragment's onViewClicked. bind
 * must run before the fragment reads those fields, and unbind clears them.
 */
package com.torvelix.live.module.pay.activies;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class ChangeBalanceFragment$$ViewBinder<T extends com.torvelix.live.module.pay.activies.ChangeBalanceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.get_count, "field 'getCount'");
    target.getCount = finder.castView(view, R.id.get_count, "field 'getCount'");
    view = finder.findRequiredView(source, R.id.mibi_count, "field 'mibiCount'");
    target.mibiCount = finder.castView(view, R.id.mibi_count, "field 'mibiCount'");
    // The description string names both the field and the click method. It appears in the error
    // that findRequiredView raises if this id is missing from the view.
    view = finder.findRequiredView(source, R.id.change_all_tv, "field 'changeAllTv' and method 'onViewClicked'");
    target.changeAllTv = finder.castView(view, R.id.change_all_tv, "field 'changeAllTv'");
    // A debouncing listener ignores a second tap that arrives before the first is handled, so a
    // quick double tap cannot send two exchange requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_mibi_btn, "field 'changeMibiBtn' and method 'onViewClicked'");
    target.changeMibiBtn = finder.castView(view, R.id.change_mibi_btn, "field 'changeMibiBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling every field keeps the fragment from holding views after its view is destroyed. This
   * runs through ButterKnife.unbind in the fragment's onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.getCount = null;
    target.mibiCount = null;
    target.changeAllTv = null;
    target.changeMibiBtn = null;
  }
}
