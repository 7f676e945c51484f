/*
 * Withdrawal screen that picks the payout account from UserModel. Alipay is chosen first, then
 * WeChat; if neither is bound, the button reads "next step". bindType records the bound account
 * ("1" Alipay, "0" WeChat, empty for none), and changeType records the radio choice ("1" Alipay,
 * "2" WeChat). After the amount checks pass, a bound account calls toChangeMoney directly. With no
 * bound account, the amount and changeType go to UIHelper.showNextChangeMoney.
 */
package com.torvelix.live.module.pay.activies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.utils.core.ToastUtil;

public class ChangeMoneyFragment extends BaseTitleFragment {

    @Bind(R.id.change_money_tv)
    TextView changeMoneyTv;
    @Bind(R.id.money_count)
    EditText moneyCount;
    @Bind(R.id.rb_pay_alipay)
    RadioButton rbPayAlipay;
    @Bind(R.id.rl_pay_alipay)
    RelativeLayout rlPayAlipay;
    @Bind(R.id.rb_pay_wxpay)
    RadioButton rbPayWxpay;
    @Bind(R.id.rl_pay_wechat)
    RelativeLayout rlPayWechat;
    @Bind(R.id.change_money_btn)
    TextView changeMoneyBtn;

    /**
     * The radio choice; it starts as Alipay and is used only when no account is bound.
     */
    private String changeType="1";
    /**
     * Empty until initView finds a bound account; the empty value sends the withdraw button to the
     * next-step screen.
     */
    private String bindType = "";

    public static ChangeMoneyFragment newInstance() {
        ChangeMoneyFragment fragment = new ChangeMoneyFragment();
        return fragment;

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_change_money_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setCommonTitle(R.string.profit_title, com.ljlib.core.R.color.black);
        setImgLeftBg(R.drawable.live_chat_room_back);
        // Alipay is tested first, so a user with both accounts bound gets Alipay and the WeChat
        // row is hidden.
        if(UserModel.getInstance().getAlipayCode() != null && !UserModel.getInstance().getAlipayCode().equals("")){
            bindType = "1";
            rbPayAlipay.setChecked(true);
            rlPayWechat.setVisibility(View.GONE);
        } else if(UserModel.getInstance().getWechatCode() != null && !UserModel.getInstance().getWechatCode().equals("")){
            bindType = "0";
            rbPayWxpay.setChecked(true);
            rlPayAlipay.setVisibility(View.GONE);
        }else {
            // With no account bound, both rows stay visible and bindType stays empty, so the user
            // chooses a method before going on.
            changeMoneyBtn.setText("下一步");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rb_pay_alipay, R.id.rb_pay_wxpay, R.id.change_money_btn})
    public void onViewClicked(View view) {      //点击事件
        switch (view.getId()) {
            case R.id.rb_pay_alipay:        //选择支付宝
                changeType="1";      //支付宝
                rbPayAlipay.setChecked(true);
                rbPayWxpay.setChecked(false);
                break;
            case R.id.rb_pay_wxpay:         //选择微信
                changeType="2";      //微信
                rbPayWxpay.setChecked(true);
                rbPayAlipay.setChecked(false);
                break;
            case R.id.change_money_btn:     //提现按钮
                String money = moneyCount.getText().toString();
                // An empty amount is refused here, before Integer.parseInt runs.
                if(money.isEmpty() || money.equals("")){
                    ToastUtil.showToast("请输入提现金额");
                    return ;
                }
                // The amount is parsed as a whole number: "500" passes and "501" is refused with
                // the daily-limit toast.
                if(Integer.parseInt(money) > 500){
                    ToastUtil.showToast("提现金额一天不能超过500元，请重新输入！");
                    return;
                }


                // "0" and "1" mean a bound account, so the request goes straight to the wallet
                // with the user's phone. The empty value falls to default.
                switch (bindType){
                    case "0":
                    case "1":
                        toChangeMoney(money, UserModel.getInstance().getPhone(), bindType);
                        break;
                    default:
                        UIHelper.showNextChangeMoney(getActivity(), money, changeType);
                        break;
                }

                break;
        }
    }

    /**
     * The changeType parameter hides the field of the same name; the caller passes bindType here.
     */
    private void toChangeMoney(String money, String phone, String changeType){
        addSubscribe(DataManager.getInstance().getWalletApi()
                .changeMoney(money, phone, changeType)
        .compose(RxHelper.<String >defaultHandleResult())
        .subscribe(new BaseRxSubscriber<String>() {
            @Override
            protected void onSucc(String s) {
                // Success shows the server's string as is. Failure shows the server message, where
                // ChangeBalanceFragment leaves failures to the base subscriber.
                ToastUtil.showToast(s);
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        }));
    }

}
