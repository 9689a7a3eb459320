/*
 * Gson-mapped record for one QR code row of a delivery challan, with row id, challan id and QR
 * code text. Its JSON keys and fields match RemainingBoxQrMarked one for one. Only the class
 * differs, and it carries no status field of its own.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemainingBoxQrNotMarked {

    /**
     * JSON key fld_delivery_challan_qr_detail_id maps here; it is null when the key is absent.
     */
    @SerializedName("fld_delivery_challan_qr_detail_id")
    @Expose
    private String fldDeliveryChallanQrDetailId;
    /**
     * Challan id kept as a String, as sent in JSON.
     */
    @SerializedName("fld_delivery_challan_id")
    @Expose
    private String fldDeliveryChallanId;
    /**
     * QR code text kept unparsed; nothing here checks it for uniqueness or format.
     */
    @SerializedName("fld_qr_code")
    @Expose
    private String fldQrCode;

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

}
