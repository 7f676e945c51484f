/*
 * Collects an account for the payout type chosen earlier, binds it on the server and then submits
 * the money request. initView reads changeType from the host activity's intent and sets the
 * field's hint to match. The button checks the entry and calls bindAlipayAccount or
 * bindWechatAccount. Only a successful bind chains into toChangeMoney, which sends the "money"
 * extra, the user's phone and the same type. Each server reply, success or failure, is shown as a
 * toast.
 */
package com.torvelix.live.module.pay.activies;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.utils.core.ToastUtil;

public class NextChangeMoneyFragment extends BaseTitleFragment {

    @Bind(R.id.next_money_count)
    EditText moneyCount;
    @Bind(R.id.change_money_next_btn)
    TextView changeMoneyBtn;

    /**
     * Payout type from the intent: "1" for Alipay, "2" for WeChat. Any other value leaves the
     * button without effect.
     */
    private String changeType = "";

    public static NextChangeMoneyFragment newInstance() {
        NextChangeMoneyFragment fragment = new NextChangeMoneyFragment();
        return fragment;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_change_money_next_layout;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.profit_title, com.ljlib.core.R.color.black);
        setImgLeftBg(R.drawable.live_chat_room_back);
        // The host must pass a changeType extra, since switching on a null String throws
        // NullPointerException, and so would the equals calls below.
        changeType = getActivity().getIntent().getStringExtra("changeType");

        // Values other than "1" or "2" keep the layout's default hint.
        switch (changeType) {
            case "1":
                moneyCount.setHint("输入支付宝账号");

                //支付宝
                break;
            case "2":
                moneyCount.setHint("输入微信账号");
                // 微信
                break;
        }

        changeMoneyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches check for an empty entry before binding.
                if (changeType.equals("1")) { // 1 - 支付宝 ； 2- 微信
                    // TextUtils.isEmpty only rejects a zero-length entry, so an entry made only of
                    // spaces is still sent.
                    if (!TextUtils.isEmpty(moneyCount.getText().toString())) {
                        bindAlipayAccount(moneyCount.getText().toString());
                    } else {
                        ToastUtil.showToast("请输入支付宝账号");
                    }

                } else if (changeType.equals("2")) {
                    if (!TextUtils.isEmpty(moneyCount.getText().toString())) {
                        bindWechatAccount(moneyCount.getText().toString());
                    } else {
                        ToastUtil.showToast("请输入微信账号");
                    }
                }


            }
        });

    }

    /**
     * On success the server's message is shown and the money request follows. On failure only the
     * message is shown and no money request is made.
     */
    private void bindWechatAccount(String wechatAccount) {
        addSubscribe(DataManager.getInstance().
                getWalletApi().bindWechatAccount(
                wechatAccount).
                compose(RxHelper.<String>defaultHandleResult()).
                subscribe(new BaseRxSubscriber<String>() {
                    @Override
                    protected void onSucc(String s) {
                        ToastUtil.showToast(s);
                        // The amount comes from the intent extra, not from this screen's input,
                        // which holds the account. The phone comes from UserModel.
                        toChangeMoney(getActivity().getIntent().getStringExtra("money"), UserModel.getInstance().getPhone(), changeType);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                }));
    }

    /**
     * Mirrors bindWechatAccount for type "1" and chains into the same toChangeMoney call.
     */
    private void bindAlipayAccount(String alipayAccount) {
        addSubscribe(DataManager.getInstance().
                getWalletApi().bindAlipayAccount(
                alipayAccount).
                compose(RxHelper.<String>defaultHandleResult()).
                subscribe(new BaseRxSubscriber<String>() {
                    @Override
                    protected void onSucc(String s) {
                        ToastUtil.showToast(s);
                        toChangeMoney(getActivity().getIntent().getStringExtra("money"), UserModel.getInstance().getPhone(), changeType);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                }));
    }


    /**
     * Last step of the chain. It runs only after a bind succeeds, and its result is reported only
     * as a toast.
     */
    private void toChangeMoney(String money, String phone, String type) {
        addSubscribe(DataManager.getInstance().
                getWalletApi().changeMoney(
                money, phone, type).
                compose(RxHelper.<String>defaultHandleResult()).
                subscribe(new BaseRxSubscriber<String>() {
                    @Override
                    protected void onSucc(String s) {
                        ToastUtil.showToast(s);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                }));
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
