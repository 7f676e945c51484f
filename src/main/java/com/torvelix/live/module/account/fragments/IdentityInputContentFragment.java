/*
 * Runs a one-field form that edits either the real name or the identity card number, chosen by an
 * int type passed to newInstance. On submit, empty text gives a toast. Otherwise the text goes to
 * ZhiMaIdentityNetwork's name or card-id call, and the host activity finishes. Which request is
 * sent, and which hint and title appear, all follow from mContentType.
 */
package com.torvelix.live.module.account.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.event.IdentityEvent;
import com.torvelix.live.event.MessageEvent;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.module.account.network.ZhiMaIdentityNetwork;
import com.torvelix.live.utils.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentityInputContentFragment extends BaseTitleFragment {

    @Bind(R.id.phone_number)
    EditText phoneNumber;
    @Bind(R.id.input_phone_rl)
    RelativeLayout inputPhoneRl;
    /**
     * mContentType stays 0 until initBundle reads the argument. With a value other than 1 or 2, no
     * hint or title is set, and submit finishes the screen without sending anything.
     */
    private int mContentType;
    public static int IDENTITY_NAME = 1;
    public static int IDENTITY_NUMBER = 2;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_identity_input_content;
    }


    public static IdentityInputContentFragment newInstance(int type) {
        IdentityInputContentFragment fragment = new IdentityInputContentFragment();
        Bundle args = new Bundle();
        // The int is boxed to an Integer by putSerializable and unboxed by the cast in initBundle.
        args.putSerializable("extra_content_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setImgLeftBg(R.drawable.two_bigback);
        setRightBtn(getResources().getString(R.string.feedback_submit), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only fully empty text is rejected, so a value of spaces alone is still sent.
                if (phoneNumber.getText().toString().isEmpty()){
                    ToastUtil.showToast(getResources().getString(R.string.input_not_empty));
                }else {
                    if (mContentType == IDENTITY_NAME){
                        ZhiMaIdentityNetwork.authenticationModifyName(phoneNumber.getText().toString());
                    }else if(mContentType == IDENTITY_NUMBER){
                        ZhiMaIdentityNetwork.authenticationModifyCardId(phoneNumber.getText().toString());
                    }
                    // Back to the IdentityActivity below, which refreshes on the posted event.
                    getActivity().finish();
                }
            }
        }, R.color.identity_input_commit);
        if (mContentType == IDENTITY_NAME){
            phoneNumber.setHint(R.string.identity_input_name);
            setCommonTitle(R.string.identity_input_name_title, R.color.bg_white);
        }else if(mContentType == IDENTITY_NUMBER){
            phoneNumber.setHint(R.string.identity_input_number);
            setCommonTitle(R.string.identity_input_number_title, R.color.bg_white);
        }

    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (getArguments() != null) {
            mContentType = (int) getArguments().getSerializable("extra_content_type");
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering here pairs with unregistering in onDestroyView. EventBus needs the
        // @Subscribe method below for registration to succeed.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
    /**
     * Nothing is done with MessageEvent here. The method mainly gives this class the subscriber
     * method that EventBus registration requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }

}
