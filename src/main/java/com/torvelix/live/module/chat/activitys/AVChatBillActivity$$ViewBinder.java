/*
 * Binds AVChatBillActivity's 25 view fields to views in its layout, and clears them on unbind.
 * bind finds each id with findRequiredView and then casts it to the field's declared type. Both
 * steps report the quoted field name when they fail. The fields cover a header, each user's
 * avatar, name and sex icon, the call-state images, the call time rows, the coupon and coin rows,
 * and a confirm button.
 */
package com.torvelix.live.module.chat.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class AVChatBillActivity$$ViewBinder<T extends AVChatBillActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Reused for every lookup. It holds only the view found just before each cast.
        View view;
        view = finder.findRequiredView(source, R.id.return_hone, "field 'returnHone'");
        // The explicit cast must match the layout. If the view with this id is not a TextView,
        // castView fails, so changing a widget's type in the layout means changing the field's
        // type too.
        target.returnHone = (TextView) finder.castView(view, R.id.return_hone, "field 'returnHone'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = (RelativeLayout) finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.iv_call_user_head, "field 'ivCallUserHead'");
        // HeadImageView comes from the NIM UI kit. The caller's avatar view in the layout must be
        // that class or a subclass, or the cast fails.
        target.ivCallUserHead = (HeadImageView) finder.castView(view, R.id.iv_call_user_head, "field 'ivCallUserHead'");
        view = finder.findRequiredView(source, R.id.tv_call_user_name, "field 'tvCallUserName'");
        target.tvCallUserName = (TextView) finder.castView(view, R.id.tv_call_user_name, "field 'tvCallUserName'");
        view = finder.findRequiredView(source, R.id.iv_call_user_sex, "field 'ivCallUserSex'");
        target.ivCallUserSex = (ImageView) finder.castView(view, R.id.iv_call_user_sex, "field 'ivCallUserSex'");
        view = finder.findRequiredView(source, R.id.call_state, "field 'callState'");
        target.callState = (ImageView) finder.castView(view, R.id.call_state, "field 'callState'");
        // The four state images between the two users are bound one by one. Each id must exist in
        // the layout, because a missing one throws and stops binding there.
        view = finder.findRequiredView(source, R.id.calling_image1, "field 'callingImage1'");
        target.callingImage1 = (ImageView) finder.castView(view, R.id.calling_image1, "field 'callingImage1'");
        view = finder.findRequiredView(source, R.id.calling_image2, "field 'callingImage2'");
        target.callingImage2 = (ImageView) finder.castView(view, R.id.calling_image2, "field 'callingImage2'");
        view = finder.findRequiredView(source, R.id.called_image1, "field 'calledImage1'");
        target.calledImage1 = (ImageView) finder.castView(view, R.id.called_image1, "field 'calledImage1'");
        view = finder.findRequiredView(source, R.id.called_image2, "field 'calledImage2'");
        target.calledImage2 = (ImageView) finder.castView(view, R.id.called_image2, "field 'calledImage2'");
        // The called user's head, name and sex views match the caller's three fields and are bound
        // in the same order.
        view = finder.findRequiredView(source, R.id.iv_called_user_head, "field 'ivCalledUserHead'");
        target.ivCalledUserHead = (HeadImageView) finder.castView(view, R.id.iv_called_user_head, "field 'ivCalledUserHead'");
        view = finder.findRequiredView(source, R.id.tv_called_user_name, "field 'tvCalledUserName'");
        target.tvCalledUserName = (TextView) finder.castView(view, R.id.tv_called_user_name, "field 'tvCalledUserName'");
        view = finder.findRequiredView(source, R.id.iv_called_user_sex, "field 'ivCalledUserSex'");
        target.ivCalledUserSex = (ImageView) finder.castView(view, R.id.iv_called_user_sex, "field 'ivCalledUserSex'");
        view = finder.findRequiredView(source, R.id.content_top, "field 'contentTop'");
        target.contentTop = (RelativeLayout) finder.castView(view, R.id.content_top, "field 'contentTop'");
        // From here the binds cover the summary: the close text, the audio and video call times
        // with their rows, and the call duration container.
        view = finder.findRequiredView(source, R.id.call_close_text, "field 'callCloseText'");
        target.callCloseText = (TextView) finder.castView(view, R.id.call_close_text, "field 'callCloseText'");
        view = finder.findRequiredView(source, R.id.tv_audio_call_time, "field 'tvAudioCallTime'");
        target.tvAudioCallTime = (TextView) finder.castView(view, R.id.tv_audio_call_time, "field 'tvAudioCallTime'");
        view = finder.findRequiredView(source, R.id.ll_audio_call, "field 'llAudioCall'");
        target.llAudioCall = (LinearLayout) finder.castView(view, R.id.ll_audio_call, "field 'llAudioCall'");
        view = finder.findRequiredView(source, R.id.tv_video_call_time, "field 'tvVideoCallTime'");
        target.tvVideoCallTime = (TextView) finder.castView(view, R.id.tv_video_call_time, "field 'tvVideoCallTime'");
        view = finder.findRequiredView(source, R.id.ll_video_call, "field 'llVideoCall'");
        target.llVideoCall = (LinearLayout) finder.castView(view, R.id.ll_video_call, "field 'llVideoCall'");
        view = finder.findRequiredView(source, R.id.call_duration, "field 'callDuration'");
        target.callDuration = (LinearLayout) finder.castView(view, R.id.call_duration, "field 'callDuration'");
        // The coupon and coin rows each pair a TextView amount with its LinearLayout container.
        view = finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'");
        target.tvCouponCount = (TextView) finder.castView(view, R.id.tv_coupon_count, "field 'tvCouponCount'");
        view = finder.findRequiredView(source, R.id.ll_consume_coupon, "field 'llConsumeCoupon'");
        target.llConsumeCoupon = (LinearLayout) finder.castView(view, R.id.ll_consume_coupon, "field 'llConsumeCoupon'");
        view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'");
        target.tvCoin = (TextView) finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
        view = finder.findRequiredView(source, R.id.ll_coin, "field 'llCoin'");
        target.llCoin = (LinearLayout) finder.castView(view, R.id.ll_coin, "field 'llCoin'");
        view = finder.findRequiredView(source, R.id.tv_btn_sure, "field 'tvBtnSure'");
        // Last required view. If any earlier lookup or cast failed, this field and every field
        // after the failure are left unassigned.
        target.tvBtnSure = (TextView) finder.castView(view, R.id.tv_btn_sure, "field 'tvBtnSure'");
    }

    @Override
    public void unbind(T target) {
        target.returnHone = null;
        target.headerTitle = null;
        target.ivCallUserHead = null;
        target.tvCallUserName = null;
        target.ivCallUserSex = null;
        target.callState = null;
        target.callingImage1 = null;
        target.callingImage2 = null;
        target.calledImage1 = null;
        target.calledImage2 = null;
        target.ivCalledUserHead = null;
        target.tvCalledUserName = null;
        target.ivCalledUserSex = null;
        target.contentTop = null;
        target.callCloseText = null;
        target.tvAudioCallTime = null;
        target.llAudioCall = null;
        target.tvVideoCallTime = null;
        target.llVideoCall = null;
        target.callDuration = null;
        target.tvCouponCount = null;
        target.llConsumeCoupon = null;
        target.tvCoin = null;
        target.llCoin = null;
        target.tvBtnSure = null;
    }


}
