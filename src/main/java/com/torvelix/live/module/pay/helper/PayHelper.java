/*
 * Starts a VIP or diamond recharge payment through Alipay or WeChat Pay. setPay stores the
 * recharge entity, records the chosen channel on it and sends the matching order request. On
 * success, onPayScc hands the server's order data to WeChat, or runs the Alipay SDK on a worker
 * thread whose result string returns through mHandler to payListener. onDestory clears the
 * listener and activity, so late Alipay results are ignored.
 */
package com.torvelix.live.module.pay.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.common.ConfigConstant;
import com.torvelix.live.model.entity.PayEntity;
import com.torvelix.live.model.entity.UnityRechargeEntity;
import com.torvelix.live.module.pay.interfaces.PayListener;
import com.torvelix.live.presenters.MDPresenter;
import com.torvelix.live.utils.PayResult;
import com.torvelix.live.utils.core.Logger;
import com.torvelix.live.utils.core.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付
 */

public class PayHelper extends MDPresenter {

    private Activity mActivity;
    private PayListener payListener;

    /**
     * Created once per helper from the configured WeChat app id; onPayScc sends WeChat pay
     * requests through it.
     */
    private IWXAPI api;
    /**
     * Set by setPay and read by onPayScc to pick the channel, so setPay must run before any order
     * succeeds.
     */
    private UnityRechargeEntity unity;

    public PayHelper(Activity activity, PayListener payListener) {
        this.mActivity = activity;
        this.payListener = payListener;

        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), ConfigConstant.WX_APP_ID());
    }

    // payInfo: "1" = Alipay, "2" = WeChat Pay
    public void setPay(String payInfo, UnityRechargeEntity unity) {
        this.unity = unity;
        // Any value other than "1" or "2" leaves the entity's existing pay info unchanged.
        if (payInfo.equals("1")) {
            unity.setPayInfo("1");
        } else if (payInfo.equals("2")) {
            unity.setPayInfo("2");
        }
        // A type other than "vip" or "diamon" sends no request. The two request methods take money
        // and coin in different argument orders.
        if (unity.getType().equals("vip")) {
            payVipRecharge(unity.getBackCoin(), unity.getMoney(), unity.getMonthLegth(), unity.getPayInfo());
        } else if (unity.getType().equals("diamon")) {
            payDiamonRecharge(unity.getMoney(), unity.getBackCoin(), unity.getPayInfo());
            Logger.d("gbl","money = =" +unity.getMoney() +", backCoin = ="+ unity.getBackCoin() +", payInfo == "+unity.getPayInfo());
        }
    }

    // VIP充值
    private void payVipRecharge(String backCoin, String money, String monthLength, String payInfo) {
        addSubscribe(DataManager.getInstance().getCommonApi().payVipRecharge(backCoin, money, monthLength, "3", payInfo)
                .compose(RxHelper.<PayEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<PayEntity>() {
                    @Override
                    protected void onSucc(PayEntity payEntity) {
                        onPayScc(payEntity);
                    }

                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);
                        Logger.d("gbl","msg = ="+msg);
                        ToastUtil.showToast(msg);
                    }
                }));
    }


    // 钻石充值
    public void payDiamonRecharge(String money, String coin, String type) {
        addSubscribe(RetrofitHelper.getInstance().getCommonApi().PayRecharge(money, coin, type)
                .compose(RxHelper.<PayEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<PayEntity>() {
                    @Override
                    protected void onSucc(PayEntity payEntity) {
                        onPayScc(payEntity);
                    }

                    @Override
                    protected void onFail(String msg) {
                        // Unlike the VIP path, a failure only shows the message and does not call
                        // the base class handler.
                        ToastUtil.showToast(msg);
                    }
                }));

    }

    public void onPayScc(PayEntity payEntity) {
        Log.d("gbl", "appid = =" + payEntity.getAppid());

        if (unity.getPayInfo().equals("2")) {
            PayReq req = new PayReq();
            req.appId = payEntity.getAppid();
            req.partnerId = payEntity.getPartnerid();
            req.prepayId = payEntity.getPrepayid();
            req.nonceStr = payEntity.getNoncestr();
            req.timeStamp = String.valueOf(payEntity.getTimestamp());
            // The package value is a fixed literal; every other field is copied from the server's
            // order response.
            req.packageValue = "Sign=WXPay";
            req.sign = payEntity.getSign();
            // This branch never calls payListener; only the Alipay branch reports back, through
            // mHandler.
            api.sendReq(req);
        } else if (unity.getPayInfo().equals("1")) {
            final String orderinfo = payEntity.getPayInfo();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // PayTask.pay blocks until the Alipay flow ends. That is why it runs on its
                    // own thread and posts the raw result string to mHandler instead of touching
                    // the UI.
                    PayTask alipay = new PayTask(mActivity);
                    String result = alipay.pay(orderinfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

    }


    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs PayHelper. That thread must have a Looper, such as the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // onDestory nulls both fields, so a result that arrives after teardown is
                    // dropped silently.
                    if (payListener == null || mActivity == null) {
                        break;
                    }
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payListener.paySucc();
                        ToastUtil.showToast(mActivity.getResources().getString(R.string.pay_success));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.showToast(mActivity.getResources().getString(R.string.pay_in));
                        // An unconfirmed status is reported to the listener as a failure, the same
                        // as any other status except 9000.
                        payListener.payFial();
                        // 判断resultStatus 为“8000”则代表支付结果未知，有可能已经支付成功，请查询商户订单列表中订单的支付状态
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        ToastUtil.showToast(mActivity.getResources().getString(R.string.pay_fial));
                        payListener.payFial();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestory() {
        payListener = null;
        mActivity = null;
    }
}
