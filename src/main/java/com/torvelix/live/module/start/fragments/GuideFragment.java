/*
 * Shows an image guide and then sends the user to LoginActivity. initView wires the click and page
 * listeners, loads five drawable ids into the banner, and records that the guide has been shown.
 * It then reads the device id and reports an install to the server together with the channel name.
 * While the user drags toward the last page, the page listener cross-fades the skip text into the
 * enter button. Both controls start LoginActivity and finish the host activity.
 */
package com.torvelix.live.module.start.fragments;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dordedor.dzmlive.R;
import com.torvelix.live.AppConfig;
import com.torvelix.live.AppContext;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.BaseResponse;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseAppFragment;
import com.torvelix.live.module.account.activities.LoginActivity;
import com.torvelix.live.utils.bga.BGABanner;

import java.util.Arrays;

public class GuideFragment extends BaseAppFragment implements View.OnClickListener {

    @Bind(R.id.banner_guide_background)
    BGABanner mBannerGuideBackground;
    @Bind(R.id.tv_guide_skip)
    TextView mTvGuideSkip;
    @Bind(R.id.btn_guide_enter)
    TextView mBtnGuideEnter;

    public static GuideFragment newInstance() {
        GuideFragment fragment = new GuideFragment();
        return  fragment;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lead;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setListener();
        processLogic();
        // The flag is saved as soon as the guide is displayed, not when the user finishes or skips
        // it.
        AppConfig.saveHaveLauncher(true);
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String sn = null;
        try {
            // getDeviceId throws SecurityException when the phone-state permission is missing. sn
            // then stays null, and setInstall still runs with null.
            sn = tm.getDeviceId();
        } catch (SecurityException e) {
            sn = null;
        }
        setInstall(sn);
    }

    private void setListener() {
        mTvGuideSkip.setOnClickListener(this);
        mBtnGuideEnter.setOnClickListener(this);
        mBannerGuideBackground.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page being left and positionOffset runs from 0 to 1 during the
                // drag. With an item count of 5 this branch covers page 3 moving to page 4. At
                // offset 0.3 the enter button has alpha 0.3 but stays GONE while skip has alpha
                // 0.7. Past 0.5, for example 0.6, enter becomes visible and skip is removed.
                if (position == mBannerGuideBackground.getItemCount() - 2) {
                    ViewCompat.setAlpha(mBtnGuideEnter, positionOffset);
                    ViewCompat.setAlpha(mTvGuideSkip, 1 - positionOffset);
                    if (positionOffset > 0.5f) {
                        mBtnGuideEnter.setVisibility(View.VISIBLE);
                        mBannerGuideBackground.setIndicatonr(true);
                        mTvGuideSkip.setVisibility(View.GONE);
                    } else {
                        mBtnGuideEnter.setVisibility(View.GONE);
                        mTvGuideSkip.setVisibility(View.VISIBLE);
                        mBannerGuideBackground.setIndicatonr(false);
                    }
                } else if (position == mBannerGuideBackground.getItemCount() - 1) {
                    mTvGuideSkip.setVisibility(View.GONE);
                    mBtnGuideEnter.setVisibility(View.VISIBLE);
                    mBannerGuideBackground.setIndicatonr(true);
                    ViewCompat.setAlpha(mBtnGuideEnter, 1);
                } else {
                    mTvGuideSkip.setVisibility(View.VISIBLE);
                    ViewCompat.setAlpha(mTvGuideSkip, 1);
                    mBtnGuideEnter.setVisibility(View.GONE);
                    mBannerGuideBackground.setIndicatonr(false);
                }
            }
        });

    }

    private void setInstall(String sn){
        // Reports the install with the channel name and device id. Both success and failure are
        // ignored, so the guide does not depend on this call.
        addSubscribe(DataManager.getInstance().getAccountApi().setInstall(AppContext.getInstance().getChannelName(),
                sn)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseRxSubscriber<BaseResponse>() {
                    @Override
                    protected void onSucc(BaseResponse baseResponse) {
                    }

                    @Override
                    protected void onFail(String msg) {
                    }
                }));
    }

    private void processLogic() {

        // 设置数据
        mBannerGuideBackground.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Each model is cast to int because the data list holds drawable resource ids, and every
        // banner item view must be an ImageView.
        mBannerGuideBackground.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                ((ImageView) view).setImageResource((int)model);
            }
        });
        mBannerGuideBackground.setData(Arrays.asList(
                R.drawable.app_01,
                R.drawable.app_02,
                R.drawable.app_03,
                R.drawable.app_04,
                R.drawable.app_05),
                null);
    }

    @Override
    public void onClick(View view) {
        // Skip and enter lead to the same place: the login screen.
        if (view.getId() == R.id.btn_guide_enter
                || view.getId() == R.id.tv_guide_skip){
            startActivity(new Intent(getActivity(), LoginActivity.class));
            // Finishing the host activity keeps the guide out of the back stack, so Back from
            // login does not return to it.
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the banner background to white on every resume.
        mBannerGuideBackground.setBackgroundResource(android.R.color.white);
       }
}
