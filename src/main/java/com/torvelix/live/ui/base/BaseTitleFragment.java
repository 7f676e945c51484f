/*
 * Builds a reusable title bar for fragments: onCreateView inflates a layout holding a bar with a
 * left area, a right area and a second right area, plus a content frame that subclasses fill
 * through setContentLayout. The title views are not in the layout. Each getter looks for a child
 * by string tag inside its own area and creates and adds one on first use, so repeated calls reuse
 * the same view. The setters return this so calls can be chained. All of them rely on onCreateView
 * having run, because the area fields stay null until then.
 */
package com.torvelix.live.ui.base;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordedor.dzmlive.R;

//绝大多数页面通用的标题栏（左边+中间+右边）
public class BaseTitleFragment extends BaseFragment {

    /**
     * Public so subclasses can reach the content frame directly; it holds whatever
     * setContentLayout adds, stacked in FrameLayout order.
     */
    public FrameLayout layoutContent;//Fragment 内容区域
    /**
     * Parent of the middle title and the tips image, which are added to it directly rather than to
     * a side area.
     */
    private RelativeLayout titleBarContent;//填充标题比内容区域

    private RelativeLayout rl_title_left;//标题栏左边区域
    private RelativeLayout rl_title_right;//标题栏右边区域
    /**
     * Second right-side area with its own image and its own click listener, kept apart from
     * rl_title_right.
     */
    private RelativeLayout rl_title_more;//标题栏右边区域

	/**
	 * Tags identify the views created on demand. Lookups are scoped to one container, so a tag can
	 * be reused in different areas, as TAG_IMG_RIGHT is in rl_title_right and in rl_title_more.
	 */
	private static final String TAG_IMG_RIGHT = "right";
	private static final String TAG_TV_RIGHT = "right_tv";
	private static final String TAG_VIEW_MIDDLE = "middle";
	private static final String TAG_IMG_LEFT  = "left";
	private static final String TAG_IMG_TIPS  = "tips";//红点

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mainView = inflater.inflate(R.layout.fragment_base_title_v1, container, false);
        titleBarContent = (RelativeLayout) mainView.findViewById(R.id.main_titlebar);
        rl_title_left =(RelativeLayout) mainView.findViewById(R.id.rl_title_left);
        rl_title_right =(RelativeLayout) mainView.findViewById(R.id.rl_title_rights);
        rl_title_more = (RelativeLayout) mainView.findViewById(R.id.rl_title_more);

        layoutContent = (FrameLayout) mainView.findViewById(R.id.main_tab_content);
        // Returning true consumes any touch that no child handled, so taps on empty parts of this
        // page do not fall through to views beneath it.
        mainView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        return mainView;
    }




    public enum TitleType {TEXTVIEW, IMAGEVIEW, BUTTON}

    /**
     * Creates the middle view of the chosen kind. Text and image share the middle tag, so choosing
     * one removes the other if it is present.
     */
    public BaseTitleFragment setTitleContent(TitleType content) {
        switch (content) {
            case TEXTVIEW:
                addTitleTextView();
                break;
            case IMAGEVIEW:
                addTitleImageView();
                break;

        }

        return this;
    }

    /**
     * 标题栏背景
     * @param resId
     * @return
     */
    public BaseTitleFragment setBg(int resId)
    {
        // resId may name a drawable or a color resource, since setBackgroundResource accepts
        // either.
        titleBarContent.setBackgroundResource(resId);
        return this;
    }

    /**
     * 标题栏默认背景
     * @return
     */
    public BaseTitleFragment setBgs()
    {
        titleBarContent.setBackgroundResource(R.color.reveal);
        return this;
    }

    /**
     * 获取设置容器，以供添加主题内容使用
     * @param contentView
     */
    public void setContentLayout(View contentView) {
        // The null checks make this do nothing when it is called before onCreateView or given no
        // view. Each call adds another child, so calling it twice stacks two views in the frame.
        if (layoutContent != null && contentView != null) {
            layoutContent.addView(contentView);
        }
    }

    /**
     * 获取标题中间的文本控件
     * @return
     */
    public TextView getTitleText() {
        TextView title = null;
        // Only one middle view exists at a time. A view with the middle tag is reused only if it
        // is a TextView; an ImageView holding that tag is removed and replaced.
        View v = titleBarContent.findViewWithTag(TAG_VIEW_MIDDLE);//防止重复
        if (v == null || !(v instanceof TextView)) {
            if (v != null) titleBarContent.removeView(v);
            title = new TextView(context);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            title.setTag(TAG_VIEW_MIDDLE);
            title.setTextColor(getResources().getColor(R.color.color_black));
            // getDimensionPixelSize already returns pixels, so the size is set in PX units to
            // avoid scaling it a second time.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.title_center_tv_size));

            titleBarContent.addView(title, contentParams);
        } else {
            title = (TextView) v;
        }
        return title;
    }

    /**
     * 设置中间标题的文本
     * @param message
     * @return
     */
    public BaseTitleFragment setTitleText(String message) {
        // For example, setTitleText("A") followed by setTitleImg(id) leaves only an image in the
        // middle. A later setTitleText then creates a fresh TextView that does not have the
        // earlier text.
        getTitleText().setText(message);
        return this;
    }
    private void addTitleTextView() {
        getTitleText();


    }

    public ImageView getTitleImg() {
        ImageView img = null;
        // Works like getTitleText but for images: a TextView under the middle tag is removed so
        // that the slot holds an ImageView.
        View v = titleBarContent.findViewWithTag(TAG_VIEW_MIDDLE);//防止重复
        if (v == null || !(v instanceof ImageView)) {
            if (v != null)
                titleBarContent.removeView(v);
            img = new ImageView(context);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            img.setTag(TAG_VIEW_MIDDLE);
            titleBarContent.addView(img, contentParams);
        } else {
            img = (ImageView) v;
        }
        return img;
    }

    public BaseTitleFragment setTitleImg(int resId) {
        getTitleImg().setImageResource(resId);
        return this;
    }

    private void addTitleImageView() {
        getTitleImg();

    }

    public BaseTitleFragment setImgRightBg(int resid) {
        getImgRight().setImageResource(resid);
        return this;
    }

    public BaseTitleFragment hideImgRight() {
        return this;
    }

    public BaseTitleFragment appearImgRight() {
        getImgRight().setVisibility(View.VISIBLE);
        return this;
    }

    public ImageView getImgRight() {
        // The cast assumes only ImageViews carry this tag in rl_title_right. The right text view
        // uses a different tag, so the two can sit side by side, both aligned to the right edge.
        ImageView img = (ImageView) rl_title_right.findViewWithTag(TAG_IMG_RIGHT);
        if (img == null) {
            img = new ImageView(context);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            contentParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            // The margin is on the right only, keeping the icon off the bar's right edge.
            contentParams.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.titlebar_imageview_margin_hor), 0);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setAdjustViewBounds(true);
            img.setTag(TAG_IMG_RIGHT);
            rl_title_right.addView(img, contentParams);
        }
        return img;
    }

    public BaseTitleFragment setImgRightListener(View.OnClickListener listener) {
        // The listener goes on the whole right area, not on the image, so the full area is the tap
        // target. setTvRightListener sets the same area, so whichever listener is set last wins.
        rl_title_right.setOnClickListener(listener);
        return this;
    }

    public BaseTitleFragment setImgmoreRightBg(int resid) {
        getImgmoreRight().setImageResource(resid);
        return this;
    }

    public BaseTitleFragment hideImgmoreRight() {
        return this;
    }

    public BaseTitleFragment appearImgmoreRight() {
        getImgmoreRight().setVisibility(View.VISIBLE);
        return this;
    }

    public ImageView getImgmoreRight() {
        // Searches only rl_title_more, so the shared tag never returns the image from
        // rl_title_right.
        ImageView img = (ImageView) rl_title_more.findViewWithTag(TAG_IMG_RIGHT);
        if (img == null) {
            img = new ImageView(context);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            contentParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            contentParams.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.titlebar_imageview_margin_hor), 0);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setAdjustViewBounds(true);
            img.setTag(TAG_IMG_RIGHT);
            rl_title_more.addView(img, contentParams);
        }
        return img;
    }

    public BaseTitleFragment setImgmoreRightListener(View.OnClickListener listener) {
        rl_title_more.setOnClickListener(listener);
        return this;
    }

    public BaseTitleFragment setTvRightBg(String str) {
        getTvRight().setText(str);
        return this;
    }

    public BaseTitleFragment hideTvRight() {
        return this;
    }

    public BaseTitleFragment appearTvRight() {
        getTvRight().setVisibility(View.VISIBLE);
        return this;
    }

    public TextView getTvRight() {
        TextView tvView = (TextView) rl_title_right.findViewWithTag(TAG_TV_RIGHT);
        if (tvView == null) {
            tvView = new TextView(context);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            tvView.setTag(TAG_VIEW_MIDDLE);
            tvView.setTextColor(getResources().getColor(R.color.color_black));
            tvView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.title_right_tv_size));
            // This tag replaces the one set a few lines above, and it is the one the lookup at the
            // top of this method matches on later calls.
            tvView.setTag(TAG_TV_RIGHT);
            rl_title_right.addView(tvView, contentParams);
        }
        return tvView;
    }

    public BaseTitleFragment setTvRightListener(View.OnClickListener listener) {
        rl_title_right.setOnClickListener(listener);
        return this;
    }

    public BaseTitleFragment setImgLeftBg(int resid) {
        getImgLeft().setImageResource(resid);
        return this;
    }

    public BaseTitleFragment hideImgLeft() {
        return this;
    }

    public BaseTitleFragment appearImgLeft() {
        getImgLeft().setVisibility(View.VISIBLE);
        return this;
    }

    public ImageView getImgLeft() {
        // Created aligned to the left edge with a left margin; setImgLeftListener makes the whole
        // left area clickable.
        ImageView img = (ImageView) rl_title_left.findViewWithTag(TAG_IMG_LEFT);
        if (img == null) {
            img = new ImageView(context);
            android.widget.RelativeLayout.LayoutParams contentParams = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.addRule(android.widget.RelativeLayout.CENTER_VERTICAL, android.widget.RelativeLayout.TRUE);
            contentParams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_LEFT, android.widget.RelativeLayout.TRUE);
            contentParams.setMargins(getResources().getDimensionPixelSize(R.dimen.titlebar_imageview_margin_hor), 0, 0, 0);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setAdjustViewBounds(true);
            img.setTag(TAG_IMG_LEFT);
            rl_title_left.addView(img, contentParams);
        }
        return img;
    }

    public BaseTitleFragment setImgLeftListener(View.OnClickListener listener) {
        rl_title_left.setOnClickListener(listener);
        return this;
    }

    public ImageView getImgTips() {
        // The tips dot lives directly in the bar and is pinned to its top right corner by top and
        // right margins rather than centered vertically, so it can sit over a right-side icon.
        ImageView img = (ImageView) titleBarContent.findViewWithTag(TAG_IMG_TIPS);
        if (img == null) {
            img = new ImageView(context);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            contentParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.titlebar_imageview_tip_margin), getResources().getDimensionPixelSize(R.dimen.titlebar_imageview_tip_margin), 0);
            img.setTag(TAG_IMG_TIPS);
            titleBarContent.addView(img, contentParams);
        }
        return img;
    }

    /**
     * Pass View.VISIBLE, View.INVISIBLE or View.GONE. The dot is created on the first call even
     * when that call hides it.
     */
    public void setImgTipsVisible(int visible){
        getImgTips().setVisibility(visible);
    }
}
