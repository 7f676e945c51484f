/*
 * Reports the device's telephone call state on demand through one shared instance. Nothing is
 * registered or cached. Each getPhoneCallState call asks the system TelephonyManager, reached
 * through the context held by DemoCache, and maps its code to the three-value enum.
 */
package com.torvelix.live.module.wangyi.receiver;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.torvelix.live.module.wangyi.DemoCache;

/**
 * 本机电话的通话状态，有电话时不接网络来电
 */
public class PhoneCallStateObserver {

    public enum PhoneCallStateEnum {
        IDLE,           // 空闲
        INCOMING_CALL,  // 来电响铃
        DIALING_OUT     // 通话中或正在拨出
    }

    private static final PhoneCallStateObserver instance = new PhoneCallStateObserver();

    public static PhoneCallStateObserver getInstance() {
        return instance;
    }

    public PhoneCallStateEnum getPhoneCallState() {
        TelephonyManager tm = (TelephonyManager) DemoCache.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        int state;
        try {
            // A missing telephony service is treated like an idle phone, so callers always get a
            // value.
            state = tm == null ? TelephonyManager.CALL_STATE_IDLE : tm.getCallState();
        } catch (SecurityException e) {
            // no READ_PHONE_STATE permission: the state can't be read, so the phone counts as free
            state = TelephonyManager.CALL_STATE_IDLE;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                return PhoneCallStateEnum.INCOMING_CALL;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                return PhoneCallStateEnum.DIALING_OUT;
            // CALL_STATE_IDLE and any unrecognised code both land here.
            default:
                return PhoneCallStateEnum.IDLE;
        }
    }
}
