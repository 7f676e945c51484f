// Stand-in for the NetEase AVChat SDK (part of NIM, not served by any registry): places, answers
// and ends one-to-one calls. No media flows; the other party is played in process by the Java
// system property "nim.callee": "answer" accepts the call (and a switch to video), "refuse" rejects
// them, "none" (default) never answers. Its answer comes after a short delay on the main thread.
// The setting "nim.caller" names an account that rings this device once, "nim.caller.after" ms
// (default 3000) after this client first logs in; the call carries the text of "nim.caller.extra"
// as its extra, as the caller's app would attach it.
// That caller hangs up when nobody answers within 55 s, and stops at a busy signal. "nim.peer.video"
// (ms) makes the other party of a connected call ask to switch to video that long after it connects.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatControlCommand;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVChatManager {
    /** 未登录 */
    private static final int CODE_NOT_LOGINED = 1000;
    /** 参数错误 */
    private static final int CODE_PARAM_ERROR = 414;
    /** 已有通话 */
    private static final int CODE_IN_CALL = 9102;
    private static final long PEER_DELAY_MS = 2000;
    /** The caller's own dial timeout. */
    private static final long RING_MS = 55000;

    private static AVChatManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Observer<AVChatData>> incomingObservers = new ArrayList<>();
    private final List<Observer<AVChatCalleeAckEvent>> ackObservers = new ArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUpObservers = new ArrayList<>();
    private final List<Observer<AVChatControlEvent>> controlObservers = new ArrayList<>();
    /** Calls ringing this device, by id: their caller's account. */
    private final Map<Long, String> ringing = new HashMap<>();
    private long lastChatId = System.currentTimeMillis();
    private long currentChatId;
    private String currentAccount;
    private boolean speaker;

    /** A new process's calls (NIMClient.init): none yet; nim.caller rings after the first login. */
    public static synchronized void restart() {
        instance = new AVChatManager();
    }

    private AVChatManager() {
        Observer<StatusCode> login = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                String caller = System.getProperty("nim.caller", "");
                if (code == StatusCode.LOGINED && !caller.isEmpty()) {
                    NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(this, false);
                    handler.postDelayed(() -> ring(caller), Long.getLong("nim.caller.after", 3000));
                }
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(login, true);
        login.onEvent(NIMClient.getStatus());
    }

    public static synchronized AVChatManager getInstance() {
        if (instance == null) {
            instance = new AVChatManager();
        }
        return instance;
    }

    /** Calls placed to this client: the one the setting nim.caller places (see above). */
    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        observe(incomingObservers, observer, register);
    }

    private void ring(final String caller) {
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            return;
        }
        final long chatId = ++lastChatId;
        ringing.put(chatId, caller);
        dispatch(incomingObservers, new AVChatData(chatId, caller, AVChatType.AUDIO, System.getProperty("nim.caller.extra")));
        handler.postDelayed(() -> {
            if (ringing.remove(chatId) != null) {
                dispatch(hangUpObservers, new AVChatCommonEvent(chatId, caller));
            }
        }, RING_MS);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        observe(ackObservers, observer, register);
    }

    /** Told when a call ends. */
    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        observe(hangUpObservers, observer, register);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        observe(controlObservers, observer, register);
    }

    /** Id of the call in progress, 0 when there is none. */
    public long getCurrentChatId() {
        return currentChatId;
    }

    public void call2(final String account, AVChatType type, AVChatNotifyOption option, final AVChatCallback<AVChatData> callback) {
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            fail(callback, CODE_NOT_LOGINED);
            return;
        }
        if (TextUtils.isEmpty(account)) {
            fail(callback, CODE_PARAM_ERROR);
            return;
        }
        if (currentChatId != 0) {
            fail(callback, CODE_IN_CALL);
            return;
        }
        final long chatId = ++lastChatId;
        currentChatId = chatId;
        currentAccount = account;
        final AVChatData data = new AVChatData(chatId, account, type, option == null ? null : option.extendMessage);
        handler.post(() -> callback.onSuccess(data));
        final String callee = System.getProperty("nim.callee", "none");
        if ("answer".equals(callee) || "refuse".equals(callee)) {
            handler.postDelayed(() -> {
                if (currentChatId != chatId) {
                    return;
                }
                boolean agree = "answer".equals(callee);
                if (!agree) {
                    endCall();
                } else {
                    peerAsksVideo(chatId);
                }
                dispatch(ackObservers, new AVChatCalleeAckEvent(chatId, account,
                        agree ? AVChatEventType.CALLEE_ACK_AGREE : AVChatEventType.CALLEE_ACK_REJECT));
            }, PEER_DELAY_MS);
        }
    }

    /** Answers the incoming call chatId; it becomes the call in progress. */
    public void accept2(long chatId, AVChatCallback<Void> callback) {
        if (currentChatId != 0 && currentChatId != chatId || !ringing.containsKey(chatId)) {
            fail(callback, currentChatId != 0 ? CODE_IN_CALL : CODE_PARAM_ERROR);
            return;
        }
        currentChatId = chatId;
        currentAccount = ringing.remove(chatId);
        handler.post(() -> callback.onSuccess(null));
        peerAsksVideo(chatId);
    }

    /** The other party of the connected call chatId asks to switch to video, as nim.peer.video says. */
    private void peerAsksVideo(final long chatId) {
        long after = Long.getLong("nim.peer.video", -1);
        if (after >= 0) {
            handler.postDelayed(() -> {
                if (currentChatId == chatId) {
                    dispatch(controlObservers, new AVChatControlEvent(chatId, currentAccount, AVChatControlCommand.SWITCH_AUDIO_TO_VIDEO));
                }
            }, after);
        }
    }

    /** Ends (or, while it rings, rejects) the call chatId and tells the hang-up observers. */
    public void hangUp2(final long chatId, final AVChatCallback<Void> callback) {
        final String account = chatId == currentChatId ? currentAccount : ringing.remove(chatId);
        if (chatId == currentChatId) {
            endCall();
        }
        handler.post(() -> {
            dispatch(hangUpObservers, new AVChatCommonEvent(chatId, account));
            if (callback != null) {
                callback.onSuccess(null);
            }
        });
    }

    public void setSpeaker(boolean on) {
        speaker = on;
    }

    public boolean speakerEnabled() {
        return speaker;
    }

    /**
     * Sends a control command to the other party of chatId. The played callee answers a request to
     * switch to video as nim.callee says; a caller still ringing this device stops at BUSY; other
     * commands need no answer.
     */
    public void sendControlCommand(final long chatId, byte command, final AVChatCallback<Void> callback) {
        if (callback != null) {
            handler.post(() -> callback.onSuccess(null));
        }
        if (command == AVChatControlCommand.BUSY) {
            ringing.remove(chatId);
        }
        final String callee = System.getProperty("nim.callee", "none");
        if (chatId != currentChatId || command != AVChatControlCommand.SWITCH_AUDIO_TO_VIDEO
                || !("answer".equals(callee) || "refuse".equals(callee))) {
            return;
        }
        final String account = currentAccount;
        handler.postDelayed(() -> {
            if (currentChatId == chatId) {
                dispatch(controlObservers, new AVChatControlEvent(chatId, account, "answer".equals(callee)
                        ? AVChatControlCommand.SWITCH_AUDIO_TO_VIDEO_AGREE : AVChatControlCommand.SWITCH_AUDIO_TO_VIDEO_REJECT));
            }
        }, PEER_DELAY_MS);
    }

    private void endCall() {
        currentChatId = 0;
        currentAccount = null;
        speaker = false;
    }

    private <T> void fail(final AVChatCallback<T> callback, final int code) {
        handler.post(() -> callback.onFailed(code));
    }

    private static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    private static <T> void dispatch(List<Observer<T>> list, T event) {
        for (Observer<T> o : new ArrayList<>(list)) {
            o.onEvent(event);
        }
    }
}
