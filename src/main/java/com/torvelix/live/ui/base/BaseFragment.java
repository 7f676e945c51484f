package com.torvelix.live.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torvelix.live.model.ProvinceModel;
import com.torvelix.live.model.entity.CityModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment base of the older screens (title base, province and city pickers): keeps the host
 * context and loads the province and city list.
 */
public class BaseFragment extends Fragment {

    protected Context context;
    protected List<ProvinceModel> provinceList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Receives the bundle a fragment pushed by replaceFragmentForResult hands back when it is
     * popped; fragments that ask for a result override this.
     */
    public void setResult(Bundle result) {
    }

    /**
     * Fills provinceList from the app's data file assets/provinces.txt, one
     * "province:city,city,..." a line.
     */
    protected void initProvinceDatas() {
        if (provinceList != null) {
            return;
        }
        provinceList = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getAssets().open("provinces.txt"), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) {
                int sep = line.indexOf(':');
                List<CityModel> cities = new ArrayList<>();
                for (String city : line.substring(sep + 1).split(",")) {
                    cities.add(new CityModel(city));
                }
                provinceList.add(new ProvinceModel(line.substring(0, sep), cities));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
