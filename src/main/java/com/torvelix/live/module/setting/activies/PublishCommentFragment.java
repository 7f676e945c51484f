/*
 * Builds a feedback screen with a title bar, a text field and a four-column grid of photo slots;
 * its submit button only shows a not-yet-available toast. The grid runs on a ChoosePicAdapter fed
 * by mList, which getData fills with beans once the adapter is attached. Taps on a cell's picture,
 * add or delete view reach the item-child click listener, which calls addImage or removeImage on
 * that adapter. Views are bound with ButterKnife in onCreateView and released in onDestroyView.
 */
package com.torvelix.live.module.setting.activies;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordedor.dzmlive.R;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.model.entity.ActionPhotoBean;
import com.torvelix.live.module.action.ChoosePicAdapter;
import com.torvelix.live.utils.core.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishCommentFragment extends BaseTitleFragment {


    @Bind(R.id.choose_type)
    TextView chooseType;
    @Bind(R.id.rel_1)
    RelativeLayout rel1;
    @Bind(R.id.choose_comment_pic_recy)
    RecyclerView chooseCommentPicRecy;
    @Bind(R.id.content_edit)
    EditText contentEdit;

    /**
     * Passed to mAdapter both as constructor data and through setData.
     */
    private List<ActionPhotoBean> mList = new ArrayList<>();
    private ChoosePicAdapter mAdapter;

    public PublishCommentFragment() {
    }

    public static PublishCommentFragment newInstance() {
        PublishCommentFragment fragment = new PublishCommentFragment();
        return fragment;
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
        setCommonTitle(R.string.feedback_opinion, com.ljlib.core.R.color.black);
        setImgLeftBg(R.drawable.live_chat_room_back);
        setRightBtn(getActivity().getResources().getString(R.string.feedback_submit), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast("暂时不能发布，敬请期待");
            }
        }, R.color.publish_btn_blue);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        chooseCommentPicRecy.setLayoutManager(gridLayoutManager);
        mAdapter = new ChoosePicAdapter(mList, getActivity());
        mAdapter.setData(mList);
        chooseCommentPicRecy.setAdapter(mAdapter);
        chooseCommentPicRecy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.pic_choose_iv:
                        // Uses mList.size() as the insert position and passes a null path.
                        mAdapter.addImage(mList.size(), null);
                        break;
                    case R.id.delete_iv:
                        // position is the adapter position of the tapped row, handed over by the
                        // listener.
                        mAdapter.removeImage(position);
                        break;
                    case R.id.add_iv:
                        mAdapter.addImage(mList.size(), null);
                        break;
                }
            }
        });

        // Runs after setAdapter, so the beans it adds are shown through its own
        // notifyDataSetChanged call.
        getData();
    }

    private void getData() {
        for (int i = 0; i < 3; i++) {
            ActionPhotoBean bean = new ActionPhotoBean();
            bean.setType(2);
            mList.add(bean);
        }

        // After the loop the list holds three beans, so the check passes and a type-1 bean goes in
        // at index 0. The list ends at four entries: types 1, 2, 2, 2.
        if (mList.size() < 4) {
            ActionPhotoBean bean = new ActionPhotoBean();
            bean.setType(1);
            mList.add(0, bean);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_publish_comment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        ButterKnife.unbind(this);
    }



    @OnClick(R.id.rel_1)
    public void onViewClicked() {
    }
}
