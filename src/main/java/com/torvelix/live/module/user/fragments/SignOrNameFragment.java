/*
 * Edits either the user's nickname or their signature, depending on the ContentType argument, in
 * one input field with a countdown counter. initView sets the character limit, the title and the
 * save button, then fills in the current value. The text watcher enforces the limit by trimming
 * input and keeps the remaining count shown as remaining/limit. Saving sends the text to the user
 * API. On success it refreshes the profile and closes the fragment, and on failure it shows the
 * error and stays open.
 */
package com.torvelix.live.module.user.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.EmptyUtils;
import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.common.ContentType;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.presenters.ProfileHelper;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.widgets.RegexEditText;

public class SignOrNameFragment extends BaseTitleFragment {

    private final static String EXTRA_CONTENT_TYPE = "extra_content_type";
    private final static String EXTRA_VALUE = "extra_value_1";

    private ContentType mContentType;
    private String mTitle;
    /**
     * Character limit, 30 by default for the signature and set to 10 for a nickname in initView,
     * before any text is set.
     */
    private int mNum = 30;
    private String mValue;

    @Bind(R.id.composite_number)
    TextView compositeNumber;
    @Bind(R.id.ret_anchor_desc)
    RegexEditText mRetAnchorDesc;

    public static SignOrNameFragment newInstance(ContentType contentType,String value) {
        SignOrNameFragment fragment = new SignOrNameFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTENT_TYPE, contentType);
        args.putString(EXTRA_VALUE, value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Both values come from the bundle passed in, and a null bundle leaves the content type
        // null. In that case none of the type branches below match, so the title and counter are
        // not set and the save button does nothing.
        if (bundle != null) {
            mContentType = (ContentType) bundle.getSerializable(EXTRA_CONTENT_TYPE);
            mValue = bundle.getString(EXTRA_VALUE);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_signorname;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        if(mContentType == ContentType.EDIT_NICKNAME){
            mNum = 10;
            mTitle = getActivity().getResources().getString(R.string.personal_nickname);
            compositeNumber.setText("10/10");
        }else if(mContentType == ContentType.EDIT_SIGN){
            mTitle = getActivity().getResources().getString(R.string.personal_sign);
            compositeNumber.setText("30/30");
        }
        // For a content type other than the two edit types, mTitle stays null.
        setCommonTitle(mTitle, R.color.bg_white);
        setImgLeftBg(R.drawable.two_bigback);
        setRightBtn(getActivity().getResources().getString(R.string.general_success), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is subscribed first and the progress dialog is shown after it. The
                // dialog is closed again by updateSucc or updateFail.
                if(mContentType == ContentType.EDIT_NICKNAME){
                    updateNickName(mRetAnchorDesc.getText().toString());
                    startProgressDialog(getActivity().getResources().getString(R.string.general_loading),true);
                }else if(mContentType == ContentType.EDIT_SIGN){
                    updateSign(mRetAnchorDesc.getText().toString());
                    startProgressDialog(getActivity().getResources().getString(R.string.general_loading),true);
                }
            }
        }, R.color.identity_input_commit);
        // Added before the prefill, so the counter counts the current text.
        mRetAnchorDesc.addTextChangedListener(textWatcher);
        if(mContentType == ContentType.EDIT_NICKNAME){
            if(EmptyUtils.isEmpty(mValue)){
                mRetAnchorDesc.setHint(getActivity().getResources().getString(R.string.et_you_nickname));
            }else{
                mRetAnchorDesc.setText(mValue);
            }
        }else if(mContentType == ContentType.EDIT_SIGN){
            if(EmptyUtils.isEmpty(mValue)){
                mRetAnchorDesc.setHint(getResources().getString(R.string.personal_hit_sign));
            }else{
                // A signature equal to this one fixed string is not copied into the field, so the
                // field stays empty with no hint.
                if(!mValue.equals("暂未设置个性签名")){
                    mRetAnchorDesc.setText(mValue);
                }
            }
        }
    }

    /**
     * mTemp holds the latest text from onTextChanged, and afterTextChanged checks its length
     * before trimming.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence mTemp;
        private int mSelectionStart;
        private int mSelectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTemp = s;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The counter shows remaining/limit. For example, with the nickname limit 10 and 7
            // characters typed, it shows "3/10" in the normal colour.
            int number = mNum - mRetAnchorDesc.length();
            if (number < 0) {//删除多余输入的字（不会显示出来）
                compositeNumber.setTextColor(Color.RED);
                compositeNumber.setText(number+"/"+mNum);
                mSelectionStart = mRetAnchorDesc.getSelectionStart();
                mSelectionEnd = mRetAnchorDesc.getSelectionEnd();
                if (mTemp.length() > mNum) {
                    // Removes the character just before the cursor, which is the one just typed.
                    // For example, an 11th character typed at the end of a 10-character nickname
                    // gives a selection of 11, so the range 10 to 11 is deleted.
                    editable.delete(mSelectionStart - 1, mSelectionEnd);
                    int tempSelection = mSelectionEnd;
                    // setText runs this watcher again on the shortened text, which now fits the
                    // limit, so the counter returns to the normal colour. The cursor is then put
                    // back one place left of where it was.
                    mRetAnchorDesc.setText(editable);
                    mRetAnchorDesc.setSelection(tempSelection - 1);
                }
            }else{
                compositeNumber.setTextColor(getResources().getColor(R.color.personal_title_color));
                compositeNumber.setText(String.valueOf(number)+"/"+mNum);
            }
        }
    };

    /**
     * Runs only after the server accepts the change. It reloads the user's own profile, so other
     * screens see the new value, and then removes this fragment.
     */
    private void updateSucc(String msg){
        stopProgressDialog();
        ToastUtil.showToast(msg);
        ProfileHelper.getMyProfile();
        removeFragment();
    }

    private void updateFail(String msg){
        stopProgressDialog();
        ToastUtil.showToast(msg);
    }

    /**
     * The whole field text is sent as it is, with no local trimming, and an empty string is sent
     * too.
     */
    private void updateNickName(String nickName){
        addSubscribe(DataManager.getInstance().getUserApi().updateNickName(nickName)
                .compose(RxHelper.<BaseEntity>defaultHandleResult()).subscribe(new BaseRxSubscriber<BaseEntity>() {
            @Override
            protected void onSucc(BaseEntity baseEntity) {
                updateSucc(baseEntity.getMsg());
            }
            @Override
            protected void onFail(String msg) {
                updateFail(msg);
            }
        }));
    }

    private void updateSign(String signature){
        addSubscribe(DataManager.getInstance().getUserApi().updateSign(signature)
                .compose(RxHelper.<BaseEntity>defaultHandleResult()).subscribe(new BaseRxSubscriber<BaseEntity>() {
            @Override
            protected void onSucc(BaseEntity baseEntity) {
                updateSucc(baseEntity.getMsg());
            }
            @Override
            protected void onFail(String msg) {
                updateFail(msg);
            }
        }));
    }
}
