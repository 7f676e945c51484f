/*
 * Shows a bottom sheet with one action button and a cancel button, labelled delete when type is 1
 * and report when type is 2. The first constructor sets the content, labels and listeners, then
 * sets bottom gravity, dimming and the slide animation on the window. Clicks go to the listener
 * registered through setOnDialogBtnClickListener.
 */
package com.torvelix.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dordedor.dzmlive.R;

public class DelOrReportDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private int mType;


    public DelOrReportDialog(@NonNull Context context, int type) {
        super(context, R.style.customDialog);
        this.mContext=context;
        this.mType=type;
        init();
        beginAnim();
    }

    public DelOrReportDialog(@NonNull Context context, int num, int type, @StyleRes int themeResId) {

        super(context, themeResId);

    }

    //底部弹出，从下面到上面的动画
    private void beginAnim() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Dims what lies behind the dialog to half strength, together with FLAG_DIM_BEHIND added
        // below.
        lp.dimAmount = 0.5f;
        mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Full screen width, so the sheet spans the whole bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度与屏幕一致
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setWindowAnimations(R.style.roll_anim_style);
    }



    private void init() {
        setContentView(R.layout.dialog_delete_or_report_layout);
        initView();
        setLisenter();

    }


    TextView btnDelOrReport,btnCancel;

    private void initView() {

        btnDelOrReport= (TextView) findViewById(R.id.item_del_or_report);
        btnCancel= (TextView) findViewById(R.id.bottom_cancel);

        // Any other type leaves the button text that the layout sets.
        if (mType==1){//删除
        btnDelOrReport.setText("删除");
        }else if (mType==2){//举报
        btnDelOrReport.setText("举报");
        }

    }

    private void setLisenter() {
        btnDelOrReport.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }


    private DialogChoosePic.dialogBtnclick mListener;

    /**
     * Passes mType for the action button and 3 for cancel, so listeners receive 1, 2 or 3. The
     * dialog does not dismiss itself, which leaves that to the listener, and clicks before a
     * listener is set do nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.item_del_or_report:
                if (mListener != null) {
                    mListener.onClick(mType);
                }
                break;
            case R.id.bottom_cancel:
                if (mListener != null) {
                    mListener.onClick(3);
                }
                break;
        }
    }



    public void setOnDialogBtnClickListener(DialogChoosePic.dialogBtnclick listener) {
        this.mListener = listener;
    }

    public interface dialogBtnclick{
        void onClick(int type);
    }

}
