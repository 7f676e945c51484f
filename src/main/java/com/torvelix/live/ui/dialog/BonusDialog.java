/*
 * Shows a red envelope dialog for one gift. newInstance stores the gift in the arguments, and
 * onCreate reads it back. onCreateDialog then inflates the layout, binds the views and fills in
 * the sender's name and avatar. The buttons close the dialog or start a fetch of the bonus or of
 * the list of results. Three framed layouts act as states, and each update method switches state
 * by showing one of them and hiding layout 0.
 */
package com.torvelix.live.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.BonusInfo;
import com.torvelix.live.model.entity.BonusResultInfo;
import com.torvelix.live.model.entity.GiftInfo;
import com.torvelix.live.ui.adapter.BonusListAdapter;
import com.torvelix.live.ui.base.BaseDialogFragment;
import com.torvelix.live.utils.core.ImageLoader;

import java.util.ArrayList;

/**
 * Summary: 抢红包Dialog
 */
public class BonusDialog extends BaseDialogFragment {

    /**
     * Package-private so BonusDialog$$ViewBinder, in the same package, can assign them; they are
     * null before binding and after onDestroyView.
     */
    @Bind(R.id.close_imageview)
    ImageView mCloseButton;

    @Bind(R.id.sender_name_text)
    TextView mSenderNameField;

    @Bind(R.id.avatar_view)
    ImageView mAvatarView;

    @Bind(R.id.fetch_result_tips)
    TextView mResultTips;

    @Bind(R.id.layout_bonus_0)
    FrameLayout mBonusLayout0;

    @Bind(R.id.layout_bonus_1)
    FrameLayout mBonusLayout1;

    @Bind(R.id.layout_bonus_2)
    FrameLayout mBonusLayout2;

    @Bind(R.id.get_coin_value)
    TextView mCoinValueField;

    @Bind(R.id.show_bonus_layout)
    LinearLayout mResultLayout;

    @Bind(R.id.show_bonus_list_layout)
    LinearLayout mListLayout;

    @Bind(R.id.bonus_open_button)
    ImageView mOpenButton;

    @Bind(R.id.open_bonus_list)
    TextView mOpenListButton;

    @Bind(R.id.bonus_list)
    RecyclerView mResultListView;

    @Bind(R.id.bonus_list_tips)
    TextView mListTipsText;

    private static final String EXTRA_GIFT_INFO = "extra_gift_info";

    /**
     * Set in onCreate and read by initView, so onCreate must run first; the fragment lifecycle
     * calls it before onCreateDialog.
     */
    private GiftInfo mGiftInfo;

    private BonusListAdapter mResultListAdapter;

    public static BonusDialog newInstance(GiftInfo giftInfo) {
        BonusDialog dialog = new BonusDialog();
        Bundle args = new Bundle();
        // Kept in the arguments rather than only a field so the gift survives the fragment being
        // recreated; GiftInfo must be Serializable for this call.
        args.putSerializable(EXTRA_GIFT_INFO, giftInfo);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the dialog was built through newInstance or given
        // arguments some other way.
        mGiftInfo = (GiftInfo) getArguments().getSerializable(EXTRA_GIFT_INFO);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.Dialog_RED);
        // Inflated with no parent because AlertDialog supplies its own container for the view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_bonus, null);
        builder.setView(view);
        // Binding must happen before initView, which uses the bound fields.
        ButterKnife.bind(this, view);
        initView();

        Dialog dialog = builder.create();
        // Taps outside the dialog do not dismiss it; the close button's listener calls dismiss.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sets the width to 80 percent of the screen width, so 1080 pixels gives 864. This is
        // applied in onStart, when the dialog's window is set up and about to be shown.
        wlp.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(wlp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initView() {
        // Loads the sender's image as a circle into the avatar view.
        ImageLoader.disPlayCircleByUrl(getActivity(), mGiftInfo.getGiftImg(), mAvatarView);

        mSenderNameField.setText(mGiftInfo.getSendName());

        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mOpenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchBonus();
            }
        });

        mOpenListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchBonusList();
            }
        });
    }

    private void fetchBonus() {
    }

    private void fetchBonusList() {
    }

    /**
     * Success state: layout 2 and the result panel show, while the list panel and layout 0 are
     * hidden. The coin count becomes text by concatenating it with an empty string, so 25 shows as
     * "25".
     */
    private void updateFetchResult(BonusInfo bonusInfo) {
        mBonusLayout2.setVisibility(View.VISIBLE);
        mResultLayout.setVisibility(View.VISIBLE);
        mListLayout.setVisibility(View.GONE);

        mSenderNameField.setTextColor(getResources().getColor(com.ljlib.core.R.color.material_gray_700));
        mResultTips.setText("恭喜发财  大吉大利");
        mResultTips.setTextColor(getResources().getColor(com.ljlib.core.R.color.material_gray_700));
        mCoinValueField.setText(bonusInfo.getCoin() + "");
        mBonusLayout0.setVisibility(View.GONE);
    }

    /**
     * Failure state: layout 1 shows, the message goes into the tips text, and layout 0 is hidden.
     */
    private void updateFetchFail(String msg) {
        mBonusLayout1.setVisibility(View.VISIBLE);
        mResultTips.setText(msg);
        mBonusLayout0.setVisibility(View.GONE);
    }

    /**
     * List state: hides layouts 0 and 1, the result panel, the list button and the tips, then
     * shows the list panel with a new adapter over resultListData.
     */
    private void showReusltList(String tipsMsg, ArrayList<BonusResultInfo> resultListData) {
        mBonusLayout2.setVisibility(View.VISIBLE);
        mBonusLayout1.setVisibility(View.GONE);
        mBonusLayout0.setVisibility(View.GONE);

        mResultLayout.setVisibility(View.GONE);
        mOpenListButton.setVisibility(View.GONE);
        mListLayout.setVisibility(View.VISIBLE);
        mResultTips.setVisibility(View.GONE);
        mListTipsText.setText(tipsMsg);

        mResultListAdapter = new BonusListAdapter(resultListData);
        mResultListView.setAdapter(mResultListAdapter);
        mResultListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A new adapter is built on every call, so the list shows only the data passed in this
        // time.
        mResultListAdapter.notifyDataSetChanged();
    }
}
