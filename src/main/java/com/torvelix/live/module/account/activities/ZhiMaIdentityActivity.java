/*
 * Drives face verification through an external app. The commit button asks ZhiMaIdentityNetwork to
 * start a verification, and replies arrive as IdentityEntity events. Type "0" saves the business
 * number and launches the external app, and type "1" refreshes the certification state and closes
 * the screen. On return from the app, and in onCreate when a number is saved, the stored number in
 * AppConfig is queried again, so that number links a launch to its later query.
 */
package com.torvelix.live.module.account.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordedor.dzmlive.R;
import com.torvelix.live.AppConfig;
import com.torvelix.live.model.entity.IdentityEntity;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.module.account.network.ZhiMaIdentityNetwork;
import com.torvelix.live.utils.core.ToastUtil;

import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 人脸识别
 */
public class ZhiMaIdentityActivity extends AppCompatActivity {
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.commit)
    TextView commit;
    @Bind(R.id.identify)
    TextView identify;
    @Bind(R.id.iv_back)
    LinearLayout back;
    private String bzi_no = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_certification);
        // Registered before any query starts, so an event posted in response finds this
        // subscriber. onDestroy unregisters so events stop reaching a finished activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        Log.i("zj", "onCreate-----");
        if (!AppConfig.getBizNo().isEmpty()) {
            ZhiMaIdentityNetwork.zhimiQuery(AppConfig.getBizNo());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.commit, R.id.identify, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                ZhiMaIdentityNetwork.initZhiMa();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.identify:
                // Opens the manual identity entry screen with no event, then closes this one.
                UIHelper.showIdentity(this, null);
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IdentityEntity identityEntity) {
        // Written as "0".equals(...) so that a null type falls through every branch without
        // throwing.
        if ("0".equals(identityEntity.getType())) {
            Log.i("zj", "----onMessageEvent---" + identityEntity.getAppid() + "  " +
                    identityEntity.getUrl() + "   " + identityEntity.getBiz_no());
            // Saved before launching so that onActivityResult, or a later onCreate, can query the
            // same number.
            AppConfig.saveBizNo(identityEntity.getBiz_no());
            doVerify(identityEntity.getAppid(), identityEntity.getUrl());
        } else if ("1".equals(identityEntity.getType())) {
            Log.i("zj", "----onMessageEvent---认证成功");
            ZhiMaIdentityNetwork.getCertifyState();
            ToastUtil.showToast("认证成功");
            finish();
        } else if ("2".equals(identityEntity.getType())) {
            // A failure only logs. The screen stays open, and commit can be tapped again.
            Log.i("zj", "----onMessageEvent---认证失败");
        }
    }


    /**
     * 跳转到支付宝做人脸认证
     */
    private void doVerify(String appId, String params) {
        // If the app is installed, builds its scheme URI from the fixed appId and the encoded
        // verification URL, then starts it for a result. Otherwise it shows a dialog whose
        // positive button opens the download page in a browser.
        if (hasApplication()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            StringBuilder url = new StringBuilder();
            url.append("alipays://platformapi/startapp?");
            url.append("appId=").append("20000067");
            // Encoding keeps the inner URL's own ? and & from splitting the outer query string.
            // The one-argument encode uses the platform default charset.
            url.append("&url=").append(URLEncoder.encode(params));
            Uri uri = Uri.parse(url.toString());
            intent.setData(uri);
            startActivityForResult(intent, 0);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(action);
                        }
                    }).setNegativeButton("算了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("zj", "onActivityResult---BizNo   " + AppConfig.getBizNo());
        // Runs for any request and result code, including a cancelled launch, and uses the
        // business number saved before the launch.
        ZhiMaIdentityNetwork.zhimiQuery(AppConfig.getBizNo());
        Log.i("zj", "onActivityResult---" + requestCode + "   " + bzi_no);
    }

    /**
     * 检测支付宝是否安装
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        // Asks the package manager which activities can handle the app's URI scheme. A null or
        // empty list means none is installed, so doVerify falls back to the download dialog.
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }


}
