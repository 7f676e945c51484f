/*
 * Binds the settings fragment's views by resource id. bind looks up each required view in source
 * and casts it into the matching field of target. For the seven clickable ids it also attaches a
 * listener that forwards the clicked view to target.onViewClicked. unbind nulls the same nine
 * fields, so bind must run before any field is read.
 */
package com.torvelix.live.module.setting.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;
import com.torvelix.live.widgets.ToggleButton;

public class NewSettingFragment$$ViewBinder<T extends NewSettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds the error ButterKnife raises when the id is absent from
    // source, so a layout missing tb_set_push fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tb_set_push, "field 'tbSetPush' and method 'onViewClicked'");
    target.tbSetPush = finder.castView(view, R.id.tb_set_push, "field 'tbSetPush'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlSetPush gets a field but no listener, so tapping the row outside the toggle does nothing
    // here.
    view = finder.findRequiredView(source, R.id.rl_set_push, "field 'rlSetPush'");
    target.rlSetPush = finder.castView(view, R.id.rl_set_push, "field 'rlSetPush'");
    // tvSetCache is display-only; the fragment writes the cache size into it.
    view = finder.findRequiredView(source, R.id.tv_set_cache, "field 'tvSetCache'");
    target.tvSetCache = finder.castView(view, R.id.tv_set_cache, "field 'tvSetCache'");
    view = finder.findRequiredView(source, R.id.rl_set_cache, "field 'rlSetCache' and method 'onViewClicked'");
    target.rlSetCache = finder.castView(view, R.id.rl_set_cache, "field 'rlSetCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_password_rel, "field 'changePasswordRel' and method 'onViewClicked'");
    target.changePasswordRel = finder.castView(view, R.id.change_password_rel, "field 'changePasswordRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_take_rel, "field 'messageTakeRel' and method 'onViewClicked'");
    target.messageTakeRel = finder.castView(view, R.id.message_take_rel, "field 'messageTakeRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.problem_rel, "field 'problemRel' and method 'onViewClicked'");
    target.problemRel = finder.castView(view, R.id.problem_rel, "field 'problemRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exit_app_btn_tv, "field 'exitAppBtnTv' and method 'onViewClicked'");
    target.exitAppBtnTv = finder.castView(view, R.id.exit_app_btn_tv, "field 'exitAppBtnTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_rel, "field 'serviceRel' and method 'onViewClicked'");
    target.serviceRel = finder.castView(view, R.id.service_rel, "field 'serviceRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind; a field added to bind but not here would keep a
   * reference to a destroyed view.
   */
  @Override public void unbind(T target) {
    target.tbSetPush = null;
    target.rlSetPush = null;
    target.tvSetCache = null;
    target.rlSetCache = null;
    target.changePasswordRel = null;
    target.messageTakeRel = null;
    target.problemRel = null;
    target.exitAppBtnTv = null;
    target.serviceRel = null;
  }
}
