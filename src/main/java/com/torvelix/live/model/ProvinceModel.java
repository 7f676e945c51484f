/*
 * Immutable pairing of a province name with its city list; both are fixed by the constructor and
 * only read afterwards.
 */
package com.torvelix.live.model;

import com.torvelix.live.model.entity.CityModel;

import java.util.List;

/**
 * A province with its cities.
 */
public class ProvinceModel {
    private String name;
    private List<CityModel> cityList;

    public ProvinceModel(String name, List<CityModel> cityList) {
        this.name = name;
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }
}
