/*
 * Decides where the app goes at startup. On view creation it registers with EventBus, then
 * initView requests the wallet switch and fetches the outer app config. Whether that fetch
 * succeeds or fails, handleStart either shows the guide or attempts an automatic login based on
 * the stored login type. Login outcomes return as LoginEventV2, SetPwdEvent or BindEvent on the
 * main thread and route to the main page or the login page. Events arrive only between
 * registration in onCreateView and unregistration in onDestroyView.
 */
package com.torvelix.live.module.start.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.dordedor.dzmlive.R;
import com.torvelix.live.AppConfig;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseAppFragment;
import com.torvelix.live.common.ConfigConstant;
import com.torvelix.live.event.BindEvent;
import com.torvelix.live.event.LoginEventV2;
import com.torvelix.live.event.SetPwdEvent;
import com.torvelix.live.model.AccountModel;
import com.torvelix.live.model.AppModel;
import com.torvelix.live.model.entity.AppOuterInfo;
import com.torvelix.live.model.entity.third.AuthUser;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.presenters.LoginHelper;
import com.torvelix.live.utils.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * App入口
 */

public class LauncherFragment extends BaseAppFragment {

    ImageView imageView;


    public static LauncherFragment newInstance() {
        LauncherFragment fragment = new LauncherFragment();
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens before super.onCreateView, so the subscription already exists when
        // initView starts any request.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        LoginHelper.getWalletSwitch();
        featchOuterInit();
    }


    /**
     * 外网获取一些配置
     */
    private void featchOuterInit(){
        addSubscribe(DataManager.getInstance().getAccountApi().getAppOuterInfo()
                .compose(RxHelper.<AppOuterInfo>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<AppOuterInfo>() {

                    @Override
                    protected void onSucc(AppOuterInfo appOuterInfo) {
                        AppModel.getInstance().setAppOutConfig(appOuterInfo);
                        // On success the config is stored before continuing. On failure the
                        // message is toasted and startup continues anyway, so a network error
                        // never blocks launch.
                        handleStart();
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast(msg);
                        handleStart();
                    }
                })
        );
    }

    private void handleStart(){
        // The guide appears only when the launcher flag is unset and START_GUIDE_ENABLE is true;
        // in every other case startup goes to the login logic.
        if(!AppConfig.isHaveLancher() && ConfigConstant.START_GUIDE_ENABLE){
            UIHelper.showGuide(getActivity());
        }else{
            handLogin();
        }
    }

    private void handLogin() {
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo(getActivity());
        // Falls back to version code 1 when the app info cannot be read.
        int versionCode = 1;
        if (appInfo!= null){
            versionCode = appInfo.getVersionCode();
        }
        AppModel.getInstance().setVersionCode(versionCode);
        int loginType = AccountModel.getInstance().getLoginType();
        // Login types 0 and 2, and any value not handled below, go to the login page. Type 1
        // auto-logs in with the stored account and password. Types 3 and 4 use the stored
        // third-party uid.
        if (loginType == 0) {
            UIHelper.goLoginPage(getActivity());
        } else if (loginType == 1) {
            String account = AccountModel.getInstance().getLoginName();
            String pwd = AccountModel.getInstance().getLoginPwd();
            // An empty stored account or password means no automatic login is possible.
            if(TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)){
                UIHelper.goLoginPage(getActivity());
            }else{
                LoginHelper.doMDLogin(account, pwd);
            }
        } else if (loginType == 2) {
            UIHelper.goLoginPage(getActivity());
        } else if(loginType == 3 || loginType == 4){
           // 第三方登录
           String uid =  AccountModel.getInstance().getThirdUid();
           if(TextUtils.isEmpty(uid)){
               UIHelper.goLoginPage(getActivity());
           }else{
               // The login type is passed through as the AuthUser's first argument, and the three
               // remaining fields are empty strings.
               AuthUser authUser = new AuthUser(loginType,  uid,  "",  "",  "");
               LoginHelper.doAuthLogin(authUser, getActivity());
           }
        }else{
            UIHelper.goLoginPage(getActivity());
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEventV2 event) {
        // The progress dialog is dismissed first, so it closes on both success and failure.
        stopProgressDialog();
        // resultCode 0 marks the user as logged in, writes the account to cache and opens the main
        // page. Any other code toasts restultMsg, clears the login flag and returns to the login
        // page.
        if(event.resultCode == 0){
            AccountModel.getInstance().setLogin(true);
            AccountModel.getInstance().writeToCache();
            UIHelper.showMainPage(getActivity());
        }else{
            ToastUtil.showToast(event.restultMsg);
            AccountModel.getInstance().setLogin(false);
            UIHelper.goLoginPage(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetPwdEvent event) {
        // Every SetPwdEvent clears the login flag and returns to the login page, whatever the
        // event contains.
        stopProgressDialog();
        AccountModel.getInstance().setLogin(false);
        UIHelper.goLoginPage(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BindEvent event) {
        // Only bindType 1 acts; other bind types are ignored here.
        if(event.bindType == 1){
            AccountModel.getInstance().setLogin(false);
            UIHelper.goLoginPage(getActivity());
        }
    }


}
