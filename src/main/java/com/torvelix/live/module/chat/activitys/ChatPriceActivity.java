/*
 * Opens ChatPriceFragment with the audio and video prices given to newIntent. newIntent keeps them
 * in static fields, not in the Intent.
 */
package com.torvelix.live.module.chat.activitys;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;
import com.torvelix.live.module.chat.fragments.ChatPriceFragment;

public class ChatPriceActivity extends BaseCommonActivity {
    private static String audioPirce;
    private static String videoPirce;

    public static Intent newIntent(Context context, String audioPir,String videoPir) {
        audioPirce = audioPir;
        videoPirce = videoPir;
        Intent intent = new Intent(context, ChatPriceActivity.class);
        return intent;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // Reads whatever the most recent newIntent call stored. Calling newIntent again before
        // this runs replaces the earlier prices.
        return ChatPriceFragment.newInstance(audioPirce,videoPirce);
    }
}
