/*
 * Title-bar fragment base: createRootView looks up each bar view in the root the library base
 * returns and inflates the subclass content into the content frame, and the setters then restyle
 * or wire those views. The setters use the looked-up views, so they only work after createRootView
 * has run. The follow button sends a follow or unfollow request tied to the view's lifetime and,
 * on success, shows a toast and posts an AttentionTypeEvent.
 */
package com.torvelix.live.base;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.event.AttentionTypeEvent;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.utils.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment with a title bar (left back control, centred title, right buttons, an optional follow
 * button) above the content layout from getContentLayoutId(). The left control pops this fragment
 * (or closes the screen) unless a listener is set. Setters return this so they can be chained.
 */
public abstract class BaseTitleFragment extends BaseAppFragment {

    /**
     * All set in createRootView; null until then.
     */
    private View mTitleBar;
    private View mHeadLine;
    private View mLeftArea;
    private ImageView mLeftImg;
    private TextView mLeftText;
    private TextView mTitleText;
    private TextView mRightBtn;
    private TextView mRightBtn2;
    private ImageView mRightImg;
    private TextView mAttention;

    protected abstract int getContentLayoutId();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_title;
    }

    @Override
    protected View createRootView(LayoutInflater inflater, ViewGroup container) {
        // The bar views are looked up in the root the library base builds.
        View root = super.createRootView(inflater, container);
        mTitleBar = root.findViewById(R.id.base_title_bar);
        mHeadLine = root.findViewById(R.id.base_title_line);
        mLeftArea = root.findViewById(R.id.base_title_left);
        mLeftImg = (ImageView) root.findViewById(R.id.base_title_left_img);
        mLeftText = (TextView) root.findViewById(R.id.base_title_left_text);
        mTitleText = (TextView) root.findViewById(R.id.base_title_text);
        mRightBtn = (TextView) root.findViewById(R.id.base_title_right_btn);
        mRightBtn2 = (TextView) root.findViewById(R.id.base_title_right_btn2);
        mRightImg = (ImageView) root.findViewById(R.id.base_title_right_img);
        mAttention = (TextView) root.findViewById(R.id.base_title_attention);
        // Default left action; setImgLeftListener and setTitleLeftText replace it.
        mLeftArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        FrameLayout content = (FrameLayout) root.findViewById(R.id.base_title_content);
        // Attached straight into the content frame, so the subclass layout's root becomes its
        // child.
        inflater.inflate(getContentLayoutId(), content, true);
        return root;
    }

    /**
     * Resolves a colour resource through the activity, so the fragment must be attached when any
     * colour setter runs.
     */
    private int color(int colorRes) {
        return ContextCompat.getColor(getActivity(), colorRes);
    }

    public BaseTitleFragment setTitleText(String title) {
        mTitleText.setText(title);
        return this;
    }

    /** Title text in the given text colour. */
    public BaseTitleFragment setTitle(String title, int textColorRes) {
        mTitleText.setText(title);
        mTitleText.setTextColor(color(textColorRes));
        return this;
    }

    public BaseTitleFragment setCommonTitle(String title) {
        return setTitleText(title);
    }

    public BaseTitleFragment setCommonTitle(int titleRes) {
        return setTitleText(getString(titleRes));
    }

    /** Title text on a bar of the given background colour. */
    public BaseTitleFragment setCommonTitle(String title, int bgColorRes) {
        return setTitleText(title).setTitleBgColor(bgColorRes);
    }

    public BaseTitleFragment setCommonTitle(int titleRes, int bgColorRes) {
        return setCommonTitle(getString(titleRes), bgColorRes);
    }

    /** Bar background; title and left text turn dark or light to stay readable on it. */
    public BaseTitleFragment setTitleBgColor(int colorRes) {
        int bg = color(colorRes);
        mTitleBar.setBackgroundColor(bg);
        // Weighted brightness from 0 to 255 (the weights sum to 1000 and integer division
        // truncates); for example pure red gives 255*299/1000 = 76, and mid grey 0x808080 gives
        // 128.
        int luminance = (Color.red(bg) * 299 + Color.green(bg) * 587 + Color.blue(bg) * 114) / 1000;
        // Only a mostly opaque, dark background takes white text: red (76) and mid grey (128) are
        // below 140 with alpha 255 so they go white, white (255) keeps the default colour, and any
        // background with alpha 0x80 or less keeps it too.
        boolean dark = Color.alpha(bg) > 0x80 && luminance < 140;
        int fg = dark ? Color.WHITE : color(R.color.base_title_text);
        mTitleText.setTextColor(fg);
        mLeftText.setTextColor(fg);
        return this;
    }

    public BaseTitleFragment setHeadLineVisible(boolean visible) {
        mHeadLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Left icon in place of the default back text. */
    public BaseTitleFragment setImgLeftBg(int drawableRes) {
        // Icon and left text are exclusive; showing one hides the other.
        mLeftImg.setImageResource(drawableRes);
        mLeftImg.setVisibility(View.VISIBLE);
        mLeftText.setVisibility(View.GONE);
        return this;
    }

    public BaseTitleFragment setImgLeftListener(View.OnClickListener listener) {
        // The listener sits on the whole left area, not just the icon, and replaces the default
        // pop.
        mLeftArea.setOnClickListener(listener);
        return this;
    }

    public BaseTitleFragment setTitleLeftText(String text, View.OnClickListener listener) {
        mLeftText.setText(text);
        mLeftText.setVisibility(View.VISIBLE);
        mLeftImg.setVisibility(View.GONE);
        return setImgLeftListener(listener);
    }

    public BaseTitleFragment setImgRightBg(int drawableRes, View.OnClickListener listener) {
        mRightImg.setImageResource(drawableRes);
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setOnClickListener(listener);
        return this;
    }

    public BaseTitleFragment setRightBtn(String text, View.OnClickListener listener) {
        mRightBtn.setText(text);
        mRightBtn.setVisibility(View.VISIBLE);
        mRightBtn.setOnClickListener(listener);
        return this;
    }

    public BaseTitleFragment setRightBtn(String text, View.OnClickListener listener, int textColorRes) {
        // Sets text, visibility and listener first, then overrides the text colour.
        setRightBtn(text, listener);
        mRightBtn.setTextColor(color(textColorRes));
        return this;
    }

    /** A second text button, left of the first, in the given text colour. */
    public BaseTitleFragment setRightBtn2(String text, View.OnClickListener listener, int textColorRes) {
        mRightBtn2.setText(text);
        mRightBtn2.setTextColor(color(textColorRes));
        mRightBtn2.setVisibility(View.VISIBLE);
        mRightBtn2.setOnClickListener(listener);
        return this;
    }

    /**
     * Follow button for user mid: state 1 = not followed (tap follows), 2 = followed (tap
     * unfollows). A change is announced as AttentionTypeEvent 1 (now followed) or 2 (unfollowed).
     */
    public BaseTitleFragment setTitleAttention(final int state, final int mid) {
        mAttention.setVisibility(View.VISIBLE);
        // Any state other than 2 is shown and handled as not followed.
        mAttention.setText(state == 2 ? R.string.base_followed : R.string.base_follow);
        mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // state is captured when set, so after a successful tap the label and action stay
                // as they were until setTitleAttention is called again.
                if (state == 2) {
                    // addSubscribe ties the request to the view, so leaving the screen ends it;
                    // defaultHandleResult turns a non-zero server code into an error, so onSucc
                    // only runs on code 0, on the main thread.
                    addSubscribe(DataManager.getInstance().getRelationApi().delFollow(1, String.valueOf(mid))
                            .compose(RxHelper.<BaseEntity>defaultHandleResult())
                            .subscribe(new AttentionSubscriber(2, R.string.cancel_success)));
                } else {
                    addSubscribe(DataManager.getInstance().getRelationApi().addFollow(String.valueOf(mid))
                            .compose(RxHelper.<BaseEntity>defaultHandleResult())
                            .subscribe(new AttentionSubscriber(1, R.string.follow_success)));
                }
            }
        });
        return this;
    }

    /**
     * Shared success handler for follow and unfollow: type is the event code to post and msgRes
     * the toast text.
     */
    private class AttentionSubscriber extends BaseRxSubscriber<BaseEntity> {
        private final int type;
        private final int msgRes;

        AttentionSubscriber(int type, int msgRes) {
            this.type = type;
            this.msgRes = msgRes;
        }

        @Override
        protected void onSucc(BaseEntity result) {
            // A detached fragment skips the toast but still posts the event.
            if (getActivity() != null) {
                ToastUtil.showToast(getActivity().getString(msgRes));
            }
            // Posted on the default EventBus for whatever screens subscribe to follow changes.
            EventBus.getDefault().post(new AttentionTypeEvent(type));
        }
    }
}
