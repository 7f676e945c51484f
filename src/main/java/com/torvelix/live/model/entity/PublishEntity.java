/*
 * Holds three strings, type, secrteKey and unitPrice, which the constructor sets together and the
 * setters can change later. There is no no-argument constructor, so code that creates one in Java
 * must pass all three values, and any of them may be null.
 */
package com.torvelix.live.model.entity;

public class PublishEntity {
    private String type, secrteKey, unitPrice;

    public PublishEntity(String t, String k, String p) {
        this.type = t;
        this.secrteKey = k;
        this.unitPrice = p;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSecrteKey() {
        return secrteKey;
    }

    public void setSecrteKey(String secrteKey) {
        this.secrteKey = secrteKey;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

}
