/*
 * Bind status: flagCode from flag_code, and havePass from have_pass, kept as a String here though
 * AccountInfo reads the same key as an int.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class BindCode {
    /**
     * - 0 没有绑定code  ,1绑定了
     */
    @SerializedName("flag_code")
    public int flagCode;
    @SerializedName("have_pass")
    public String havePass;

    @Override
    public String toString() {
        return "BindCode{" +
                "flagCode=" + flagCode +
                ", havePass=" + havePass +
                '}';
    }
}
