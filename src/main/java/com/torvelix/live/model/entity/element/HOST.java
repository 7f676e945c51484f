/*
 * Holds one user id, written and read by Gson under the JSON key tencent_uid rather than the field
 * name tencentUid.
 */
package com.torvelix.live.model.entity.element;

import com.google.gson.annotations.SerializedName;

public class HOST {
    @SerializedName("tencent_uid")
    private String tencentUid;

    public HOST(String tencentUid) {
        this.tencentUid = tencentUid;
    }

    public String getTencentUid() {
        return tencentUid;
    }

    public void setTencentUid(String tencentUid) {
        this.tencentUid = tencentUid;
    }
}
