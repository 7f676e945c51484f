/*
 * Placeholder fragment shown for unhandled content types; it inflates an empty layout and sets a
 * white title from the app_tips string.
 */
package com.torvelix.live.module.general;

import android.view.View;

import com.dordedor.dzmlive.R;
import com.torvelix.live.base.BaseTitleFragment;

public class EmptyFragment extends BaseTitleFragment {

    public static EmptyFragment newInstance() {
        return new EmptyFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setCommonTitle(getActivity().getResources().getString(R.string.app_tips), com.ljlib.core.R.color.white);

    }

}
