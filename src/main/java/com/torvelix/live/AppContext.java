/*
 * Application subclass that sets up the app's SDKs when a process starts and then serves as a
 * process-wide singleton through getInstance(). onCreate publishes the instance, then initialises
 * the utility library, a socket.io client, Hawk storage, the Umeng SDKs and the NetEase IM client.
 * The IM observers and UI kit are added only in the main process. At run time, a custom
 * notification bumps the unread count in AppConfig and becomes either a system notification or a
 * toast plus an EventBus event. An incoming call is refused with a control command when the line
 * is busy, and otherwise handed to AVChatProfile.
 */
package com.torvelix.live;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.dordedor.dzmlive.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torvelix.live.common.ConfigConstant;
import com.torvelix.live.event.MessageEvent;
import com.torvelix.live.model.AccountModel;
import com.torvelix.live.model.entity.AVChatInfo;
import com.torvelix.live.model.entity.PushEntity;
import com.torvelix.live.module.chat.activitys.AVChatActivity;
import com.torvelix.live.module.main.MainActivityV2;
import com.torvelix.live.module.wangyi.AVChatProfile;
import com.torvelix.live.module.wangyi.DemoCache;
import com.torvelix.live.module.wangyi.config.preference.Preferences;
import com.torvelix.live.module.wangyi.config.preference.UserPreferences;
import com.torvelix.live.module.wangyi.receiver.PhoneCallStateObserver;
import com.torvelix.live.module.wangyi.sys.SystemUtil;
import com.torvelix.live.module.wangyi.team.TeamAVChatHelper;
import com.torvelix.live.service.MDPushIntentService;
import com.torvelix.live.utils.core.HawkEncrytion;
import com.torvelix.live.utils.core.ToastUtil;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AppContext extends MultiDexApplication {

    /**
     * Shared font set in onCreate; it stays null if the asset cannot be loaded, so every reader
     * must handle null.
     */
    public static Typeface TEXT_TYPE = null;

    /**
     * Assigned at the start of onCreate; getInstance() returns null before then.
     */
    private static AppContext instance;
    /**
     * Built in initAppConfig but not connected there; it stays null if the socket URI fails to
     * parse.
     */
    private Socket mSocket;
    private HelpService mHelpService;
    private boolean mIsBind = false;
    private boolean mIsConnected = false;
    private boolean mIsForegroundService = false;
    /**
     * Umeng distribution channel read in initUmengSdk; it may be null until getChannelName
     * replaces it with an empty string.
     */
    private String channelName;
    private String sessionId;
    private final int NOTIFICATION_ID = 98;


    @Override
    public void onCreate() {
        super.onCreate();
        // Published before any init step, so AppConfig and other getInstance() callers, including
        // the observers registered later, can reach the application.
        instance = this;
        // The utility library is initialised first because later code, such as
        // isApplicationBroughtToBackground, uses its AppUtils.
        Utils.init(this);
        initAppConfig();
        initUmengSdk();
        initWangyi();
        try {
            // The font is read from the assets folder; any failure is logged and leaves TEXT_TYPE
            // null instead of stopping startup.
            TEXT_TYPE = Typeface.createFromAsset(getAssets(), "PingFang Regular.ttf");
        } catch (Exception e) {
            Log.i("MyApp", "加载第三方字体失败。");
            TEXT_TYPE = null;
        }
    }

    private void initAppConfig() {
        try {
            // IO.socket only builds the client; connecting is left to whoever calls getSocket().
            mSocket = IO.socket(ConfigConstant.SOCKET_API());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // Hawk is built with HawkEncrytion here, ahead of any Hawk access elsewhere after startup.
        Hawk.init(this).setEncryption(new HawkEncrytion()).build();
    }

    private void initUmengSdk() {
        //Log收集开关
        Config.DEBUG = true;
        //初始化umeng认证
        UMShareAPI.get(this);
        //umeng应用发布的时候 关闭setDebugMode
        MobclickAgent.setDebugMode(false);

        MobclickAgent.setCatchUncaughtExceptions(true);
        channelName = AnalyticsConfig.getChannel(this);

        PlatformConfig.setQQZone(ConfigConstant.QQ_APP_ID(), ConfigConstant.QQ_APP_KEY());
        PlatformConfig.setWeixin(ConfigConstant.WX_APP_ID(), ConfigConstant.WX_APP_SECRET());
        PlatformConfig.setSinaWeibo(ConfigConstant.SINA_APP_ID(), ConfigConstant.SINA_APP_KEY(),
                "http://sns.whalecloud.com");
        //推送
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDebugMode(false);
        // Both registration callbacks are empty, so the device token is not kept by this class.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        //定制推送消息的处理服务
        mPushAgent.setPushIntentServiceClass(MDPushIntentService.class);
    }

    private void initWangyi() {
        // 初始化缓存
        DemoCache.setContext(this);
        NIMPushClient.registerMiPush(this, "DUOZIMIPUSH", "MIPUSH_APP_ID", "MIPUSH_APP_KEY");
        NIMPushClient.registerHWPush(this, "DUOZIMIHWPUSH");
        // getLoginInfo yields null when no account and token are saved, so the client is then
        // initialised without a login.
        NIMClient.init(this, getLoginInfo(), getOptions());
        // Android runs Application.onCreate in every process of the app, so the UI kit, the
        // message filter and both observers are set up only in the process named after the
        // package.
        if (inMainProcess(this)) {
            initUIKit();
            registerIMMessageFilter();
            NIMClient.toggleNotification(UserPreferences.getNoticeContentToggle());
            registerNotification(true);
            registerAVChatIncomingCallObserver(true);
        }
    }

    /**
     * Each call builds a new anonymous observer and passes register straight through to
     * observeCustomNotification.
     */
    public void registerNotification(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(new Observer<CustomNotification>() {
            @Override
            public void onEvent(CustomNotification customNotification) {
                // The count is read, incremented and saved before the branch, so both paths see
                // the new total; for example, a stored 4 becomes 5, and the foreground event
                // carries 5.
                AppConfig.saveNewMessage(AppConfig.getNewMessage() + 1);
                if (isApplicationBroughtToBackground(getApplicationContext())) { //app在后台
                    Log.i("NotifyLog", "后台----接收到消息");
                    //这里需要自己做通知栏展示
                    NotificationManager myManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // The fixed id 105 makes each new background notification replace the previous
                    // one instead of stacking.
                    myManager.notify(105, getNofication(customNotification));
                } else { //app在前台
                    Log.i("NotifyLog", "content " + customNotification.getContent() + " formAccount " + customNotification.getFromAccount() + "  apns" + customNotification.getApnsText() + " sessionId " + customNotification.getSessionId() + " config " + customNotification.getConfig() + " pushPayload " + customNotification.getPushPayload() + customNotification.getNIMAntiSpamOption());

                    Gson gson = new Gson();
                    // The content is expected to be JSON that maps to PushEntity; otherwise no toast is shown.
                    PushEntity pushEntity = null;
                    try {
                        // Gson returns null for null or empty content, which also skips the toast.
                        pushEntity = gson.fromJson(customNotification.getContent(), PushEntity.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (pushEntity != null) {
                        ToastUtil.showToast(pushEntity.getContent());
                    }
                    // Posted whether or not parsing succeeded, so listeners always get the updated
                    // unread count.
                    EventBus.getDefault().post(new MessageEvent(AppConfig.getNewMessage()));
                }
            }
        }, register);
    }

    /**
     * Builds the system notification shown for a custom IM notification while the app is in the
     * background.
     */
    public Notification getNofication(CustomNotification customNotification) {
        Gson gson = new Gson();
        PushEntity pushEntity = null;
        try {
            // A parse failure is only logged; the notification is still built, just without
            // content text.
            pushEntity = gson.fromJson(customNotification.getContent(), PushEntity.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        // Request code 100 with FLAG_CANCEL_CURRENT cancels any earlier pending intent with that
        // code, so only the newest notification's intent stays live; tapping it opens
        // MainActivityV2.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(getApplicationContext(), 100, new Intent(getApplicationContext(), MainActivityV2.class), PendingIntent.FLAG_CANCEL_CURRENT);
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        // Content text is null when parsing failed, which leaves only the fixed ticker and the
        // icon.
        builder.setContentText(pushEntity != null ? pushEntity.getContent() : null)
                .setTicker("您收到一条新的消息")
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.logo_image_icon)
                .setContentIntent(pendingIntent);
        return builder.build();
    }

    /**
     * 判断是否在后台
     *
     * @param context
     * @return
     */
    public static boolean isApplicationBroughtToBackground(final Context context) {
        // getRunningTasks lists only the caller's own tasks since Android 5, so its top activity is
        // always this app's; the process's importance tells foreground from background
        return !AppUtils.isAppForeground(context);
    }

    // 如果返回值为 null，则全部使用默认参数。
    public LoginInfo getLoginInfo() {
        // Both values come from saved preferences; if either is null or empty, the method returns
        // null.
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // Side effect: the cache account is set only when a full account and token pair
            // exists.
            DemoCache.setAccount(account);
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    public SDKOptions getOptions() {
        SDKOptions options = new SDKOptions();

        // 配置保存图片，文件，log 等数据的目录
        String sdkPath = Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/nim";
        // Root is the external storage directory, then the package name, then nim, for example
        // <external>/<package>/nim.
        options.sdkStorageRootPath = sdkPath;
        // 配置数据库加密秘钥
        options.databaseEncryptKey = "NETEASE";
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;
        // 配置通知栏消息提醒
        initStatusBarNotificationConfig(options);

        // 开启会话已读回执
        options.sessionReadAck = true;

        // 配置消息通知(透传消息、free通知栏消息)
        options.messageNotifierCustomization = messageNotifierCustomization;

        return options;
    }

    /**
     * Initialised as a field, so it already exists when onCreate calls getOptions; both hooks
     * return null for every message, so no custom text is built here.
     */
    private MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null;
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null;
        }
    };

    /**
     * Merges the saved user settings with the defaults and saves the result back, so the next
     * start reads the merged config.
     */
    private void initStatusBarNotificationConfig(SDKOptions options) {
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = loadStatusBarNotificationConfig();
        // 优先使用已保存的用户配置，入口和折叠方式取默认配置
        StatusBarNotificationConfig userConfig = UserPreferences.getStatusConfig();
        if (userConfig == null) {
            userConfig = statusBarNotificationConfig;
        } else {
            // Entrance activity and folding always follow the code defaults, even for a saved user
            // config, so edits to them in loadStatusBarNotificationConfig reach existing users
            // too.
            userConfig.notificationEntrance = statusBarNotificationConfig.notificationEntrance;
            userConfig.notificationFolded = statusBarNotificationConfig.notificationFolded;
        }
        // 持久化状态栏配置
        UserPreferences.setStatusConfig(userConfig);
        // 更新配置
        options.statusBarNotificationConfig = userConfig;
    }

    // 读取配置
    private StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        // Builds the default config and also stores it in DemoCache, even when a saved user config
        // later overrides most of it.
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // 点击通知需要跳转到的界面
        config.notificationEntrance = AVChatActivity.class;
        config.notificationSmallIconId = R.mipmap.ic_launcher;

        // 通知铃声的uri字符串
        config.notificationSound = "android.resource://com.example.sfr/raw/msg";
        // 呼吸灯颜色
        config.ledARGB = Color.GREEN;
        // 呼吸灯亮持续时长
        config.ledOnMs = 1000;
        // 呼吸灯暗持续时长
        config.ledOffMs = 1500;

        DemoCache.setNotificationConfig(config);
        return config;
    }

    /**
     * Called from initWangyi with true; register is passed through to observeIncomingCall.
     */
    private void registerAVChatIncomingCallObserver(boolean register) {
        // 注册来电来电广播接受者
        AVChatManager.getInstance().observeIncomingCall(new Observer<AVChatData>() {
            @Override
            public void onEvent(AVChatData data) {
                String extra = data.getExtra();
                Log.e("Extra", "Extra Message->" + extra);

                // Any one of four conditions marks the line busy: a phone call that is not idle,
                // an ongoing one-to-one call, an ongoing team call, or a nonzero current chat id
                // in the call manager.
                if (PhoneCallStateObserver.getInstance().getPhoneCallState() != PhoneCallStateObserver.PhoneCallStateEnum.IDLE
                        || AVChatProfile.getInstance().isAVChatting()
                        || TeamAVChatHelper.sharedInstance().isTeamAVChatting()
                        || AVChatManager.getInstance().getCurrentChatId() != 0) {
                    Log.i("", "reject incoming call data ="
                            + data.toString() + " as local phone is not idle");
                    // 如果当前已经有通话或者通话被叫被占用，忽略这个请求
                    //发送忙音控制命令
                    AVChatManager.getInstance().sendControlCommand(data.getChatId(), (byte) 9, null);
                } else {
                    // Shared call info is reset before the call screen launches, so the new call
                    // starts from cleared state.
                    AVChatInfo.getInstance().reset();
                    AVChatProfile.getInstance().launchActivity(data, 0);
                }
            }
        }, register);
    }

    private void registerIMMessageFilter() {
        // Returning true hides a message from the SDK; the result depends on the ignore preference
        // and on the attachment type.
        NIMClient.getService(MsgService.class).registerIMMessageFilter(new IMMessageFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // With the ignore preference on, only team updates that change the ICON field are
                // dropped; for example, an update to name and icon is dropped, a name-only update
                // is kept, and call attachments are kept too.
                if (UserPreferences.getMsgIgnore() && message.getAttachment() != null) {
                    if (message.getAttachment() instanceof UpdateTeamAttachment) {
                        UpdateTeamAttachment attachment = (UpdateTeamAttachment) message.getAttachment();
                        for (Map.Entry<TeamFieldEnum, Object> field : attachment.getUpdatedFields().entrySet()) {
                            if (field.getKey() == TeamFieldEnum.ICON) {
                                return true;
                            }
                        }
                    }
                } else if (message.getAttachment() instanceof AVChatAttachment) {
                    // Reached only when the ignore preference is off and the attachment is a call
                    // attachment.
                    return true;
                }
                // Messages without an attachment always reach this line and are kept.
                return false;
            }
        });
    }

    private boolean inMainProcess(Context context) {
        String packageName = context.getPackageName();
        String processName = SystemUtil.getProcessName(this);
        // A secondary process is named like package:suffix, so only the main process name equals
        // the package name; a null process name also gives false.
        return packageName.equals(processName);
    }

    private void initUIKit() {
        // 初始化
        NimUIKit.init(this);
    }

    /**************SESSION_ID*********管理******************************/
    public static AppContext getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    public String getSessionId() {
        // Reads the session from AccountModel on every call.
        return AccountModel.getInstance().getSessionId();
    }

    public Socket getSocket() {
        // May be null if the socket URI failed to parse in initAppConfig.
        return mSocket;
    }

    public String getChannelName() {
        // Lazily turns a missing channel into an empty string, so callers never get null.
        if (channelName == null) {
            channelName = "";
        }
        return channelName;
    }

}
