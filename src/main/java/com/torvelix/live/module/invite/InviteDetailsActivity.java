/*
 * Hosts InviteDetailsFragment as the first fragment and exposes the launching Intent's extras
 * through typed getters, each of which falls back to a fixed default when its extra is absent.
 */
package com.torvelix.live.module.invite;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;

/**
 * 动态/邀约详情，内容是 InviteDetailsFragment，它从这里读 UIHelper.showInvitePage 放入的 extras。
 */
public class InviteDetailsActivity extends BaseCommonActivity {

    /**
     * Carries no extras, so a caller that needs the getters below to return real values must put
     * them on this Intent itself.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, InviteDetailsActivity.class);
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return InviteDetailsFragment.newInstance();
    }

    public int getPostId() {
        return getIntent().getIntExtra("pid", 0);
    }

    public int getPicNum() {
        return getIntent().getIntExtra("picNum", 0);
    }

    public double getLongitude() {
        return getIntent().getDoubleExtra("longitude", 0);
    }

    public double getLatitude() {
        return getIntent().getDoubleExtra("latitude", 0);
    }

    /** 0 图片，1 音频，2 视频，3 无附件。 */
    public int getAttachType() {
        // An Intent without this extra reads as 3, the no-attachment value, not 0.
        return getIntent().getIntExtra("AttachType", 3);
    }

    public String getPath() {
        return getIntent().getStringExtra("linkUrl");
    }

    public int getMid() {
        return getIntent().getIntExtra("anchorMid", 0);
    }

    /** 1 为邀约（显示邀约标记），0 为普通动态。 */
    public int getType() {
        return getIntent().getIntExtra("fromType", 0);
    }
}
