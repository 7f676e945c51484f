/*
 * Settings screen: the base class inflates fragment_new_setting_layout, onCreateView binds views
 * with ButterKnife, and initView sets the title, wires the push toggle to a server call and shows
 * the current cache size. Every clickable row routes through onViewClicked, which dispatches on
 * view id. The actions are toggling push, clearing the cache, opening password change or the
 * question page, opening the comment page, showing a fixed toast, or showing the logout dialog.
 * onDestroyView unbinds, after which the bound fields are null.
 */
package com.torvelix.live.module.setting.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.module.account.fragments.ModifyPasswordFragment;
import com.torvelix.live.module.web.QuestionFragment;
import com.torvelix.live.ui.dialog.LoginOutDialogFragment;
import com.torvelix.live.utils.DataCleanManager;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.widgets.ToggleButton;

public class NewSettingFragment extends BaseTitleFragment {


    @Bind(R.id.tb_set_push)
    ToggleButton tbSetPush;
    @Bind(R.id.rl_set_push)
    RelativeLayout rlSetPush;
    @Bind(R.id.tv_set_cache)
    TextView tvSetCache;
    @Bind(R.id.rl_set_cache)
    RelativeLayout rlSetCache;
    @Bind(R.id.change_password_rel)
    RelativeLayout changePasswordRel;
    @Bind(R.id.message_take_rel)
    RelativeLayout messageTakeRel;
    @Bind(R.id.problem_rel)
    RelativeLayout problemRel;
    @Bind(R.id.exit_app_btn_tv)
    TextView exitAppBtnTv;
    @Bind(R.id.service_rel)
    RelativeLayout serviceRel;

    public static NewSettingFragment newInstance() {
        NewSettingFragment fragment = new NewSettingFragment();
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return  R.layout.fragment_new_setting_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // 绑定到butterknife
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields against the root view returned by super; every @Bind field stays null
        // until this call.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.me_set_up);
        setImgLeftBg(R.drawable.two_bigback);

        // Each change is sent straight to the server, "1" for on and "0" for off; the state is not
        // stored locally here.
        tbSetPush.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    sendSystem("1");
                } else {
                    sendSystem("0");
                }
            }
        });
        getCache();
    }

    /**
     * The success result is ignored and failures fall through to the base subscriber's onFail. The
     * subscription is registered with addSubscribe rather than kept in a field.
     */
    public void sendSystem(String sys){
        addSubscribe(DataManager.getInstance().getUserApi().isSendSystem(sys)
                .compose(RxHelper.defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {

                    }

                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);

                    }
                }));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, tbSetPush, tvSetCache and the other bound fields are null until the next
        // bind.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.tb_set_push, R.id.rl_set_cache, R.id.change_password_rel, R.id.message_take_rel, R.id.problem_rel, R.id.exit_app_btn_tv, R.id.service_rel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_set_push:
                // A click on the toggle view flips its state explicitly through toggle().
                tbSetPush.toggle();
                break;
            case R.id.rl_set_cache:
                // Re-reads the size right after clearing, so the row shows the new total without
                // leaving the screen.
                DataCleanManager.clearAllCache(getActivity());
                getCache();
                break;
            case R.id.change_password_rel:
                // The password screen receives the phone number stored for the current user.
                addFragment(ModifyPasswordFragment.newInstance(UserModel.getInstance().getPhone()));
                break;
            case R.id.message_take_rel:
                UIHelper.showComment(getActivity());
                break;
            case R.id.problem_rel:
                addFragment(QuestionFragment.newInstance());
                break;
            case R.id.service_rel:
                ToastUtil.showToast("搜索并关注微信公众号“示例客服号”，官方客服将竭诚为您服务！");
                break;
            case R.id.exit_app_btn_tv:
                // The logout confirmation is shown as a dialog on the activity's fragment manager
                // under the tag "loginout".
                FragmentManager fm = getActivity().getSupportFragmentManager();
            LoginOutDialogFragment fragment = new LoginOutDialogFragment();
            fragment.show(fm, "loginout");
                break;
            default:
                break;
        }
    }

    /**
     * Any exception from computing the cache size is printed and swallowed, and tvSetCache keeps
     * its previous text.
     */
    public void getCache(){
        try {
            tvSetCache.setText(DataCleanManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
