/*
 * Binds HelpFragment's seven help rows to their views. bind looks each required view up by id and
 * casts it into the field of the same name, and unbind sets all seven back to null.
 */
package com.torvelix.live.module.setting.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

public class HelpFragment$$ViewBinder<T extends HelpFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so each of the seven rows has to exist in the inflated view before binding can
        // finish.
        view = finder.findRequiredView(source, R.id.rl_help_qualification, "field 'rlHelpQualification'");
        target.rlHelpQualification = finder.castView(view, R.id.rl_help_qualification, "field 'rlHelpQualification'");
        view = finder.findRequiredView(source, R.id.rl_help_hot, "field 'rlHelpHot'");
        target.rlHelpHot = finder.castView(view, R.id.rl_help_hot, "field 'rlHelpHot'");
        view = finder.findRequiredView(source, R.id.rl_help_login_failed, "field 'rlHelpLoginFailed'");
        target.rlHelpLoginFailed = finder.castView(view, R.id.rl_help_login_failed, "field 'rlHelpLoginFailed'");
        view = finder.findRequiredView(source, R.id.rl_help_recharge, "field 'rlHelpRecharge'");
        target.rlHelpRecharge = finder.castView(view, R.id.rl_help_recharge, "field 'rlHelpRecharge'");
        view = finder.findRequiredView(source, R.id.rl_help_share, "field 'rlHelpShare'");
        target.rlHelpShare = finder.castView(view, R.id.rl_help_share, "field 'rlHelpShare'");
        view = finder.findRequiredView(source, R.id.rl_help_friends, "field 'rlHelpFriends'");
        target.rlHelpFriends = finder.castView(view, R.id.rl_help_friends, "field 'rlHelpFriends'");
        view = finder.findRequiredView(source, R.id.rl_help_edit, "field 'rlHelpEdit'");
        target.rlHelpEdit = finder.castView(view, R.id.rl_help_edit, "field 'rlHelpEdit'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields after the view is gone stops the fragment from holding on to the old
        // row views.
        target.rlHelpQualification = null;
        target.rlHelpHot = null;
        target.rlHelpLoginFailed = null;
        target.rlHelpRecharge = null;
        target.rlHelpShare = null;
        target.rlHelpFriends = null;
        target.rlHelpEdit = null;
    }
}
