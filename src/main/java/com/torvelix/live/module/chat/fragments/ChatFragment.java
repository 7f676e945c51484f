/*
 * Shows a chat screen with a caller row, an answerer row, a round progress bar and three bottom
 * controls, using the layout given by getLayoutId. onCreateView registers with the default
 * EventBus and binds the @Bind fields through ChatFragment$$ViewBinder. onDestroyView reverses
 * both, so fields and event handlers are live only while the view exists. Login, bind and password
 * events arrive on the main thread, and taps on the drawer button reach onViewClicked.
 */
package com.torvelix.live.module.chat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordedor.dzmlive.R;
import com.torvelix.live.base.BaseAppFragment;
import com.torvelix.live.event.BindEvent;
import com.torvelix.live.event.LoginEventV2;
import com.torvelix.live.event.SetPwdEvent;
import com.torvelix.live.model.entity.ChatAnchorInfo;
import com.torvelix.live.module.chat.adapters.ChatAnchorAdapter;
import com.torvelix.live.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends BaseAppFragment {
    @Bind(R.id.open_drawer)
    TextView openDrawer;
    @Bind(R.id.header_title)
    RelativeLayout headerTitle;
    @Bind(R.id.call_user)
    ImageView callUser;
    @Bind(R.id.call_user_name)
    TextView callUserName;
    @Bind(R.id.call_user_sex)
    ImageView callUserSex;
    @Bind(R.id.call_state)
    ImageView callState;
    @Bind(R.id.answer_user)
    ImageView answerUser;
    @Bind(R.id.answer_user_name)
    TextView answerUserName;
    @Bind(R.id.answer_user_sex)
    ImageView answerUserSex;
    @Bind(R.id.content_top)
    RelativeLayout contentTop;
    @Bind(R.id.roundProgressBar)
    RoundProgressBar roundProgressBar;
    @Bind(R.id.show_hint_result)
    TextView showHintResult;
    @Bind(R.id.chat_botton_left)
    ImageView chatBottonLeft;
    @Bind(R.id.chat_bottom_center)
    ImageView chatBottomCenter;
    @Bind(R.id.chat_bottom_right)
    ImageView chatBottomRight;
    @Bind(R.id.content_bottom)
    LinearLayout contentBottom;

    private List<ChatAnchorInfo> anchorInfoList = new ArrayList<>();
    ChatAnchorAdapter chatAnchorAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat2;
    }

    /**
     * Takes no arguments, so instances from this factory carry no bundle data.
     */
    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView keeps the pair balanced for each
        // view lifetime. EventBus throws if the same subscriber registers twice, so a second
        // onCreateView without an onDestroyView in between would fail.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this,super.onCreateView(inflater,container,savedInstanceState));
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops event delivery before the view is torn down and its bound
        // fields are cleared below.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Runs after the base teardown and sets every bound view to null, so nothing may read
        // those fields afterwards.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
    }

    @Override
    protected void loadData() {

    }

    /**
     * MAIN thread mode delivers each event on the UI thread, so these handlers may touch bound
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEventV2 message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BindEvent message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetPwdEvent message) {

    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.open_drawer})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; only open_drawer is wired to this method by the
        // binder.
        switch (view.getId()) {
            case R.id.open_drawer:

                break;
        }
    }
}
