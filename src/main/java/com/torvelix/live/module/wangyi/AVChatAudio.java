/*
 * Drives the audio screen of a one-to-one call. onCallStateChange receives each call state, binds
 * the views once through findViews, and sets the profile, notice text, ring images and button rows
 * for outgoing, incoming, connected and switch-request states. User clicks go through onClick to
 * the AVChatUIListener, while blacklisting and switching to video first call remote APIs and act
 * on their result. Profiles, prices, coupon, remaining time and a string call state are read from
 * and written to the shared AVChatInfo singleton. Two countdown timers run: a 55-second ring timer
 * for outgoing calls and a talk-time timer sized from AVChatInfo's total time, and the hangup,
 * connect and closeSession paths cancel them.
 */
package com.torvelix.live.module.wangyi;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dordedor.dzmlive.R;
import com.torvelix.live.AppConfig;
import com.torvelix.live.api.chat.ChatApi;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.api.remote.RelationApi;
import com.torvelix.live.model.entity.AVChatInfo;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.ChatEntity;
import com.torvelix.live.module.chat.network.ChatNetworkHelper;
import com.torvelix.live.module.live.dialog.ChatDialog;
import com.torvelix.live.module.pay.activies.PayActivity;
import com.torvelix.live.module.wangyi.constant.CallStateEnum;
import com.torvelix.live.module.wangyi.widgets.ToggleListener;
import com.torvelix.live.module.wangyi.widgets.ToggleState;
import com.torvelix.live.module.wangyi.widgets.ToggleView;
import com.torvelix.live.utils.core.MDAppUtils;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.view.RoundProgressBar;
import com.torvelix.live.widgets.GlideCircleTransform;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import rx.schedulers.Schedulers;

/**
 * Implements both the click listener and ToggleListener, so the speaker ToggleView's toggle
 * callbacks feed into the same onClick dispatch as the plain buttons.
 */
public class AVChatAudio implements View.OnClickListener, ToggleListener {
    private View rootView;      //音频界面所有的控件
    /**
     * Used for Glide loads, resource strings, dialogs, toasts and starting PayActivity.
     */
    private Context mContext;
    private AVChatUI manager;
    /**
     * Receives every call action from this screen: hang up, refuse, receive, speaker toggle and
     * audio-to-video switch.
     */
    private AVChatUIListener listener;

    // state
    private boolean init = false;
    /**
     * True from an incoming audio-to-video request until the next AUDIO state; while set, the
     * blacklist and switch-video buttons only show a toast.
     */
    private boolean isInSwitch = false;
    private boolean isEnabled = false;

    private HeadImageView callImg;//发起方的大头像布局
    private TextView callName;//发起方的昵称
    private ImageView callSex;//发起方的性别
    private HeadImageView calledImg;//接收方的大头像布局
    private TextView calledName;//接收方的昵称
    private ImageView calledSex;//接收方的性别
    private TextView price;
    private TextView tvCoupon;
    private TextView tvCouponString;
    private TextView tvCouponString2;
    private LinearLayout llCoupon;
    private TextView notifyTV;
    private LinearLayout callStateMessage;
    private RoundProgressBar roundProgressBar;
    private LinearLayout bottomLayout;
    private ImageView speaker;
    private View hangup;
    private View switchVideo;
    private View refuse_receive;
    private TextView addBlack;
    private ImageView refuseTV;
    private ImageView receiveTV;
    private ToggleView speakerToggle;
    /**
     * Talk-time countdown; null means none is running, and setTime only creates one when null, so
     * a repeated AUDIO state does not restart it.
     */
    private AudioMyCountDownTimer timer;
    /**
     * Ring countdown for an outgoing call; it is cancelled and nulled on connect and on hangup so
     * its onFinish cannot hang up a call that is already answered or ended.
     */
    UIMyCountDownTimer callTimer;
    private ImageView callingImage1;
    private ImageView callingImage2;
    private ImageView calledImage1;
    private ImageView calledImage2;
    private ImageView callState;

    /**
     * Only stores references; no view is looked up until the first audio-mode state reaches
     * onCallStateChange.
     */
    public AVChatAudio(Context context, View root, AVChatUIListener listener, AVChatUI avChatUI) {
        this.mContext = context;
        this.rootView = root;
        this.listener = listener;
        this.manager = avChatUI;
    }


    /**
     * Entry point from the call UI: each state change binds the views if needed, updates the
     * layout for that state, then shows the root only for audio-mode states.
     */
    public void onCallStateChange(CallStateEnum state) {
        // View lookup is lazy and happens only for audio-mode states, so the root may never be
        // bound if the call stays in video.
        if (CallStateEnum.isAudioMode(state)) {
            findViews();
        }

        switch (state) {
            case OUTGOING_AUDIO_CALLING:
                Log.i("chatdev", "---拨打免费电话");
                // 55000 ms with 1000 ms ticks; UIMyCountDownTimer shows a wait hint when about 24
                // to 25 seconds remain, and at 55 seconds it hangs up if the call state is still
                // "0".
                callTimer = new UIMyCountDownTimer(55000, 1000);
                callTimer.start();
                // The speaker button is hidden while dialing out and shown again once the call is
                // incoming or connected.
                speaker.setVisibility(View.GONE);
                setSwitchVideo(false);
                showProfile();
                setImageState(1);
                showNotify(R.string.avchat_wait_recieve);
                setWifiUnavailableNotifyTV(true);
                setRefuseReceive(false);
                break;
            case INCOMING_AUDIO_CALLING:
                speaker.setVisibility(View.VISIBLE);
                setSwitchVideo(false);
                showProfile();
                setImageState(2);
                showNotify(R.string.avchat_audio_call_request);
                setRefuseReceive(true);
                break;
            case AUDIO:
                // Cancelling the ring timer on connect stops its onFinish from hanging up the
                // answered call.
                if (callTimer != null) {
                    callTimer.cancel();
                    callTimer = null;
                }
                speaker.setVisibility(View.VISIBLE);
                isInSwitch = false;
                setWifiUnavailableNotifyTV(false);
                // Writes "1" into the shared call state; addUserToBlack maps this value to "7"
                // when blacklisting.
                AVChatInfo.getInstance().setCallState("1");
                setImageState(3);
                showProfile();
                setSwitchVideo(true);
                // Starts the talk countdown from AVChatInfo's total time, and hideNotify below
                // swaps the notice for the round progress bar it drives.
                setTime();
                hideNotify();
                setRefuseReceive(false);
                break;
            case AUDIO_CONNECTING:
                showNotify(R.string.avchat_connecting);
                break;
            case INCOMING_AUDIO_TO_VIDEO:
                // Blocks the blacklist and switch-video buttons until the request is settled by a
                // later AUDIO state.
                isInSwitch = true;
                showNotify(R.string.avchat_audio_to_video_invitation);
                String msg = "";
                // The per-minute video price is shown only when the wallet switch is on; otherwise
                // the dialog message stays empty.
                if (AppConfig.getWalletSwitch()) {
                    msg = AVChatInfo.getInstance().getVideoUnitPrice() + "蜜币/分钟";
                }
                // Confirming the dialog accepts the switch through onReceive and cancelling
                // declines it through onRefuse; both close the dialog.
                ChatDialog chatDialog = new ChatDialog(mContext, mContext.getResources().getString(R.string.video_call), "", msg, mContext.getResources().getString(R.string.btn_sure), mContext.getResources().getString(R.string.btn_cancel));
                chatDialog.setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onRefuse();
                        chatDialog.close();
                    }
                });
                chatDialog.setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onReceive();
                        chatDialog.close();
                    }
                });

                break;
        }
        // Runs for every state, so the audio root is hidden whenever the call leaves audio mode.
        setRoot(CallStateEnum.isAudioMode(state));
    }

    /**
     * Binds every view and click handler; it returns early once bound or when there is no root, so
     * the first audio-mode state must arrive with a non-null root.
     */
    private void findViews() {
        if (init || rootView == null) {
            return;
        }
        callImg = (HeadImageView) rootView.findViewById(R.id.iv_call_user_head);
        callName = (TextView) rootView.findViewById(R.id.tv_call_user_name);
        callSex = (ImageView) rootView.findViewById(R.id.iv_call_user_sex);
        calledImg = (HeadImageView) rootView.findViewById(R.id.iv_called_user_head);
        calledName = (TextView) rootView.findViewById(R.id.tv_called_user_name);
        calledSex = (ImageView) rootView.findViewById(R.id.iv_called_user_sex);
        price = (TextView) rootView.findViewById(R.id.tv_chat_price);
        tvCoupon = (TextView) rootView.findViewById(R.id.tv_coupon);
        tvCouponString = (TextView) rootView.findViewById(R.id.tv_coupon_text);
        tvCouponString2 = (TextView) rootView.findViewById(R.id.tv_coupon_text2);
        llCoupon = (LinearLayout) rootView.findViewById(R.id.ll_coupon);
        notifyTV = (TextView) rootView.findViewById(R.id.avchat_audio_notify);
        callStateMessage = (LinearLayout) rootView.findViewById(R.id.ll_chat_show_message);
        roundProgressBar = (RoundProgressBar) rootView.findViewById(R.id.roundProgressBar);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.bottom_btn);
        speaker = (ImageView) rootView.findViewById(R.id.avchat_audio_speaker);
        // The speaker toggle starts in the ON state and reports to this class, so its flips reach
        // onClick with the speaker view.
        speakerToggle = new ToggleView(speaker, ToggleState.ON, this);
        hangup = rootView.findViewById(R.id.avchat_audio_hangup);
        hangup.setOnClickListener(this);
        switchVideo = rootView.findViewById(R.id.avchat_audio_switch_video);
        switchVideo.setOnClickListener(this);
        refuse_receive = rootView.findViewById(R.id.avchat_audio_refuse_receive);
        // Refuse and receive are looked up inside the refuse_receive container, which
        // setRefuseReceive shows or hides as a whole.
        refuseTV = (ImageView) refuse_receive.findViewById(R.id.refuse);
        receiveTV = (ImageView) refuse_receive.findViewById(R.id.receive);
        refuseTV.setOnClickListener(this);
        receiveTV.setOnClickListener(this);
        callingImage1 = (ImageView) rootView.findViewById(R.id.calling_image1);
        callingImage2 = (ImageView) rootView.findViewById(R.id.calling_image2);
        calledImage1 = (ImageView) rootView.findViewById(R.id.called_image1);
        calledImage2 = (ImageView) rootView.findViewById(R.id.called_image2);
        callState = (ImageView) rootView.findViewById(R.id.call_state);
        addBlack = (TextView) rootView.findViewById(R.id.add_black);
        addBlack.setOnClickListener(this);
        Log.i("cd", "isCallBack----" + AVChatInfo.getInstance().getIsCallBack() + "   identity  " + AVChatInfo.getInstance().getIdentity());
        // The blacklist button is made visible only when the two flags differ: callback "1" with
        // identity "0", or callback "0" with identity "1"; otherwise it keeps its layout
        // visibility.
        if (AVChatInfo.getInstance().getIsCallBack().equals("1") && AVChatInfo.getInstance().getIdentity().equals("0")) {
            addBlack.setVisibility(View.VISIBLE);
        }
        if (AVChatInfo.getInstance().getIsCallBack().equals("0") && AVChatInfo.getInstance().getIdentity().equals("1")) {
            addBlack.setVisibility(View.VISIBLE);
        }
        init = true;
    }

    /**
     * Fills both users' avatars, names and sex icons and the price and coupon text from
     * AVChatInfo; it needs findViews to have run first.
     */
    private void showProfile() {
        price.setText(AVChatInfo.getInstance().getAudioUnitPrice() + "蜜币/分钟");
        // Avatars are loaded as circles with full disk caching and fall back to the default round
        // head if loading fails.
        Glide.with(mContext).load(MDAppUtils.getImageSrc(AVChatInfo.getInstance().getCallingEntity().getHeadPortrait())).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.default_head_circle).transform(new GlideCircleTransform(mContext)).into(callImg);
        callName.setText(AVChatInfo.getInstance().getCallingEntity().getNickName());
        // Sex "1" gets the man icon; any other value, including an empty string, gets the woman
        // icon.
        if (AVChatInfo.getInstance().getCallingEntity().getSex().equals("1")) {
            callSex.setImageResource(R.drawable.two_ic_man);
        } else {
            callSex.setImageResource(R.drawable.two_ic_women);
        }
        Glide.with(mContext).load(MDAppUtils.getImageSrc(AVChatInfo.getInstance().getCalledEntity().getHeadPortrait())).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.default_head_circle).transform(new GlideCircleTransform(mContext)).into(calledImg);
        calledName.setText(AVChatInfo.getInstance().getCalledEntity().getNickName());
        if (AVChatInfo.getInstance().getCalledEntity().getSex().equals("1")) {
            calledSex.setBackground(mContext.getResources().getDrawable(R.drawable.two_ic_man));
        } else {
            calledSex.setBackground(mContext.getResources().getDrawable(R.drawable.two_ic_women));
        }
        if (AppConfig.getWalletSwitch()) {
            // The coupon string must be a decimal integer, since Integer.parseInt throws
            // NumberFormatException otherwise; this is only reached when the wallet switch is on.
            int con = Integer.parseInt(AVChatInfo.getInstance().getCoupon());
            // Zero coupons hide the amount and the second line and show the alternate text; for
            // example, a coupon of "5" shows the amount "5" plus the currency suffix with both
            // coupon lines.
            if (con == 0) {
                tvCouponString.setText(mContext.getResources().getString(R.string.coupon_text_string));
                tvCoupon.setVisibility(View.GONE);
                tvCouponString2.setVisibility(View.GONE);
            } else {
                tvCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText(AVChatInfo.getInstance().getCoupon() + "蜜币");
                tvCouponString.setText(mContext.getResources().getString(R.string.coupon_text));
                tvCouponString2.setText(mContext.getResources().getString(R.string.coupon_text2));
            }
        }
    }

    /**
     * 1 表示呼叫中页面
     * 2 表示接听页面
     * 3 表示聊天页面
     */
    private void setImageState(int pageState) {
        // Value 1 highlights the caller's two rings, 2 highlights the callee's two rings, and any
        // other value (3 on connect) highlights all four and selects the phone icon.
        if (pageState == 1) {
            callingImage1.setImageResource(R.drawable.two_secert_chat_circle_select);
            callingImage2.setImageResource(R.drawable.two_secert_chat_circle_select);
            calledImage1.setImageResource(R.drawable.two_secert_chat_circle_normal);
            calledImage2.setImageResource(R.drawable.two_secert_chat_circle_normal);
            callState.setImageResource(R.drawable.two_secert_chat_circle_phone_state_normal);
        } else if (pageState == 2) {
            callingImage1.setImageResource(R.drawable.two_secert_chat_circle_normal);
            callingImage2.setImageResource(R.drawable.two_secert_chat_circle_normal);
            calledImage1.setImageResource(R.drawable.two_secert_chat_circle_select);
            calledImage2.setImageResource(R.drawable.two_secert_chat_circle_select);
            callState.setImageResource(R.drawable.two_secert_chat_circle_phone_state_normal);
        } else {
            calledImage1.setImageResource(R.drawable.two_secert_chat_circle_select);
            calledImage2.setImageResource(R.drawable.two_secert_chat_circle_select);
            callingImage1.setImageResource(R.drawable.two_secert_chat_circle_select);
            callingImage2.setImageResource(R.drawable.two_secert_chat_circle_select);
            callState.setImageResource(R.drawable.two_secert_chat_circle_phone_state_select);
        }
    }

    /**
     * The notice and the round progress bar are shown one at a time: showing a notice hides the
     * countdown, and hideNotify reverses it.
     */
    private void showNotify(int resId) {
        notifyTV.setText(resId);
        callStateMessage.setVisibility(View.VISIBLE);
        notifyTV.setVisibility(View.VISIBLE);
        roundProgressBar.setVisibility(View.GONE);
    }

    private void hideNotify() {
        callStateMessage.setVisibility(View.GONE);
        notifyTV.setVisibility(View.GONE);
        roundProgressBar.setVisibility(View.VISIBLE);
    }

    private void setRoot(boolean on) {
        int visibility = on ? View.VISIBLE : View.GONE;
        rootView.setVisibility(visibility);
    }

    private void setSwitchVideo(boolean on) {
        int visibility = on ? View.VISIBLE : View.GONE;
        switchVideo.setVisibility(visibility);
    }

    private void setWifiUnavailableNotifyTV(boolean on) {
        return;
    }

    /**
     * The refuse/receive row and the bottom button bar are shown one at a time, so incoming calls
     * get only answer controls and other states get only in-call controls.
     */
    private void setRefuseReceive(boolean on) {
        int visibility = on ? View.VISIBLE : View.GONE;
        refuse_receive.setVisibility(visibility);
        bottomLayout.setVisibility(on ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the remaining time as whole minutes from AVChatInfo and starts the talk countdown
     * once.
     */
    public void setTime() {
        long totalTime = 0;
        Log.i("chatdev", "setTime 0000000000000         " + AVChatInfo.getInstance().getTotalTime().trim() + "------timer" + timer);
        // An empty time string leaves totalTime at 0, so no timer is started.
        if (!AVChatInfo.getInstance().getTotalTime().isEmpty()) {
            totalTime = Long.parseLong(AVChatInfo.getInstance().getTotalTime().trim());
        }
        if (totalTime > 0 && timer == null) {
            // Minutes become milliseconds: a total time of "3" gives 60 * 3 * 1000 = 180000 ms,
            // ticking every second.
            timer = new AudioMyCountDownTimer(60 * totalTime * 1000, 1000);
            timer.start();
        }
    }

    /**
     * Called when the call falls back from video to audio; only the speaker flag is applied here,
     * setting the toggle's state to match.
     */
    public void onVideoToAudio(boolean muteOn, boolean speakerOn, boolean recordOn, boolean recordWarning) {
        speakerToggle.toggle(speakerOn ? ToggleState.ON : ToggleState.OFF);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id; the speaker toggle's callbacks also arrive here with the
        // speaker view.
        switch (view.getId()) {
            case R.id.add_black:
                if (isInSwitch) {
                    Toast.makeText(mContext, R.string.avchat_in_switch, Toast.LENGTH_SHORT).show();
                } else {
                    // Asks for confirmation first; only the positive button calls addUserToBlack,
                    // and cancel just closes.
                    ChatDialog chatDialog = new ChatDialog(mContext, "拉黑", "是否拉黑用户", "", mContext.getResources().getString(R.string.btn_sure), mContext.getResources().getString(R.string.cancel));
                    chatDialog.setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            chatDialog.close();
                        }
                    });
                    chatDialog.setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addUserToBlack();
                            chatDialog.close();
                        }
                    });
                }
                break;
            case R.id.avchat_audio_switch_video:
                if (isInSwitch) {
                    Toast.makeText(mContext, R.string.avchat_in_switch, Toast.LENGTH_SHORT).show();
                } else {
                    clickAudioToVideo();
                }
                break;
            case R.id.avchat_audio_hangup:
                Log.i("chatdev", "-----422----avchat_audio_hangup----挂断电话");
                // Both timers are cancelled and nulled before onHangUp so neither onFinish can
                // trigger a second hangup afterwards.
                if (callTimer != null) {
                    callTimer.cancel();
                    callTimer = null;
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                listener.onHangUp();
                break;
            case R.id.avchat_audio_speaker:
                Log.i("chatdev", "------speaker----------" + AVChatManager.getInstance().speakerEnabled());
                // The icon is chosen from the speaker state before toggling: if the speaker is on
                // now, the "off" icon is shown, because toggleSpeaker is about to flip it.
                if (AVChatManager.getInstance().speakerEnabled()) {
                    speaker.setImageResource(R.drawable.two_speaker_off);
                } else {
                    speaker.setImageResource(R.drawable.two_speaker_on);
                }
                listener.toggleSpeaker();
                break;
            case R.id.refuse:
                listener.onRefuse();
                break;
            case R.id.receive:
                listener.onReceive();
                break;
        }
    }

    /**
     * Blacklists the other party through the relation API and ends the call on success.
     */
    public void addUserToBlack() {
        String mid = "";
        // With callback "1" the target is the called user; with any other value it is the calling
        // user.
        if (AVChatInfo.getInstance().getIsCallBack().equals("1")) {
            mid = AVChatInfo.getInstance().getCalledEntity().getMid();
        } else {
            mid = AVChatInfo.getInstance().getCallingEntity().getMid();
        }
        RelationApi relationApi = RetrofitHelper.getInstance().getRelationApi();
        relationApi.addBlack(mid).compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity entity) {
                        ToastUtil.showToast(entity.getMsg());
                        // On success the call state is rewritten from "0" to "6" or from "1" to
                        // "7"; any other value is left as is before hanging up.
                        if (AVChatInfo.getInstance().getCallState().equals("0")) {
                            AVChatInfo.getInstance().setCallState("6");
                        } else if (AVChatInfo.getInstance().getCallState().equals("1")) {
                            AVChatInfo.getInstance().setCallState("7");
                        }
                        Log.i("cd", "-----" + AVChatInfo.getInstance().getCallState());
                        listener.onHangUp();
                    }

                    @Override
                    protected void onFail(String msg) {
                        // On failure only the server message is shown, and the call continues.
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Shuts down the screen's controls when the session ends; it returns early if the views were
     * never bound, because speakerToggle and hangup would be null.
     */
    public void closeSession(int exit_code) {
        if (!init) {
            return;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }
        // Disabling the speaker toggle and the hangup view stops further clicks from reaching the
        // listener once the session is closed.
        speakerToggle.disable(false);
        hangup.setEnabled(false);
        return;
    }

    /**
     * Checks with the server whether the call may switch to video, then either asks the user to
     * confirm or switches at once.
     */
    public void clickAudioToVideo() {
        ChatApi chatApi = RetrofitHelper.getInstance().getChatApi();
        // Sends the called user's mid, the calling user's mid, the callback flag and the call id,
        // plus the fixed arguments "2" and "0", and runs the request on the IO scheduler.
        chatApi.checkState("" + AVChatInfo.getInstance().getCalledEntity().getMid(), "2", AVChatInfo.getInstance().getCallingEntity().getMid(), AVChatInfo.getInstance().getIsCallBack(), "0", AVChatInfo.getInstance().getWyCallid())
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<ChatEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ChatEntity>() {
                    @Override
                    protected void onSucc(final ChatEntity entity) {
                        // Only when identity and callback are both "0" is the user asked to
                        // confirm, with the per-minute video price from the response; every other
                        // combination switches right away.
                        if (AVChatInfo.getInstance().getIdentity().equals("0") && AVChatInfo.getInstance().getIsCallBack().equals("0")) {
                            String msg = "";
                            if (AppConfig.getWalletSwitch()) {
                                msg = entity.video_one_one_price + "蜜币/分钟";
                            }
                            ChatDialog chatDialog1 = new ChatDialog(mContext, mContext.getResources().getString(R.string.video_call), "", msg, mContext.getResources().getString(R.string.btn_sure), mContext.getResources().getString(R.string.btn_cancel));
                            chatDialog1.setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The call state and the response's total time are stored
                                    // before audioSwitchVideo so the video side reads the updated
                                    // values; cancel leaves both unchanged.
                                    AVChatInfo.getInstance().setCallState("2");
                                    AVChatInfo.getInstance().setTotalTime(entity.totaltime);
                                    Log.i("chatdev", "-----msg---" + AVChatInfo.getInstance().getTotalTime());
                                    listener.audioSwitchVideo();
                                    chatDialog1.close();
                                }
                            });
                            chatDialog1.setNegativeButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    chatDialog1.close();
                                    Log.i("chatdev", "----msg--------avchat_audio_switch_video--success" + entity.totaltime);
                                }
                            });
                        } else {
                            // Same state and time update as the confirm path, followed by a
                            // video-call toast instead of a dialog.
                            AVChatInfo.getInstance().setCallState("2");
                            AVChatInfo.getInstance().setTotalTime(entity.totaltime);
                            Log.i("chatdev", "-----msg---" + AVChatInfo.getInstance().getTotalTime());
                            listener.audioSwitchVideo();
                            ToastUtil.showToast(mContext.getResources().getString(R.string.video_call));
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        // With the wallet switch off, every failure shows one generic toast and no
                        // dialog.
                        if (!AppConfig.getWalletSwitch()) {
                            ToastUtil.showToast("呼叫失败");
                        } else {
                            // Only this exact insufficient-balance message opens the tip dialog;
                            // other failure messages are only toasted below.
                            if (msg.equals("余额不足，请充值")) {
                                String component = "";
                                String positiveString = "";
                                boolean flag = false;
                                // Identity "0" with callback "1", or identity "1" with another
                                // value, show the other-party message with a plain OK; the other
                                // two combinations show this user's message with a recharge
                                // button.
                                if (AVChatInfo.getInstance().getIdentity().equals("0")) {
                                    if (AVChatInfo.getInstance().getIsCallBack().equals("1")) {
                                        component = mContext.getResources().getString(R.string.other_no_money);
                                        positiveString = mContext.getResources().getString(R.string.btn_sure);
                                    } else {
                                        component = mContext.getResources().getString(R.string.no_money);
                                        positiveString = mContext.getResources().getString(R.string.dialog_live_goto_recharge);
                                        flag = true;
                                    }
                                } else {
                                    if (AVChatInfo.getInstance().getIsCallBack().equals("1")) {
                                        component = mContext.getResources().getString(R.string.no_money);
                                        positiveString = mContext.getResources().getString(R.string.dialog_live_goto_recharge);
                                        flag = true;
                                    } else {
                                        component = mContext.getResources().getString(R.string.other_no_money);
                                        positiveString = mContext.getResources().getString(R.string.btn_sure);
                                    }
                                }
                                final boolean finalFlag = flag;
                                ChatDialog chatDialog = new ChatDialog(mContext, mContext.getResources().getString(R.string.tip), "", component, positiveString, mContext.getResources().getString(R.string.btn_cancel));
                                chatDialog.setPositiveButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Only the recharge variant opens PayActivity; the other
                                        // variant only closes the dialog.
                                        if (finalFlag) {
                                            Intent intent = new Intent(mContext, PayActivity.class);
                                            mContext.startActivity(intent);
                                        }
                                        chatDialog.close();
                                    }
                                });
                                chatDialog.setNegativeButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        chatDialog.close();
                                    }
                                });
                            }
                            // Every failure with the wallet switch on toasts the server message,
                            // including when the balance dialog is also shown.
                            ToastUtil.showToast(msg);
                            Log.i("chatdev", "----msg" + msg);
                        }
                    }
                });
    }

    @Override
    public void toggleOff(View view) {
        // Both toggle directions go through onClick, so the speaker toggle follows the same icon
        // update and toggleSpeaker path as a direct tap.
        onClick(view);
    }

    @Override
    public void toggleOn(View view) {
        onClick(view);
    }

    @Override
    public void toggleDisable(View view) {
        return;
    }

    /**
     * Talk-time countdown that drives the round progress bar's time text, fill fraction and color.
     */
    class AudioMyCountDownTimer extends CountDownTimer {
        private long totalTimer;
        private float progress = 0;

        public AudioMyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            totalTimer = millisInFuture;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            roundProgressBar.setTime(ChatNetworkHelper.getTime(millisUntilFinished));
            // Elapsed fraction: with a 180000 ms total and 135000 ms left, (180000 - 135000) /
            // 180000 = 0.25, shown as 25 progress.
            progress = (float) (totalTimer - millisUntilFinished) / totalTimer;
            roundProgressBar.setProgress(progress * 100);
            // Under 500000 ms left the circle color switches to red; this class never sets it
            // back.
            if (millisUntilFinished < 500000) {
                roundProgressBar.setCricleColor(mContext.getResources()
                        .getColor(com.ljlib.core.R.color.red));

            }
            roundProgressBar.inVallidate();
        }

        @Override
        public void onFinish() {
            // The bar is forced to zero time and full progress because the last tick may not land
            // exactly at zero.
            roundProgressBar.setTime("00:00:00");
            roundProgressBar.setProgress(100);
            roundProgressBar.inVallidate();
            // Only identity "0" writes call state "4" and hangs up when time runs out; the other
            // side's call is left running here.
            if (AVChatInfo.getInstance().getIdentity().equals("0")) {
                AVChatInfo.getInstance().setCallState("4");
                listener.onHangUp();
            }
        }
    }


    /**
     * Ring timer for an outgoing call that shows a wait hint partway through and hangs up when it
     * expires unanswered.
     */
    class UIMyCountDownTimer extends CountDownTimer {
        private long total;

        public UIMyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            total = millisInFuture;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Log.i("chatdev", "-----AVChatAudio----UIMyCountDownTimer" + millisUntilFinished);
            // The 24000 to 25000 ms window matches about one tick at the 1000 ms interval, and the
            // hint shows only while the call state is still "0".
            if (millisUntilFinished < 25000 && millisUntilFinished > 24000 && AVChatInfo.getInstance().getCallState().equals("0")) {
                ToastUtil.showToast("对方手机可能不在身边请耐心等待");
            }
        }

        @Override
        public void onFinish() {
            Log.i("chatdev", "--------AVChatUI--womende quang--calling onFinish" + AVChatInfo.getInstance().getCallState());
            // Only a call still in state "0" is ended: the flag is saved through
            // AppConfig.saveCall(true) before onHangUp, and any other state leaves the call alone.
            if (AVChatInfo.getInstance().getCallState().equals("0")) {
                Log.i("chatdev", "onFinish------");
                AppConfig.saveCall(true);
                listener.onHangUp();
            }
        }
    }
}
