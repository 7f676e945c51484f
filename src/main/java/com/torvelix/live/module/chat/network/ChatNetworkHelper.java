/*
 * Wraps the server calls behind one-to-one audio and video chat: checking whether a call may
 * start, reporting each call stage, setting an anchor's per-minute prices and sending a text
 * message, plus a formatter for call durations. Every network method takes ChatApi from
 * RetrofitHelper, subscribes on the RxJava IO scheduler, passes the stream through
 * RxHelper.defaultHandleResult and handles the outcome in a BaseRxSubscriber's onSucc or onFail.
 * The shared call state lives in the AVChatInfo singleton. checkState fills it with prices, record
 * id, both parties and the callback flag, and the later stage methods read from it. Those stage
 * methods dereference getCalledEntity(), so a called entity must already be stored before any of
 * them runs.
 */
package com.torvelix.live.module.chat.network;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dordedor.dzmlive.R;
import com.torvelix.live.AppConfig;
import com.torvelix.live.api.chat.ChatApi;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.AVChatInfo;
import com.torvelix.live.model.entity.CallEntity;
import com.torvelix.live.model.entity.ChatEntity;
import com.torvelix.live.model.entity.ChatPriceInfo;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.module.live.dialog.ChatDialog;
import com.torvelix.live.module.pay.activies.PayActivity;
import com.torvelix.live.utils.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

public class ChatNetworkHelper {
    /**
     * 获取自己的用户信息
     */
    public static CallEntity getUserInfo() {
        // Builds the caller's own CallEntity from the logged-in UserModel. The fifth constructor
        // argument takes its value from the UserModel phone field.
        String headUrl = UserModel.getInstance().getAvatarUrl();
        String nickName = UserModel.getInstance().getNickName();
        String sex = UserModel.getInstance().getSex();
        String mid = UserModel.getInstance().getMid();
        String wyid = UserModel.getInstance().getPhone();
        CallEntity callEntity = new CallEntity(headUrl, nickName, sex, mid, wyid);
        return callEntity;
    }

    /**
     * isCallBack must be non-null because equals is called on it. "1" skips the confirmation
     * dialog and, when the balance is short, also skips the recharge offer. newId and the stored
     * wyCallid are passed to the server unchanged.
     */
    public static void checkState(final Context context, final CallEntity calledEntity, final String isCallBack, String newId) {
        final ChatApi api = RetrofitHelper.getInstance().getChatApi();
        // Appending "" turns the called mid into a String whatever its declared type. The caller's
        // mid comes from UserModel and the call id from AVChatInfo.
        api.checkState(calledEntity.getMid() +"", "1", UserModel.getInstance().getMid(),
                isCallBack, newId, AVChatInfo.getInstance().getWyCallid())
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<ChatEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ChatEntity>() {
                    @Override
                    protected void onSucc(ChatEntity backEntities) {
                        // Success means defaultHandleResult let the response through. Everything
                        // below stores server values for the call screen and later stage reports.
                        Log.i("zoujian", "----msg---success" + ChatEntity.getChatEntityString(backEntities));

                        //起呼需要设置的状态
                        AVChatInfo.getInstance().setTotalTime(backEntities.totaltime);
                        AVChatInfo.getInstance().setAudioUnitPrice(backEntities.one_one_price);
                        AVChatInfo.getInstance().setVideoUnitPrice(backEntities.video_one_one_price);
                        // Later calls rely on this state. audioCallConncted reads this record id,
                        // and audioCallConncting may overwrite it with a fresh callid.
                        AVChatInfo.getInstance().setRecordId(backEntities.callid);
                        AVChatInfo.getInstance().setCalledEntity(calledEntity);
                        // The current user is recorded as the calling party, and calledEntity is
                        // the other side.
                        AVChatInfo.getInstance().setCallingEntity(getUserInfo());
                        AVChatInfo.getInstance().setIdentity("0");
                        AVChatInfo.getInstance().setType("1");
                        AVChatInfo.getInstance().setIsCallBack(isCallBack);
                        AVChatInfo.getInstance().setCoupon(backEntities.ticket);

                        //需要弹出dialog提示用户确定是否拨打电话
                        if (isCallBack.equals("1")) {
                            //若是回拨，不需要弹出dialog提示，直接呼叫
                            UIHelper.showChat(context, calledEntity.getWyid(),"1");
                        } else {
                            // Stays empty when the wallet switch is off, so the dialog then shows
                            // no price text.
                            String price = "";
                            if (AppConfig.getWalletSwitch()) {
                                // Uses the audio unit price, which matches the audio_call title.
                                // For example, one_one_price 30 gives "30蜜币/分钟".
                                price = backEntities.one_one_price + "蜜币/分钟";
                            }
                            // Only the confirm path starts the chat. Confirm opens the chat screen
                            // with the called wyid, then closes the dialog. Cancel only closes it.
                            final ChatDialog chatDialog = new ChatDialog(context, context.getResources().getString(R.string.audio_call), "", price, context.getResources().getString(R.string.btn_sure), context.getResources().getString(R.string.btn_cancel));
                            chatDialog.setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIHelper.showChat(context, calledEntity.getWyid(),"1");
                                    chatDialog.close();
                                }
                            });

                            chatDialog.setNegativeButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chatDialog.close();
                                }
                            });
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        // With the wallet switch off, every failure collapses into one generic
                        // toast and the server message is not shown.
                        if (!AppConfig.getWalletSwitch()) {
                            ToastUtil.showToast("呼叫失败");
                        } else {
                            // Compares against the exact server wording. Any other text, including
                            // the same meaning phrased differently, falls through to the plain
                            // toast below.
                            if (msg.equals("余额不足，请充值")) {
                                final ChatDialog chatDialog;
                                String remind = context.getResources().getString(R.string.no_money);
                                String positiveString = context.getResources().getString(R.string.dialog_live_goto_recharge);
                                boolean flag = true;
                                // On a callback, the shortage belongs to the other party. The text
                                // switches to other_no_money, the button becomes a plain confirm,
                                // and the flag turns off so no payment screen opens.
                                if (isCallBack.equals("1")) {
                                    remind = context.getResources().getString(R.string.other_no_money);
                                    positiveString = context.getResources().getString(R.string.btn_sure);
                                    flag = false;
                                }
                                chatDialog = new ChatDialog(context, context.getResources().getString(R.string.tip), "", remind, positiveString, context.getResources().getString(R.string.btn_cancel));
                                // flag is reassigned above, so it is not effectively final. The
                                // anonymous listener needs this final copy to capture it.
                                final boolean finalFlag = flag;
                                chatDialog.setPositiveButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Only a normal outgoing call gets sent to PayActivity. In
                                        // both cases the dialog closes afterwards.
                                        if (finalFlag) {
                                            Intent intent = new Intent(context, PayActivity.class);
                                            context.startActivity(intent);
                                        }
                                        chatDialog.close();
                                    }
                                });

                                chatDialog.setNegativeButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        chatDialog.close();
                                    }
                                });
                            } else {
                                // Shown only when the wallet switch is on and the message is not
                                // the balance shortage text.
                                ToastUtil.showToast(msg);
                                Log.i("zoujian", "----msg" + msg);
                            }
                        }

                    }
                });
    }

    /**
     * 语音通话连接中
     *
     * @param calledEntity
     */
    public static void audioCallConncting(final CallEntity calledEntity) {
        // Reports that an audio call is connecting. It reads the callback flag that checkState
        // stored, so it depends on that call having run first.
        ChatApi api = RetrofitHelper.getInstance().getChatApi();
        Log.i("zoujian","----------audioCallConnecting---"+calledEntity.getMid()+"   "+calledEntity.getNickName());
        String isCallBack = AVChatInfo.getInstance().getIsCallBack();
        Log.i("zoujian", "isCallBack-----" + isCallBack);
        api.chatConnecting(isCallBack,
                calledEntity.getNickName(),
                calledEntity.getMid())
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<ChatEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ChatEntity>() {
                    @Override
                    protected void onSucc(ChatEntity backEntities) {
                        // Replaces the record id that checkState stored. audioCallConncted then
                        // reports against the newest id.
                        AVChatInfo.getInstance().setRecordId(backEntities.getCallid());
                        Log.i("zoujian", "----chatConnecting---success " + backEntities.getCallid());
                    }

                    @Override
                    protected void onFail(String msg) {
                        Log.i("zoujian", "--chatConnecting--msg" + msg);
                    }
                });
    }

    /**
     * 语音通话连接成功
     */
    public static void audioCallConncted(String state, String errorMsg) {
        // Sends the stored record id and the called mid together with the caller-supplied state
        // and error text. getCalledEntity() must be non-null here.
        ChatApi api = RetrofitHelper.getInstance().getChatApi();
        api.chatConnected(AVChatInfo.getInstance().getRecordId(),
                AVChatInfo.getInstance().getCalledEntity().getMid(),
                state, errorMsg,
                AVChatInfo.getInstance().getWyCallid())
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<ChatEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ChatEntity>() {
                    @Override
                    protected void onSucc(ChatEntity backEntities) {
                        // The response is only logged, and no shared state changes on success or
                        // failure.
                        Log.i("zoujian", "----chatConnecting---success" + backEntities.getCallid());
                    }

                    @Override
                    protected void onFail(String msg) {
                        Log.i("zoujian", "--chatConnecting--msg" + msg);
                    }
                });

    }

    /**
     * 语音通话结束
     */
    public static void audioCallDisconnct(String state, String errorMsg) {
        ChatApi api = RetrofitHelper.getInstance().getChatApi();
        // The end report is keyed by wyCallid rather than the record id that the connected report
        // uses.
        api.chatDisconnect(AVChatInfo.getInstance().getWyCallid(),
                AVChatInfo.getInstance().getCalledEntity().getMid(),
                state, errorMsg)
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<ChatEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ChatEntity>() {
                    @Override
                    protected void onSucc(ChatEntity backEntities) {
                        // Outcome is only logged, so a failed end report leaves no trace beyond
                        // the log.
                        Log.i("zoujian", "----chatConnecting---success" + backEntities.getCallid());
                    }

                    @Override
                    protected void onFail(String msg) {
                        Log.i("zoujian", "--chatConnecting--msg" + msg);
                    }
                });
    }

    /**
     * 视频呼叫连接中
     */
    public static void vidoCallConnecting() {
        ChatApi api = RetrofitHelper.getInstance().getChatApi();
        // Video connecting sends only the call id and the called mid. Unlike the audio version, it
        // does not refresh the record id.
        api.videoConnecting(AVChatInfo.getInstance().getWyCallid(),
                AVChatInfo.getInstance().getCalledEntity().getMid())
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<ChatEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ChatEntity>() {
                    @Override
                    protected void onSucc(ChatEntity backEntities) {
                        // Only logging happens here. The server's callid from this response is not
                        // stored.
                        Log.i("zoujian", "----chatConnecting---success" + backEntities.getCallid());
                    }

                    @Override
                    protected void onFail(String msg) {
                        Log.i("zoujian", "--chatConnecting--msg" + msg);
                    }
                });
    }

    /**
     * @category 视频呼叫连接成功
     */
    public static void videoCallConnected(String state, String errormsg) {
        ChatApi api = RetrofitHelper.getInstance().getChatApi();
        // Besides the state and error text, this report also sends the stored callback flag.
        api.videoConnected(AVChatInfo.getInstance().getWyCallid(),
                AVChatInfo.getInstance().getCalledEntity().getMid(),
                state, errormsg, AVChatInfo.getInstance().getIsCallBack())
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<ChatEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ChatEntity>() {
                    @Override
                    protected void onSucc(ChatEntity backEntities) {
                        Log.i("zoujian", "----chatConnecting---success" + backEntities.getCallid() + backEntities.totaltime);
                        // Overwrites the total time that checkState stored with the server's value
                        // at video connect time.
                        AVChatInfo.getInstance().setTotalTime(backEntities.totaltime);
                    }

                    @Override
                    protected void onFail(String msg) {
                        Log.i("zoujian", "--chatConnecting--msg" + msg);
                    }
                });
    }

    /**
     * @category 视频呼叫结束
     */
    public static void videoCallDisconnect(String state, String errormsg) {
        ChatApi api = RetrofitHelper.getInstance().getChatApi();
        // Mirrors videoCallConnected's keys: wyCallid plus the called mid from AVChatInfo.
        api.videoDisconnect(AVChatInfo.getInstance().getWyCallid(),
                AVChatInfo.getInstance().getCalledEntity().getMid(),
                state, errormsg)
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<ChatEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ChatEntity>() {
                    @Override
                    protected void onSucc(ChatEntity backEntities) {
                        Log.i("zoujian", "----chatConnecting---success" + backEntities.getCallid());
                    }

                    @Override
                    protected void onFail(String msg) {
                        Log.i("zoujian", "--chatConnecting--msg" + msg);
                    }
                });
    }

    /**
     * @param audioUnitPrice 音频蜜币
     * @param videoUnitPrice 视频蜜币
     * @category 修改价格
     */
    public static void setAnchorPrice(String audioUnitPrice, final String videoUnitPrice, String mid) {
        // The audio and video prices and the mid go to the server as given. Listeners learn the
        // outcome only through the EventBus post in each branch.
        ChatApi api = RetrofitHelper.getInstance().getChatApi();
        api.setAnchorPrice(audioUnitPrice, videoUnitPrice, mid)
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<ChatEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ChatEntity>() {
                    @Override
                    protected void onSucc(ChatEntity backEntities) {
                        Log.i("zoujian", "----setAnchorPrice---success");
                        // Only the video price is saved locally. The audio price is sent but not
                        // persisted here.
                        AppConfig.saveVideoPirce(videoUnitPrice);
                        // A ChatPriceInfo of "1" marks success and "2" marks failure, so
                        // subscribers can tell the two apart.
                        EventBus.getDefault().post(new ChatPriceInfo("1"));
                    }

                    @Override
                    protected void onFail(String msg) {
                        Log.i("zoujian", "--setAnchorPrice--msg" + msg);
                        EventBus.getDefault().post(new ChatPriceInfo("2"));
                    }
                });
    }

    /**
     * 发送文本类型的信息
     * @param mid
     */
    public static void sendTextMessage(String mid){
        ChatApi api = RetrofitHelper.getInstance().getChatApi();
        // Sends an empty second argument with the fixed "call_back" marker. The result is only
        // logged.
        api.sendTextMessage(mid, "", "call_back")
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<ChatEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ChatEntity>() {
                    @Override
                    protected void onSucc(ChatEntity backEntities) {
                        Log.i("zoujian", "----sendTextMessage---success");
                    }

                    @Override
                    protected void onFail(String msg) {
                        Log.i("zoujian", "--sendTextMessage--msg" + msg);
                    }
                });
    }

    /**
     * 毫秒转为 "时 : 分 : 秒" 格式
     */
    public static String getTime(long time) {
        // Each part defaults to "00", so a zero value keeps two digits without the branches below.
        String hour = "00";
        String mill = "00";
        String second = "00";

        // Integer division drops leftover milliseconds. For example, 3,725,999 ms becomes 3725
        // whole seconds.
        long l = time / 1000;
        int s = (int) (l % 60);
        int m = (int) ((l / 60) % 60);
        // Hours are not wrapped. Durations of 100 hours or more print three or more hour digits.
        int h = (int) (l / 3600);

        // A value from 1 to 9 is first set without padding, then replaced with a zero-padded form.
        // For example, 3725 s gives s=5, m=2, h=1, which yields "01 : 02 : 05".
        if (s > 0) {
            second = s + "";
        }
        if (s > 0 && s < 10) {
            second = "0" + s;
        }

        if (m > 0) {
            mill = m + "";
        }
        if (m > 0 && m < 10) {
            mill = "0" + m;
        }

        if (h > 0) {
            hour = h + "";
        }
        if (h > 0 && h < 10) {
            hour = "0" + h;
        }
        // The parts are joined with a space on each side of the colon, not a bare "hh:mm:ss".
        return hour + " : " + mill + " : " + second;
    }
}
