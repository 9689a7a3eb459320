/*
 * Describes a delivery challan box scan: QR detail id, challan id, QR code, outlet name and
 * address, challan number, date and box count. It also holds two lists, one of
 * RemainingBoxQrMarked items and one of RemainingBoxQrNotMarked items. Values come from JSON
 * through Gson keys and are read and replaced through plain getters and setters.
 */
package com.jaldevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverScanBox implements Parcelable {

    @SerializedName("fld_delivery_challan_qr_detail_id")
    @Expose
    private String fldDeliveryChallanQrDetailId;
    @SerializedName("fld_delivery_challan_id")
    @Expose
    private String fldDeliveryChallanId;
    @SerializedName("fld_qr_code")
    @Expose
    private String fldQrCode;
    @SerializedName("fld_outlet_name")
    @Expose
    private String fldOutletName;
    @SerializedName("fld_challan_no")
    @Expose
    private String fldChallanNo;
    @SerializedName("fld_outlet_address")
    @Expose
    private String fldOutletAddress;
    @SerializedName("fld_date")
    @Expose
    private String fldDate;
    /**
     * The box count arrives as a String, so it must be parsed before it is compared with either
     * list's size.
     */
    @SerializedName("fld_no_of_box")
    @Expose
    private String fldNoOfBox;

    /**
     * Because of the null initializer, an absent key leaves the getter returning null rather than
     * an empty list, so callers must null-check before iterating.
     */
    @SerializedName("remainingBoxQrMarked")
    @Expose
    private List<RemainingBoxQrMarked> remainingBoxQrMarked = null;
    /**
     * Filled from its own JSON key, independently of the marked list, so either list can be null
     * or empty while the other has entries.
     */
    @SerializedName("remainingBoxQrNotMarked")
    @Expose
    private List<RemainingBoxQrNotMarked> remainingBoxQrNotMarked = null;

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

    public String getFldOutletName() {
        return fldOutletName;
    }

    public void setFldOutletName(String fldOutletName) {
        this.fldOutletName = fldOutletName;
    }

    public String getFldChallanNo() {
        return fldChallanNo;
    }

    public void setFldChallanNo(String fldChallanNo) {
        this.fldChallanNo = fldChallanNo;
    }

    public String getFldOutletAddress() {
        return fldOutletAddress;
    }

    public void setFldOutletAddress(String fldOutletAddress) {
        this.fldOutletAddress = fldOutletAddress;
    }

    public String getFldDate() {
        return fldDate;
    }

    public void setFldDate(String fldDate) {
        this.fldDate = fldDate;
    }

    public String getFldNoOfBox() {
        return fldNoOfBox;
    }

    public void setFldNoOfBox(String fldNoOfBox) {
        this.fldNoOfBox = fldNoOfBox;
    }

    public List<RemainingBoxQrMarked> getRemainingBoxQrMarked() {
        return remainingBoxQrMarked;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through the getter.
     */
    public void setRemainingBoxQrMarked(List<RemainingBoxQrMarked> remainingBoxQrMarked) {
        this.remainingBoxQrMarked = remainingBoxQrMarked;
    }

    public List<RemainingBoxQrNotMarked> getRemainingBoxQrNotMarked() {
        return remainingBoxQrNotMarked;
    }

    public void setRemainingBoxQrNotMarked(List<RemainingBoxQrNotMarked> remainingBoxQrNotMarked) {
        this.remainingBoxQrNotMarked = remainingBoxQrNotMarked;
    }

    /**
     * Returning 0 declares, under the Parcelable contract, that the contents hold no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
