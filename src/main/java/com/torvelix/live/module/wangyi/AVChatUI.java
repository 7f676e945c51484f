/*
 * Drives one two-party call through the SDK's AVChatManager and mirrors each state change onto
 * AVChatAudio and the video area. Two entry points exist. outgoingCall places the call and sends
 * the caller's profile and prices as JSON. incomingCall reads that JSON back on the other side.
 * Both go through start, which registers the callee-ack, hang-up and control observers. Those
 * observers, and the UI actions from AVChatUIListener, move callingState between the CallStateEnum
 * values. Billing reports are sent only by the caller. closeSession is the single exit: it
 * unregisters the observers, sends the final report and finishes the activity.
 */
package com.torvelix.live.module.wangyi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dordedor.dzmlive.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.torvelix.live.model.entity.AVChatInfo;
import com.torvelix.live.model.entity.CallEntity;
import com.torvelix.live.model.entity.WyCallEntity;
import com.torvelix.live.module.chat.network.ChatNetworkHelper;
import com.torvelix.live.module.wangyi.constant.CallStateEnum;
import com.torvelix.live.utils.core.ToastUtil;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatControlCommand;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;

/**
 * 单人通话的控制：发起、接听、挂断、免提、音频切视频。界面交给 AVChatAudio（音频）和视频提示区，
 * 计费由主叫方通过 ChatNetworkHelper 上报。
 */
public class AVChatUI implements AVChatUIListener {
    private static final String TAG = "AVChatUI";

    private final Activity activity;
    private final AVChatAudio avChatAudio;
    private final View videoRoot;

    /**
     * Last state pushed to the views; onRefuse, onReceive and onBackPressed branch on it.
     */
    private CallStateEnum callingState;
    /**
     * Stays 0 on the caller side until call2 succeeds. Every observer compares it with the event's
     * chat id, so events for other chats are ignored.
     */
    private long chatId;
    private boolean outgoing;       // 本机是主叫（付费方，负责上报计费）
    /**
     * True once video is agreed. It decides whether closeSession reports the end of a video
     * segment or of an audio segment.
     */
    private boolean videoConnected;
    /**
     * Makes closeSession run once. It also tells the call2 callback that the user left before the
     * call was created.
     */
    private boolean closed;

    public AVChatUI(Activity activity, View audioRoot, View videoRoot) {
        this.activity = activity;
        this.videoRoot = videoRoot;
        this.avChatAudio = new AVChatAudio(activity, audioRoot, this, this);
        // The hang-up button in the video area takes the same path as the audio screen's hang-up.
        videoRoot.findViewById(R.id.avchat_video_hangup).setOnClickListener(v -> onHangUp());
    }

    /**
     * 呼出。AVChatInfo 已由 ChatNetworkHelper.checkState 填好主叫、被叫、单价和可聊时长。
     */
    public void outgoingCall(String account, AVChatType type) {
        outgoing = true;
        AVChatInfo info = AVChatInfo.getInstance();
        // State "0" marks the ringing phase. It is overwritten with "5" on refusal, and
        // closeSession reports whatever value is current at the end.
        info.setCallState("0");
        info.setCallingState(type.getValue());
        start(CallStateEnum.OUTGOING_AUDIO_CALLING);

        AVChatNotifyOption option = new AVChatNotifyOption();
        // The argument order must match what the WyCallEntity constructor expects. incomingCall on
        // the callee side reads the same fields back from data.getExtra().
        option.extendMessage = new Gson().toJson(new WyCallEntity(info.getCallingEntity().getHeadPortrait(),
                info.getCallingEntity().getNickName(), info.getCallingEntity().getSex(), info.getCallingEntity().getMid(),
                info.getAudioUnitPrice(), info.getVideoUnitPrice(), info.getIsCallBack(), info.getTotalTime(), info.getCoupon()));
        AVChatManager.getInstance().call2(account, type, option, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                // onHangUp skipped hangUp2 while chatId was still 0, so the call that was just
                // created is ended here.
                if (closed) {
                    // 已经挂断，结束这通刚建立的呼叫
                    AVChatManager.getInstance().hangUp2(data.getChatId(), null);
                    return;
                }
                chatId = data.getChatId();
                AVChatInfo.getInstance().setWyCallid(String.valueOf(chatId));
                // The connecting report is sent only after the chat id has been stored in
                // AVChatInfo.
                ChatNetworkHelper.audioCallConncting(AVChatInfo.getInstance().getCalledEntity());
            }

            @Override
            public void onFailed(int code) {
                Log.i(TAG, "call failed " + code);
                // chatId is still 0 here, so closeSession sends no disconnect report.
                closeSession(activity.getString(R.string.avchat_call_failed), "call failed " + code);
            }

            @Override
            public void onException(Throwable exception) {
                closeSession(activity.getString(R.string.avchat_call_failed), String.valueOf(exception));
            }
        });
    }

    /**
     * 来电。主叫在 extra 里带来自己的资料、单价和可聊时长（WyCallEntity 的 JSON）。
     */
    public void incomingCall(AVChatData data) {
        outgoing = false;
        chatId = data.getChatId();
        WyCallEntity extra = null;
        try {
            // Gson returns null for a null string. That case, and unreadable JSON, both fall
            // through to an empty WyCallEntity so that the defaults below apply.
            extra = new Gson().fromJson(data.getExtra(), WyCallEntity.class);
        } catch (JsonSyntaxException e) {
            Log.i(TAG, "bad call extra " + data.getExtra());
        }
        if (extra == null) {
            extra = new WyCallEntity();
        }
        AVChatInfo info = AVChatInfo.getInstance();
        info.reset();
        info.setIdentity("1");
        info.setType("1");
        info.setCallState("0");
        info.setCallingState(data.getChatType().getValue());
        info.setWyCallid(String.valueOf(chatId));
        info.setCallingEntity(new CallEntity(extra.getHeadPortrait(), orEmpty(extra.getNickName()),
                orEmpty(extra.getSex()), extra.getMid(), data.getAccount()));
        info.setCalledEntity(ChatNetworkHelper.getUserInfo());
        info.setAudioUnitPrice(orEmpty(extra.getAudioUnitPrice()));
        info.setVideoUnitPrice(orEmpty(extra.getVideoUnitPrice()));
        // Callback flag and coupon default to "0" when empty; the other text fields default to "".
        info.setIsCallBack(TextUtils.isEmpty(extra.getCallback()) ? "0" : extra.getCallback());
        info.setTotalTime(orEmpty(extra.getCallTotalDuratio()));
        info.setCoupon(TextUtils.isEmpty(extra.getSendCoupon()) ? "0" : extra.getSendCoupon());
        start(CallStateEnum.INCOMING_AUDIO_CALLING);
    }

    private void start(CallStateEnum state) {
        AVChatProfile.getInstance().setAVChatting(true);
        // Registering happens before the first state change. closeSession calls
        // registerObservers(false) with the same three observers, so every registration has a
        // matching removal.
        registerObservers(true);
        onCallStateChange(state);
    }

    private void onCallStateChange(CallStateEnum state) {
        callingState = state;
        avChatAudio.onCallStateChange(state);
        // The video area is shown only in VIDEO, including for the two switch-request states.
        videoRoot.setVisibility(CallStateEnum.isAudioMode(state) ? View.GONE : View.VISIBLE);
    }

    private void registerObservers(boolean register) {
        AVChatManager manager = AVChatManager.getInstance();
        manager.observeCalleeAckNotification(calleeAckObserver, register);
        manager.observeHangUpNotification(hangUpObserver, register);
        manager.observeControlNotification(controlObserver, register);
    }

    private final Observer<AVChatCalleeAckEvent> calleeAckObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent event) {
            // On the caller side this also drops early acks, because chatId is 0 until call2
            // returns.
            if (event.getChatId() != chatId) {
                return;
            }
            if (event.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                onCallEstablished();
            } else {
                // "5" records the refusal so that closeSession reports it.
                AVChatInfo.getInstance().setCallState("5");
                closeSession(activity.getString(R.string.avchat_peer_refused), "");
            }
        }
    };

    private final Observer<AVChatCommonEvent> hangUpObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent event) {
            if (event.getChatId() == chatId) {
                closeSession(activity.getString(R.string.avchat_peer_hangup), "");
            }
        }
    };

    private final Observer<AVChatControlEvent> controlObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent event) {
            if (event.getChatId() != chatId) {
                return;
            }
            switch (event.getControlCommand()) {
                case AVChatControlCommand.SWITCH_AUDIO_TO_VIDEO:
                    // The user answers through onReceive or onRefuse, which both check for this
                    // state.
                    onCallStateChange(CallStateEnum.INCOMING_AUDIO_TO_VIDEO);
                    break;
                case AVChatControlCommand.SWITCH_AUDIO_TO_VIDEO_AGREE:
                    onVideoConnected();
                    break;
                case AVChatControlCommand.SWITCH_AUDIO_TO_VIDEO_REJECT:
                    ToastUtil.showToast(activity.getString(R.string.avchat_switch_video_refused));
                    onCallStateChange(CallStateEnum.AUDIO);
                    break;
                case AVChatControlCommand.SWITCH_VIDEO_TO_AUDIO:
                    // The caller closes the video billing segment only if video had actually
                    // connected.
                    if (outgoing && videoConnected) {
                        ChatNetworkHelper.videoCallDisconnect("1", "");
                    }
                    videoConnected = false;
                    onCallStateChange(CallStateEnum.AUDIO);
                    avChatAudio.onVideoToAudio(false, AVChatManager.getInstance().speakerEnabled(), false, false);
                    break;
            }
        }
    };

    /**
     * 双方接通：AVChatAudio 在 AUDIO 状态把 callState 设为 "1" 并开始可聊时长倒计时
     */
    private void onCallEstablished() {
        if (outgoing) {
            // Only the caller reports that the call connected.
            ChatNetworkHelper.audioCallConncted("1", "");
        }
        onCallStateChange(CallStateEnum.AUDIO);
    }

    private void onVideoConnected() {
        videoConnected = true;
        if (outgoing) {
            // The audio segment is reported closed before the video segment is reported open.
            ChatNetworkHelper.audioCallDisconnct("2", "");
            ChatNetworkHelper.videoCallConnected("1", "");
        }
        onCallStateChange(CallStateEnum.VIDEO);
    }

    @Override
    public void onHangUp() {
        if (closed) {
            return;
        }
        // When chatId is 0, call2 has not returned yet; its onSuccess sees closed and hangs up the
        // new call itself.
        long id = chatId;
        // closeSession runs first, so the hang-up observer is already removed when hangUp2 is
        // sent.
        closeSession(null, "");
        if (id != 0) {
            AVChatManager.getInstance().hangUp2(id, null);
        }
    }

    @Override
    public void onRefuse() {
        // Refuse has two meanings: turn down a video request, or decline a ringing call.
        if (callingState == CallStateEnum.INCOMING_AUDIO_TO_VIDEO) {
            AVChatManager.getInstance().sendControlCommand(chatId, AVChatControlCommand.SWITCH_AUDIO_TO_VIDEO_REJECT, null);
            onCallStateChange(CallStateEnum.AUDIO);
        } else {
            // 拒接来电
            onHangUp();
        }
    }

    @Override
    public void onReceive() {
        if (callingState == CallStateEnum.INCOMING_AUDIO_TO_VIDEO) {
            AVChatManager.getInstance().sendControlCommand(chatId, AVChatControlCommand.SWITCH_AUDIO_TO_VIDEO_AGREE, null);
            // The caller reports video connecting even when the other side proposed the switch.
            if (outgoing) {
                ChatNetworkHelper.vidoCallConnecting();
            }
            onVideoConnected();
            return;
        }
        // AUDIO_CONNECTING is shown while accept2 is pending; a failure or exception hangs up the
        // whole call.
        onCallStateChange(CallStateEnum.AUDIO_CONNECTING);
        AVChatManager.getInstance().accept2(chatId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                onCallEstablished();
            }

            @Override
            public void onFailed(int code) {
                Log.i(TAG, "accept failed " + code);
                onHangUp();
            }

            @Override
            public void onException(Throwable exception) {
                onHangUp();
            }
        });
    }

    @Override
    public void toggleSpeaker() {
        AVChatManager manager = AVChatManager.getInstance();
        // The current value is read back from the SDK each time instead of being kept in a field
        // here.
        manager.setSpeaker(!manager.speakerEnabled());
    }

    /**
     * AVChatAudio 已向服务器确认余额，callState 已是 "2"；这里请对方切换到视频
     */
    @Override
    public void audioSwitchVideo() {
        AVChatManager.getInstance().sendControlCommand(chatId, AVChatControlCommand.SWITCH_AUDIO_TO_VIDEO, null);
        if (outgoing) {
            ChatNetworkHelper.vidoCallConnecting();
        }
        // The switch resolves when controlObserver receives SWITCH_AUDIO_TO_VIDEO_AGREE or
        // SWITCH_AUDIO_TO_VIDEO_REJECT.
        onCallStateChange(CallStateEnum.OUTGOING_AUDIO_TO_VIDEO);
    }

    /**
     * 返回键：来电时拒接，其他时候挂断
     */
    public void onBackPressed() {
        // During INCOMING_AUDIO_TO_VIDEO, Back ends the whole call instead of only refusing video.
        if (callingState == CallStateEnum.INCOMING_AUDIO_CALLING) {
            onRefuse();
        } else {
            onHangUp();
        }
    }

    /**
     * 结束本次通话：停计时、上报结束（主叫），然后关闭界面
     */
    private void closeSession(String toast, String errMsg) {
        // The refusal observer, the hang-up observer, the buttons and failure callbacks can all
        // reach this method; only the first call has any effect.
        if (closed) {
            return;
        }
        closed = true;
        registerObservers(false);
        avChatAudio.closeSession(0);
        AVChatProfile.getInstance().setAVChatting(false);
        // A chatId of 0 means no call was ever created, so there is nothing to report.
        if (outgoing && chatId != 0) {
            String state = AVChatInfo.getInstance().getCallState();
            if (videoConnected) {
                ChatNetworkHelper.videoCallDisconnect(state, errMsg);
            } else {
                ChatNetworkHelper.audioCallDisconnct(state, errMsg);
            }
        }
        // A local hang-up passes null and shows no toast.
        if (toast != null) {
            ToastUtil.showToast(toast);
        }
        activity.finish();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
