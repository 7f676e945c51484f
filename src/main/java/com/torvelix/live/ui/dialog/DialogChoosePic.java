/*
 * Builds a bottom-anchored sheet of media choices and reports which row was tapped to one
 * registered listener as an integer code. Each constructor sets the content view and looks up the
 * rows. It then shows or hides the video and audio rows by type, wires every row to onClick, and
 * styles the window for the bottom edge with full width, a dim and the roll animation. onClick
 * maps the tapped view id to a code and forwards it only when a listener has been set.
 */
package com.torvelix.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dordedor.dzmlive.R;

public class DialogChoosePic extends Dialog implements View.OnClickListener {
    private Context mContext;

    /**
     * 1  拍摄  从相册选取   取消
     * 2  拍摄视屏  语音    从相册选取
     */
    private int mType;

    /**
     * Holds five minus the count passed to either constructor.
     */
    private int count;

    @Override
    public void onClick(View v) {
        // Codes by row: bottom_cancel gives 3, item_middle1 gives 2, item_middle2 gives 1,
        // item_middle_video gives 4 and item_middle_audio gives 5. A tap before a listener is set
        // is dropped.
        switch (v.getId()) {
            case R.id.bottom_cancel:
                if (mListener != null) {
                    mListener.onClick(3);
                }
                break;
            case R.id.item_middle1:
                if (mListener != null) {
                    mListener.onClick(2);
                }
                break;
            case R.id.item_middle2:
                if (mListener != null) {
                    mListener.onClick(1);
                }
                break;
            case R.id.item_middle_video:
                if (mListener != null) {
                    mListener.onClick(4);
                }
                break;
            case R.id.item_middle_audio:
                if (mListener != null) {
                    mListener.onClick(5);
                }
                break;
        }
    }

    /*
    *
    * 接口
    * */
    public interface dialogBtnclick {
        void onClick(int id);
    }

    /**
     * Single listener slot: a later setOnDialogBtnClickListener call replaces the earlier
     * listener, and passing null stops forwarding.
     */
    private dialogBtnclick mListener;

    public void setOnDialogBtnClickListener(dialogBtnclick mListener) {
        this.mListener = mListener;
    }

    public DialogChoosePic(@NonNull Context context, int count, int type) {
        super(context, R.style.customDialog);
        mContext = context;
        // A count of 2 stores 3, and a count above 5 stores a negative value.
        this.count = 5 - count;
        this.mType = type;
        // init runs before beginAnim so the layout, row lookups and listeners are ready once the
        // constructor returns. beginAnim then only touches the window.
        init();
        beginAnim();

    }

    public DialogChoosePic(@NonNull Context context, int count, int type, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        this.count = 5 - count;
        this.mType = type;
        init();
        beginAnim();
    }

    private void beginAnim() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity keeps the sheet on the lower edge. Once FLAG_DIM_BEHIND is added below,
        // dimAmount 0.5 darkens the content behind it by half.
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.5f;

        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 使dialog宽度为屏幕宽度
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.roll_anim_style);
    }

    private void init() {
        // The layout has to be set first, because initView finds rows by id and setLisenter uses
        // those results.
        setContentView(R.layout.dialog_discuss_pic_layout);
        initView();
        setLisenter();
    }

    TextView line1;
    TextView line2;
    TextView btnTakeVideo;
    TextView btnTakeAudio;
    TextView btnTakePhoto;
    TextView btnAlbum;
    TextView btnCancel;

    private void initView() {
        line1 = (TextView) findViewById(R.id.menu_item_divider_audio);
        line2 = (TextView) findViewById(R.id.menu_item_divider_video);
        btnTakeVideo = (TextView) findViewById(R.id.item_middle_video);
        btnTakeAudio = (TextView) findViewById(R.id.item_middle_audio);
        btnTakePhoto = (TextView) findViewById(R.id.item_middle2);
        btnAlbum = (TextView) findViewById(R.id.item_middle1);
        btnCancel = (TextView) findViewById(R.id.bottom_cancel);
        // Type 1 hides the video and audio rows and both dividers, and type 2 shows them. Any
        // other type leaves the visibility the layout declares.
        if (mType == 1) {
            btnTakeVideo.setVisibility(View.GONE);
            btnTakeAudio.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else if (mType == 2) {
            btnTakeVideo.setVisibility(View.VISIBLE);
            btnTakeAudio.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }
    }

    private void setLisenter() {
        // All five rows share this dialog as their listener, so onClick tells them apart only by
        // view id.
        btnTakeVideo.setOnClickListener(this);
        btnTakeAudio.setOnClickListener(this);
        btnTakePhoto.setOnClickListener(this);
        btnAlbum.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

}
