/*
 * Holds identity verification data from several replies. Only type has a setter, so each instance
 * is tagged after it is parsed, and subscribers such as CertificationFragment branch on that tag.
 */
package com.torvelix.live.model.entity;

/**
 * Identity verification data. type is set by the client: "0" init result (appid, biz_no,
 * url), others per query. img_* "1" means uploaded.
 */
public class IdentityEntity {
    /**
     * CertificationFragment compares this with "0", "1" and "2" using String.equals, so a null
     * type matches none of them.
     */
    private String type;
    private String appid;
    /**
     * CertificationFragment saves this on the "0" result and reads it back later to query the
     * outcome.
     */
    private String biz_no;
    private String url;
    private String true_name;
    private String identity_card;
    private String img_front;
    private String img_reverse;
    private String img_hand;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppid() {
        return appid;
    }

    public String getBiz_no() {
        return biz_no;
    }

    public String getUrl() {
        return url;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public String getImg_front() {
        return img_front;
    }

    public String getImg_reverse() {
        return img_reverse;
    }

    public String getImg_hand() {
        return img_hand;
    }
}
