// Stand-in for Umeng push (not served by any registry): a push message read from its JSON; custom, title
// and text sit in the "body" object (or at the top level when there is no body).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {

    public String custom;
    public String title;
    public String text;

    public UMessage(JSONObject json) throws JSONException {
        JSONObject body = json.has("body") ? json.getJSONObject("body") : json;
        custom = body.optString("custom");
        title = body.optString("title");
        text = body.optString("text");
    }
}
