/*
 * Holds the parameters of a payment request, which the static PayInfoParser copies from a JSON
 * object into a PayInfo the caller supplies. Each key is read with optString, so a missing key
 * gives an empty string instead of an exception, and packageValue is set to a constant instead of
 * a JSON value.
 */
package com.torvelix.live.model.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class PayInfo {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;


    /**
     * Writes into the given payInfo instead of returning a new object, so both arguments must be
     * non-null; all seven fields are overwritten on each call.
     */
    public static void PayInfoParser(JSONObject infoJson, PayInfo payInfo) throws JSONException {
        payInfo.appId = infoJson.optString("appid");
        payInfo.partnerId = infoJson.optString("partnerid");
        payInfo.prepayId = infoJson.optString("prepayid");
        payInfo.nonceStr = infoJson.optString("noncestr");
        payInfo.timeStamp = infoJson.optString("timestamp");
        // Assigned a fixed string whatever infoJson contains, so any package value in the JSON is
        // never read.
        payInfo.packageValue = "Sign=WXPay";
        payInfo.sign = infoJson.optString("sign");
    }

    @Override
    public String toString() {
        return "PayInfo{" +
                "appId='" + appId + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
