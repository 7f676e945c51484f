/*
 * Connects fourteen views of the bonus dialog layout to the dialog's fields by resource id, and
 * clears them again. bind runs once the dialog view is inflated: it looks up each id in source and
 * casts the view to the field's type. unbind sets each field back to null. BonusDialog reaches
 * these methods through ButterKnife.bind and ButterKnife.unbind.
 */
package com.torvelix.live.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

public class BonusDialog$$ViewBinder<T extends com.torvelix.live.ui.dialog.BonusDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each found view before it is cast and stored.
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing, so every
    // one of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.close_imageview, "field 'mCloseButton'");
    // castView converts the view to the field's declared type, here ImageView, and reports the
    // field name if the view has another type.
    target.mCloseButton = finder.castView(view, R.id.close_imageview, "field 'mCloseButton'");
    view = finder.findRequiredView(source, R.id.sender_name_text, "field 'mSenderNameField'");
    target.mSenderNameField = finder.castView(view, R.id.sender_name_text, "field 'mSenderNameField'");
    view = finder.findRequiredView(source, R.id.avatar_view, "field 'mAvatarView'");
    target.mAvatarView = finder.castView(view, R.id.avatar_view, "field 'mAvatarView'");
    view = finder.findRequiredView(source, R.id.fetch_result_tips, "field 'mResultTips'");
    target.mResultTips = finder.castView(view, R.id.fetch_result_tips, "field 'mResultTips'");
    view = finder.findRequiredView(source, R.id.layout_bonus_0, "field 'mBonusLayout0'");
    target.mBonusLayout0 = finder.castView(view, R.id.layout_bonus_0, "field 'mBonusLayout0'");
    view = finder.findRequiredView(source, R.id.layout_bonus_1, "field 'mBonusLayout1'");
    target.mBonusLayout1 = finder.castView(view, R.id.layout_bonus_1, "field 'mBonusLayout1'");
    view = finder.findRequiredView(source, R.id.layout_bonus_2, "field 'mBonusLayout2'");
    target.mBonusLayout2 = finder.castView(view, R.id.layout_bonus_2, "field 'mBonusLayout2'");
    view = finder.findRequiredView(source, R.id.get_coin_value, "field 'mCoinValueField'");
    target.mCoinValueField = finder.castView(view, R.id.get_coin_value, "field 'mCoinValueField'");
    view = finder.findRequiredView(source, R.id.show_bonus_layout, "field 'mResultLayout'");
    target.mResultLayout = finder.castView(view, R.id.show_bonus_layout, "field 'mResultLayout'");
    view = finder.findRequiredView(source, R.id.show_bonus_list_layout, "field 'mListLayout'");
    target.mListLayout = finder.castView(view, R.id.show_bonus_list_layout, "field 'mListLayout'");
    view = finder.findRequiredView(source, R.id.bonus_open_button, "field 'mOpenButton'");
    target.mOpenButton = finder.castView(view, R.id.bonus_open_button, "field 'mOpenButton'");
    view = finder.findRequiredView(source, R.id.open_bonus_list, "field 'mOpenListButton'");
    target.mOpenListButton = finder.castView(view, R.id.open_bonus_list, "field 'mOpenListButton'");
    // The RecyclerView is only bound here; the dialog sets its adapter and layout manager later.
    view = finder.findRequiredView(source, R.id.bonus_list, "field 'mResultListView'");
    target.mResultListView = finder.castView(view, R.id.bonus_list, "field 'mResultListView'");
    view = finder.findRequiredView(source, R.id.bonus_list_tips, "field 'mListTipsText'");
    target.mListTipsText = finder.castView(view, R.id.bonus_list_tips, "field 'mListTipsText'");
  }

  @Override
  public void unbind(T target) {
    // This is called from the dialog's onDestroyView, and clearing these fields lets the destroyed
    // views be released. The fields must not be used after this until bind runs again.
    target.mCloseButton = null;
    target.mSenderNameField = null;
    target.mAvatarView = null;
    target.mResultTips = null;
    target.mBonusLayout0 = null;
    target.mBonusLayout1 = null;
    target.mBonusLayout2 = null;
    target.mCoinValueField = null;
    target.mResultLayout = null;
    target.mListLayout = null;
    target.mOpenButton = null;
    target.mOpenListButton = null;
    target.mResultListView = null;
    target.mListTipsText = null;
  }
}
