/*
 * Hosts a one-to-one audio or video call. Each launch method packs its extras into an Intent, and
 * onCreate reads them back and hands the call to AVChatUI. Incoming call data takes precedence
 * over an account, and back presses and the hang-up on destroy go to the same AVChatUI.
 */
package com.torvelix.live.module.chat.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dordedor.dzmlive.R;
import com.torvelix.live.module.wangyi.AVChatUI;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * 单人音视频通话界面：呼出（launch(context, account, callType, source)）或来电（launch(context, data, source)）。
 * source：1 应用内呼出，0 来电通知；两者由是否带有来电数据区分。
 */
public class AVChatActivity extends Activity {
    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    private static final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";

    private AVChatUI avChatUI;

    /**
     * 呼叫 account（云信账号），callType 1 音频 2 视频
     */
    public static void launch(Context context, String account, int callType, int source) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_CALL_TYPE, callType);
        // NEW_TASK lets the call screen open from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开来电界面；可用 Application 的 Context 调用
     */
    public static void launch(Context context, AVChatData config, int source) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.putExtra(KEY_CALL_CONFIG, config);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // This is null when the outgoing launch was used, because only the incoming launch puts
        // this extra.
        AVChatData data = (AVChatData) intent.getSerializableExtra(KEY_CALL_CONFIG);
        String account = intent.getStringExtra(KEY_ACCOUNT);
        // 通话不能在重建后恢复；从通知栏进入时也没有要接的通话
        if (savedInstanceState != null || (data == null && TextUtils.isEmpty(account))) {
            finish();
            return;
        }
        setContentView(R.layout.activity_avchat);
        // AVChatUI gets both the audio and the video layout, so one object serves both call types.
        avChatUI = new AVChatUI(this, findViewById(R.id.avchat_audio_layout), findViewById(R.id.avchat_video_layout));
        if (data != null) {
            avChatUI.incomingCall(data);
        } else {
            // Without a call type extra, the audio value is used as the default before it is
            // mapped back to an AVChatType.
            avChatUI.outgoingCall(account, AVChatType.typeOfValue(intent.getIntExtra(KEY_CALL_TYPE, AVChatType.AUDIO.getValue())));
        }
    }

    @Override
    public void onBackPressed() {
        // avChatUI stays null when onCreate finished early, so back then behaves as usual.
        if (avChatUI != null) {
            avChatUI.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 界面被关掉时通话也随之结束（已结束时不做任何事）
        if (avChatUI != null) {
            avChatUI.onHangUp();
        }
    }
}
