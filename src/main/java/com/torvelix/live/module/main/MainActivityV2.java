/*
 * Runs the main screen: two tab fragments plus a publish button that flips the user's online
 * status on the server. initView wires the clicks, shows the home tab, schedules an update check
 * and starts observing NIM login status; onDestroy undoes the EventBus and observer registrations.
 * Tab switches hide both cached fragments, deselect the previous tab icon through mSelectIndex and
 * then add or show the target fragment in one transaction. Each onStart starts the music and live
 * services and binds the music one, and onStop unbinds it. Server replies and EventBus events
 * change the publish icon, and server replies also update the status cached in UserModel.
 */
package com.torvelix.live.module.main;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.dordedor.dzmlive.R;
import com.torvelix.live.AppConfig;
import com.torvelix.live.HelpService;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseAppActivity;
import com.torvelix.live.event.LiveEvent;
import com.torvelix.live.event.OnOffLineEvent;
import com.torvelix.live.event.VipEvent;
import com.torvelix.live.model.AccountModel;
import com.torvelix.live.model.AppModel;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.module.account.activities.LoginActivity;
import com.torvelix.live.module.home.fragments.HomeInviteListFragment;
import com.torvelix.live.module.user.fragments.ProfileFragment2;
import com.torvelix.live.module.wangyi.config.preference.Preferences;
import com.torvelix.live.presenters.LoginHelper;
import com.torvelix.live.service.LiveService;
import com.torvelix.live.service.MusicService;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.utils.core.UpdateManager;
import com.torvelix.live.utils.permission.PermissionGen;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityV2 extends BaseAppActivity implements View.OnClickListener {
    private final int NOTIFICATION_ID = 1;
    private final int SUCCESS = 5;
    LinearLayout tabHome;
    LinearLayout tabMe;
    private HelpService mHelpService;
    @Bind(R.id.iv_tab_home)
    ImageView mImgTabHome;
    @Bind(R.id.iv_tab_me)
    ImageView mImgTabMe;
    @Bind(R.id.iv_tab_publish)
    ImageView mImgTabPublish;
    /**
     * Created on the first showHomePage and kept afterwards; later switches hide and show it
     * rather than replace it, so its state survives tab changes.
     */
    Fragment mInviteFragment;
    private boolean mIsBind = false;
    private boolean mIsConnected = false;
    private boolean mIsForegroundService = false;
    /**
     * Created on the first showMePage made while logged in, then reused in the same hide/show way
     * as the home fragment.
     */
    Fragment mMeFragment;
    private Dialog mOutDialog;
    /**
     * 0 for home, 2 for me. clearSelect reads it to deselect the old tab icon, so each show method
     * sets it only after calling clearSelect.
     */
    private int mSelectIndex = 0;
    private Dialog mVipDialog;
    /**
     * mIsConnected becomes true only when the binder yields a non-null HelpService, and false
     * again on disconnect.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            MainActivityV2.this.mHelpService = ((HelpService.ServiceHelp) service).getHelpService();
            if (MainActivityV2.this.mHelpService != null) {
                MainActivityV2.this.mIsConnected = true;
            } else {
                new Throwable("服务绑定失败");
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            MainActivityV2.this.mIsConnected = false;
            Log.i("abc", "ServiceConnection:onServiceDisconnected");
        }
    };
    private MusicService musicService;
    /**
     * Holds the MusicService reference only while bound; it is cleared on disconnect.
     */
    private ServiceConnection sc = new ServiceConnection() {
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.i("xm", "----musicService---onServiceConnected");
            MainActivityV2.this.musicService = ((MusicService.MyBinder) iBinder).getService();
        }

        public void onServiceDisconnected(ComponentName componentName) {
            Log.i("xm", "----musicService---onServiceDisconnected");
            MainActivityV2.this.musicService = null;
        }
    };
    private TextView homeTv;
    private TextView personalTv;
    /**
     * When the status code reports that the SDK will not log in again by itself, kickOut drops the
     * stored token and sends the user to the login screen.
     */
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        public void onEvent(StatusCode code) {
            Log.i("xiaoming", "--  userStatusObserver  --- " + code);
            if (code.wontAutoLogin()) {
                MainActivityV2.this.kickOut(code);
            }
        }
    };
    /**
     * Time of the last back press that showed the exit tip; it starts at 0, so the first press
     * always shows the tip.
     */
    private long exitTime = 0L;

    /**
     * Updates the publish button and the cached online status once the server accepted the new status.
     */
    class OnLineStatusSubscriber extends BaseRxSubscriber<String> {
        /**
         * The status that was sent to the server, either "1" or "4".
         */
        final String typeVal;

        OnLineStatusSubscriber(String typeVal) {
            this.typeVal = typeVal;
        }

        /**
         * "4" stores "4" and shows the offline icon; any other value shows the online icon and
         * stores "1".
         */
        protected void onSucc(String s) {
            if (this.typeVal.equals("4")) {
                UserModel.getInstance().setOnLineStatus("4");
                MainActivityV2.this.mImgTabPublish.setImageDrawable(MainActivityV2.this.getResources().getDrawable(R.drawable.tow_to_off_line_icon));
                ToastUtil.showToast("下线成功");
                return;
            }
            MainActivityV2.this.mImgTabPublish.setImageDrawable(MainActivityV2.this.getResources().getDrawable(R.drawable.tow_to_on_line_icon));
            UserModel.getInstance().setOnLineStatus("1");
            ToastUtil.showToast("上线成功");
        }
    }

    public MainActivityV2() {
        super();
    }

    protected int getContentViewId() {
        return R.layout.activity_main_v2;
    }

    /**
     * The publish button is shown only when the audit status is exactly 5, and the early return
     * for any other value skips its icon setup. When shown, the icon follows the cached status,
     * where "4" selects the offline icon.
     */
    protected void initView() {
        super.initView();
        MobclickAgent.setDebugMode(true);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Asks for external storage write permission under request code 300.
        PermissionGen.needPermission(this, 300, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        AppConfig.saveThirdLogin(false);
        // Paired with the unregister call in onDestroy; the three @Subscribe handlers below
        // receive events only between the two.
        EventBus.getDefault().register(this);
        this.tabHome = (LinearLayout) findViewById(R.id.ll_tab_home);
        this.tabMe = (LinearLayout) findViewById(R.id.ll_tab_me);
        this.homeTv = (TextView) findViewById(R.id.home_tv);
        this.personalTv = (TextView) findViewById(R.id.personal_tv);
        this.mImgTabPublish.setOnClickListener(this);
        this.tabHome.setOnClickListener(this);
        this.tabMe.setOnClickListener(this);
        // mSelectIndex is still 0 here, so clearSelect only deselects the home icon, which is not
        // yet selected.
        showHomePage();
        checkUpdate();
        registerObservers(true);
        Log.i("xiaoming", "-----" + UserModel.getInstance().getAudit_status());
        if (UserModel.getInstance().getAudit_status() != 5) {
            Log.i("xiaoming", "----1111-" + UserModel.getInstance().getAudit_status());
            this.mImgTabPublish.setVisibility(View.GONE);
            return;
        }
        Log.i("xiaoming", "-----" + UserModel.getInstance().getAudit_status());
        this.mImgTabPublish.setVisibility(View.VISIBLE);
        // getOnLineStatus must not be null at this point, or equals throws.
        if (UserModel.getInstance().getOnLineStatus().equals("4")) {
            this.mImgTabPublish.setImageDrawable(getResources().getDrawable(R.drawable.tow_to_off_line_icon));
        } else {
            this.mImgTabPublish.setImageDrawable(getResources().getDrawable(R.drawable.tow_to_on_line_icon));
        }
    }

    /**
     * true adds and false removes the observer. Both calls pass the same field instance, so
     * removal finds the one that was added.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(this.userStatusObserver, register);
    }

    /**
     * The stored token is cleared before logout for every status code. PWD_ERROR also shows a
     * login-failed toast, while any other code is only logged.
     */
    private void kickOut(StatusCode code) {
        Preferences.saveUserToken("");
        if (code == StatusCode.PWD_ERROR) {
            LogUtil.e("xiaoming", "user password error");
            Toast.makeText(this, R.string.login_failed, 0).show();
        } else {
            LogUtil.i("xiaoming", "Kicked!");
        }
        onLogout();
    }

    /**
     * Logs out of NIM through LoginHelper, opens the login screen and closes this activity so that
     * Back does not return to it.
     */
    private void onLogout() {
        LoginHelper.wyLogout();
        LoginActivity.start(this, true);
        finish();
    }

    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible, so these starts and the
        // MusicService bind repeat, not just once; onStop unbinds.
        startMusicService();
        startLiveService();
        // Enables mix push each time the activity starts; the callbacks below only log the result.
        setMessageNotify(true);
    }

    private void setMessageNotify(boolean checkState) {
        NIMClient.getService(MixPushService.class).enable(checkState).setCallback(new RequestCallback<Void>() {
            public void onSuccess(Void param) {
                Log.i("xiaomin", "onSuccess");
            }

            public void onFailed(int code) {
                Log.i("xiaomin", "onFailed" + code);
            }

            public void onException(Throwable exception) {
                Log.i("xiaomin", "onException");
            }
        });
    }

    /**
     * Flag 1 is Context.BIND_AUTO_CREATE. mIsBind records whether bindService accepted the
     * binding.
     */
    public void startHelpService() {
        if (startService(new Intent(this, HelpService.class)) == null) {
            new Throwable("无法启动服务");
        }
        Intent startService = new Intent(this, HelpService.class);
        startService(startService);
        this.mIsBind = bindService(new Intent(this, HelpService.class), this.mConnection, 1);
    }

    /**
     * Starting the service as well as binding it keeps it running when onStop unbinds. Flag 1 is
     * Context.BIND_AUTO_CREATE.
     */
    public void startMusicService() {
        Intent intent = new Intent(this, MusicService.class);
        startService(intent);
        bindService(intent, this.sc, 1);
    }

    /**
     * Started only and never bound, so this activity keeps no handle to it.
     */
    public void startLiveService() {
        startService(new Intent(this, LiveService.class));
    }

    protected void onResume() {
        super.onResume();
        Log.i("xiaoming", "onResume---------");
        // The analytics page session opened here is closed by onPageEnd in onPause under the same
        // page name.
        MobclickAgent.onPageStart("首页");
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
        MobclickAgent.onPause(this);
    }

    protected void onStop() {
        super.onStop();
        // Undoes the bind made in the matching onStart, so each visible period binds and unbinds
        // once.
        unbindService(this.sc);
    }

    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        registerObservers(false);
        super.onDestroy();
    }

    /**
     * Overridden without calling super, so nothing from the base implementation is saved for this
     * activity.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Hides both fragments and deselects the old tab before adding or showing the home fragment,
     * so only the home fragment ends up visible in the container.
     */
    private void showHomePage() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        clearSelect();
        if (this.mInviteFragment == null) {
            this.mInviteFragment = HomeInviteListFragment.getFragInstance();
            transaction.add(R.id.fragment_container_tab, this.mInviteFragment);
        } else {
            transaction.show(this.mInviteFragment);
        }
        this.mSelectIndex = 0;
        this.mImgTabHome.setSelected(true);
        // The label visibility and colours are set here too, so this path gives the same look as
        // clicking the home tab.
        this.homeTv.setVisibility(View.VISIBLE);
        this.personalTv.setVisibility(View.INVISIBLE);
        this.homeTv.setTextColor(getResources().getColor(R.color.color_bg_title));
        this.personalTv.setTextColor(getResources().getColor(R.color.color_cache));
        // commitAllowingStateLoss lets the commit run even after state saving, where a plain
        // commit would throw.
        transaction.commitAllowingStateLoss();
    }

    /**
     * With login type 0 the login page opens instead, and the transaction commits with only the
     * hides. mSelectIndex still becomes 2 and the me icon is still selected. This method leaves
     * the tab labels to onClick.
     */
    private void showMePage() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        clearSelect();
        if (AccountModel.getInstance().getLoginType() == 0) {
            UIHelper.goLoginPage(this);
        } else if (this.mMeFragment == null) {
            this.mMeFragment = ProfileFragment2.newInstance();
            transaction.add(R.id.fragment_container_tab, this.mMeFragment);
        } else {
            transaction.show(this.mMeFragment);
        }
        this.mSelectIndex = 2;
        this.mImgTabMe.setSelected(true);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Skips any fragment not yet created; the others are hidden in the caller's transaction, which
     * the caller commits.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (this.mInviteFragment != null) {
            Log.i("xiaoming", "---mInviteFragment!=null---");
            transaction.hide(this.mInviteFragment);
        }
        if (this.mMeFragment != null) {
            Log.i("xiaoming", "---mMeFragment!=null---");
            transaction.hide(this.mMeFragment);
        }
    }

    /**
     * Index 0 deselects home and 2 deselects me; any other value changes nothing.
     */
    private void clearSelect() {
        switch (this.mSelectIndex) {
            case 0:
                this.mImgTabHome.setSelected(false);
                return;
            case 2:
                this.mImgTabMe.setSelected(false);
                return;
            default:
                return;
        }
    }

    /**
     * Home and me clicks also restyle the labels: showHomePage already does so, and showMePage
     * does not.
     */
    public void onClick(View view) {
        String type;
        switch (view.getId()) {
            case R.id.ll_tab_home:
                showHomePage();
                this.homeTv.setVisibility(View.VISIBLE);
                this.personalTv.setVisibility(View.INVISIBLE);
                this.homeTv.setTextColor(getResources().getColor(R.color.color_bg_title));
                this.personalTv.setTextColor(getResources().getColor(R.color.color_cache));
                return;
            case R.id.ll_tab_me:
                showMePage();
                this.homeTv.setVisibility(View.INVISIBLE);
                this.personalTv.setVisibility(View.VISIBLE);
                this.homeTv.setTextColor(getResources().getColor(R.color.color_cache));
                this.personalTv.setTextColor(getResources().getColor(R.color.color_bg_title));
                return;
            case R.id.iv_tab_publish:
                // With an empty cached status the click does nothing.
                if (!UserModel.getInstance().getOnLineStatus().isEmpty()) {
                    // "4" means offline: toggle to the other status
                    if (UserModel.getInstance().getOnLineStatus().equals("4")) {
                        type = "1";
                    } else {
                        type = "4";
                    }
                    // Sends the member id and the opposite status. The subscriber changes the icon
                    // and the cached status only from its success callback.
                    addSubscribe(DataManager.getInstance().getUserApi().setOnLineStatus(UserModel.getInstance().getMid(), type).compose(RxHelper.defaultHandleResult()).subscribe(new OnLineStatusSubscriber(type)));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * new Handler() binds to the calling thread's looper, which is the main thread when called
     * from initView, so the update check runs there 2000 ms later.
     */
    private void checkUpdate() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                new UpdateManager(MainActivityV2.this, false).checkUpdate();
            }
        }, 2000);
    }

    /**
     * 4 is KeyEvent.KEYCODE_BACK and 0 is ACTION_DOWN; every other key or action goes to super.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != 4 || event.getAction() != 0) {
            return super.onKeyDown(keyCode, event);
        }
        // Back must be pressed twice within two seconds to exit
        if (System.currentTimeMillis() - this.exitTime > 2000) {
            ToastUtil.showToast(getResources().getString(R.string.tips_exit_out));
            this.exitTime = System.currentTimeMillis();
        } else {
            LoginHelper.offLine();
            finish();
            System.exit(0);
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final LiveEvent event) {
        if (event.type != 105) {
            return;
        }
        if (AppModel.getInstance().getLiveConfig().isAllowRecordStream()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    MainActivityV2.this.putRecordSream(event.liveId, event.recordStreamName);
                }
            }, 5000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnOffLineEvent event) {
        if (event.getOnOffLineTag().equals("on")) {
            this.mImgTabPublish.setImageDrawable(getResources().getDrawable(R.drawable.tow_to_on_line_icon));
        } else {
            this.mImgTabPublish.setImageDrawable(getResources().getDrawable(R.drawable.tow_to_off_line_icon));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipEvent event) {
    }

    /**
     * Sends the live id and record stream name to the live API; the success callback ignores the
     * returned entity.
     */
    private void putRecordSream(String liveId, String recordName) {
        Logger.e("liveId: " + liveId + ", recordName: " + recordName);
        addSubscribe(DataManager.getInstance().getLiveApi().putRecordStream(liveId, recordName).compose(RxHelper.defaultHandleResult()).subscribe(new BaseRxSubscriber<BaseEntity>() {
            protected void onSucc(BaseEntity baseEntity) {
            }
        }));
    }

    /**
     * Builds a non-cancelable account-conflict dialog with the cancel button hidden, so confirm is
     * the only way out. Confirm dismisses the dialog, opens LoginActivity and finishes this
     * activity.
     */
    private void quit() {
        this.mOutDialog = new Dialog(this, R.style.dialog);
        this.mOutDialog.setContentView(R.layout.dialog_out);
        this.mOutDialog.setCancelable(false);
        TextView tv_out_confirm = (TextView) this.mOutDialog.findViewById(R.id.tv_out_confirm);
        TextView tv_out_title = (TextView) this.mOutDialog.findViewById(R.id.tv_out_title);
        TextView tv_out_content = (TextView) this.mOutDialog.findViewById(R.id.tv_out_content);
        ((TextView) this.mOutDialog.findViewById(R.id.tv_out_cancel)).setVisibility(View.GONE);
        tv_out_title.setText(getResources().getString(R.string.account_conflict));
        tv_out_content.setText(getResources().getString(R.string.you_account_other_login));
        tv_out_confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivityV2.this.mOutDialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(MainActivityV2.this, LoginActivity.class);
                intent.setFlags(402653184);
                MainActivityV2.this.startActivity(intent);
                MainActivityV2.this.finish();
            }
        });
        this.mOutDialog.show();
    }
}
