/*
 * Shows the cities of one province inside a titled screen and reports the city the user picks. The
 * arguments give the title text and the index of the province. onCreateView builds the view once
 * and reuses it, and init fills the list from the province data. Tapping a city closes the
 * province picker and this screen after posting a CityEvent with the city name.
 */
package com.torvelix.live.ui.fragment.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.torvelix.live.AppManager;
import com.torvelix.live.event.CityEvent;
import com.torvelix.live.interfaces.GeneralClickListener;
import com.torvelix.live.ui.activity.ProvinceActivity;
import com.torvelix.live.ui.adapter.CityAdapter;
import com.torvelix.live.ui.base.BaseTitleFragment;

import org.greenrobot.eventbus.EventBus;

public class CityFragment extends BaseTitleFragment {
    private View rootView;

    private static final String PROVINCE_DATA = "city";
    private static final String INT_POS = "int";
    @Bind(R.id.rv_city_list)
    RecyclerView rvCityList;
    private CityAdapter cityAdapter;
    private String type;
    private View view;
    private int pos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays null and pos stays 0, so the first province's cities are
        // shown.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString(PROVINCE_DATA);
            pos = args.getInt(INT_POS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated and the list set up only on the first call; later calls return the
        // cached rootView.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            view = inflater.inflate(R.layout.fragment_province_city, container, false);
            setTitleContent(TitleType.TEXTVIEW).setTitleText(type)
                    .setImgLeftBg(R.drawable.address_location_close).setImgLeftListener(BackListener).setContentLayout(view);
            ButterKnife.bind(this, view);
            init();
        }
        // A cached view may still be attached to its previous container, and Android rejects
        // adding a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // This runs on every call because onDestroyView unbinds the fields while rootView
        // survives.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void init() {
        initProvinceDatas();
        // initProvinceDatas must run first, since pos indexes into provinceList.
        cityAdapter = new CityAdapter(getActivity(), provinceList.get(pos).getCityList());
        rvCityList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCityList.setAdapter(cityAdapter);
        cityAdapter.OnSetTextClickListener(new GeneralClickListener() {
            @Override
            public void onGeneralClick(String type) {
                // Both the province picker and the hosting activity are closed, so the selected
                // city reaches the rest of the app only through the posted CityEvent.
                AppManager.getAppManager().finishActivity(ProvinceActivity.class);
                EventBus.getDefault().post(new CityEvent(type));
                getActivity().finish();
            }
            @Override
            public void onFollowClick(String type, String id) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public View.OnClickListener BackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().onBackPressed();
        }
    };
}
