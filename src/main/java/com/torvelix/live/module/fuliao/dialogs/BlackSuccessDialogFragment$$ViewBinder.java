/*
 * Finds the block-success dialog's three views in the inflated source and casts them into the
 * fragment's package-visible fields. It also wires the confirm text to the fragment's onClick.
 * unbind clears those fields again.
 */
package com.torvelix.live.module.fuliao.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlackSuccessDialogFragment$$ViewBinder<T extends BlackSuccessDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source. The quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.civ_deny_head, "field 'mCivDenyHead'");
    target.mCivDenyHead = finder.castView(view, R.id.civ_deny_head, "field 'mCivDenyHead'");
    view = finder.findRequiredView(source, R.id.tv_black_nickname, "field 'mTvBlackNickname'");
    target.mTvBlackNickname = finder.castView(view, R.id.tv_black_nickname, "field 'mTvBlackNickname'");
    view = finder.findRequiredView(source, R.id.tv_black_confirm, "field 'mTvBlackConfirm' and method 'onClick'");
    target.mTvBlackConfirm = finder.castView(view, R.id.tv_black_confirm, "field 'mTvBlackConfirm'");
    // The debouncing listener filters rapid repeat taps, so onClick, which dismisses the dialog,
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView. Nulling the fields stops the fragment
   * from holding views of a destroyed dialog layout.
   */
  @Override
  public void unbind(T target) {
    target.mCivDenyHead = null;
    target.mTvBlackNickname = null;
    target.mTvBlackConfirm = null;
  }
}
