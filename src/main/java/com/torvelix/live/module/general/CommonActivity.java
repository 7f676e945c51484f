/*
 * Builds intents that launch one shared activity with a ContentType extra and, depending on the
 * overload, a member id, a MemberEntity or a plain string value. When the activity starts,
 * initBundle reads the type back into mContentType, and getFirstFragment switches on it to choose
 * the fragment to show. initBundle therefore has to run before getFirstFragment. The type key
 * written by every factory must match the one initBundle reads.
 */
package com.torvelix.live.module.general;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.common.ContentType;
import com.torvelix.live.model.entity.MemberEntity;
import com.torvelix.live.module.fuliao.fragment.BlackListFragment;
import com.torvelix.live.module.pay.activies.BillDetailsListFragment;
import com.torvelix.live.module.pay.activies.MyWalletFragment;
import com.torvelix.live.module.pay.fragments.RechargeFragment;
import com.torvelix.live.module.setting.fragments.NewSettingFragment;
import com.torvelix.live.module.user.fragments.BoxGoodEditFragment;
import com.torvelix.live.module.user.fragments.PayVipFragment;
import com.torvelix.live.module.user.fragments.RelationFragment2;
import com.torvelix.live.module.user.fragments.SystemMessageFragment2;

public class CommonActivity extends BaseCommonActivity {
    /**
     * Set only in initBundle from the intent extra, and read by the switch in getFirstFragment.
     */
    ContentType mContentType;

    /**
     * Carries only the content type, so extras read later with getStringExtra come back null.
     */
    public static Intent newIntent(Context context, ContentType contentType) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("extra_content_type", contentType);
        return intent;
    }

    /**
     * The mid stored here is what getFirstFragment hands to RelationFragment2 for FOLLOW and FANS.
     */
    public static Intent newIntent(Context context, ContentType contentType, String mid) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("extra_content_type", contentType);
        intent.putExtra("extra_profile_mid", mid);
        return intent;
    }
    /**
     * The MemberEntity is stored under its own key, separate from the mid used by the String
     * overload.
     */
    public static Intent newIntent(Context context, ContentType contentType, MemberEntity memberInfo) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("extra_content_type", contentType);
        intent.putExtra("extra_profile_info", memberInfo);
        return intent;
    }

    /**
     * The string goes under a generic value key rather than the profile keys.
     */
    public static Intent newCommonIntent(Context context, ContentType contentType, String value) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("extra_content_type", contentType);
        intent.putExtra("extra_value_1", value);
        return intent;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Reads the type back as a Serializable and casts it, then always reports success.
        mContentType = (ContentType) getIntent().getSerializableExtra("extra_content_type");
        return true;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        BaseTitleFragment fragment = null;
        // Needs a non-null type, so the intent must come from one of the factories above.
        switch (mContentType) {
            case SETTING:
                fragment = NewSettingFragment.newInstance();
                break;
            case FOLLOW:
            case FANS:
                // FOLLOW and FANS share one fragment, which gets the type to tell them apart; the
                // mid is null when the intent came from the two-argument newIntent.
                fragment = RelationFragment2.newInstance(mContentType, getIntent().getStringExtra("extra_profile_mid"));
                break;
            case CHAT:
                // CHAT returns null as the first fragment.
                fragment= null;
                break;
            case MY_WALLET:
                fragment = MyWalletFragment.newInstance();
                break;
            case WALLET_DETAILS:
                fragment = BillDetailsListFragment.newInstance();
                break;
            case RECHARGE:
                fragment = RechargeFragment.newInstance();
                break;
            case VIP:
                fragment = PayVipFragment.newInstance();
                break;
            case MESSAGE:
                fragment = SystemMessageFragment2.newInstance();
                break;
            case BLACKLIST:
                fragment = BlackListFragment.newInstance();
                break;
            // Adds a good to the treasure box.
            case BOX:
                fragment = BoxGoodEditFragment.newInstance(null);
                break;
            // Any type not listed above falls back to the placeholder fragment.
            default:
                fragment = EmptyFragment.newInstance();
                break;
        }

        return fragment;
    }
}
