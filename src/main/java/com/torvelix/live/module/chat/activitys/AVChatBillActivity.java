/*
 * Fills a call summary screen with the calling and called users' avatars, nicknames and sex icons.
 * The data comes from the AVChatInfo singleton and is read again on every onResume, so the screen
 * shows whatever entities AVChatInfo holds at that moment. ButterKnife binds the views in onCreate
 * and unbinds them in onDestroy.
 */
package com.torvelix.live.module.chat.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.AVChatInfo;
import com.torvelix.live.utils.core.MDAppUtils;
import com.torvelix.live.widgets.GlideCircleTransform;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class AVChatBillActivity extends AppCompatActivity {
    @Bind(R.id.return_hone)
    TextView returnHone;
    @Bind(R.id.header_title)
    RelativeLayout headerTitle;
    @Bind(R.id.iv_call_user_head)
    HeadImageView ivCallUserHead;
    @Bind(R.id.tv_call_user_name)
    TextView tvCallUserName;
    @Bind(R.id.iv_call_user_sex)
    ImageView ivCallUserSex;
    @Bind(R.id.call_state)
    ImageView callState;
    @Bind(R.id.calling_image1)
    ImageView callingImage1;
    @Bind(R.id.calling_image2)
    ImageView callingImage2;
    @Bind(R.id.called_image1)
    ImageView calledImage1;
    @Bind(R.id.called_image2)
    ImageView calledImage2;
    @Bind(R.id.iv_called_user_head)
    HeadImageView ivCalledUserHead;
    @Bind(R.id.tv_called_user_name)
    TextView tvCalledUserName;
    @Bind(R.id.iv_called_user_sex)
    ImageView ivCalledUserSex;
    @Bind(R.id.content_top)
    RelativeLayout contentTop;
    @Bind(R.id.call_close_text)
    TextView callCloseText;
    @Bind(R.id.tv_audio_call_time)
    TextView tvAudioCallTime;
    @Bind(R.id.ll_audio_call)
    LinearLayout llAudioCall;
    @Bind(R.id.tv_video_call_time)
    TextView tvVideoCallTime;
    @Bind(R.id.ll_video_call)
    LinearLayout llVideoCall;
    @Bind(R.id.call_duration)
    LinearLayout callDuration;
    @Bind(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @Bind(R.id.ll_consume_coupon)
    LinearLayout llConsumeCoupon;
    @Bind(R.id.tv_coin)
    TextView tvCoin;
    @Bind(R.id.ll_coin)
    LinearLayout llCoin;
    @Bind(R.id.tv_btn_sure)
    TextView tvBtnSure;

    /**
     * Set to the activity in onCreate. Glide and the circle transform use it as their context.
     */
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avchat_bill);
        mContext = this;
        // Must run after setContentView so the ids are found in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilled on every resume, so changes made to AVChatInfo while the screen was paused
        // appear when it returns.
        setDate();
    }

    /**
     * getCallingEntity and getCalledEntity must both return non-null, and so must each getSex(),
     * because equals is called on it directly. Only each user's head, name and sex views are set
     * here. The other bound views keep what the layout gives them.
     */
    public void setDate() {
        // The portrait goes through MDAppUtils.getImageSrc before loading. Glide caches it on
        // disk, shows default_head_circle if loading fails, and crops the image to a circle.
        Glide.with(mContext).load(MDAppUtils.getImageSrc(AVChatInfo.getInstance().getCallingEntity().getHeadPortrait()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_head_circle)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .into(ivCallUserHead);
        tvCallUserName.setText(AVChatInfo.getInstance().getCallingEntity().getNickName());
        // Sex "1" picks the male icon. Any other value, including an empty string, picks the
        // female icon.
        if (AVChatInfo.getInstance().getCallingEntity().getSex().equals("1")){
            ivCallUserSex.setImageResource(R.drawable.two_ic_man);
        }else {
            ivCallUserSex.setImageResource(R.drawable.two_ic_women);
        }

        // Same loading chain as above, for the called user.
        Glide.with(mContext).load(MDAppUtils.getImageSrc(AVChatInfo.getInstance().getCalledEntity().getHeadPortrait()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_head_circle)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .into(ivCalledUserHead);
        tvCalledUserName.setText(AVChatInfo.getInstance().getCalledEntity().getNickName());
        if (AVChatInfo.getInstance().getCalledEntity().getSex().equals("1")){
            ivCalledUserSex.setImageResource(R.drawable.two_ic_man);
        }else {
            ivCalledUserSex.setImageResource(R.drawable.two_ic_women);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views once the activity is destroyed.
        ButterKnife.unbind(this);
    }

}
