/*
 * Shows a full-screen popup with a list of options and a cancel button, and hands the chosen
 * option's content to a registered GeneralClickListener. The constructor inflates the layout and
 * looks up its views through init. It then sets the window size, focus, animation and tinted
 * background, and attaches the adapter and the item handler. Any option tap, the cancel button or
 * a touch on the root view dismisses the popup.
 */
package com.torvelix.live.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dordedor.dzmlive.R;
import com.torvelix.live.interfaces.GeneralClickListener;
import com.torvelix.live.model.WindowInfo;
import com.torvelix.live.ui.adapter.PersonalWindowAdapter;

import java.util.List;

public class PersonalPopuWindow extends PopupWindow {
    private TextView tv_item_cancel;
    private ListView lv_personal_lsit;
    private GeneralClickListener mGeneralClickListener;
    private View mMenuView;
    private Context mContext;
    private PersonalWindowAdapter windowAdapter;

    public PersonalPopuWindow(Activity context, final List<WindowInfo> infoList, String type) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mMenuView = inflater.inflate(R.layout.window_personal, null);
        // init needs mMenuView inflated and must run before lv_personal_lsit is used below;
        // PersonalClickListener is already set here, because field initializers run right after
        // super and before the rest of this constructor body.
        init();
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable作为背景色
        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.reveal_five));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 触摸mMenuView即关闭弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes the event, so the first touch that reaches the root view
            // closes the popup.
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
        windowAdapter = new PersonalWindowAdapter(infoList,mContext,type);
        lv_personal_lsit.setAdapter(windowAdapter);
        lv_personal_lsit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener must be registered through OnSetTextClickListener before any row is
                // tapped; the value it receives is the content of the tapped WindowInfo.
                mGeneralClickListener.onGeneralClick(infoList.get(position).getContent());
                dismiss();
            }
        });



    }

    public void init() {
        tv_item_cancel = (TextView) mMenuView
                .findViewById(R.id.tv_item_cancel);
        lv_personal_lsit = (ListView) mMenuView
                .findViewById(R.id.lv_personal_lsit);
        // 取消按钮
        tv_item_cancel.setOnClickListener(PersonalClickListener);
    }

    // 为弹出窗口实现监听类
    public View.OnClickListener PersonalClickListener = new View.OnClickListener() {
        // Only the cancel button is wired to this listener, and it just dismisses the popup
        // without notifying mGeneralClickListener.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_item_cancel:
                    dismiss();
                    break;
            }
        }
    };

    public void OnSetTextClickListener(GeneralClickListener generalClickListener) {
        this.mGeneralClickListener = generalClickListener;
    }


}
