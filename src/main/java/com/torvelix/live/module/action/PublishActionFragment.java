/*
 * Screen for composing a post: a text field plus a four-column grid of chosen photos shown by
 * ChoosePicAdapter. initView sets up the ImagePicker, the title bar and the grid, and then getData
 * puts an add placeholder into mList. mList goes to the adapter twice, in its constructor and
 * again through setData. Deleting a photo runs through the adapter's child-click callback, and the
 * publish button only shows a toast.
 */
package com.torvelix.live.module.action;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordedor.dzmlive.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.model.entity.ActionPhotoBean;
import com.torvelix.live.ui.dialog.DialogChoosePic;
import com.torvelix.live.utils.GlideImageLoaderNew;
import com.torvelix.live.utils.core.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** 发布动态 */
public class PublishActionFragment extends BaseTitleFragment {

    @Bind(R.id.content_edit)
    EditText contentEdit;
    @Bind(R.id.choose_pic_recy)
    RecyclerView choosePicRecy;

    private ChoosePicAdapter mAdapter;

    private List<ActionPhotoBean> mList = new ArrayList<>();
    /**
     * Keeps getData from inserting a second placeholder when it runs again.
     */
    private boolean placeholderAdded = false;

    private DialogChoosePic dialogPic;

    private ImagePicker imagePicker;
    private List<ImageItem> choosePicList = new ArrayList<>();
    private int count = 0;

    public static PublishActionFragment newInstance() {
        PublishActionFragment fragment = new PublishActionFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // initView reads choosePicRecy, so that field must be bound to this root view before
        // initView uses it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        imagePicker = ImagePicker.getInstance();
        // Picker settings: at most 9 selections, no camera entry, and images loaded through
        // GlideImageLoaderNew.
        imagePicker.setSelectLimit(9);
        imagePicker.setImageLoader(new GlideImageLoaderNew());
        imagePicker.setShowCamera(false);

        setCommonTitle(R.string.publish_action, com.ljlib.core.R.color.black);
        setImgLeftBg(R.drawable.live_chat_room_back);
        setRightBtn(getActivity().getResources().getString(R.string.publish_text), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("暂时不能发布，敬请期待");
            }
        }, R.color.publish_btn_blue);

        mAdapter = new ChoosePicAdapter(mList, getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        choosePicRecy.setLayoutManager(gridLayoutManager);
        choosePicRecy.setAdapter(mAdapter);
        choosePicRecy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the delete icon is handled here. The placeholder cell hides that icon,
                    // so the placeholder cannot be removed this way. Taps on add_iv reach the
                    // default branch.
                    case R.id.delete_iv:
                        mAdapter.removeImage(position);
                        break;
                    default:
                        break;
                }
            }
        });
        getData();
    }

    // Adds the "add" placeholder cell at the front once, while fewer than 9 items exist
    private void getData() {
        if (!placeholderAdded && mList.size() < 9) {
            ActionPhotoBean bean = new ActionPhotoBean();
            bean.setType(1);
            mList.add(0, bean);
            placeholderAdded = true;
        }
        // Redraws the whole grid because mList changed without item-level notices. Starting from
        // an empty list, the grid shows one placeholder cell.
        mAdapter.setData(mList);
        mAdapter.notifyDataSetChanged();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data with request code 100 or 300 are logged. Nothing else is
        // done with them.
        if(data != null && requestCode == 100){
            Log.d("123","111111111111");
        }else if(data != null && requestCode == 300){
            Log.d("123","222222222222");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the dialog reference and unbinds the views so the fragment keeps no view
        // references after its view is gone.
        if (dialogPic != null) {
            dialogPic = null;
        }
        ButterKnife.unbind(this);
    }

    @Override
    protected int getContentLayoutId() {
        // Content layout id that BaseTitleFragment asks for.
        return R.layout.fragment_publish_action_layout;
    }


}
