/*
 * Mutable holder of eight image path strings for an observation: five observational images plus
 * dealer, farmer and employee images. Each has a plain getter and setter.
 */
package com.jaldevan.model;

public class ObservationAttachmentPath {
    /**
     * The fifth observational image is OBSERVATIONAL_IMAGE_5, unlike the camelCase names of the
     * first four, so its accessors keep that spelling. All eight start null.
     */
    String OBSERVATIONAL_IMAGE_5, dealerImage, observationalImage1, observationalImage2, observationalImage3,
    observationalImage4,farmerImage,employeeImage;

    /**
     * Returns null when no path was set, so callers must check before loading the image.
     */
    public String getOBSERVATIONAL_IMAGE_5() {
        return OBSERVATIONAL_IMAGE_5;
    }

    public void setOBSERVATIONAL_IMAGE_5(String OBSERVATIONAL_IMAGE_5) {
        this.OBSERVATIONAL_IMAGE_5 = OBSERVATIONAL_IMAGE_5;
    }

    public String getDealerImage() {
        return dealerImage;
    }

    public void setDealerImage(String dealerImage) {
        this.dealerImage = dealerImage;
    }

    public String getObservationalImage1() {
        return observationalImage1;
    }

    public void setObservationalImage1(String observationalImage1) {
        this.observationalImage1 = observationalImage1;
    }

    public String getObservationalImage2() {
        return observationalImage2;
    }

    public void setObservationalImage2(String observationalImage2) {
        this.observationalImage2 = observationalImage2;
    }

    public String getObservationalImage3() {
        return observationalImage3;
    }

    public void setObservationalImage3(String observationalImage3) {
        this.observationalImage3 = observationalImage3;
    }

    public String getObservationalImage4() {
        return observationalImage4;
    }

    public void setObservationalImage4(String observationalImage4) {
        this.observationalImage4 = observationalImage4;
    }

    public String getFarmerImage() {
        return farmerImage;
    }

    public void setFarmerImage(String farmerImage) {
        this.farmerImage = farmerImage;
    }

    public String getEmployeeImage() {
        return employeeImage;
    }

    public void setEmployeeImage(String employeeImage) {
        this.employeeImage = employeeImage;
    }
}
