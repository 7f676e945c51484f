/*
 * Follows and unfollows members, and loads follow and fan lists, reporting through the view
 * interfaces chosen by the constructor. There are two reporting styles. addFollow and delFollow
 * give MDRelationView a code (0 for success, -1 for failure) plus a message. addFollowV1 and
 * delFollowV1 give RelationView the list position and the code, so one list row can update itself.
 * All requests are registered with addSubscribe and cancelled in onDestory.
 */
package com.torvelix.live.presenters;

import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.api.remote.RelationApi;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.RelationInfo;
import com.torvelix.live.presenters.viewinfaces.FansListView;
import com.torvelix.live.presenters.viewinfaces.MDFriendView;
import com.torvelix.live.presenters.viewinfaces.MDRelationView;
import com.torvelix.live.presenters.viewinfaces.RelationView;
import com.torvelix.live.utils.core.ToastUtil;

import java.util.ArrayList;

public class MDRelationHelper extends MDPresenter {
    /**
     * Receives addFollow, delFollow and follow-list results; the two-argument constructor also
     * sets it.
     */
    private MDRelationView mdRelationView;
    private MDFriendView mMdFollowView;
    /**
     * Receives position-based results from addFollowV1 and delFollowV1.
     */
    private RelationView mRelationView;
    /**
     * Set only by the two-argument constructor; receives fan-list results.
     */
    private FansListView mFansListView;
    private RelationApi mRelationService;

    public MDRelationHelper(MDRelationView mdFollowView) {
        this.mdRelationView = mdFollowView;
        init();
    }

    public MDRelationHelper(RelationView mRelationView) {
        this.mRelationView = mRelationView;
        init();
    }

    public MDRelationHelper(MDFriendView mMdFollowView) {
        this.mMdFollowView = mMdFollowView;
        init();
    }

    /**
     * For a screen that lists fans and can also follow or unfollow from the same view.
     */
    public MDRelationHelper(MDRelationView mdFollowView, FansListView mFansListView) {
        this.mdRelationView = mdFollowView;
        this.mFansListView = mFansListView;
        init();
    }

    private void init() {
        mRelationService = RetrofitHelper.getInstance().create(RelationApi.class);
    }


    /**
     * 添加关注
     *
     */
    public void addFollow(String memberIdStr) {
        addSubscribe(DataManager.getInstance().getRelationApi().addFollow(memberIdStr)
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        if (mdRelationView!=null){
                            // Success carries an empty message; failure passes -1 with the server
                            // text.
                            mdRelationView.onAddFollow(0, "");
                        }

                    }

                    @Override
                    protected void onFail(String msg) {
                        if (mdRelationView!=null){
                            mdRelationView.onAddFollow(-1, msg);
                        }
                    }
                }));
    }

    /**
     * Calls the same endpoint as addFollow but passes position back, so the caller can update,
     * say, row 3 of its list without looking the member up again. No message reaches the view, and
     * a failure shows no toast.
     */
    public void addFollowV1(final int position, String memberIdStr) {

        addSubscribe(DataManager.getInstance().getRelationApi().addFollow(memberIdStr)
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        if (mRelationView!=null){
                            mRelationView.onAddFollow(position, 0);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        if (mRelationView!=null){
                            mRelationView.onAddFollow(position, -1);
                        }
                    }
                }));
    }

    /**
     * 取消关注
     *
     * @param position
     * @param memberIdStr
     */
    public void delFollowV1(final int position, String memberIdStr) {
        // The relation type is fixed at 1 here. Unlike addFollowV1, a failure also toasts the
        // server message before reporting -1 for the position.
        addSubscribe(DataManager.getInstance().getRelationApi().delFollow(1, memberIdStr)
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        if (mRelationView!=null){
                            mRelationView.onDelFollow(position, 0);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast(msg);
                        if (mRelationView!=null){
                            mRelationView.onDelFollow(position, -1);
                        }
                    }
                }));
    }


    /***
     * 通用取消关注方法
     * @param relationType
     * @param memberIdStr
     */
    public void delFollow(int relationType, String memberIdStr) {
        // Reports through onDelFollow: 0 on success, -1 with the server message on failure.
        addSubscribe(DataManager.getInstance().getRelationApi().delFollow(relationType, memberIdStr)
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        if (mdRelationView!=null){
                            mdRelationView.onDelFollow(0, "");
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        // The failure message is both toasted and passed on to the view.
                        ToastUtil.showToast(msg);
                        if (mdRelationView!=null){
                            mdRelationView.onDelFollow(-1, msg);
                        }
                    }
                }));
    }


    /**
     * 获取关注列表
     */
    public void loadFollowList(final String memberId, int start, int limit) {
        // start and limit select the page. Each page is handed to showFollowList as received, with
        // no merging here.
        addSubscribe(RetrofitHelper.getInstance().getRelationApi()
                .getFollowList(memberId, start, limit)
                .compose(RxHelper.<ArrayList<RelationInfo>>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ArrayList<RelationInfo>>() {
                    @Override
                    protected void onSucc(ArrayList<RelationInfo> relationInfos) {
                        if (mdRelationView!=null){
                            mdRelationView.showFollowList(relationInfos);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        if (mdRelationView!=null){
                            mdRelationView.showFolloFial(msg);
                        }
                    }
                }));
    }

    /**
     * 获取粉丝列表
     */
    public void loadFansList(String memberId, int start, int limit) {
        // Takes the same paging arguments as loadFollowList.
        addSubscribe(RetrofitHelper.getInstance().getRelationApi().getFansList(memberId, start, limit)
                .compose(RxHelper.<ArrayList<RelationInfo>>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ArrayList<RelationInfo>>() {
                    @Override
                    protected void onSucc(ArrayList<RelationInfo> relationInfos) {
                        if (mFansListView!=null){
                            // The first argument is always 0 from this method.
                            mFansListView.showFansList(0, relationInfos);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        if (mFansListView!=null){
                            mdRelationView.showFolloFial(msg);
                        }
                    }
                }));

    }

    /**
     * Cancels pending requests, then clears the relation, friend and follow view references.
     */
    @Override
    public void onDestory() {
        unSubscribe();
        mRelationView = null;
        mMdFollowView = null;
        mdRelationView = null;
    }
}
