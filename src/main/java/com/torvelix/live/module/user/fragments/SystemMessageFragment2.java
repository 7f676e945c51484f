/*
 * Shows a paged list of system messages, refreshed by a pull-down gesture or an EventBus event,
 * and extended by load-more. getSystemMessage fetches the page in pageNumber, and on success
 * advances it and hands the result to updateList, which appends to the list the adapter displays.
 * Taps open details, a web page or a call check depending on the message's send type, and a swipe
 * sends a delete request and removes the row at once. initView registers with EventBus and
 * onDestroyView unregisters, so the event handler runs only while the view exists.
 */
package com.torvelix.live.module.user.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dordedor.dzmlive.R;
import com.torvelix.live.AppConfig;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.event.MessageEvent;
import com.torvelix.live.event.UserEvent;
import com.torvelix.live.model.AccountModel;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.AVChatInfo;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.CallEntity;
import com.torvelix.live.model.entity.UserEntity;
import com.torvelix.live.model.entity.UserNews;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.module.chat.network.ChatNetworkHelper;
import com.torvelix.live.ui.adapter.SystemInfoAdapter2;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.widgets.springview.DefaultFooter;
import com.torvelix.live.widgets.springview.RotationHeader;
import com.torvelix.live.widgets.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述:系统消息
 */
public class SystemMessageFragment2 extends BaseTitleFragment {
    @Bind(R.id.rv_system_message)
    RecyclerView mRvSystemMessage;
    @Bind(R.id.sv_system_message)
    SpringView mSvSystemMessage;
    @Bind(R.id.iv_message_null)
    TextView mIvMessageNull;

    private SystemInfoAdapter2 mSystemInfo;
    /**
     * Holds the 1-based page number of the next request. Each successful fetch raises it, an empty
     * later page lowers it again, and a refresh sets it back to 1.
     */
    private int pageNumber = 1;
    /**
     * The adapter is built on this very list, so every add, remove or clear here must be followed
     * by a notify call for the screen to match.
     */
    private List<UserNews> systemMessageList = new ArrayList<>();


    public static SystemMessageFragment2 newInstance() {
        return new SystemMessageFragment2();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_system_message2;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        EventBus.getDefault().register(this);
        setCommonTitle(R.string.me_message);
        setImgLeftBg(R.drawable.two_bigback);
        // Stores zero as the new-message count whenever this screen's view is built.
        AppConfig.saveNewMessage(0);
        mSystemInfo = new SystemInfoAdapter2(systemMessageList);
        mRvSystemMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSystemMessage.setAdapter(mSystemInfo);
        mSvSystemMessage.setType(SpringView.Type.FOLLOW);
        mSvSystemMessage.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and the adapter notified before the page is reset, so the
                // first page replaces the old rows instead of being appended after them.
                systemMessageList.clear();
                mSystemInfo.notifyDataSetChanged();
                pageNumber = 1;
                getSystemMessage();
            }

            @Override
            public void onLoadmore() {
                getSystemMessage();
            }
        });
        mSystemInfo.setOnMessageClickListener(new SystemInfoAdapter2.OnMessageClickListener() {
            @Override
            public void onClick(int pos) {
                // Send types "t" and "s" open the detail screen by message id. "a" opens a web
                // page only when the activity URL is non-empty, "b" starts the call flow, and any
                // other type does nothing.
                switch (systemMessageList.get(pos).getSendType()) {
                    case "t":
                    case "s":
                        addFragment(SystemMessageDetails.newInstance(systemMessageList.get(pos).getId()));
                        break;
                    case "a":
                        String avtivityUrl = systemMessageList.get(pos).getActivityUrl();
                        if (avtivityUrl != null && !avtivityUrl.isEmpty()) {
                            UIHelper.showWebPage(getActivity(), "活动", avtivityUrl);
                        }
                        break;
                    case "b":

                        Log.i("zoujian", "--systemMessageList--" + systemMessageList.get(pos).getIsExpired());

                        // The call goes ahead only when the user list is not empty, the first user
                        // entry is non-null and getIsExpired() equals "1". Otherwise the expired
                        // toast is shown.
                        if (!systemMessageList.get(pos).getUserinfo().isEmpty() && systemMessageList.get(pos).getUserinfo().get(0) != null && systemMessageList.get(pos).getIsExpired().equals("1")) {
                            String avatarUrl = systemMessageList.get(pos).getUserinfo().get(0).getAvatarUrl();
                            String mid = systemMessageList.get(pos).getUserinfo().get(0).getMemberId();
                            String sex = systemMessageList.get(pos).getUserinfo().get(0).getSex();
                            String nickName = systemMessageList.get(pos).getUserinfo().get(0).getNickName();
                            String phone = systemMessageList.get(pos).getUserinfo().get(0).getPhoneNum();
                            // The constructor takes avatar, nickname, sex, member id and phone, an
                            // order that differs from the order in which the values are read
                            // above.
                            CallEntity calledEntity = new CallEntity(avatarUrl, nickName, sex, mid, phone);
                            // The shared chat-info instance is reset and then given this callee
                            // before checkState runs, so the state check works with the user from
                            // this message. The message id goes in as a string.
                            AVChatInfo.getInstance().reset();
                            AVChatInfo.getInstance().setCalledEntity(calledEntity);
                           ChatNetworkHelper.checkState(getContext(), calledEntity, "1", systemMessageList.get(pos).getId() + "");
                    } else {
                        ToastUtil.showToast("用户信息已过期");
                    }
                    break;
            }
        }
    });
    mSystemInfo.setOnDelOrBlackListener(new SystemInfoAdapter2.onSwipeListener() {
        @Override
        public void onDel(int pos) {
            // The id is read before the row is removed, because removal shifts later items down
            // one position. The row disappears without waiting for the server, and the request's
            // result only produces a toast.
            deleteSystemMessage(systemMessageList.get(pos).getId());
            systemMessageList.remove(pos);
            mSystemInfo.notifyItemRemoved(pos);
        }
    });
        mSvSystemMessage.setHeader(new RotationHeader(getActivity()));
        mSvSystemMessage.setFooter(new DefaultFooter(getActivity()));
    getSystemMessage();
    // Posts the list's size at the moment of the post. The fetch above completes later through its
    // subscriber.
    EventBus.getDefault().post(new MessageEvent(systemMessageList.size()));
}

    private void getSystemMessage() {
        // Requests 10 messages per page for the current account's id at the page held in
        // pageNumber. The subscription is passed to addSubscribe, which keeps it with the
        // fragment's other subscriptions.
        addSubscribe(
                DataManager.getInstance().getUserApi().getSystemMessageByUid(AccountModel.getInstance().getMid(), pageNumber + "", "10")
                        .compose(RxHelper.defaultHandleResult())
                        .subscribe(new BaseRxSubscriber<ArrayList<UserNews>>() {
                            @Override
                            protected void onSucc(ArrayList<UserNews> systemMessages) {
                                // pageNumber is raised before updateList runs, so updateList
                                // always sees at least 2 here. A first-page success, for example,
                                // goes from 1 to 2.
                                pageNumber++;
                                mIvMessageNull.setVisibility(View.GONE);
                                mSvSystemMessage.setVisibility(View.VISIBLE);
                                Log.e("gbl", "list.size = =" + systemMessages.size());
                                updateList(systemMessages);
                                // Success and failure both end the pull or load animation. Without
                                // this the header or footer would stay in its loading state.
                                mSvSystemMessage.onFinishFreshAndLoad();
                            }

                            @Override
                            protected void onFail(String msg) {
                                // Below 2 means no page has loaded since the last reset. The
                                // placeholder replaces the list only in that case, and a failed
                                // load-more leaves the rows shown.
                                if (pageNumber<2){
                                    mIvMessageNull.setVisibility(View.VISIBLE);
                                    mSvSystemMessage.setVisibility(View.GONE);
                                }
                                mSvSystemMessage.onFinishFreshAndLoad();
                            }
                        })
        );
    }


    private void deleteSystemMessage(int id) {
        addSubscribe(DataManager.getInstance()
                .getUserApi()
                .deleteMessage(UserModel.getInstance().getMid(), id)
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        ToastUtil.showToast(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast(msg);
                    }
                }));
    }

    private void updateList(ArrayList<UserNews> messageList) {
        // An empty page undoes the increment made in onSucc. For example, requesting page 3 raises
        // pageNumber to 4, and an empty result lowers it back to 3, so the next load-more asks for
        // page 3 again. An empty first page likewise returns to 1 and shows the no-more-data
        // toast.
        if (messageList.size() > 0 && pageNumber >= 2) {
            for (UserNews order : messageList) {
                systemMessageList.add(order);
            }
            mSystemInfo.notifyDataSetChanged();
        } else if (messageList.size() <= 0 && pageNumber >= 2) {
            pageNumber--;
            ToastUtil.showToast(this.getActivity().getResources().getString(R.string.not_data_more));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in initView. Without it, EventBus would keep this
        // fragment and deliver refresh events to views that have been destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent userEvent) {
        // 4353: 刷新列表事件
        if (userEvent.getCode()== 4353){
            systemMessageList.clear();
            mSystemInfo.notifyDataSetChanged();
            pageNumber = 1;
            getSystemMessage();
        }
    }
}
