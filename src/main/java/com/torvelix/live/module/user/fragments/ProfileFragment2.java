/*
 * Shows the signed-in user's profile page: nickname, avatar, sex, age, city, fan and follow
 * counts, coin balance, a horizontal strip of fever entries, and an anchor-application button
 * whose look depends on a status code. getFever calls the live API directly and refills the
 * adapter's list. onStart calls ProfileHelper.getMyProfile and
 * ZhiMaIdentityNetwork.getCertifyState, and the page is filled from UserEvent and
 * IdentityStateInfo posts that EventBus delivers on the main thread. The IdentityStateInfo handler
 * stores anchorState, which onClick later reads to decide what the apply button does. Views are
 * bound and the bus registered in onCreateView, and both are released in onDestroyView.
 */
package com.torvelix.live.module.user.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dordedor.dzmlive.R;
import com.ljlib.core.util.LogUtil;
import com.torvelix.live.AppConfig;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseAppFragment;
import com.torvelix.live.event.MessageEvent;
import com.torvelix.live.event.UserEvent;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.FeverEntity;
import com.torvelix.live.model.entity.IdentityStateInfo;
import com.torvelix.live.model.entity.UserEntity;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.module.account.network.ZhiMaIdentityNetwork;
import com.torvelix.live.module.user.adapter.ProfileFansAdapter;
import com.torvelix.live.presenters.ProfileHelper;
import com.torvelix.live.utils.TimeUtil;
import com.torvelix.live.utils.core.MDAppUtils;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.widgets.DraggableFlagView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心Fragment
 */
public class ProfileFragment2 extends BaseAppFragment implements DraggableFlagView.OnDraggableFlagViewListener {
    @Bind(R.id.mi_me_head)
    ImageView mMiMeHead;
    @Bind(R.id.tv_me_nickname)
    TextView mTvMeNickname;
    @Bind(R.id.iv_me_sex)
    ImageView mIvMeSex;
    @Bind(R.id.tv_me_fans)
    TextView mTvMeFans;
    @Bind(R.id.tv_me_follow)
    TextView mTvMeFollow;
    @Bind(R.id.iv_profile_pm_anchor)
    TextView mIvProfilePmAnchor;
    @Bind(R.id.tv_me_age)
    TextView mIvProfileAge;
    @Bind(R.id.tv_me_location)
    TextView mIvProfileLocation;
    @Bind(R.id.anchor_message)
    LinearLayout anchorMessage;
    @Bind(R.id.apply_anchor_ll)
    TextView applyAnchorBtn;
    @Bind(R.id.ic_location)
    ImageView icLocation;
    @Bind(R.id.profile_nickname)
    RelativeLayout profileNickname;
    @Bind(R.id.iv_me_edit)
    RelativeLayout ivMeEdit;
    @Bind(R.id.rl_me_top)
    RelativeLayout rlMeTop;
    @Bind(R.id.tv_me_balance)
    TextView tvMeBalance;
    @Bind(R.id.iv_profile_cut)
    ImageView ivProfileCut;
    @Bind(R.id.ll_me_balance)
    RelativeLayout llMeBalance;
    @Bind(R.id.rl_me_pager)
    RelativeLayout rlMePager;
    @Bind(R.id.ll_me_fans)
    RelativeLayout llMeFans;
    @Bind(R.id.ll_me_follow)
    RelativeLayout llMeFollow;
    @Bind(R.id.iv_profile_pm)
    ImageView ivProfilePm;
    @Bind(R.id.ll_me_message)
    RelativeLayout llMeMessage;
    @Bind(R.id.personal_me_all)
    RelativeLayout personalMeAll;
    @Bind(R.id.hint_text)
    TextView hintText;
    /**
     * Copied from the user in the last successful UserEvent; it is only passed on to the settings
     * page, and stays 0 until such an event arrives.
     */
    private int state;
    /**
     * Set in updateUserInfo from the member id; Integer.valueOf throws NumberFormatException there
     * if the id is not numeric.
     */
    private int uid;
    private ProfileFansAdapter fansAdapter;
    /**
     * Handed to the adapter in init; getFever later replaces this reference, so the adapter sees
     * new contents only through setNewData.
     */
    private List<FeverEntity> fansInfos = new ArrayList<>();
    /**
     * Status codes compared against IdentityStateInfo.getStatus(). onClick tests the literals 1, 2
     * and 3, which are the same values as CERTIFICATION_SUCCESS, CERTIFICATION_QUALITYING and
     * CERTIFICATION_AUDITING.
     */
    private final int NORMAL_STATE_FAIL = -1;//未认证
    private final int NORMAL_STATE = 0;//正常，未认证
    private final int CERTIFICATION_SUCCESS = 1; //认证中
    private final int CERTIFICATION_QUALITYING = 2;//资质审核中
    private final int CERTIFICATION_AUDITING = 3;//认证审核中
    private final int USER_DISABLED = 4;//用户禁用
    private final int SUCCESS = 5;//已成为主播
    private final int CERTIFICATION_QUALITY_FAIL = -2;//资质审核不通过
    private boolean isWalletSwitch;
    @Bind(R.id.top_wallet_ll)
    LinearLayout topWalletLl;
    private int has_new_message = 0;
    /**
     * Stays 0 until the first IdentityStateInfo arrives, so until then a tap on the apply button
     * falls through to the certification page.
     */
    private int anchorState = 0;

    public static ProfileFragment2 newInstance() {
        return new ProfileFragment2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile2;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The wallet switch is read once per initView call and shows or hides both the balance row
        // and the top wallet block together.
        isWalletSwitch = AppConfig.getWalletSwitch();
        if (isWalletSwitch) {
            llMeBalance.setVisibility(View.VISIBLE);
            topWalletLl.setVisibility(View.VISIBLE);
        } else {
            llMeBalance.setVisibility(View.GONE);
            topWalletLl.setVisibility(View.GONE);
        }
        // The dialog opened here is closed by whichever UserEvent or IdentityStateInfo handler
        // runs first; getFever's callbacks do not close it.
        startProgressDialog(false);
        getFever(UserModel.getInstance().getMid());
        init();
        Log.i("devlog", "---state-----  " + UserModel.getInstance().getAudit_status());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both requests run on every onStart, so coming back to this page refreshes profile and
        // status; onResume re-reads only the unread-message flag.
        ProfileHelper.getMyProfile();
        ZhiMaIdentityNetwork.getCertifyState();
        showMessage();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("devlog", "----onResume");
        showMessage();
    }

    public void showMessage() {
        // Any stored count above 0 shows the ivProfilePm badge; 0 or a negative count hides it.
        has_new_message = AppConfig.getNewMessage();
        if (has_new_message > 0) {
            ivProfilePm.setVisibility(View.VISIBLE);
        } else {
            ivProfilePm.setVisibility(View.GONE);
        }
    }

    private void init() {
        fansAdapter = new ProfileFansAdapter(fansInfos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The RecyclerView is searched inside llMeFans, so rv_me_fans must be a descendant of
        // ll_me_fans in the layout.
        RecyclerView fansList = (RecyclerView) llMeFans.findViewById(R.id.rv_me_fans);
        fansList.setLayoutManager(layoutManager);
        fansList.setAdapter(fansAdapter);
    }

    @OnClick({R.id.apply_anchor_ll, R.id.rl_me_pager, R.id.ll_me_fans, R.id.ll_me_follow, R.id.ll_me_message, R.id.iv_me_edit, R.id.ll_me_balance, R.id.mi_me_head, R.id.rl_me_set_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_anchor_ll://申请成为主播
                // Status 1, 2 or 3 means a review is under way, so only a toast is shown; -2
                // resubmits qualification; any other value, including 0 before any status has
                // arrived, opens the certification page.
                if (anchorState == 2 || anchorState == 3 || anchorState == 1) {//认证中
                    ToastUtil.showToast(getResources().getString(R.string.me_certification_waiting));
                } else if (anchorState == CERTIFICATION_QUALITY_FAIL) {
                    ZhiMaIdentityNetwork.authenticationSubmitAptitude();//重新提交资质
                } else {
                    UIHelper.showCertification(getActivity());
                }
                break;
            case R.id.mi_me_head://点击头像
                UIHelper.showProfileEditPage(getActivity());
                break;
            case R.id.iv_me_edit://编辑个人资料
                UIHelper.showProfileEditPage(getActivity());
                break;
            case R.id.ll_me_balance://钱包
                UIHelper.showMyWallet(getActivity());
                break;
            case R.id.rl_me_pager://个人主页

                // Integer.parseInt throws NumberFormatException if the stored mid is not numeric.
                UIHelper.showAnchorMain(getActivity(), Integer.parseInt(UserModel.getInstance().getMid()),
                        UserModel.getInstance().getLongitude(), UserModel.getInstance().getLatitude());
                break;
            case R.id.ll_me_fans://我的粉丝
                UIHelper.showFansPage(getActivity(), UserModel.getInstance().getMid());
                break;
            case R.id.ll_me_follow://我的关注
                UIHelper.showFollowPage(getActivity(), UserModel.getInstance().getMid());
                break;
            case R.id.ll_me_message://系统消息
                UIHelper.showMessage(getActivity());
                break;
            case R.id.rl_me_set_up://设置
                // state + "" passes the int as its decimal string, so status 3 is sent as "3".
                UIHelper.showSettingPage(getActivity(), state + "");
                break;
        }
    }

    @Override
    public void onFlagDismiss(DraggableFlagView view) {
        ToastUtil.showToast(getActivity().getResources().getString(R.string.me_messge_read));
    }

    /**
     * 更新用户信息
     *
     * @param myInfo
     */
    private void updateUserInfo(UserEntity myInfo) {
        // Concatenating with "" turns a null nickname into the text "null" rather than failing.
        mTvMeNickname.setText(myInfo.getNickName() + "");
        uid = Integer.valueOf(myInfo.getMemberId());  //用户id

        mTvMeFollow.setText(myInfo.getFollowcount());  //关注
        mTvMeFans.setText(myInfo.getFanscount());//粉丝
        tvMeBalance.setText(myInfo.getCoin());//钱包余额
        mIvProfileAge.setText(TimeUtil.getBirthDay(myInfo.getBirthday())); //年龄
        mIvProfileLocation.setText(myInfo.getCity());//城市

        //头像
        Glide.with(getActivity()).load(MDAppUtils.getImageSrc(myInfo.getAvatarUrl()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_head_circle)
                .into(mMiMeHead);
        //用户认证状态
        state = myInfo.getState();
        //性别
        if ("1".equals(myInfo.getSex())) {
            mIvMeSex.setImageResource(R.drawable.two_ic_man);
        } else if ("2".equals(myInfo.getSex())) {
            mIvMeSex.setImageResource(R.drawable.two_ic_women);
        }
    }

    /**
     * 用户魅力指数
     *
     * @param uid
     */
    public void getFever(String uid) {
        // Requests fever entries for uid with the fixed arguments "1", "3" and "now";
        // RxHelper.defaultHandleResult decides which responses reach onSucc and which reach
        // onFail.
        DataManager.getInstance().getLiveApi().getFever("1", "3", uid, "now")
                .compose(RxHelper.defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ArrayList<FeverEntity>>() {

                    @Override
                    protected void onSucc(ArrayList<FeverEntity> feverEntities) {
                        // Pads the list to three entries with placeholders "1" and "2": one item
                        // becomes [item, "1", "2"], two items become [a, b, "2"], and zero or
                        // three or more items pass through unchanged. The padding is added to the
                        // response list itself.
                        int size = feverEntities.size();
                        if (size == 1) {
                            feverEntities.add(1, new FeverEntity("1"));
                            feverEntities.add(2, new FeverEntity("2"));
                        } else if (size == 2) {
                            feverEntities.add(2, new FeverEntity("2"));
                        }
                        // From here on fansInfos is the response list itself, until a later onFail
                        // replaces it.
                        fansInfos = feverEntities;
                        fansAdapter.setNewData(fansInfos);
                        fansAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFail(String msg) {
                        // Replaces fansInfos with a new list holding placeholders "0", "1" and "2".
                        fansInfos = new ArrayList<>();
                        for (int i = 0; i < 3; i++) {
                            fansInfos.add(i, new FeverEntity(i + ""));
                        }
                        fansAdapter.setNewData(fansInfos);
                        fansAdapter.notifyDataSetChanged();
                    }

                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent userEvent) {
        // Code 0 fills the views from the event's user; any other code only shows the event's
        // message. The dialog from initView is dismissed either way.
        stopProgressDialog();
        Log.i("devlog", "---ProfileFragment2----onMessageEvent" + userEvent.getCode());
        if (userEvent.getCode() == 0) {
            updateUserInfo(userEvent.getUserInfo());
        } else {
            ToastUtil.showToast(userEvent.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IdentityStateInfo userEvent) {
        stopProgressDialog();
        // anchorState keeps the latest status for onClick. Status 5 switches to the anchor layout
        // and hides the hint; every other status goes to normalUserMessage.
        anchorState = userEvent.getStatus();
        Log.i("devlog", "---ProfileFragment2--IdentityStateInfo--onMessageEvent" + anchorState);
        if (anchorState == SUCCESS) {
            anchorUserMessage();
            hintText.setVisibility(View.GONE);
        } else {
            normalUserMessage(userEvent.getStatus());
        }
    }

    /**
     * 系统消息更新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(MessageEvent event) {
        LogUtil.e("devlog  ProfileFragment2-----" + event.getMessageCount());
        // Applies the same badge rule as showMessage, but from the event's count, without
        // re-reading AppConfig or changing has_new_message.
        if (event.getMessageCount() > 0) {
            ivProfilePm.setVisibility(View.VISIBLE);
        } else {
            ivProfilePm.setVisibility(View.GONE);
        }
    }

    /**
     * 热度计算
     *
     * @param i
     */
    public String heatI(String i) {
        // Strings of five or more characters become tens of thousands with at most one decimal and
        // a "w" suffix: "123456" gives 12.3456, formatted as "12.3w", and "10000" gives "1w"
        // because the #.# pattern drops a zero fraction. Shorter strings are returned unchanged; a
        // longer non-numeric string throws NumberFormatException.
        String s = i;
        if (i.length() > 4) {
            double heatNumber = Double.valueOf(i) / 10000;
            DecimalFormat df = new DecimalFormat("#.#");
            s = df.format(heatNumber) + "w";
        }
        return s;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound to rootView here, after the superclass has built it.
        ButterKnife.bind(this, rootView);
        // Registered while the views are bound so that UserEvent, IdentityStateInfo and
        // MessageEvent posts reach it. This must stay paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The bus is unregistered before the views are released, so no event handler runs after
        // ButterKnife.unbind has nulled the fields.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 主播用户
     */
    public void anchorUserMessage() {
        // Shows the anchor block, the personal page entry and the fans strip, and hides the apply
        // button; normalUserMessage hides those three views again.
        anchorMessage.setVisibility(View.VISIBLE);
        applyAnchorBtn.setVisibility(View.GONE);
        rlMePager.setVisibility(View.VISIBLE);
        llMeFans.setVisibility(View.VISIBLE);
    }

    /**
     * 普通用户
     */
    public void normalUserMessage(int state) {
        // The parameter state hides the field of the same name, so only the status passed in is
        // used. Status 4 hides both the button and the hint; every other status shows the button.
        if (state == USER_DISABLED) {//用户禁用时  隐藏申请按钮和提示语句
            applyAnchorBtn.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
        } else {
            applyAnchorBtn.setVisibility(View.VISIBLE);
        }
        Log.i("devlog", "-------" + UserModel.getInstance().getState());
        // 1, 2 and 3 show the audit text on the normal background with the hint; 0, -1 and -2 show
        // the apply text on the apply background without the hint; any other status, such as 4,
        // leaves the text and background as they were.
        if (state == CERTIFICATION_AUDITING || state == CERTIFICATION_QUALITYING || state == CERTIFICATION_SUCCESS) {//认证中
            applyAnchorBtn.setText(R.string.profit_record_audit);
            applyAnchorBtn.setBackground(getResources().getDrawable(R.drawable.two_register_login_btn_normal_bg));
            hintText.setVisibility(View.VISIBLE);
        } else if (state == NORMAL_STATE || state == NORMAL_STATE_FAIL) {//未认证
            applyAnchorBtn.setText(R.string.apply_anchor);
            applyAnchorBtn.setBackground(getResources().getDrawable(R.drawable.two_profile_apply_anchor_btn_bg));
            hintText.setVisibility(View.GONE);
        } else if (state == CERTIFICATION_QUALITY_FAIL) {//资质审核不通过
            applyAnchorBtn.setText(R.string.apply_anchor);
            applyAnchorBtn.setBackground(getResources().getDrawable(R.drawable.two_profile_apply_anchor_btn_bg));
            hintText.setVisibility(View.GONE);
        }
        // Whatever the status, the anchor block, the personal page entry and the fans strip are
        // hidden for a non-anchor user.
        anchorMessage.setVisibility(View.GONE);
        rlMePager.setVisibility(View.GONE);
        llMeFans.setVisibility(View.GONE);
    }
}
