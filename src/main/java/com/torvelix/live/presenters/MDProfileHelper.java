/*
 * Loads other members' profiles, sends likes, and updates the current user's birthday,
 * relationship status, gender and address. Results go to whichever view interfaces the chosen
 * constructor supplied, and views it left null get no callbacks. Every request is added with
 * addSubscribe so onDestory can cancel it. On success, each update method shows the server message
 * as a toast and reloads the current user's profile through ProfileHelper.getMyProfile. That
 * reload broadcasts a UserEvent rather than calling a view held here.
 */
package com.torvelix.live.presenters;

import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.api.remote.UserApi;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.LikeEntity;
import com.torvelix.live.model.entity.MemberEntity;
import com.torvelix.live.presenters.viewinfaces.HostView;
import com.torvelix.live.presenters.viewinfaces.MDBindView;
import com.torvelix.live.presenters.viewinfaces.MDMemberView;
import com.torvelix.live.presenters.viewinfaces.MDProfileView;
import com.torvelix.live.utils.core.ToastUtil;

public class MDProfileHelper extends MDPresenter {
    private UserApi userService;
    private MDProfileView mProfileView;
    private MDMemberView mMemberView;
    private HostView mHostView;
    private MDBindView mMdBindView;

    public MDProfileHelper(MDProfileView mProfileView) {
        this.mProfileView = mProfileView;
        init();
    }

    public MDProfileHelper(MDMemberView mMemberView) {
        this.mMemberView = mMemberView;
        init();
    }

    public MDProfileHelper(MDBindView mMdBindView) {
        this.mMdBindView = mMdBindView;
        init();
    }

    /**
     * For a screen that shows profile details and host info together, so getUserProfile can report
     * to the host view.
     */
    public MDProfileHelper(MDProfileView mProfileView, HostView mHostView) {
        this.mProfileView = mProfileView;
        this.mHostView = mHostView;
        init();
    }

    private void init() {
        userService = RetrofitHelper.getInstance().create(UserApi.class);


    }


    /**
     * Shows msg as a toast, then starts a fresh fetch of the current user's profile. The fetched
     * profile is cached and broadcast by ProfileHelper, not returned here.
     */
    public void getMyProfile(String msg) {
        ToastUtil.showToast(msg);
        ProfileHelper.getMyProfile();
    }

    /**
     * 获取用户信息
     */
    public void getUserProfile(final int memberType, String memberId) {
        addSubscribe(RetrofitHelper.getInstance().getUserApi().getUserProfile(memberId)
                .compose(RxHelper.<MemberEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<MemberEntity>() {
                    @Override
                    protected void onSucc(MemberEntity memberEntity) {
                        // memberType 1 sends the result to the host view; any other value, for
                        // example 0 or 2, sends it to the member view. If the chosen view is null,
                        // the result is dropped.
                        if (memberType == 1) {
                            if (mHostView!=null){
                                mHostView.showHostInfo(memberEntity);
                            }
                        } else {
                            if (mMemberView!=null){
                                mMemberView.showMemberInfo(memberEntity);
                            }
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        // Errors are only toasted, whatever memberType was; no view is told.
                        ToastUtil.showToast(msg);
                    }
                }));
    }

    /**
     * Reports the like result, or the failure message, to the member view only.
     */
    public void setClickLike(String memberId, String roomId) {
        addSubscribe(RetrofitHelper.getInstance().getUserApi().setClickLike(memberId, roomId)
                .compose(RxHelper.<LikeEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<LikeEntity>() {
                    @Override
                    protected void onSucc(LikeEntity httpResult) {
                        if (mMemberView!=null){
                            mMemberView.onlikeSucc(httpResult);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        if (mMemberView!=null){
                            mMemberView.onlikeFail(msg);
                        }
                    }
                }));
    }

    /**
     * 修改生日
     * @param birth
     */
    public void updateAge(String birth){
        // Only onSucc is overridden, so a failure gets whatever BaseRxSubscriber does by default.
        // On success the server message is toasted and the cached profile is refreshed.
        addSubscribe(DataManager.getInstance().getUserApi().updateAge(birth)
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity httpResult) {
                        getMyProfile(httpResult.getMsg());
                    }
                }));
    }

    /**
     * 修改感情
     * @param emotion
     */
    public void updateEmotion(String emotion){
        // Same flow as updateAge: on success the message is toasted and the profile is reloaded.
        addSubscribe(DataManager.getInstance().getUserApi().updateEmotion(emotion)
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity httpResult) {
                        getMyProfile(httpResult.getMsg());

                    }
                }));
    }
    /**
     * 修改性别
     * @param gender
     */
    public void updateGender(String gender){
        addSubscribe(DataManager.getInstance().getUserApi().updateGender(gender)
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity httpResult) {
                        getMyProfile(httpResult.getMsg());
                    }
                }));
    }

    /**
     * 修改地址
     * @param province
     * @param city
     * @param area
     */
    public void updateAddress(String province,String city,String area){
        addSubscribe(DataManager.getInstance().getUserApi().updateAddress(province,city,area)
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity httpResult) {
                        getMyProfile(httpResult.getMsg());

                    }
                }));
    }



    /**
     * Cancels all pending requests, then clears the profile, member and host views.
     */
    @Override
    public void onDestory() {
        unSubscribe();
        mMemberView = null;
        mProfileView = null;
        mHostView = null;
    }

    // 只清空视图引用，不取消订阅
    public void destory() {
        // Pending requests keep running. Their view callbacks find these fields null and skip
        // them. Toasts from getUserProfile failures and the profile reload after an update still
        // happen.
        this.mMemberView = null;
        this.mProfileView = null;
        this.mHostView = null;
    }
}
