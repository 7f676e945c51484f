/*
 * Builds a screen for composing an invite: a titled form with a time label, a text field and a
 * four-column grid of photo slots backed by ChoosePicAdapter. initView sets up the title bar and
 * the grid. getData then seeds mList with placeholder entries and refreshes the adapter. Child
 * clicks in the grid delete a slot or append one, and the publish button only shows a toast.
 */
package com.torvelix.live.module.invite;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordedor.dzmlive.R;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.model.entity.ActionPhotoBean;
import com.torvelix.live.module.action.ChoosePicAdapter;
import com.torvelix.live.utils.core.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishInviteFragment extends BaseTitleFragment {

    @Bind(R.id.section_time)
    TextView   sectionTime;
    @Bind(R.id.invite_content_edit)
    EditText   inviteContentEdit;
    @Bind(R.id.invite_choose_pic_recy)
    RecyclerView inviteChoosePicRecy;

    private ChoosePicAdapter mAdapter;
    private List<ActionPhotoBean> mList = new ArrayList<>();

    /**
     * Takes no arguments and sets no bundle; all setup happens in initView.
     */
    public static PublishInviteFragment newInstance() {
        PublishInviteFragment fragment = new PublishInviteFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the root returned by the base class and unbound in onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_publish_invite_layout;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.publish_invite, com.ljlib.core.R.color.black);
        setImgLeftBg(R.drawable.live_chat_room_back);
        // The click only shows a toast; nothing is sent.
        setRightBtn(getActivity().getResources().getString(R.string.publish_text), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发布
                ToastUtil.showToast("暂时不能发布，敬请期待");
            }
        },R.color.publish_btn_blue);

        // Four columns per row in the photo grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        inviteChoosePicRecy.setLayoutManager(gridLayoutManager);
        mAdapter = new ChoosePicAdapter(mList, getActivity());
        mAdapter.setData(mList);
        inviteChoosePicRecy.setAdapter(mAdapter);
        // Only child-view clicks act, and a plain item click does nothing.
        inviteChoosePicRecy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // delete_iv removes the slot at the clicked position. add_iv inserts a null image
                // at index mList.size(), which is the end of the list.
                switch (view.getId()) {
                    case R.id.delete_iv: {
                        mAdapter.removeImage(position);
                        break;
                    }
                    case R.id.add_iv: {
                        //添加
                        mAdapter.addImage(mList.size(), null);
                        break;
                    }
                }
            }

        });
        // Runs last because it calls notifyDataSetChanged on mAdapter, which must already exist.
        getData();
    }

    private void getData() {
        for (int i = 0; i < 2; i++) {
            ActionPhotoBean entity = new ActionPhotoBean();
            entity.setType(2);
            mList.add(entity);
        }
        // Trace: the loop leaves two type-2 entries, and size 2 is below 3. So a type-1 add entry
        // goes to index 0, giving [type 1, type 2, type 2].
        if (mList.size() < 3) {
            //添加一个添加照片
            ActionPhotoBean add = new ActionPhotoBean();
            add.setType(1);
            mList.add(0, add);
        }
        mAdapter.notifyDataSetChanged();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView sets the bound fields to null, so the fragment keeps
        // no views from the destroyed layout.
        ButterKnife.unbind(this);
    }
}
