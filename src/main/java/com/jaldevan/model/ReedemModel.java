/*
 * Pairs a prize string with an image string, both set at construction and replaceable through
 * setters.
 */
package com.jaldevan.model;

public class ReedemModel {
    /**
     * Both values are stored as given; nothing checks the format of the image string.
     */
    String reedemPrize,imgString;

    public ReedemModel(String reedemPrize, String imgString) {
        this.reedemPrize = reedemPrize;
        this.imgString = imgString;
    }

    public String getReedemPrize() {
        return reedemPrize;
    }

    public void setReedemPrize(String reedemPrize) {
        this.reedemPrize = reedemPrize;

    }

    public String getImgString() {
        return imgString;
    }

    public void setImgString(String imgString) {
        this.imgString = imgString;
    }
}
