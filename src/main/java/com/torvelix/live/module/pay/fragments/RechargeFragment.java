/*
 * Runs a recharge screen with four preset amounts loaded from the server, a typed custom amount, a
 * choice of WeChat Pay or Alipay, and a submit action. getRechargeList first stores the app outer
 * config in AppModel, then fetches the coin list, which onRecharge spreads over the four preset
 * slots. Preset clicks, the payment rows and the custom-amount watcher all write the shared fields
 * money, coin, payType and moneyType. Submit sends the current money, coin and payType to
 * payRecharge, and onPayScc hands the returned order to the chosen payment SDK. A successful
 * Alipay result posts a PayEvent("0"), and onMessageEvent answers it by reloading the list.
 */
package com.torvelix.live.module.pay.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.BaseResponse;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.api.network.subscriber.ProgressSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.common.ConfigConstant;
import com.torvelix.live.event.PayEvent;
import com.torvelix.live.model.AppModel;
import com.torvelix.live.model.entity.AppOuterInfo;
import com.torvelix.live.model.entity.PayEntity;
import com.torvelix.live.model.entity.RechargeEntity;
import com.torvelix.live.model.entity.RechargeListEntity;
import com.torvelix.live.model.entity.SwitchInfo;
import com.torvelix.live.model.entity.TradeEntity;
import com.torvelix.live.utils.PayResult;
import com.torvelix.live.utils.core.NoDoubleClickUtils;
import com.torvelix.live.utils.core.ToastUtil;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RechargeFragment extends BaseTitleFragment {

  @Bind(R.id.tv_recharge_money) TextView   tvRechargeMoney;
  @Bind(R.id.tv_recharge_one) TextView   tvRechargeOne;
  @Bind(R.id.rl_recharge_one) RelativeLayout rlRechargeOne;
  @Bind(R.id.tv_recharge_two) TextView   tvRechargeTwo;
  @Bind(R.id.rl_recharge_two) RelativeLayout rlRechargeTwo;
  @Bind(R.id.tv_recharge_three) TextView   tvRechargeThree;
  @Bind(R.id.rl_recharge_three) RelativeLayout rlRechargeThree;
  @Bind(R.id.tv_recharge_four) TextView   tvRechargeFour;
  @Bind(R.id.rl_recharge_four) RelativeLayout rlRechargeFour;
  @Bind(R.id.et_recharge_other) EditText   etRechargeOther;
  @Bind(R.id.tv_recharge_pay) TextView   tvRechargePay;
  @Bind(R.id.rl_payment_wechat) RelativeLayout rlPaymentWechat;
  @Bind(R.id.rl_payment_alipay) RelativeLayout rlPaymentAlipay;
  @Bind(R.id.rl_recharge_submit) RelativeLayout rlRechargeSubmit;
  @Bind(R.id.tv_money_one) TextView   tvMoneyOne;
  @Bind(R.id.tv_money_two) TextView   tvMoneyTwo;
  @Bind(R.id.tv_money_three) TextView   tvMoneyThree;
  @Bind(R.id.tv_money_four) TextView   tvMoneyFour;
  @Bind(R.id.tv_recharge_ratio) TextView mTvRechargeRatio;//金币比例
  @Bind(R.id.tv_unit_other) TextView mTvUnitOther; //自定义单位
  @Bind(R.id.tv_current_unit) TextView mTvCurrentUnit; //自定义充值金钱
  @Bind(R.id.tv_recharge_total) TextView mTvRechargeTotal; //剩余多少币种
  @Bind(R.id.rl_recharge_ones) RelativeLayout   mRlRechargeOnes;  //金额1
  @Bind(R.id.tv_recharge_extra_one) TextView mTvRechargeExtraOne;//充值赠送多少币种
  @Bind(R.id.rl_recharge_twos) RelativeLayout mRlRechargeTwos;  //金额2
  @Bind(R.id.tv_recharge_extra_two) TextView mTvRechargeExtraTwo;//充值赠送多少币种

  @Bind(R.id.rl_recharge_threes) RelativeLayout mRlRechargeThrees;//金额 3
  @Bind(R.id.tv_recharge_extra_three) TextView mTvRechargeExtraThree;//充值赠送多少币种
  @Bind(R.id.rl_recharge_fours) RelativeLayout    mRlRechargeFours; //金额4
  @Bind(R.id.tv_recharge_extra_four) TextView mTvRechargeExtraFour;//充值赠送多少币种
  @Bind(R.id.tv_recharge_tips) TextView   mTvRechargeTips;//你的尊贵

  /**
   * money and coin hold the amount that submit will send, as text. They stay null until onRecharge
   * loads the first preset into them. After that, preset clicks or the custom-amount watcher
   * overwrite them.
   */
  private String coin;
  private String money;
  /**
   * payType "2" takes the WeChat branch in onPayScc and "1" the Alipay branch. The default "2"
   * means WeChat is used if no payment row is tapped.
   */
  private String payType = "2";
  /**
   * "1" to "4" mark the preset slots and "5" marks the custom amount. Only "5" is tested, for the
   * minimum check on submit, and moneyType itself is never sent.
   */
  private String moneyType = "1";
  private String unit;
  private String ratio;//金币比例

  /**
   * The Alipay worker thread tags its message with this value, and mHandler only acts on messages
   * that carry it.
   */
  private static final int SDK_PAY_FLAG = 1;

  /**
   * Set by onRecharge after a successful load. The preset click cases do nothing while it is still
   * null.
   */
  private RechargeListEntity rechList;
  /**
   * Created in initBundle and used only by the WeChat branch of onPayScc.
   */
  private IWXAPI api;

  public static RechargeFragment newInstance() {
    RechargeFragment fragment = new RechargeFragment();
    return fragment;
  }

  @Override
  protected void initBundle(Bundle bundle) {
    super.initBundle(bundle);
    // Building the WeChat API object from the application context keeps it from holding a
    // reference to the activity.
    api = WXAPIFactory.createWXAPI(getActivity().getApplicationContext(), ConfigConstant.WX_APP_ID());
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Registering here pairs with the unregister in onDestroyView. PayEvents therefore reach
    // onMessageEvent only while the view exists. EventBus rejects registering the same subscriber
    // twice, so the two calls must stay matched.
    EventBus.getDefault().register(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_recharge;
  }

  @Override
  protected void initView(View rootView) {
    super.initView(rootView);
    setCommonTitle(R.string.recharge_title, com.ljlib.core.R.color.white);
    setRightBtn(getResources().getString(R.string.recharge_record), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The record fragment is added only when isDoubleClick returns false.
        if (!NoDoubleClickUtils.isDoubleClick()) {
          addFragment(RechargeRecordFragment.newInstance());
        }
      }
    });
    // Listeners are attached first. updateSwitchState then applies the switch flags currently in
    // AppModel, and it runs again after each load.
    init();
    updateSwitchState();
  }

  /**
   * All eight clickable views share RechargeListener, which tells them apart by view id. The
   * custom field also gets a text watcher and a focus listener.
   */
  public void init() {

    rlRechargeOne.setOnClickListener(RechargeListener);
    rlRechargeTwo.setOnClickListener(RechargeListener);
    rlRechargeThree.setOnClickListener(RechargeListener);
    rlRechargeFour.setOnClickListener(RechargeListener);
    etRechargeOther.setOnClickListener(RechargeListener);
    rlPaymentWechat.setOnClickListener(RechargeListener);
    rlPaymentAlipay.setOnClickListener(RechargeListener);
    rlRechargeSubmit.setOnClickListener(RechargeListener);

    etRechargeOther.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Any non-empty text switches to custom mode "5" and shows the unit views, even before a
        // ratio is known. coin is the typed amount times ratio: "300" with ratio "10" gives
        // "3000.0". When ratio is still null, or the text does not parse (for example "."), the
        // method returns before setting coin or money, so both keep their earlier values.
        if (s.toString().length() > 0) {
          moneyType = "5";
          mTvUnitOther.setVisibility(View.VISIBLE);
          mTvCurrentUnit.setVisibility(View.VISIBLE);
          if (ratio == null) {
            return;
          }
          try {
            coin = String.valueOf(Double.valueOf(s.toString()) * Double.valueOf(ratio));
          } catch (NumberFormatException e) {
            return;
          }
          mTvCurrentUnit.setText(getActivity().getResources().getString(R.string.recharge_current_unit,
              coin));
          // money keeps the raw typed text. Submit later parses it with Integer.valueOf.
          money = s.toString();
        } else {
          // Clearing the field only hides the two unit views. moneyType stays "5", and money and
          // coin keep their last values.
          mTvUnitOther.setVisibility(View.GONE);
          mTvCurrentUnit.setVisibility(View.GONE);
        }
      }
    });

    etRechargeOther.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Focusing the custom field turns all four preset rows back to the unselected background.
        // moneyType changes only once text is typed.
        if (hasFocus) {
          rlRechargeOne.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlRechargeTwo.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlRechargeThree.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlRechargeFour.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
        }
      }
    });
  }

  @Override
  protected void loadData() {
    super.loadData();
    getRechargeList();
  }

  /**
   * update switch state
   */
  private void updateSwitchState() {
    // A flag equal to 1 shows its payment row, and any other value hides it. Submit is hidden only
    // when both flags are exactly 0. For example, flags 2 and 0 hide both rows but leave submit
    // visible.
    SwitchInfo switchInfo = AppModel.getInstance().getPlatInfo().getSwitchInfo();
    if (switchInfo.getAliPayEnable() == 1) {
      rlPaymentAlipay.setVisibility(View.VISIBLE);
    } else {
      rlPaymentAlipay.setVisibility(View.GONE);
    }

    if (switchInfo.getWXPayEnable() == 1) {
      rlPaymentWechat.setVisibility(View.VISIBLE);
    } else {
      rlPaymentWechat.setVisibility(View.GONE);
    }

    if (switchInfo.getWXPayEnable() == 0 && switchInfo.getAliPayEnable() == 0) {
      rlRechargeSubmit.setVisibility(View.GONE);
    } else {
      rlRechargeSubmit.setVisibility(View.VISIBLE);
    }
  }

  private void getRechargeList() {
    // The config request runs on the io scheduler. The coin-list request starts only after its
    // result is stored, and defaultHandleResult is applied to that second response. Success and
    // failure both re-apply the payment switch state, so the rows are set either way.
    addSubscribe(DataManager.getInstance()
        .getAccountApi()
        .getAppOuterInfo()
        .subscribeOn(Schedulers.io())
        .flatMap(new Func1<BaseResponse<AppOuterInfo>, Observable<BaseResponse<RechargeListEntity>>>() {
          @Override
          public Observable<BaseResponse<RechargeListEntity>> call(BaseResponse<AppOuterInfo> appOuterInfoBaseResult) {
            // The config response data is written into AppModel and its cache before the coin-list
            // request is made.
            AppModel.getInstance().setAppOutConfig(appOuterInfoBaseResult.data);
            AppModel.getInstance().writeToCache();
            return DataManager.getInstance().getCommonApi().featchCoinCfgList();
          }
        })
        .compose(RxHelper.<RechargeListEntity>defaultHandleResult())
        .subscribe(new ProgressSubscriber<RechargeListEntity>(getActivity()) {
          @Override
          protected void onSucc(RechargeListEntity rechListEntity) {
            updateSwitchState();
            onRecharge(rechListEntity);
          }

          @Override
          protected void onFail(int code, String msg) {
            updateSwitchState();
            ToastUtil.showToast(msg);
          }
        }));
  }

  /**
   * Sends the three values unchanged. Both outcomes call stopProgressDialog before handing on the
   * order or showing the error message.
   */
  public void payRecharge(String money, String coin, String type) {
    addSubscribe(RetrofitHelper.getInstance().getCommonApi().PayRecharge(money, coin, type)
        .compose(RxHelper.<PayEntity>defaultHandleResult())
        .subscribe(new BaseRxSubscriber<PayEntity>() {
          @Override
          protected void onSucc(PayEntity payEntity) {
            stopProgressDialog();
            onPayScc(payEntity);
          }

          @Override
          protected void onFail(String msg) {
            stopProgressDialog();
            ToastUtil.showToast(msg);
          }
        }));
  }

  public void onPayScc(PayEntity payEntity) {
    // Each order field is copied from PayEntity into the request, the timestamp is converted to
    // text and packageValue is the fixed "Sign=WXPay". sendReq passes the request to WeChat, and
    // no result is handled in this method.
    if (payType.equals("2")) {
      PayReq req = new PayReq();
      req.appId = payEntity.getAppid();
      req.partnerId = payEntity.getPartnerid();
      req.prepayId = payEntity.getPrepayid();
      req.nonceStr = payEntity.getNoncestr();
      req.timeStamp = String.valueOf(payEntity.getTimestamp());
      req.packageValue = "Sign=WXPay";
      req.sign = payEntity.getSign();
      api.sendReq(req);
    } else if (payType.equals("1")) {
      // PayTask.pay is called on a new thread and its result string returns to mHandler as a
      // message tagged SDK_PAY_FLAG. When payType is neither "1" nor "2", no payment is started.
      final String orderinfo = payEntity.getPayInfo();
      Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
          PayTask alipay = new PayTask(getActivity());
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

  public void onRecharge(RechargeListEntity rechargeEntities) {
    // The list needs at least four entries, because get(0) to get(3) are read with no size check.
    // unit and ratio come from the trade info in AppModel, and ratio is the text form of rRate,
    // which the custom-amount watcher parses.
    rechList = rechargeEntities;

    TradeEntity tradeInfo = AppModel.getInstance().getTradeInfo();
    unit = tradeInfo.getrUnit();
    ratio = tradeInfo.getrRate() + "";
    if (!TextUtils.isEmpty(unit)) {
      mTvRechargeRatio.setText(unit);
    }
    mTvRechargeTips.setText(rechargeEntities.getUnit() + getActivity().getResources()
        .getString(R.string.recharge_tips));
    RechargeEntity one = rechargeEntities.getRechargeEntity().get(0);
    tvMoneyOne.setText(getActivity().getResources()
        .getString(R.string.recharge_money, one.getMoney()));
    // The coin count is shown as a double followed by unit. Coin "100" with unit "coins" displays
    // "100.0coins".
    tvRechargeOne.setText(Double.valueOf(one.getCoin()) + unit);
    mTvRechargeExtraOne.setText(getActivity().getResources()
        .getString(R.string.recharge_extra, one.getExtra()));
    money = tvMoneyOne.getText().toString();
    // money is recovered from the formatted label by dropping its first and last characters. A
    // label of "[6]" would give "6". This works only while recharge_money wraps the amount in
    // exactly one character on each side.
    money = money.substring(1, money.length() - 1);
    // The first preset becomes the starting selection for submit, though its row background is not
    // changed here.
    coin = one.getCoin();
    RechargeEntity two = rechargeEntities.getRechargeEntity().get(1);
    tvMoneyTwo.setText(getActivity().getResources()
        .getString(R.string.recharge_money, two.getMoney()));
    mTvRechargeExtraTwo.setText(getActivity().getResources()
        .getString(R.string.recharge_extra, two.getExtra()));
    tvRechargeTwo.setText(Double.valueOf(two.getCoin()) + unit);
    RechargeEntity three = rechargeEntities.getRechargeEntity().get(2);
    tvMoneyThree.setText(getActivity().getResources()
        .getString(R.string.recharge_money, three.getMoney()));
    mTvRechargeExtraThree.setText(getActivity().getResources()
        .getString(R.string.recharge_extra, three.getExtra()));
    tvRechargeThree.setText(Double.valueOf(three.getCoin()) + unit);
    RechargeEntity four = rechargeEntities.getRechargeEntity().get(3);
    tvMoneyFour.setText(getActivity().getResources()
        .getString(R.string.recharge_money, four.getMoney()));
    mTvRechargeExtraFour.setText(getActivity().getResources()
        .getString(R.string.recharge_extra, four.getExtra()));
    tvRechargeFour.setText(Double.valueOf(four.getCoin()) + unit);
    // The custom unit label stays hidden until text is typed. Its text is set now so it is ready
    // when shown.
    mTvUnitOther.setVisibility(View.GONE);
    mTvUnitOther.setText(unit);
    mTvRechargeTotal.setText(rechargeEntities.getCoin());
  }

  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          PayResult payResult = new PayResult((String) msg.obj);
          // The value getResult returns is not used. Only resultStatus decides the branch below.
          payResult.getResult();// 同步返回需要验证的信息
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            // This event reaches this fragment's onMessageEvent, which reloads the list and the
            // total. The getActivity checks skip the toast when the fragment is detached by the
            // time the result arrives.
            EventBus.getDefault().post(new PayEvent("0"));
            if (getActivity() != null) {
              ToastUtil.showToast(getActivity().getResources().getString(R.string.pay_success));
            }
          } else if (TextUtils.equals(resultStatus, "8000")) {
            if (getActivity() != null) {
              ToastUtil.showToast(getActivity().getResources().getString(R.string.pay_in));
            }
          } else if (getActivity() != null) {
            ToastUtil.showToast(getActivity().getResources().getString(R.string.pay_fial));
          }
          break;
        }
      }
    }
  };

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(PayEvent event) {
    // Only a PayEvent carrying "0" triggers a reload. Any other value is ignored.
    if (event.getSucc().equals("0")) {
      getRechargeList();
    }
  }

  public View.OnClickListener RechargeListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.rl_recharge_one:
          if (rechList == null) {
            break;
          }
          // Each preset case sets its slot number, hides the keyboard and copies money and coin
          // straight from the entity rather than from the label. It then gives its own row
          // rl_bg_money and the other three genernal_btn_bg. Text in the custom field stays, but
          // moneyType no longer reads "5".
          moneyType = "1";
          KeyboardUtils.hideSoftInput(getActivity(),etRechargeOther);
          money = rechList.getRechargeEntity().get(0).getMoney();
          coin = rechList.getRechargeEntity().get(0).getCoin();
          rlRechargeOne.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.rl_bg_money));
          rlRechargeTwo.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlRechargeThree.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlRechargeFour.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          break;
        case R.id.rl_recharge_two:
          if (rechList == null) {
            break;
          }
          moneyType = "2";
          KeyboardUtils.hideSoftInput(getActivity(),etRechargeOther);
          money = rechList.getRechargeEntity().get(1).getMoney();
          coin = rechList.getRechargeEntity().get(1).getCoin();
          rlRechargeOne.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlRechargeTwo.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.rl_bg_money));
          rlRechargeThree.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlRechargeFour.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          break;
        case R.id.rl_recharge_three:
          if (rechList == null) {
            break;
          }
          moneyType = "3";
          KeyboardUtils.hideSoftInput(getActivity(),etRechargeOther);
          money = rechList.getRechargeEntity().get(2).getMoney();
          coin = rechList.getRechargeEntity().get(2).getCoin();
          rlRechargeOne.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlRechargeTwo.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlRechargeThree.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.rl_bg_money));
          rlRechargeFour.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          break;
        case R.id.rl_recharge_four:
          if (rechList == null) {
            break;
          }
          moneyType = "4";
          KeyboardUtils.hideSoftInput(getActivity(),etRechargeOther);
          money = rechList.getRechargeEntity().get(3).getMoney();
          coin = rechList.getRechargeEntity().get(3).getCoin();
          rlRechargeOne.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlRechargeTwo.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlRechargeThree.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlRechargeFour.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.rl_bg_money));
          break;
        // Tapping the custom field only clears the preset highlights. Mode "5" is set by the text
        // watcher, not here.
        case R.id.et_recharge_other:
          rlRechargeOne.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlRechargeTwo.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlRechargeThree.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlRechargeFour.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          break;
        case R.id.rl_payment_wechat: //微信支付
          // The chosen payment row gets genernal_edt_bg and the other gets genernal_btn_bg.
          payType = "2";
          rlPaymentWechat.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_edt_bg));
          rlPaymentAlipay.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          break;
        case R.id.rl_payment_alipay: //支付宝
          payType = "1";
          rlPaymentWechat.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_btn_bg));
          rlPaymentAlipay.setBackground(getActivity().getResources()
              .getDrawable(R.drawable.genernal_edt_bg));
          break;
        case R.id.rl_recharge_submit:  //提交
          // Logs the five selection values before anything is checked or sent.
          Logger.e(money + "  " + coin + "  " + payType + "  " + unit + "  " + moneyType);
          // The minimum applies only to custom amounts: "150" shows recharge_custom_min and
          // returns, while "250" goes on. Integer.valueOf accepts only whole-number text here.
          if (moneyType.equals("5") && Integer.valueOf(money) < 200) {
            ToastUtil.showToast(getActivity().getResources().getString(R.string.recharge_custom_min));
            return;
          }
          // Preset amounts have no minimum, and moneyType is not part of the request.
          payRecharge(money, coin, payType);
          break;
        default:
          break;
      }
    }
  };
}
