/*
 * Runs the face verification flow in three steps: the commit button starts initialisation, the "0"
 * IdentityEntity event saves the biz number and opens Alipay, and onResume queries the result when
 * the user comes back. Results arrive as IdentityEntity events on the main thread, and the "1" or
 * "2" event ends the flow. mVerifying links the launch to the later resume, and AppConfig keeps
 * the biz number between the two steps.
 */
package com.torvelix.live.module.account.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dordedor.dzmlive.R;
import com.torvelix.live.AppConfig;
import com.torvelix.live.base.BaseAppFragment;
import com.torvelix.live.model.entity.IdentityEntity;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.module.account.network.ZhiMaIdentityNetwork;
import com.torvelix.live.utils.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.net.URLEncoder;

/**
 * Description: 人脸识别（芝麻认证）。开始认证后跳转支付宝，回到本页时查询认证结果
 */
public class CertificationFragment extends BaseAppFragment implements View.OnClickListener {

    /** 已跳转支付宝认证，回到本页时要查询结果 */
    private boolean mVerifying;

    public static CertificationFragment newInstance() {
        return new CertificationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration runs from onCreate to onDestroy rather than from resume to pause, so the
        // init reply and the query reply are still delivered while another app is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certification;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        rootView.findViewById(R.id.commit).setOnClickListener(this);
        rootView.findViewById(R.id.identify).setOnClickListener(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before querying, so a later resume does not send the query again.
        if (mVerifying) {
            mVerifying = false;
            startProgressDialog(true);
            // This uses the biz number saved when the "0" event was handled, not a field of this
            // fragment.
            ZhiMaIdentityNetwork.zhimiQuery(AppConfig.getBizNo());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                startProgressDialog(true);
                ZhiMaIdentityNetwork.initZhiMa();
                break;
            case R.id.identify:
                UIHelper.showIdentity(getActivity(), null);
                // This page is finished after the identity page opens, so going back from there
                // does not return here.
                getActivity().finish();
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * "0" 初始化结果（跳转支付宝），"1" 认证成功，"2" 认证失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IdentityEntity entity) {
        // Type values other than "0", "1" and "2" fall through all three branches and are ignored.
        if ("0".equals(entity.getType())) {
            stopProgressDialog();
            AppConfig.saveBizNo(entity.getBiz_no());
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
                    + URLEncoder.encode(entity.getUrl() == null ? "" : entity.getUrl())));
            try {
                startActivity(intent);
                // The flag is set only after startActivity succeeds, so when Alipay is missing the
                // next resume sends no query.
                mVerifying = true;
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToast(getString(R.string.acct_need_alipay));
            }
        } else if ("1".equals(entity.getType())) {
            stopProgressDialog();
            // This refreshes the certification state before the page closes.
            ZhiMaIdentityNetwork.getCertifyState();
            ToastUtil.showToast(getString(R.string.acct_certify_success));
            getActivity().finish();
        } else if ("2".equals(entity.getType())) {
            stopProgressDialog();
            ToastUtil.showToast(getString(R.string.acct_certify_fail));
        }
    }
}
