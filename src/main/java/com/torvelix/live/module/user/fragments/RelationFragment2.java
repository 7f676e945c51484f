/*
 * Shows either the fan list or the follow list of one user, chosen by a ContentType and a user id
 * passed in through newInstance. initBundle reads both arguments and builds the MDRelationHelper
 * that does the loading, and initView then sets the title, the adapter, the click and swipe
 * handlers and the pull-to-refresh. Every load goes through getRelation. The helper answers
 * through the MDRelationView and FansListView callbacks, which refill the one mRelationInfos list
 * that the adapter shows. A failed load swaps the list for an empty-state image that matches the
 * content type.
 */
package com.torvelix.live.module.user.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.common.ContentType;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.RelationInfo;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.presenters.MDRelationHelper;
import com.torvelix.live.presenters.viewinfaces.FansListView;
import com.torvelix.live.presenters.viewinfaces.MDRelationView;
import com.torvelix.live.ui.adapter.RelationAdapter2;
import com.torvelix.live.utils.core.NoDoubleClickUtils;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.widgets.springview.RotationHeader;
import com.torvelix.live.widgets.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is both view interfaces given to its own helper, so all load results and follow
 * changes come back into this class.
 */
public class RelationFragment2 extends BaseTitleFragment implements MDRelationView, FansListView {

    private final static String EXTRA_CONTENT_TYPE = "extra_content_type";
    private final static String EXTRA_PROFILE_MID = "extra_profile_mid";
    @Bind(R.id.rv_relation_list)
    RecyclerView mRelationRecyclerView;
    @Bind(R.id.spring_view)
    SpringView mSpringView;

    @Bind(R.id.iv_relation_null)
    ImageView mIvReationNull;

    private ContentType mContentType;
    private String mMid;
    private RelationAdapter2 mRelationAdapter;

    /**
     * The adapter is built on this same list object, so the list is changed in place and never
     * replaced, and each change is followed by a notify call.
     */
    private List<RelationInfo> mRelationInfos = new ArrayList<>();
    private MDRelationHelper mRelationHelper;

    @Bind(R.id.ll_fans_no)
    LinearLayout llFansNo;

    /**
     * The id is stored with putSerializable but read back with getString, which works because the
     * value is a String.
     */
    public static RelationFragment2 newInstance(ContentType contentType, String mid) {
        RelationFragment2 fragment = new RelationFragment2();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTENT_TYPE, contentType);
        args.putSerializable(EXTRA_PROFILE_MID, mid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With no arguments, mMid stays null, and initView calls equals on it.
        if (getArguments() != null) {
            mMid = getArguments().getString(EXTRA_PROFILE_MID);
            mContentType = (ContentType) getArguments().getSerializable(EXTRA_CONTENT_TYPE);
        }
        // The helper is created here and released in onDestroyView, so the two calls stay paired
        // for each view.
        mRelationHelper = new MDRelationHelper(this, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRelationHelper.onDestory();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_relation2;
    }

    @Nullable
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        String title = "";
        // The title depends on two things: whether the id is the signed-in user's own, and the
        // content type. A type other than FANS or FOLLOW leaves the title empty.
        if (mMid.equals(UserModel.getInstance().getMid())) {
            //自己的
            if (mContentType == ContentType.FANS) {
                title = getResources().getString(R.string.fans_tv_title);
                // Only the owner's fan page gets the right button to the blacklist, and the
                // isDoubleClick check stops a fast second tap from opening the page twice.
                setRightBtn(getResources().getString(R.string.me_black_list), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            UIHelper.showBlackListPage(getActivity());
                        }
                    }
                }, R.color.bill_details_text);
            } else if (mContentType == ContentType.FOLLOW) {
                title = getResources().getString(R.string.general_follow);
            }
        } else {
            //别人的
            if (mContentType == ContentType.FANS) {
                title = getResources().getString(R.string.fans_tv_other_title);
            } else if (mContentType == ContentType.FOLLOW) {
                title = getResources().getString(R.string.follow_tv_other_title);
            }
        }
        setCommonTitle(title, R.color.bg_white);
        setImgLeftBg(R.drawable.two_bigback);

        // The adapter gets the content type as well, so the rows can differ between fans and
        // follows.
        mRelationAdapter = new RelationAdapter2(mRelationInfos, mContentType);
        mRelationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRelationRecyclerView.setAdapter(mRelationAdapter);


        mRelationRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mRelationInfos directly. The row's mid must be a decimal
                // integer string, or parseInt throws NumberFormatException.
                RelationInfo relationInfo = mRelationInfos.get(position);
                UIHelper.showAnchorMain(getActivity(),Integer.parseInt(relationInfo.getMid()),0.0,0.0);
            }


            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRelationAdapter.setOnDelOrBlackListener(new RelationAdapter2.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // The first argument to delFollow is 0 for the fan list and 1 for the follow list.
                // The row is then removed at once without waiting for the server, and the
                // onDelFollow callback reloads the list later.
                if (mContentType == ContentType.FANS) {
                    mRelationHelper.delFollow(0, mRelationInfos.get(pos).getMid());
                } else if (mContentType == ContentType.FOLLOW) {
                    mRelationHelper.delFollow(1, mRelationInfos.get(pos).getMid());
                }
                mRelationInfos.remove(pos);
                mRelationAdapter.notifyItemRemoved(pos);
            }

            @Override
            public void onBlack(int pos) {
                // Adds the row's user to the blacklist. On success it shows the server message and
                // reloads the list, and on failure it shows only the error text. The list is also
                // reloaded right away, before the request finishes.
                addSubscribe(DataManager.getInstance().getRelationApi().addBlack(mRelationInfos.get(pos).getMid())
                        .compose(RxHelper.<BaseEntity>defaultHandleResult()).subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        ToastUtil.showToast(baseEntity.getMsg());
                        getRelation();
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast(msg);
                    }
                }));
                getRelation();
            }
        });

        // Only pull-down refresh does anything here: onLoadmore is empty, so the list never goes
        // past the first page.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getRelation();
            }

            @Override
            public void onLoadmore() {

            }
        });
        mSpringView.setHeader(new RotationHeader(getActivity()));

        getRelation();
    }

    /**
     * Always asks for page 1 with 20 entries. For example, a user with 35 fans shows only the
     * first 20. The progress dialog is closed by one of the show callbacks.
     */
    private void getRelation() {
        startProgressDialog(false);
        if (mContentType == ContentType.FANS) {
            mRelationHelper.loadFansList(mMid, 1, 20);
        } else if (mContentType == ContentType.FOLLOW) {
            mRelationHelper.loadFollowList(mMid, 1, 20);
        }
    }

    @Override
    public void onAddFollow(int status, String msg) {
        // A status of 0 means success, and any other value shows the failure text. In both cases
        // the list is reloaded.
        if (status == 0) {
            ToastUtil.showToast(getActivity().getResources().getString(R.string.follow_success));
        } else {
            ToastUtil.showToast(getActivity().getResources().getString(R.string.follow_fial));
        }
        getRelation();
    }

    @Override
    public void onDelFollow(int status, String msg) {
        if (status == 0) {
            ToastUtil.showToast(getActivity().getResources().getString(R.string.cancel_success));
        } else {
            ToastUtil.showToast(getActivity().getResources().getString(R.string.cancel_fial));
        }
        getRelation();
    }

    @Override
    public void showFollowList(List<RelationInfo> followInfos) {
        stopProgressDialog();
        // The list is cleared first, so a null result leaves it empty. A null result also leaves
        // the empty view and the list visibility as they were, so they are only switched back to
        // the list when data arrives.
        mRelationInfos.clear();
        if (followInfos != null) {
            llFansNo.setVisibility(View.GONE);
            mRelationRecyclerView.setVisibility(View.VISIBLE);
            for (RelationInfo followInfo : followInfos) {
                mRelationInfos.add(followInfo);
            }
        }
        mRelationAdapter.notifyDataSetChanged();
        // Stops the SpringView refresh animation whether the load started from a pull or from
        // getRelation.
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void showFansList(int type, List<RelationInfo> fansInfos) {
        stopProgressDialog();
        mRelationInfos.clear();
        if (fansInfos != null) {
            llFansNo.setVisibility(View.GONE);
            mRelationRecyclerView.setVisibility(View.VISIBLE);
            for (RelationInfo followInfo : fansInfos) {
                mRelationInfos.add(followInfo);
            }
        }
        mRelationAdapter.notifyDataSetChanged();
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void showFolloFial(String msg) {
        stopProgressDialog();
        mSpringView.onFinishFreshAndLoad();
        // The failure callback is shared by both list types, and the content type picks the
        // empty-state image. The old rows stay in mRelationInfos but are hidden with the list.
        if (mContentType == ContentType.FOLLOW) {
            llFansNo.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(R.drawable.follow_tv_null).into(mIvReationNull);
            mRelationRecyclerView.setVisibility(View.GONE);
        } else if (mContentType == ContentType.FANS) {
            llFansNo.setVisibility(View.VISIBLE);
            mRelationRecyclerView.setVisibility(View.GONE);
            Glide.with(getActivity()).load(R.drawable.fans_tv_no).into(mIvReationNull);
        }
    }
}
