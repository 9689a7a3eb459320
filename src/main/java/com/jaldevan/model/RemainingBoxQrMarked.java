/*
 * Gson-mapped record for one QR code row of a delivery challan: the row id, the challan id and the
 * QR code text. It uses the same three JSON keys as RemainingBoxQrNotMarked and ProductQrModel, so
 * the same JSON object fits any of them. The class itself holds no marked flag.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemainingBoxQrMarked {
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
     * QR code text, unparsed; equal QR strings are not merged or checked here.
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
