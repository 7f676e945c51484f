/*
 * Connects a ProfileFragment2 to the views of its inflated layout. bind looks up each required
 * view by resource id and casts it into the matching field of the target. For nine of those ids,
 * bind also installs a debounced click listener that forwards to the target's single
 * onClick(View). unbind reverses only the field half, setting every bound field back to null. The
 * fragment reaches these two methods through ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, so they run as a pair for each view tree.
 */
package com.torvelix.live.module.user.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

/**
 * Typed on T so that any subclass of ProfileFragment2 is bound by the same code and still has its
 * inherited fields assigned.
 */
public class ProfileFragment2$$ViewBinder<T extends ProfileFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener has to come right after its
    // own lookup, before view is reassigned; moved later, the listener would land on the next
    // view.
    View view;
    view = finder.findRequiredView(source, R.id.mi_me_head, "field 'mMiMeHead' and method 'onClick'");
    // castView casts to the field's declared type, here ImageView, and reports the description if
    // the layout's view with this id is of another type.
    target.mMiMeHead = finder.castView(view, R.id.mi_me_head, "field 'mMiMeHead'");
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted to the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler; the target tells them apart by
        // view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_nickname, "field 'mTvMeNickname'");
    target.mTvMeNickname = finder.castView(view, R.id.tv_me_nickname, "field 'mTvMeNickname'");
    view = finder.findRequiredView(source, R.id.iv_me_sex, "field 'mIvMeSex'");
    target.mIvMeSex = finder.castView(view, R.id.iv_me_sex, "field 'mIvMeSex'");
    view = finder.findRequiredView(source, R.id.tv_me_fans, "field 'mTvMeFans'");
    target.mTvMeFans = finder.castView(view, R.id.tv_me_fans, "field 'mTvMeFans'");
    view = finder.findRequiredView(source, R.id.tv_me_follow, "field 'mTvMeFollow'");
    target.mTvMeFollow = finder.castView(view, R.id.tv_me_follow, "field 'mTvMeFollow'");
    view = finder.findRequiredView(source, R.id.iv_profile_pm_anchor, "field 'mIvProfilePmAnchor'");
    target.mIvProfilePmAnchor = finder.castView(view, R.id.iv_profile_pm_anchor, "field 'mIvProfilePmAnchor'");
    // The id tv_me_age fills the field mIvProfileAge, and tv_me_location fills mIvProfileLocation;
    // the description strings quote field names, not ids.
    view = finder.findRequiredView(source, R.id.tv_me_age, "field 'mIvProfileAge'");
    target.mIvProfileAge = finder.castView(view, R.id.tv_me_age, "field 'mIvProfileAge'");
    view = finder.findRequiredView(source, R.id.tv_me_location, "field 'mIvProfileLocation'");
    target.mIvProfileLocation = finder.castView(view, R.id.tv_me_location, "field 'mIvProfileLocation'");
    view = finder.findRequiredView(source, R.id.anchor_message, "field 'anchorMessage'");
    target.anchorMessage = finder.castView(view, R.id.anchor_message, "field 'anchorMessage'");
    view = finder.findRequiredView(source, R.id.apply_anchor_ll, "field 'applyAnchorBtn' and method 'onClick'");
    // The fragment declares applyAnchorBtn as a TextView, so the view with id apply_anchor_ll must
    // be a TextView or a subclass of it for this cast to pass.
    target.applyAnchorBtn = finder.castView(view, R.id.apply_anchor_ll, "field 'applyAnchorBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_location, "field 'icLocation'");
    target.icLocation = finder.castView(view, R.id.ic_location, "field 'icLocation'");
    view = finder.findRequiredView(source, R.id.profile_nickname, "field 'profileNickname'");
    target.profileNickname = finder.castView(view, R.id.profile_nickname, "field 'profileNickname'");
    view = finder.findRequiredView(source, R.id.iv_me_edit, "field 'ivMeEdit' and method 'onClick'");
    target.ivMeEdit = finder.castView(view, R.id.iv_me_edit, "field 'ivMeEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_me_top, "field 'rlMeTop'");
    target.rlMeTop = finder.castView(view, R.id.rl_me_top, "field 'rlMeTop'");
    view = finder.findRequiredView(source, R.id.tv_me_balance, "field 'tvMeBalance'");
    target.tvMeBalance = finder.castView(view, R.id.tv_me_balance, "field 'tvMeBalance'");
    view = finder.findRequiredView(source, R.id.iv_profile_cut, "field 'ivProfileCut'");
    target.ivProfileCut = finder.castView(view, R.id.iv_profile_cut, "field 'ivProfileCut'");
    view = finder.findRequiredView(source, R.id.ll_me_balance, "field 'llMeBalance' and method 'onClick'");
    target.llMeBalance = finder.castView(view, R.id.ll_me_balance, "field 'llMeBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_me_pager, "field 'rlMePager' and method 'onClick'");
    target.rlMePager = finder.castView(view, R.id.rl_me_pager, "field 'rlMePager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_me_fans, "field 'llMeFans' and method 'onClick'");
    target.llMeFans = finder.castView(view, R.id.ll_me_fans, "field 'llMeFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_me_follow, "field 'llMeFollow' and method 'onClick'");
    target.llMeFollow = finder.castView(view, R.id.ll_me_follow, "field 'llMeFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_profile_pm, "field 'ivProfilePm'");
    target.ivProfilePm = finder.castView(view, R.id.iv_profile_pm, "field 'ivProfilePm'");
    view = finder.findRequiredView(source, R.id.ll_me_message, "field 'llMeMessage' and method 'onClick'");
    target.llMeMessage = finder.castView(view, R.id.ll_me_message, "field 'llMeMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_me_all, "field 'personalMeAll'");
    target.personalMeAll = finder.castView(view, R.id.personal_me_all, "field 'personalMeAll'");
    view = finder.findRequiredView(source, R.id.hint_text, "field 'hintText'");
    target.hintText = finder.castView(view, R.id.hint_text, "field 'hintText'");
    view = finder.findRequiredView(source, R.id.top_wallet_ll, "field 'topWalletLl'");
    target.topWalletLl = finder.castView(view, R.id.top_wallet_ll, "field 'topWalletLl'");
    // rl_me_set_up is wired only to onClick and stored in no field, so unbind has nothing of it to
    // clear.
    view = finder.findRequiredView(source, R.id.rl_me_set_up, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mMiMeHead = null;
    target.mTvMeNickname = null;
    target.mIvMeSex = null;
    target.mTvMeFans = null;
    target.mTvMeFollow = null;
    target.mIvProfilePmAnchor = null;
    target.mIvProfileAge = null;
    target.mIvProfileLocation = null;
    target.anchorMessage = null;
    target.applyAnchorBtn = null;
    target.icLocation = null;
    target.profileNickname = null;
    target.ivMeEdit = null;
    target.rlMeTop = null;
    target.tvMeBalance = null;
    target.ivProfileCut = null;
    target.llMeBalance = null;
    target.rlMePager = null;
    target.llMeFans = null;
    target.llMeFollow = null;
    target.ivProfilePm = null;
    target.llMeMessage = null;
    target.personalMeAll = null;
    target.hintText = null;
    target.topWalletLl = null;
  }
}
