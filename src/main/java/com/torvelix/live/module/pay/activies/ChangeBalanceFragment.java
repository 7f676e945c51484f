/*
 * Converts an earnings balance into coins at an integer rate supplied by the hosting
 * ChangeBalanceActivity. initView reads the balance and rate, shows the rate, and registers the
 * fragment as a TextWatcher on the amount field. Each edit then recomputes the coin total shown on
 * the exchange button. The "change all" view fills the field with the whole balance, truncated to
 * an integer. The exchange button validates the amount, sends amount, rate and coin total to the
 * wallet API, and on success posts a ChangeBalanceEvent carrying the remaining balance and the
 * coins gained.
 */
package com.torvelix.live.module.pay.activies;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.event.ChangeBalanceEvent;
import com.torvelix.live.model.entity.AdvanceBalanceBean;
import com.torvelix.live.utils.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ChangeBalanceFragment extends BaseTitleFragment implements TextWatcher{

    @Bind(R.id.get_count)
    TextView getCount;
    @Bind(R.id.mibi_count)
    EditText mibiCount;
    @Bind(R.id.change_all_tv)
    TextView changeAllTv;
    @Bind(R.id.change_mibi_btn)
    TextView changeMibiBtn;

    /**
     * Available balance as text, read from the activity in initView and parsed only when "change
     * all" is tapped.
     */
    private String advance;
    /**
     * Coins per unit of earnings; it stays 0 until initView has read it from the activity.
     */
    private int rate;
    /**
     * Last amount parsed from the field, written by both onTextChanged and the exchange handler;
     * null until the first parse.
     */
    private Double coin;     //需要花费的钱

    public static ChangeBalanceFragment newInstance(){
        ChangeBalanceFragment fragment = new ChangeBalanceFragment();
        return fragment;

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_change_balance_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Sets the @Bind fields on the view that super inflated, so later code can use getCount,
        // mibiCount and the buttons.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setCommonTitle(R.string.exchang_balance, com.ljlib.core.R.color.black);
        setImgLeftBg(R.drawable.live_chat_room_back);
        // Assumes the host is a ChangeBalanceActivity; any other host makes this cast throw
        // ClassCastException.
        advance = ((ChangeBalanceActivity)getActivity()).getMoney();
        rate = ((ChangeBalanceActivity)getActivity()).getRate();
        getCount.setText("1收益 = "+rate+"蜜币");
        mibiCount.setHint("1收益 = " + rate+"蜜币");
        // Registered after the hint is set, so every later edit, including setText from "change
        // all", reaches onTextChanged.
        mibiCount.addTextChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.change_all_tv, R.id.change_mibi_btn})
    public void onViewClicked(View view) {          //点击事件监听
        String money;

        switch (view.getId()) {
            case R.id.change_all_tv:
                // Example: an advance of "12.8" parses to 12.8, intValue truncates it to 12, and
                // the field shows "12". That edit also updates the button label through
                // onTextChanged.
                Double hintcoin = Double.parseDouble(advance);       //全部兑换成蜜币数
                int numcoin = hintcoin.intValue();
                mibiCount.setText(numcoin+"");
                break;
            case R.id.change_mibi_btn:
                // An empty field is stopped here with a toast, before any parse is attempted.
                if(mibiCount.getText().toString().equals("") || mibiCount.getText().toString().isEmpty()){
                    ToastUtil.showToast("请填写兑换金额");
                    return;
                }

                 money = mibiCount.getText().toString();     //花费收益数money

                coin = Double.parseDouble(money);           //需要花费收益数money

                // Amounts under 1, such as 0.5, are refused, so the floored amount below is at
                // least 1.
                if(coin < 1){
                    ToastUtil.showToast("请填写大于等于1的兑换金额");
                    return;
                }

                // Example: "3.7" at rate 10 floors to 3 and gives a count of 30.0. The request
                // still sends the raw text "3.7" as the amount.
                double number1 = Math.floor(coin);       //需要花费收益数量（如果小数向下取整）
                double count = number1*rate;                //收益后的数量（如果小数向下取整）
                Log.d("gbl", "rate = = "+rate);
                Log.d("gbl", "money = = "+money);
                Log.d("gbl", "coin = = "+coin);

                // rate and count are sent as strings, so a count of 30.0 goes as "30.0".
                addSubscribe(DataManager.getInstance().getWalletApi().toExchange(money,""+rate,""+count)
                .compose(RxHelper.<AdvanceBalanceBean>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<AdvanceBalanceBean>() {
                    @Override
                    protected void onSucc(AdvanceBalanceBean advanceBalanceBean) {
                        ToastUtil.showToast("兑换成功!收益剩余："+advanceBalanceBean.getMoney());

                        // The wallet adds the coins gained: the floored amount times the rate.
                        EventBus.getDefault().post(new ChangeBalanceEvent(advanceBalanceBean.getMoney(), count));

                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }
                }));

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Reads the field rather than the charSequence argument; both hold the same text. An emptied
     * field returns early and leaves the last button label in place.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String money = mibiCount.getText().toString();     //花费收益数money
        if (money.isEmpty()) {
            return;
        }
        coin = Double.parseDouble(money);           //需要花费收益数money
        double number1 = Math.floor(coin);
        double count = number1*rate;

        // Example: "2.9" at rate 10 floors to 2, giving 20.0, which is cast to 20; the button then
        // offers 20 coins. The cast drops any fraction, and rate is an int, so the label matches
        // the count that gets sent.
        int cc = (int) count;


        changeMibiBtn.setText("兑换成"+cc+"蜜币");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
