/*
 * initView wires six rows to onClick, creates the MDProfileHelper and requests the current profile
 * behind a progress dialog. Each row opens SignOrNameFragment, a choice dialog, a date picker or
 * ProvinceActivity, and the chosen value goes to an update call on mProfileHelper; the city choice
 * comes back as a CityEvent. UserEvent results refresh the rows through updateUserInfo, which
 * caches the user in mUser for later dialogs to pre-fill from.
 */
package com.torvelix.live.module.user.fragments;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dordedor.dzmlive.R;
import com.torvelix.live.AppConfig;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.common.ContentType;
import com.torvelix.live.event.CityEvent;
import com.torvelix.live.event.UserEvent;
import com.torvelix.live.model.entity.UserEntity;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.presenters.MDProfileHelper;
import com.torvelix.live.presenters.ProfileHelper;
import com.torvelix.live.presenters.viewinfaces.MDProfileView;
import com.torvelix.live.ui.activity.ProvinceActivity;
import com.torvelix.live.utils.core.MDAppUtils;
import com.torvelix.live.utils.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑个人资料：昵称、签名、性别、生日、情感状态、城市。
 * 每次修改成功后重新拉取资料（UserEvent 0）刷新本页。注册后进入时，“完成”进入主页
 */
public class ProfileEditFragment2 extends BaseTitleFragment implements MDProfileView, View.OnClickListener {

    private MDProfileHelper mProfileHelper;
    /**
     * Null until the first profile arrives; until then the onClick branches pass empty strings.
     */
    private UserEntity mUser;
    private ImageView mIvAvatar;
    private TextView mTvNickname;
    private TextView mTvSign;
    private TextView mTvSex;
    private TextView mTvBirthday;
    private TextView mTvEmotion;
    private TextView mTvCity;

    public static ProfileEditFragment2 newInstance() {
        return new ProfileEditFragment2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than with the view means a CityEvent posted while
        // ProvinceActivity covers this page is still received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mProfileHelper != null) {
            // Skipped when initView never ran, since no helper exists then.
            mProfileHelper.onDestory();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_profile_edit2;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(R.string.acct_profile_edit_title, R.color.bg_white);
        setImgLeftBg(R.drawable.two_bigback);
        setRightBtn(getString(R.string.acct_done), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coming from registration there is no page below, so the main page opens.
                if (AppConfig.isHaveRegister()) {
                    // The flag is cleared first, so later visits to this page simply finish the
                    // activity.
                    AppConfig.saveHaveRegister(false);
                    UIHelper.showMainPage(getActivity());
                } else {
                    getActivity().finish();
                }
            }
        }, R.color.identity_input_commit);
        mIvAvatar = (ImageView) rootView.findViewById(R.id.iv_edit_avatar);
        mIvAvatar.setImageResource(R.drawable.default_head_circle);
        mTvNickname = (TextView) rootView.findViewById(R.id.tv_edit_nickname);
        mTvSign = (TextView) rootView.findViewById(R.id.tv_edit_sign);
        mTvSex = (TextView) rootView.findViewById(R.id.tv_edit_sex);
        mTvBirthday = (TextView) rootView.findViewById(R.id.tv_edit_birthday);
        mTvEmotion = (TextView) rootView.findViewById(R.id.tv_edit_emotion);
        mTvCity = (TextView) rootView.findViewById(R.id.tv_edit_city);
        int[] rows = {R.id.ll_edit_nickname, R.id.ll_edit_sign, R.id.ll_edit_sex, R.id.ll_edit_birthday,
                R.id.ll_edit_emotion, R.id.ll_edit_city};
        for (int id : rows) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        mProfileHelper = new MDProfileHelper(this);
        // The dialog stays up until the next UserEvent of any code, which stops it first.
        startProgressDialog(true);
        ProfileHelper.getMyProfile();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_edit_nickname:
                addFragment(SignOrNameFragment.newInstance(ContentType.EDIT_NICKNAME, mUser == null ? "" : mUser.getNickName()));
                break;
            case R.id.ll_edit_sign:
                addFragment(SignOrNameFragment.newInstance(ContentType.EDIT_SIGN, mUser == null ? "" : mUser.getSignature()));
                break;
            case R.id.ll_edit_sex:
                // Item 0 is male ("1"), item 1 female ("2").
                new AlertDialog.Builder(getActivity()).setItems(R.array.acct_sex_items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mProfileHelper.updateGender(which == 0 ? "1" : "2");
                    }
                }).show();
                break;
            case R.id.ll_edit_birthday:
                pickBirthday();
                break;
            case R.id.ll_edit_emotion:
                final String[] emotions = getResources().getStringArray(R.array.acct_emotion_items);
                new AlertDialog.Builder(getActivity()).setItems(emotions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the display text of the chosen item, not its index.
                        mProfileHelper.updateEmotion(emotions[which]);
                    }
                }).show();
                break;
            case R.id.ll_edit_city:
                // The choice comes back as a CityEvent.
                Intent intent = new Intent(getActivity(), ProvinceActivity.class);
                intent.putExtra("city", getString(R.string.acct_choose_city));
                startActivity(intent);
                break;
        }
    }

    /**
     * 生日以 yyyy-MM-dd 发送，默认从已有生日（或 2000-01-01）开始选
     */
    private void pickBirthday() {
        // The month is 0-based, as DatePickerDialog expects, so 0 is January.
        int year = 2000, month = 0, day = 1;
        String birthday = mUser == null ? null : mUser.getBirthday();
        // Only a string that starts with digits in the form dddd-dd-dd is parsed, and anything
        // after it is ignored. Example: '1995-07-20 00:00' gives year 1995, month 6, day 20.
        if (birthday != null && birthday.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            year = Integer.parseInt(birthday.substring(0, 4));
            month = Integer.parseInt(birthday.substring(5, 7)) - 1;
            day = Integer.parseInt(birthday.substring(8, 10));
        }
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                // Turns the picker's 0-based month back into 1-based with zero padding; y 1995, m
                // 6, d 3 gives '1995-07-03'.
                mProfileHelper.updateAge(String.format("%04d-%02d-%02d", y, m + 1, d));
            }
        }, year, month, day).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        stopProgressDialog();
        // Every UserEvent closes the dialog, but only code 0 with a user refreshes the rows.
        if (event.getCode() == 0 && event.getUserInfo() != null) {
            updateUserInfo(event.getUserInfo());
        }
    }

    /**
     * 城市选择页只给出城市名，省和区发空
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityEvent event) {
        // Runs for every CityEvent posted while this fragment is registered, not only for one
        // started by its own city row.
        mProfileHelper.updateAddress("", event.getCity(), "");
    }

    @Override
    public void updateUserInfo(UserEntity user) {
        mUser = user;
        mTvNickname.setText(user.getNickName());
        mTvSign.setText(user.getSignature());
        if ("1".equals(user.getSex())) {
            mTvSex.setText(R.string.acct_sex_male);
        } else if ("2".equals(user.getSex())) {
            mTvSex.setText(R.string.acct_sex_female);
        } else {
            // An unknown or missing code clears the text instead of leaving an older value.
            mTvSex.setText("");
        }
        mTvBirthday.setText(user.getBirthday());
        mTvEmotion.setText(user.getEmotion());
        mTvCity.setText(user.getCity());
        // With no avatar URL, the default circle set in initView stays; Glide also falls back to
        // it when loading fails.
        if (!TextUtils.isEmpty(user.getAvatarUrl())) {
            Glide.with(getActivity()).load(MDAppUtils.getImageSrc(user.getAvatarUrl()))
                    .error(R.drawable.default_head_circle)
                    .into(mIvAvatar);
        }
    }

    @Override
    public void onFail(String result) {
        // The helper's failure text is shown as a toast.
        ToastUtil.showToast(result);
    }
}
