/*
 * Gson-mapped record for one QR code entry tied to a delivery challan, carrying the product's
 * details id, name and path plus social media data and a list of social links. @SerializedName
 * binds each field to its snake_case JSON key. @Expose only matters when the Gson instance is
 * built with excludeFieldsWithoutExposeAnnotation(). All identifiers are kept as strings exactly
 * as they arrive in JSON.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductQrModel {
    /**
     * JSON key fld_delivery_challan_qr_detail_id maps to this camel-case field; renaming the field
     * is safe, but changing the annotation value breaks parsing of that key.
     */
    @SerializedName("fld_delivery_challan_qr_detail_id")
    @Expose
    private String fldDeliveryChallanQrDetailId;
    @SerializedName("fld_delivery_challan_id")
    @Expose
    private String fldDeliveryChallanId;
    /**
     * The QR code text is kept as an unparsed String.
     */
    @SerializedName("fld_qr_code")
    @Expose
    private String fldQrCode;
    @SerializedName("fld_product_details_id")
    @Expose
    private String fldProductDetailsId;
    @SerializedName("fld_product_name")
    @Expose
    private String fldProductName;
    @SerializedName("fld_product_path")
    @Expose
    private String fldProductPath;

    public String getFldDeliveryChallanQrDetailId() {
        return fldDeliveryChallanQrDetailId;
    }

    public void setFldDeliveryChallanQrDetailId(String fldDeliveryChallanQrDetailId) {
        this.fldDeliveryChallanQrDetailId = fldDeliveryChallanQrDetailId;
    }

    public String getFldDeliveryChallanId() {
        return fldDeliveryChallanId;
    }

    public void setFldDeliveryChallanId(String fldDeliveryChallanId) {
        this.fldDeliveryChallanId = fldDeliveryChallanId;
    }

    public String getFldQrCode() {
        return fldQrCode;
    }

    public void setFldQrCode(String fldQrCode) {
        this.fldQrCode = fldQrCode;
    }

    public String getFldProductDetailsId() {
        return fldProductDetailsId;
    }

    public void setFldProductDetailsId(String fldProductDetailsId) {
        this.fldProductDetailsId = fldProductDetailsId;
    }

    public String getFldProductName() {
        return fldProductName;
    }

    public void setFldProductName(String fldProductName) {
        this.fldProductName = fldProductName;
    }

    public String getFldProductPath() {
        return fldProductPath;
    }

    public void setFldProductPath(String fldProductPath) {
        this.fldProductPath = fldProductPath;
    }

    /**
     * Typed as Object, so Gson fills it with whatever shape the JSON holds: a String, a Double for
     * numbers, a Boolean, a LinkedTreeMap for an object, a List for an array, or null. Callers
     * must check the type before casting.
     */
    public Object getFldProductSocialMedia() {
        return fldProductSocialMedia;
    }

    public void setFldProductSocialMedia(Object fldProductSocialMedia) {
        this.fldProductSocialMedia = fldProductSocialMedia;
    }

    public List<String> getProductSocialLinks() {
        return productSocialLinks;
    }

    public void setProductSocialLinks(List<String> productSocialLinks) {
        this.productSocialLinks = productSocialLinks;
    }

    /**
     * Declared after its accessors; Gson maps fields by reflection, so their position in the class
     * does not matter.
     */
    @SerializedName("fld_product_social_media")
    @Expose
    private Object fldProductSocialMedia;
    /**
     * The explicit null is also the value left when the key is missing from the JSON or is JSON
     * null; otherwise Gson replaces it with a list of strings.
     */
    @SerializedName("product_social_links")
    @Expose
    private List<String> productSocialLinks = null;
}
