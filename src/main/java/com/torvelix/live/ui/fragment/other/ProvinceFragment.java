/*
 * First page of the city picker: a titled list of provinces, loaded through
 * BaseFragment.initProvinceDatas and shown by ProvinceAdapter. The title comes from the "city"
 * argument or, failing that, a default string, and the same text is passed to the adapter. The
 * whole view is built once per fragment instance and reused on later onCreateView calls.
 */
package com.torvelix.live.ui.fragment.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordedor.dzmlive.R;
import com.torvelix.live.ui.adapter.ProvinceAdapter;
import com.torvelix.live.ui.base.BaseTitleFragment;

/**
 * 省份列表。点一个省份打开它的城市列表（CityActivity），选中城市后由 CityFragment 关闭两页
 */
public class ProvinceFragment extends BaseTitleFragment {

    /** 标题，同时原样传给城市页作为它的标题 */
    private static final String EXTRA_TITLE = "city";
    private View rootView;
    private String mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString(EXTRA_TITLE);
        }
        // Both missing arguments and a missing key fall back to acct_choose_city.
        if (mTitle == null) {
            mTitle = getString(R.string.acct_choose_city);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once and reused when the view is re-created, like CityFragment.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.fragment_province, container, false);
            // The close icon finishes the whole host activity, not just this fragment.
            setTitleContent(TitleType.TEXTVIEW).setTitleText(mTitle)
                    .setImgLeftBg(R.drawable.address_location_close)
                    .setImgLeftListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getActivity().finish();
                        }
                    }).setContentLayout(view);
            // The list must be loaded before the adapter is built. initProvinceDatas returns early
            // once provinceList is set, so the adapter always receives the list filled on the
            // first call.
            initProvinceDatas();
            RecyclerView list = (RecyclerView) view.findViewById(R.id.rv_province_list);
            list.setLayoutManager(new LinearLayoutManager(getActivity()));
            list.setAdapter(new ProvinceAdapter(getActivity(), provinceList, mTitle));
        }
        // A reused rootView may still be attached to the old container, and adding a view that
        // already has a parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
