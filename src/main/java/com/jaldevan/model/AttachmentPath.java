/*
 * Mutable holder for up to four plot image strings, each with its own getter and setter. It has no
 * annotations, so any JSON mapping goes by the names plotImage1 to plotImage4, and unset slots
 * stay null.
 */
package com.jaldevan.model;

public class AttachmentPath {

    String plotImage1;
    String plotImage2;
    String plotImage3;
    String plotImage4;

    public String getPlotImage1() {
        return plotImage1;
    }

    public void setPlotImage1(String plotImage1) {
        this.plotImage1 = plotImage1;
    }

    public String getPlotImage2() {
        return plotImage2;
    }

    public void setPlotImage2(String plotImage2) {
        this.plotImage2 = plotImage2;
    }

    public String getPlotImage3() {
        return plotImage3;
    }

    public void setPlotImage3(String plotImage3) {
        this.plotImage3 = plotImage3;
    }

    public String getPlotImage4() {
        return plotImage4;
    }

    public void setPlotImage4(String plotImage4) {
        this.plotImage4 = plotImage4;
    }
}
