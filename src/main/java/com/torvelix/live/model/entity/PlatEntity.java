/*
 * Gson model for platform rates and units. recharge_rate, extract_rate, flat_name, recharge_unit
 * and user_get_unit map onto short-named fields, and version maps by its own name. Every value is
 * kept as a String, so callers parse rates themselves before any arithmetic, and an absent key
 * leaves its field null.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class PlatEntity {
    @SerializedName("recharge_rate")
    private String rRate;
    @SerializedName("extract_rate")
    private String eRate;
    @SerializedName("flat_name")
    private String fName;
    @SerializedName("recharge_unit")
    private String rUnit;
    @SerializedName("user_get_unit")
    private String uUnit;
    private String version;

    /**
     * Accessor names follow the field names letter for letter, giving getrRate and seteRate, so
     * anything that derives property names from getters sees those exact spellings.
     */
    public String getrRate() {
        return rRate;
    }

    public void setrRate(String rRate) {
        this.rRate = rRate;
    }

    public String geteRate() {
        return eRate;
    }

    public void seteRate(String eRate) {
        this.eRate = eRate;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getrUnit() {
        return rUnit;
    }

    public void setrUnit(String rUnit) {
        this.rUnit = rUnit;
    }

    public String getuUnit() {
        return uUnit;
    }

    public void setuUnit(String uUnit) {
        this.uUnit = uUnit;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints all six fields under their Java names, not their JSON keys.
     */
    @Override
    public String toString() {
        return "PlatEntity{" +
                "rRate='" + rRate + '\'' +
                ", eRate='" + eRate + '\'' +
                ", fName='" + fName + '\'' +
                ", rUnit='" + rUnit + '\'' +
                ", uUnit='" + uUnit + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
