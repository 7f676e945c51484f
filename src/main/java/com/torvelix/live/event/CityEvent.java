/*
 * Event carrying one city name, set at construction and read back unchanged.
 */
package com.torvelix.live.event;

/**
 * 选中的城市
 */
public class CityEvent {
    private String city;

    public CityEvent(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
