/*
 * Collects constants for call signalling, mostly Strings, and the groups reuse the same small
 * digits. For example, "1" is the audio call type, callback yes, male, dial success or audio
 * answer, depending on the group the caller compares against. Compare with equals against a
 * constant from the intended group.
 */
package com.torvelix.live.model.entity;

public class StateInfo  {
    public static final String IS_CALL_TYPE_AUDIO = "1";
    public static final String IS_CALL_TYPE_VIDEO = "2";

    //是否回呼   0：否  1：是
    public static final String IS_CALLBACK_FALSE = "0";
    public static final String IS_CALLBACK_TURE = "1";

    /**
     * The only int constant here; String.equals against it never matches, so it has to be compared
     * as an int.
     */
    public static final int STATE_CALLING = 0;


    //主叫方和被叫方的身份
    public static final String IDENTIFY_CALLING = "0";
    public static final String IDENTITY_CALLED = "1";

    /**
     * DIAL, IS_CALLBACK_FALSE, IDENTIFY_CALLING and AUDIO_CALL_OUT_STATE all equal "0".
     */
    public static final String DIAL = "0";//  对本地手机发起外呼拨号。

    public static final String SEX_MAN = "1";
    public static final String SEX_WOMAN = "2";


    //主叫方在线状态
    public static final String CALLED_ANSWER_SUCCESS = "3";//  对方选择通话方式
    public static final String CALLING_TO_VIDEO_HANGUP = "8"; //视频转语音 挂断
    public static final String CALLED_TO_VIDEO_HANGUP = "9"; //主动挂断

    //显示计时的条件
    public static final String CALLING_DIAL_SUCCESS = "1"; //对方接听，即刻显示通话时间
    public static final String CALLING_INITIATIVE_HANGUP = "2"; //主动挂断，即刻显示通话时间
    public static final String CALLING_ABNORNAL_HANGUP = "5"; //异常挂断，即刻显示通话时间
    public static final String NOT_BALANCE_HANGUP = "7";//余额不足挂断，即刻显示通话时间

    //被叫方在线状态
    public static final String CALLED_INITIATIVE_HANGUP = "4"; //主动挂断
    public static final String CALLED_ABNORNAL_HANGUP = "6"; //异常挂断

    /**
     * This group runs from 0 to 10 independently of the hangup codes above, so
     * VIDEO_CALL_ANSWER_STATE equals CALLED_ANSWER_SUCCESS although they belong to different
     * groups.
     */
    public static final String AUDIO_CALL_OUT_STATE = "0";//语音外呼拨打
    public static final String AUDIO_CALL_ANSWER_STATE = "1";//语音呼出被接通
    public static final String VIDEO_CALL_OUT_STATE = "2";//视频主动外呼状态
    public static final String VIDEO_CALL_ANSWER_STATE = "3";// 视频呼出被接通
    public static final String AUDIO_NO_BALANCE = "4";      // 语音通话无余额提示
    public static final String VIDEO_NO_BALANCE = "5";      //视频通话无余额提示

    public static final String AUDIO_CALL_OUT_ADD_BLACK = "6";
    public static final String VIDEO_CALL_OUT_ADD_BLACK = "8";
    public static final String AUDIO_CALL_ANSWER_ADD_BLACK = "7";
    public static final String VIDEO_CALL_ANSWER_ADD_BLACK = "9";
    public static final String AUDIO_CALL_OUT_TIME = "10";  // 电话拨出10s计时


}
