/*
 * Lets a user who signed in with an external auth account link a phone number to it. initBundle
 * reads the auth user and a need-password flag from the arguments. initView shows the avatar and
 * nickname, and lets text watchers enable the buttons only while the number has 11 characters and
 * the code 4. A successful code request starts a 60-second countdown that keeps the get-code
 * button disabled. A successful bind either opens the password-setting screen or refreshes the
 * profile and closes the activity.
 */
package com.torvelix.live.module.account.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.interfaces.ITextChangedListener;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.PhoneCode;
import com.torvelix.live.model.entity.third.AuthUser;
import com.torvelix.live.presenters.ProfileHelper;
import com.torvelix.live.utils.CountTimer;
import com.torvelix.live.utils.core.ImageLoader;
import com.torvelix.live.utils.core.MDAppUtils;
import com.torvelix.live.utils.core.ToastUtil;

/**
 *绑定手机号码界面
 */
public class BindPhoneFragment extends BaseTitleFragment {
  /**
   * This flag also picks the submit button's label: "next" when a password step follows, otherwise
   * the set-up text.
   */
  public static final String EXTRA_NEED_PWD = "extra_need_pwd";

  @Bind(R.id.mi_regist_head)
  ImageView mAtatarView;
  @Bind(R.id.tv_me_nickname)
  TextView mNickNameField;
  @Bind(R.id.btn_banding_next)
  Button mSubmitButton;
  @Bind(R.id.et_phonenum)
  EditText mPhoneNumField;
  @Bind(R.id.et_checkcode)
  EditText mPhoneCodeField;
  @Bind(R.id.btn_getcode)
  Button mGetCodeButton;

  /**
   * Filled only by initBundle. Submitting sends its uid along with the mapped auth type.
   */
  private AuthUser mAuthUser;
  // 授权类型
  private String mAuthType;

  /**
   * Created in initView. The phone watcher and onDestroyView both read it to tell whether a
   * countdown is in progress.
   */
  private CountTimer mCountTimer;

  private String mPhoneCode;
  private String mPhoneNum;
  private boolean mNeedPwd = false;


  /**
   * The auth user is stored under the literal key "extra_auth_info", which initBundle reads back,
   * so AuthUser must be Serializable.
   */
  public static BindPhoneFragment newInstance(AuthUser authUser, boolean needPwd) {
    Bundle args = new Bundle();
    args.putSerializable("extra_auth_info", authUser);
    args.putBoolean(EXTRA_NEED_PWD, needPwd);
    BindPhoneFragment fragment = new BindPhoneFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops a running countdown so its callbacks no longer change the get-code button once the
    // view is gone.
    if (mCountTimer.isRunning()) {
      mCountTimer.cancel();
    }
    stopProgressDialog();
  }

  @Override
  protected void initBundle(Bundle bundle) {
    super.initBundle(bundle);
    if (bundle != null) {
      mAuthUser = (AuthUser) bundle.getSerializable("extra_auth_info");
      // Turns the user's raw auth type into the string that the bind request sends.
      mAuthType = MDAppUtils.getAuthType(mAuthUser.getAuthType());
      mNeedPwd = bundle.getBoolean(EXTRA_NEED_PWD);
    }
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_bind;
  }

  @Override
  protected void initView(View rootView) {
    super.initView(rootView);
    setCommonTitle(R.string.title_bind_phone, com.ljlib.core.R.color.white);
    if (mAuthUser != null) {
      if (!TextUtils.isEmpty(mAuthUser.getAvatar())) {
        updateUserHead(mAuthUser.getAvatar());
      }
      if (!TextUtils.isEmpty(mAuthUser.getNickName())) {
        mNickNameField.setText(mAuthUser.getNickName());
      }
    }

    if (mNeedPwd) {
      mSubmitButton.setText(getActivity().getResources().getString(R.string.next));
    } else {
      mSubmitButton.setText(getActivity().getResources().getString(R.string.me_set_up));
    }

    // Both buttons start disabled, and only the text watchers below turn them on.
    mGetCodeButton.setEnabled(false);
    mSubmitButton.setEnabled(false);
    mPhoneNumField.addTextChangedListener(new ITextChangedListener() {
      @Override
      public void afterTextChanged(Editable s) {
        // For example, typing the 11th digit enables get-code unless a countdown is running. It
        // also enables submit if a 4-character code is already entered. Deleting any digit
        // disables both buttons.
        if (s.length() == 11) {
          if (!mCountTimer.isRunning()) {
            mGetCodeButton.setEnabled(true);
          }
          if (mPhoneCodeField.length() == 4) {
            mSubmitButton.setEnabled(true);
          }
        } else {
          mGetCodeButton.setEnabled(false);
          mSubmitButton.setEnabled(false);
        }
      }
    });

    mPhoneCodeField.addTextChangedListener(new ITextChangedListener() {
      @Override
      public void afterTextChanged(Editable s) {
        // Mirrors the phone watcher: submit is enabled only when the code reaches 4 characters
        // while the number has 11.
        if (s.length() == 4) {
          if (mPhoneNumField.getText().length() == 11) {
            mSubmitButton.setEnabled(true);
          } else {
            mSubmitButton.setEnabled(false);
          }
        } else {
          mSubmitButton.setEnabled(false);
        }
      }
    });
    // Runs 60000 ms with 1000 ms ticks. The label shows the remaining time in whole seconds by
    // integer division, so 59500 ms left shows 59 plus the seconds suffix. onFinish re-enables the
    // button and restores the get-code label.
    mCountTimer = new CountTimer(60000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        mGetCodeButton
            .setText(millisUntilFinished / 1000 + getActivity().getResources().getString(R.string.tv_second));
      }

      @Override
      public void onFinish() {
        mGetCodeButton.setEnabled(true);
        mGetCodeButton.setText(getActivity().getResources().getString(R.string.general_phone_code));
      }
    };
  }

  private void updateUserHead(String avatorUrl) {
    ImageLoader.disPlayCircleByUrl(getActivity(), avatorUrl, mAtatarView);
  }

  @OnClick({R.id.btn_getcode, R.id.btn_banding_next})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_getcode:
        // The number is read untrimmed, while the code below is trimmed before validation.
        mPhoneNum = mPhoneNumField.getText().toString();
        if (checkPhoneNum(mPhoneNum)) {
          // "modify_phone" is passed as the request type for the code.
          getPhoneCode(mPhoneNum, "modify_phone");
        }
        break;
      case R.id.btn_banding_next:
        mPhoneCode = mPhoneCodeField.getText().toString().trim();
        mPhoneNum = mPhoneNumField.getText().toString();
        // Because of short-circuit evaluation, an invalid number shows only its own toast and the
        // code is not checked.
        if (checkPhoneNum(mPhoneNum) && checkPhoneCode(mPhoneCode)) {
          // Passes 0 as the bind flag.
          bindPhone(mPhoneNum, mPhoneCode, 0, mAuthType, mAuthUser.getUid());
        }
        break;
      default:
        break;
    }
  }

  /**
   * 检查手机号合法性
   */
  private boolean checkPhoneNum(String phoneNum) {
    // An empty number and a badly formatted one show different toasts. The format check is
    // RegexUtils' exact mobile pattern.
    if (TextUtils.isEmpty(phoneNum)) {
      ToastUtil.showToast(getActivity().getResources().getString(R.string.phone_not_null));
    } else if (!RegexUtils.isMobileExact(phoneNum)) {
      ToastUtil.showToast(getActivity().getResources().getString(R.string.phone_formal_error));
    } else {
      return true;
    }
    return false;
  }

  /**
   * 检查验证码合法性
   */
  private boolean checkPhoneCode(String phoneCode) {
    // Only the length is checked, so any four characters pass here.
    if (phoneCode.length() == 4) {
      return true;
    }
    ToastUtil.showToast(getActivity().getResources().getString(R.string.phoen_correct_code));
    return false;
  }

  private void getPhoneCode(String phoneNum, String type) {
    addSubscribe(RetrofitHelper.getInstance().getAccountApi()
        .getPhoneCode(phoneNum, type)
        .compose(RxHelper.<PhoneCode>defaultHandleResult())
        .subscribe(new BaseRxSubscriber<PhoneCode>() {
          @Override protected void onSucc(PhoneCode phoneCode) {
            // The button is disabled and the countdown started only after the server accepts. A
            // failed request leaves the button enabled for a retry.
            mGetCodeButton.setEnabled(false);
            mCountTimer.start();
          }

          @Override
          protected void onFail(String msg) {
            ToastUtil.showToast(msg);
          }
        }));
  }

  private void bindPhone(final String phoneNum, String code, int bindFlog, String authType,
      String authUid) {
    addSubscribe(DataManager.getInstance().getUserApi()
        .bindPhone(phoneNum, code, authType, authUid, bindFlog, 0.0, 0.0)
        .compose(RxHelper.<BaseEntity>defaultHandleResult())
        .subscribe(new BaseRxSubscriber<BaseEntity>() {
          @Override protected void onSucc(BaseEntity baseEntity) {
            // With a password step, the screen for setting a password opens with the bound number
            // and auth user.
            if(mNeedPwd){
              addFragment(SettingPasswordFragment.newInstance(phoneNum,mAuthUser));
            }else{
              // Without one, the cached profile is refreshed and the hosting activity closes.
              ProfileHelper.getMyProfile();
              getActivity().finish();
            }
          }
        }));
  }
}
