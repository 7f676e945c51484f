package com.torvelix.live.model.entity;

/**
 * One tile of the picture picker: type 1 is the add tile, 2 a picked photo at pic.
 */
public class ActionPhotoBean {
    private int type;
    private String pic;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
