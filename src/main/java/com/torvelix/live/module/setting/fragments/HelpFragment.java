/*
 * Lists help topics as rows and opens a web page fragment when one is tapped. initView sets the
 * title and registers the fragment itself as click listener on six rows. onClick then maps each
 * row id to a topic string and passes it to WebView.
 */
package com.torvelix.live.module.setting.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dordedor.dzmlive.R;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.module.web.WebFragment;

/**
 * 帮助和反馈界面
 */
public class HelpFragment extends BaseTitleFragment implements View.OnClickListener {

    @Bind(R.id.rl_help_qualification)
    RelativeLayout rlHelpQualification;
    @Bind(R.id.rl_help_hot)
    RelativeLayout rlHelpHot;
    @Bind(R.id.rl_help_login_failed)
    RelativeLayout rlHelpLoginFailed;
    @Bind(R.id.rl_help_recharge)
    RelativeLayout rlHelpRecharge;
    @Bind(R.id.rl_help_share)
    RelativeLayout rlHelpShare;
    @Bind(R.id.rl_help_friends)
    RelativeLayout rlHelpFriends;
    @Bind(R.id.rl_help_edit)
    RelativeLayout rlHelpEdit;

    public HelpFragment() {
    }


    public static HelpFragment newInstance() {
        HelpFragment fragment = new HelpFragment();
        return fragment;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.set_help, R.color.me_btn_color);
        // Each of these six rows sends its click to onClick below, which tells them apart by view
        // id.
        rlHelpFriends.setOnClickListener(this);
        rlHelpQualification.setOnClickListener(this);
        rlHelpLoginFailed.setOnClickListener(this);
        rlHelpHot.setOnClickListener(this);
        rlHelpShare.setOnClickListener(this);
        rlHelpRecharge.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Every case ends with break, so one tap makes exactly one WebView call; ids not listed
        // reach default and are ignored.
        switch (v.getId()) {
            case R.id.rl_help_qualification: // 资格
                WebView("qualification");
                break;
            case R.id.rl_help_hot: //人气
                WebView("hot");
                break;
            case R.id.rl_help_login_failed: //登录失败
                WebView("login");
                break;
            case R.id.rl_help_recharge: //充值问题
                WebView("recharge");
                break;
            case R.id.rl_help_share: //分享问题
                WebView("share");
                break;
            case R.id.rl_help_friends: //关注好友
                WebView("friends");
                break;
            default:
                break;
        }
    }

    //WebView 页面跳转
    public void WebView(String type) {
        // Adds a new WebFragment built from two empty strings through the base fragment's
        // addFragment.
        addFragment(WebFragment.newInstance("",""));
    }
}
