/*
 * Static navigation helpers build an Intent or a dialog fragment and start it from the caller's
 * Context or FragmentActivity, so screens do not construct each other directly. Many destinations
 * share CommonActivity, which is chosen by a ContentType value plus an optional string or entity
 * passed to one of its newIntent factories. The string constants are Intent extra keys, fragment
 * tags and type codes shared with the receiving screens, so changing a value breaks any reader of
 * it. Other methods bind the download service, hand a prepared payment to the WeChat SDK, or start
 * a chat call screen.
 */
package com.torvelix.live.module;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.torvelix.live.AppManager;
import com.torvelix.live.common.ConfigConstant;
import com.torvelix.live.common.ContentType;
import com.torvelix.live.event.IdentityEvent;
import com.torvelix.live.interfaces.ICallbackResult;
import com.torvelix.live.model.entity.BannerEntity;
import com.torvelix.live.model.entity.GiftInfo;
import com.torvelix.live.model.entity.MemberEntity;
import com.torvelix.live.model.entity.PayInfo;
import com.torvelix.live.model.entity.PlayInfo;
import com.torvelix.live.model.entity.third.AuthUser;
import com.torvelix.live.module.account.activities.BindPhoneActivity;
import com.torvelix.live.module.account.activities.IdentityActivity;
import com.torvelix.live.module.account.activities.IdentityInputContentActivity;
import com.torvelix.live.module.account.activities.LoginActivity;
import com.torvelix.live.module.account.activities.PhoneVerification;
import com.torvelix.live.module.account.activities.SetPasswordActivity;
import com.torvelix.live.module.account.activities.ZhiMaIdentityActivity;
import com.torvelix.live.module.action.PublishActionActivity;
import com.torvelix.live.module.chat.activitys.AVChatActivity;
import com.torvelix.live.module.chat.activitys.ChatPriceActivity;
import com.torvelix.live.module.fuliao.dialogs.BlackSuccessDialogFragment;
import com.torvelix.live.module.general.CommonActivity;
import com.torvelix.live.module.imge.ImagePreviewActivity;
import com.torvelix.live.module.invite.AnchorMainActivity;
import com.torvelix.live.module.invite.InviteDetailsActivity;
import com.torvelix.live.module.invite.OnLineAnchorActivity;
import com.torvelix.live.module.invite.PublishInviteActivity;
import com.torvelix.live.module.main.MainActivityV2;
import com.torvelix.live.module.pay.activies.BillDetailsListActivity;
import com.torvelix.live.module.pay.activies.ChangeBalanceActivity;
import com.torvelix.live.module.pay.activies.ChangeMoneyActivity;
import com.torvelix.live.module.pay.activies.CouponListActivity;
import com.torvelix.live.module.pay.activies.MyWalletActivity;
import com.torvelix.live.module.pay.activies.NextChangeMoneyActivity;
import com.torvelix.live.module.pay.activies.PayActivity;
import com.torvelix.live.module.pay.dialog.PayMannerDialogFragment;
import com.torvelix.live.module.setting.activies.PublishCommentActivity;
import com.torvelix.live.module.start.activies.GuideActivity;
import com.torvelix.live.module.user.activies.ProfileEditActivity;
import com.torvelix.live.module.wangyi.DemoCache;
import com.torvelix.live.module.web.WebActivity;
import com.torvelix.live.service.DownloadService;
import com.torvelix.live.ui.dialog.BonusDialog;
import com.torvelix.live.ui.dialog.ReportDialogFragment;
import com.torvelix.live.ui.dialog.SelectImageDialog;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class UIHelper {

    public static final int CROP_CHOOSE = 10;
    public static final int IMAGE_STORE = 200;
    public static final int LIST_PAGE_SIZE = 20;
    public static final int TYPE_LOAD_NEW = 0;
    public static final int TYPE_LOAD_DROP = 1;
    public static final int TYPE_LOAD_MORE = 2;
    public static final int ROOM_TYPE_SYSTEM = 0;
    public static final int ROOM_TYPE_USER = 1;
    /**
     * Receivers match on the string values, not the constant names: LIVE_ID is the key lived_id
     * and EXTRA_LIVE_ID is extra_value_lived_id.
     */
    public static final String LIVE_ID = "lived_id";
    public static final String HOST_ID = "host_id";
    public static final String TOPIC_ID = "topic_id";
    public static final String TOPIC_TITLE = "topic_title";
    public static final String PUBLISH_TYPES = "publish_types";



    public static final String TAG_DIALOG_REWARD = "dialog_reward";

    public static final String EXTRA_AUTH_INFO = "extra_auth_info";
    public static final String EXTRA_AUTH_UID = "extra_auth_uid";
    public static final String EXTRA_AUTH_TYPE = "extra_auth_type";
    public static final String EXTRA_PROFILE_INFO = "extra_profile_info";
    public static final String EXTRA_PROFILE_MID = "extra_profile_mid";
    public static final String EXTRA_ROOM_TYPE = "extra_room_type";
    public static final String EXTRA_GIFT_INFO = "extra_gift_info";
    public static final String EXTRA_BONUS_INFO = "extra_bonus_info";
    public static final String EXTRA_PHONE_NUM = "extra_phone_num";
    /**
     * The key behind EXTRA_USERINFO is extra_login; any reader that uses a literal must use that
     * string.
     */
    public static final String EXTRA_USERINFO = "extra_login";
    public static final String EXTRA_CONTENT_TYPE = "extra_content_type";
    public static final String EXTRA_WEB_URL = "extra_web_url";
    public static final String EXTRA_LIVE_ID = "extra_value_lived_id";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_VALUE = "extra_value_1";
    public static final String EXTRA_BOX_INFO = "extra_box_info";
    public static final String EXTRA_LIVE_PLAY = "extra_live_play";

    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_STATE = "extra_state";
    /**
     * Type codes held as the strings 1 and 2; they are separate from the DENY fragment tag further
     * down.
     */
    public static final String DIALOG_DENY = "1";
    public static final String DIALOG_BLACK = "2";

    public static final String TAG_DIALOG_QUIT_ROOM_DETAIL = "dialog_quit_room_detail";
    public static final String TAG_DIALOG_USER_BRIEF = "dialog_user_brief";

    public static final String TAG_DIALOG_BONUS = "dialog_bonus";
    public static final String TAG_DIALOG_INVITE = "dialog_invite";

    private static final String TAG_DIALOG_BOX = "dialog_box";

    public static final int REQUEST_CODE_BONUS = 101;
    public static final int EVENT_LOGIN = 0x01;
    public static final int CAPTURE_IMAGE_CAMERA = 100;


    /**
     * Several values differ from their constant names, for example DENY is dney and RANK_TYPE is
     * ran_type; DENY and PAY also serve as fragment tags in showBlackSuccess and showPayRecharge.
     */
    public static final String VIP = "vip";
    public static final String MEMBER = "member";
    public static final String RANK_TYPE = "ran_type";
    public static final String PAY = "pay";
    public static final String SHARE = "share";
    public static final String DENY = "dney";
    public static final String GID = "gid";
    public static final String BEAUTY ="beauty";
    public static final String DIAMON ="diamon";
    public static final String CHAT ="chat";
    public static final String ROOM ="room";
    public static final String HOME ="home";
    public static final String MUISC ="muisc";
    public static final String SEARCH ="search";





    public static final int LOADING_DURATION = 2000;

    public static final String CARD_INFO = "card_info";

    /**
     * The guide is started before the caller finishes, so pressing Back from the guide does not
     * return to the calling screen.
     */
    public static void showGuide(Activity activity) {
        Intent lead = new Intent(activity, GuideActivity.class);
        activity.startActivity(lead);
        activity.finish();
    }

    public static void goLoginPage(Context contex) {
        LoginActivity.startLogin(contex,false);
    }

    /**
     * BindPhoneActivity.newIntent owns the extra keys for authUser and needPassword, so this
     * helper stays unchanged if those keys change.
     */
    public static void goBindPhonePage(Context context, AuthUser authUser, boolean needPassword) {
        Intent intent = BindPhoneActivity.newIntent(context, authUser,needPassword);
        context.startActivity(intent);
    }

    public static void goSetPassPage(Context context, AuthUser authUser,String phone) {
        Intent intent = SetPasswordActivity.newIntent(context, authUser,phone);
        context.startActivity(intent);
    }

    public static void showRechargePage(Context context) {
        Intent intent = CommonActivity.newIntent(context, ContentType.RECHARGE);
        context.startActivity(intent);
    }

    /**
     * The order matters: the caller is taken out of AppManager before finishAllActivity runs, and
     * it is still alive when it starts MainActivityV2; it finishes itself only as the last step.
     */
    public static void showMainPage(Activity activity) {
        Intent mainIntent = new Intent(activity, MainActivityV2.class);
        AppManager.getAppManager().removeActivity(activity);
        AppManager.getAppManager().finishAllActivity();
        activity.startActivity(mainIntent);
        activity.finish();
    }

    /**
     * CommonActivity picks its screen from ContentType.SETTING; status goes in as the extra
     * argument of the three-argument newIntent.
     */
    public static void showSettingPage(Context context,String status) {
        Intent intent = CommonActivity.newIntent(context, ContentType.SETTING,status);
        context.startActivity(intent);
    }

    public static void showBlackListPage(Context context) {
        Intent intent = CommonActivity.newIntent(context, ContentType.BLACKLIST);
        context.startActivity(intent);
    }

    public static void showProfileEditPage(Context context) {
        Intent intent = ProfileEditActivity.newIntent(context);
        context.startActivity(intent);
    }

    /**
     * mid selects whose fans are listed; showFollowPage passes its mid the same way for the follow
     * list.
     */
    public static void showFansPage(Context context, String mid) {
        Intent intent = CommonActivity.newIntent(context, ContentType.FANS, mid);
        context.startActivity(intent);
    }
    public static void showSeachPage(Context context) {
        Intent intent = CommonActivity.newIntent(context, ContentType.SEARCH);
        context.startActivity(intent);
    }

    public static void showFollowPage(Context context, String mid) {
        Intent intent = CommonActivity.newIntent(context, ContentType.FOLLOW, mid);
        context.startActivity(intent);
    }

    /**
     * Passes the whole MemberEntity rather than an id, so this uses the newIntent overload that
     * takes an entity.
     */
    public static void showUserDetail(Context context, MemberEntity memberInfo) {
        Intent intent = CommonActivity.newIntent(context, ContentType.PROFILE_INFO, memberInfo);
        context.startActivity(intent);
    }
    /**
     * Builds the Intent by hand; the literal keys are equal to EXTRA_CONTENT_TYPE and
     * EXTRA_PROFILE_MID, so these strings and those constants must change together.
     */
    public static void showFansHotPage(Context context, String memberId) {
        Intent intent=  new Intent(context,CommonActivity.class);
        intent.putExtra("extra_content_type",ContentType.FANS_HOT);
        intent.putExtra("extra_profile_mid",memberId);
        context.startActivity(intent);
    }

    public static void showBoxPage(Context context) {
        Intent intent = CommonActivity.newIntent(context, ContentType.BOX);
        context.startActivity(intent);
    }

    public static void showAnchorAuthPage(Context context) {
        Intent intent = CommonActivity.newIntent(context, ContentType.ANCHOR_AUTH);
        context.startActivity(intent);
    }

    public static void showLivePlayPage(FragmentActivity activity, PlayInfo playInfo) {
    }
    public static void showVip(Context context) {
        Intent intent = CommonActivity.newIntent(context, ContentType.VIP);
        context.startActivity(intent);
    }
    public static void showMessage(Context context) {
        Intent intent = CommonActivity.newIntent(context, ContentType.MESSAGE);
        context.startActivity(intent);
    }
    public static void showRecordPage(Context context,String mid) {
        Intent intent = CommonActivity.newIntent(context, ContentType.RECORD,mid);
        context.startActivity(intent);
    }
    public static void showGamePage(Context context, String mid) {
        Intent intent = CommonActivity.newIntent(context, ContentType.GAME);
        context.startActivity(intent);
    }
    /**
     * Uses newCommonIntent rather than newIntent, so type travels through that factory's extra;
     * showApplyDepositPage passes its value the same way.
     */
    public static void showLevelPage(Context context,String type) {
        Intent intent=CommonActivity.newCommonIntent(context, ContentType.LEVEL,type);
        context.startActivity(intent);
    }
    public static void goContributionPage(Context context,String mid) {
        Intent intent=CommonActivity.newIntent(context, ContentType.CONTRIBUTION,mid);
        context.startActivity(intent);
    }
    public static void showApplyDepositPage(Context context,String value) {
        Intent intent=CommonActivity.newCommonIntent(context, ContentType.APPLY_DEPOSIT,value);
        context.startActivity(intent);
    }

    /**
     * Unlike showReport, this helper does not look up an existing fragment first; each call shows
     * a new dialog under the tag ddd.
     */
    public static void showSelectImageDialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        SelectImageDialog.newInstance().show(fm, "ddd");
    }
    public static void showWebPage(Context context, String title, String url) {

        Intent intent = WebActivity.newIntent(context,
                title, url);
        context.startActivity(intent);
    }
    /**
     * Dispatches on the banner type. Type 1 opens PayActivity only when getJumType() is 2, type 2
     * opens getUrl() in WebActivity titled by getTitle(), and type 3 or any other value starts
     * nothing. For example, type 1 with jump type 1 does nothing. getType(), and for type 1 also
     * getJumType(), must not be null, or equals throws a NullPointerException.
     */
    public static void showBannerWeb(Context context , BannerEntity banner){
        if (banner.getType().equals("1")){
            if (!banner.getJumType().equals("1") && banner.getJumType().equals("2")){
                showPayPage(context);
            }
        }else if (banner.getType().equals("2")){
            showWebPage(context,banner.getTitle(),banner.getUrl());
        }else if (banner.getType().equals("3")){
        }
    }

    public static void showBlancePage(Context context){
        Intent intent=CommonActivity.newIntent(context,ContentType.BLANCE);
        context.startActivity(intent);
    }

    public static void showComment(Context context){
        Intent intent= PublishCommentActivity.newIntent(context);
        context.startActivity(intent);
    }

    /**
     * The keys mid, Longitude and Latitude are case-sensitive. mid is stored as an int and the
     * coordinates as doubles, so reading them with a different getter returns the default value.
     */
    public static void showAnchorMain(Context context,int mid,double longit,double latit){
        Intent intent= AnchorMainActivity.newIntent(context);
        intent.putExtra("mid",mid);
        intent.putExtra("Longitude",longit);
        intent.putExtra("Latitude",latit);
        context.startActivity(intent);
    }

    /**
     * Uses the same mid, Longitude and Latitude keys as showAnchorMain, but the id parameter comes
     * last here; showPublishInvite follows this same layout.
     */
    public static void showPublishAction(Context context,double longit,double latit,int id){
        Intent intent=PublishActionActivity.newIntent(context);
        intent.putExtra("Longitude",longit);
        intent.putExtra("Latitude",latit);
        intent.putExtra("mid",id);
        context.startActivity(intent);
    }
    public static void showPublishInvite(Context context,double longit,double latit,int id){
        Intent intent=PublishInviteActivity.newIntent(context);
        intent.putExtra("Longitude",longit);
        intent.putExtra("Latitude",latit);
        intent.putExtra("mid",id);
        context.startActivity(intent);
    }
    public static void showOnline(Context context){
        Intent intent=OnLineAnchorActivity.newIntent(context);
        context.startActivity(intent);
    }
    /**
     * Unlike the helpers above, this one stores the coordinates under lowercase longitude and
     * latitude keys. postId is stored as pid, attType as AttachType, path as linkUrl and FromType
     * as fromType, all as ints except the doubles and the string path.
     */
    public static void showInvitePage(Context context, int picNum, int postId,double longit,double latit,int attType,String path,int anchorMid,int FromType) {
        Intent intent=InviteDetailsActivity.newIntent(context);
        intent.putExtra("pid",postId);
        intent.putExtra("picNum",picNum);
        intent.putExtra("longitude",longit);
        intent.putExtra("latitude",latit);
        intent.putExtra("AttachType",attType);
        intent.putExtra("linkUrl",path);
        intent.putExtra("anchorMid",anchorMid);
        intent.putExtra("fromType", FromType);
        context.startActivity(intent);
    }
    public static void showPayPage(Context context) {
        Intent intent=PayActivity.newIntent(context);
        context.startActivity(intent);
    }

    public static void showMyWallet(Context context){
        Intent intent= MyWalletActivity.newIntent(context);
        context.startActivity(intent);
    }

    public static void showMyCoupon(Context context){
        Intent intent= CouponListActivity.newIntent(context);
        context.startActivity(intent);
    }

    public static void showchangeMoney(Context context){
        Intent intent=ChangeMoneyActivity.newIntent(context);
        context.startActivity(intent);
    }
    /**
     * money is passed as a String, unparsed, and changeType selects the exchange kind inside
     * NextChangeMoneyActivity's factory.
     */
    public static void showNextChangeMoney(Context context, String money, String changeType){
        Intent intent=NextChangeMoneyActivity.newIntent(context,money,changeType);
        context.startActivity(intent);
    }

    /**
     * 兑换提币
     * @param context
     * @param money 余额
     * @param rate 提币矿工费用
     */
    public static void showchangeBalance(Context context,String money,int rate){
        Intent intent=ChangeBalanceActivity.newIntent(context,money,rate);
        context.startActivity(intent);
    }

    /**
     * Opens the same screen as showAnchorMain but without the mid or coordinate extras.
     */
    public static void showAnchorHome(Context context){
        Intent intent=AnchorMainActivity.newIntent(context);
        context.startActivity(intent);
    }

    public static void showBillsDetails(Context context){
        Intent intent=BillDetailsListActivity.newIntent(context);
        context.startActivity(intent);
    }

    /**
     * 钱包换币
     * @param context
     */
    public static void showConversionPage(Context context){
        Intent intent=CommonActivity.newIntent(context,ContentType.CONVERSION);
        context.startActivity(intent);
    }

    /**
     * Shows a new ReportDialogFragment only when no fragment is attached under the tag anchor_uid,
     * so a second call while the dialog is showing adds nothing.
     */
    public static void showReport(FragmentActivity activity ,String uid,String name) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("anchor_uid");
        if (fragment == null) {
            ReportDialogFragment.newInstance(uid,name).show(fm,"anchor_uid");
        }
    }

    /**
     * Uses the same tag guard as showReport, keyed on TAG_DIALOG_BONUS, before showing BonusDialog
     * with giftInfo.
     */
    public static void showReceiveBonusPage(FragmentActivity activity, GiftInfo giftInfo) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG_DIALOG_BONUS);
        if (fragment == null) {
            BonusDialog.newInstance(giftInfo).show(fm, TAG_DIALOG_BONUS);
        }
    }

    public static void enterChatRoom(Context context,MemberEntity memberEntity){
    }






    /**
     * startService runs before bindService, so the service stays started after the unbind in
     * onServiceConnected. Binding and unbinding both go through the application context, because
     * unbindService must be called on the same context that bound and that context outlives the
     * caller.
     */
    public static void openDownLoadService(Context context, String downurl, String tilte) {
        // A callback that ignores every result; it is registered only so the binder has a
        // listener.
        ICallbackResult callback=new ICallbackResult() {
            @Override
            public void OnBackResult(Object s) {

            }
        };
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

                // The cast requires DownloadService's onBind to return a DownloadBinder; any other
                // binder throws ClassCastException here.
                DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
                binder.addCallback(callback);
                binder.start();
                // Unbinds as soon as the download is started; the service keeps running because it
                // was also started with startService.
                context.getApplicationContext().unbindService(this);
            }
        };
        Intent intent = new Intent(context, DownloadService.class);
        // The keys download_url and title must match what DownloadService reads from the Intent.
        intent.putExtra("download_url", downurl);
        intent.putExtra("title",tilte);
        context.startService(intent);
        context.getApplicationContext().bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    public static void showGiftRule(Context context){
        Intent intent=CommonActivity.newIntent(context, ContentType.RULE);
        context.startActivity(intent);
    }

    public static void showRank(Context context){
        Intent intent=CommonActivity.newIntent(context, ContentType.RANK);
        context.startActivity(intent);
    }

    public static void showFansRanK(Context context, String mid) {
        Intent intent=CommonActivity.newIntent(context, ContentType.FANSRANK,mid);
        context.startActivity(intent);
    }

    /**
     * Shows the dialog under the tag DENY, whose value is dney, without first checking for an
     * existing fragment.
     */
    public static void showBlackSuccess(FragmentActivity activity, MemberEntity memberInfo) {
        FragmentManager fm = activity.getSupportFragmentManager();
            BlackSuccessDialogFragment.newInstance(memberInfo).show(fm, DENY);
    }

    /**
     * PAY is both the tag that is looked up and the tag that is shown, so only one
     * PayMannerDialogFragment is attached at a time.
     */
    public static void showPayRecharge(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(PAY);
        if (fragment == null) {
            PayMannerDialogFragment.newInstance().show(fm, PAY);
        }
    }

    public static void showCoversationPage(Context context){
    }

    /**
     * The preview's result comes back to this activity's onActivityResult with the given
     * requestCode.
     */
    public static void showImgPreviewPage(Activity activity, String path, int requestCode) {
        Intent intent= ImagePreviewActivity.newIntent(activity,path);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Copies the server-prepared PayInfo fields one by one into a WeChat PayReq and sends it
     * through the SDK. The IWXAPI is created with ConfigConstant.WX_APP_ID(), while req.appId is
     * taken from payInfo. The boolean that sendReq returns is not checked, and this method gets no
     * payment result.
     */
    public static void doPay(Context context, PayInfo payInfo) {
        Logger.d(payInfo.toString());
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(),
                ConfigConstant.WX_APP_ID());
        PayReq req = new PayReq();
        req.appId = payInfo.appId;
        req.partnerId = payInfo.partnerId;
        req.prepayId = payInfo.prepayId;
        req.nonceStr = payInfo.nonceStr;
        req.timeStamp = payInfo.timeStamp;
        req.packageValue = payInfo.packageValue;
        req.sign = payInfo.sign;
        iwxapi.sendReq(req);
    }
    public static void showCertification(Context context) {
            Intent i = new Intent(context, ZhiMaIdentityActivity.class);
            context.startActivity(i);

    }
    /**
     * type must be a decimal integer string, for example "2" becomes 2. parseInt runs before the
     * account check, so null or "abc" throws NumberFormatException even when no account is set.
     * With an empty account the method starts nothing. Otherwise AVChatActivity.launch receives
     * wyId, the parsed type and the constant 1.
     */
    public static void showChat(Context context, String wyId,String type){
        String account = DemoCache.getAccount();
        //点击开始聊天的时候，先判断是否登录网易云
        int type1 = Integer.parseInt(type);
        if (!TextUtils.isEmpty(account)){
            AVChatActivity.launch(context, wyId,type1, 1);
        }
    }
    /**
     * The audio and video prices are passed as strings, unparsed, to ChatPriceActivity's factory.
     */
    public static void showChatPrice(Context context,String audioPrice,String videoPrice){
        Intent intent =ChatPriceActivity.newIntent(context,audioPrice,videoPrice);
        context.startActivity(intent);
    }
    public static void showIdentityInputContent(Context context,int type){
        Intent intent =IdentityInputContentActivity.newIntent(context,type);
        context.startActivity(intent);
    }
    /**
     * Passes the whole IdentityEvent into IdentityActivity's factory, which decides how it is
     * stored in the Intent.
     */
    public static void showIdentity(Context context, IdentityEvent identityEvent){
        Intent intent =IdentityActivity.newIntent(context,identityEvent);
        context.startActivity(intent);
    }
    /**
     * type and uniId are both strings handed unchanged to PhoneVerification's factory.
     */
    public static void showPhoneVerification(Context context,String type,String uniId){
        Intent intent =PhoneVerification.newIntent(context,type,uniId);
        context.startActivity(intent);
    }
}
