/*
 * Lets the user enter an audio and a video chat price and submit them. newInstance stores the
 * prices it is given in static fields, and initView copies any price other than "0" into its
 * input. On commit, both inputs are validated before ChatNetworkHelper.setAnchorPrice sends them
 * together with the value of getMid. The result comes back as a ChatPriceInfo event on the main
 * thread: type "1" or "2" shows a toast and closes the host activity.
 */
package com.torvelix.live.module.chat.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordedor.dzmlive.R;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.event.UserEvent;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.ChatPriceInfo;
import com.torvelix.live.module.chat.network.ChatNetworkHelper;
import com.torvelix.live.utils.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatPriceFragment extends BaseTitleFragment {

    @Bind(R.id.image_chat)
    ImageView imageChat;
    @Bind(R.id.ed_audio_chat_price_setting)
    EditText edAudioChatPriceSetting;
    @Bind(R.id.image_chat_video)
    ImageView imageChatVideo;
    @Bind(R.id.ed_video_chat_price_setting)
    EditText edVideoChatPriceSetting;
    @Bind(R.id.tv_price_warn)
    TextView tvPriceWarn;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Static, so every instance shares these and sees the last values passed to newInstance. "0"
     * means no price is stored, and the input is then left empty.
     */
    private static String audioPrice = "0", videoPrice = "0";

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_chat_price;
    }

    /**
     * A null argument keeps the earlier stored value, so newInstance(null, "12") changes only the
     * video price.
     */
    public static ChatPriceFragment newInstance(String audioPri, String videoPri) {
        if (audioPri != null) {
            audioPrice = audioPri;
        }
        if (videoPri != null) {
            videoPrice = videoPri;
        }
        Log.i("ChatPrice", "---   " + audioPri + " " + videoPri);
        Log.i("ChatPrice", "---   " + audioPrice + " " + videoPrice);
        return new ChatPriceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view first, so registration and binding act on the same view
        // that is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @Nullable
    protected void initView(View v) {
        super.initView(v);
        setCommonTitle(R.string.chat_price_title);
        setImgLeftBg(R.drawable.two_bigback);

        Log.i("ChatPrice", "---" + audioPrice + " " + videoPrice);
        // Setting the selection to the text length puts the cursor after the prefilled price, e.g.
        // after the 2 in "12".
        if (!audioPrice.equals("0")) {
            edAudioChatPriceSetting.setText(audioPrice);
            edAudioChatPriceSetting.setSelection(edAudioChatPriceSetting.getText().length());
        }
        if (!videoPrice.equals("0")) {
            edVideoChatPriceSetting.setText(videoPrice);
            edVideoChatPriceSetting.setSelection(edVideoChatPriceSetting.getText().length());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                Log.i("ChatPrice", "---" + edAudioChatPriceSetting.getText().toString() + "   " + edVideoChatPriceSetting.getText().toString());
                // Empty audio input is checked before video, so when both are empty only the audio
                // prompt appears.
                if (null == edAudioChatPriceSetting.getText().toString() || edAudioChatPriceSetting.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请设置语音蜜聊价格");
                } else if (null == edVideoChatPriceSetting.getText().toString() || edVideoChatPriceSetting.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请设置视频蜜聊价格");
                } else {
                    // Audio must be 6 to 100 and video 8 to 100, both inclusive. Audio 5 with
                    // video 20 shows the warning; audio 6 with video 8 is sent.
                    if (Integer.parseInt(edAudioChatPriceSetting.getText().toString()) > 100 || Integer.parseInt(edAudioChatPriceSetting.getText().toString()) < 6
                            || Integer.parseInt(edVideoChatPriceSetting.getText().toString()) > 100 || Integer.parseInt(edVideoChatPriceSetting.getText().toString()) < 8) {
                        tvPriceWarn.setVisibility(View.VISIBLE);
                    } else {
                        if (null != edAudioChatPriceSetting.getText().toString() && null != edVideoChatPriceSetting.getText().toString()) {
                            ChatNetworkHelper.setAnchorPrice(edAudioChatPriceSetting.getText().toString(), edVideoChatPriceSetting.getText().toString(), UserModel.getInstance().getMid());
                        }
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatPriceInfo msg) {
        Log.i("ChatPrice", "--onMessageEvent--msg");
        // Type "1" is success: after the toast, a UserEvent with code 200 is posted to other
        // subscribers and then the activity closes. Any type other than "1" or "2" is ignored, and
        // the screen stays open.
        if (msg.getType().equals("1")) {
            ToastUtil.showToast("价格设置成功");
            EventBus.getDefault().post(new UserEvent(200, "", null));
            getActivity().finish();
        } else if (msg.getType().equals("2")) {
            ToastUtil.showToast("价格设置失败");
            getActivity().finish();
        }
    }
}
