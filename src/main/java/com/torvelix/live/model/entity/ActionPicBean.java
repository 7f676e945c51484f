/*
 * Holds one integer, pic, read from a response that has a pic key.
 */
package com.torvelix.live.model.entity;

public class ActionPicBean {


    /**
     * pic : 18
     */

    public int pic;

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
