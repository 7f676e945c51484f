package com.torvelix.live.model.entity;

/**
 * A city of a province.
 */
public class CityModel {
    private String name;

    public CityModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
