/*
 * Holds one dealer or outlet record as Gson reads it from JSON. Each private field is bound to a
 * snake_case key through @SerializedName and reached through a plain getter and setter pair. There
 * is no logic and no validation: Gson creates the object, fills the fields by reflection, and
 * callers read them back through the getters. Almost every value, including dates, coordinates,
 * limits and codes, is kept as raw text, so any parsing, comparison or arithmetic happens in the
 * caller.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Gson uses it, which means
 * every field starts as null and a key absent from the JSON simply leaves its field null.
 */
public class ModelDealerlist {

        @SerializedName("fld_outlet_id")
        @Expose
        private String fldOutletId;

    /**
     * Returns the stored reference as is, so a missing key yields null rather than an empty
     * string; callers must check before calling String methods on it.
     */
    public String getFldOutletId() {
            return fldOutletId;
        }

        /**
         * Stores the argument without checks. Gson writes null fields only when configured with
         * serializeNulls, so by default a field set to null is left out of JSON produced from this
         * object.
         */
        public void setFldOutletId(String fldOutletId) {
            this.fldOutletId = fldOutletId;
        }

        /**
         * These fields are declared after the first accessor pair. Java allows members in any
         * order and Gson binds by the annotation, not by position, so their placement has no
         * effect on reading or writing.
         */
        @SerializedName("fld_business_center_id")
        @Expose
        private String fldBusinessCenterId;
        @SerializedName("fld_employee_id")
        @Expose
        private String fldEmployeeId;
        @SerializedName("fld_code")
        @Expose
        private String fldCode;
        @SerializedName("fld_outlet_name")
        @Expose
        private String fldOutletName;
        @SerializedName("fld_outlet_password")
        @Expose
        private String fldOutletPassword;
        @SerializedName("fld_outlet_address")
        @Expose
        private String fldOutletAddress;
        @SerializedName("fld_outlet_person")
        @Expose
        private String fldOutletPerson;
        @SerializedName("fld_outletper_phone")
        @Expose
        private String fldOutletperPhone;
        /**
         * This field and the next are typed Object, so Gson keeps whatever JSON type arrives: a
         * string stays a String, a number becomes a Double, an object becomes a map and an array
         * becomes a list. For example a JSON number 42 comes back as the Double 42.0, so callers
         * must check the runtime type instead of casting to String.
         */
        @SerializedName("fld_manager_name")
        @Expose
        private Object fldManagerName;
        @SerializedName("fld_manager_mobile_no")
        @Expose
        private Object fldManagerMobileNo;
        /**
         * Held as String; a JSON number sent here is still accepted, because Gson's String adapter
         * reads a numeric token as its literal text, so 123 becomes "123" rather than failing.
         */
        @SerializedName("fld_adhaar_no")
        @Expose
        private String fldAdhaarNo;
        @SerializedName("fld_pan_no")
        @Expose
        private String fldPanNo;
        /**
         * Dates are kept as text in whatever form the server sends. Nothing here parses them, so
         * sorting or comparing them by date needs conversion by the caller first.
         */
        @SerializedName("fld_dob")
        @Expose
        private String fldDob;
        @SerializedName("fld_anniversary_date")
        @Expose
        private String fldAnniversaryDate;
        @SerializedName("fld_company_details")
        @Expose
        private String fldCompanyDetails;
        /**
         * Turnover, established year and, further down, credit limit are also text. Converting
         * them means handling null and empty values, which the standard numeric parse methods
         * reject with an exception.
         */
        @SerializedName("fld_turn_over")
        @Expose
        private String fldTurnOver;
        @SerializedName("fld_established_year")
        @Expose
        private String fldEstablishedYear;
        @SerializedName("fld_accountant_name")
        @Expose
        private String fldAccountantName;
        @SerializedName("fld_accountant_email")
        @Expose
        private String fldAccountantEmail;
        @SerializedName("fld_firm_type")
        @Expose
        private String fldFirmType;
        @SerializedName("fld_outletper_mobile")
        @Expose
        private String fldOutletperMobile;
        @SerializedName("fld_visit_type")
        @Expose
        private String fldVisitType;
        @SerializedName("fld_followup_date")
        @Expose
        private String fldFollowupDate;
        @SerializedName("fld_followup_type")
        @Expose
        private String fldFollowupType;
        @SerializedName("fld_outlet_type")
        @Expose
        private String fldOutletType;
        @SerializedName("fld_outlet_mobile")
        @Expose
        private String fldOutletMobile;
        /**
         * Licence numbers and the fertilizer licence end date are independent strings; this class
         * performs no expiry check and does not tie the end date to any licence value.
         */
        @SerializedName("fld_fertilizer_licence")
        @Expose
        private String fldFertilizerLicence;
        @SerializedName("fld_ferti_license_end_date")
        @Expose
        private String fldFertiLicenseEndDate;
        @SerializedName("fld_pesticides_licence")
        @Expose
        private String fldPesticidesLicence;
        @SerializedName("fld_seed_licence")
        @Expose
        private String fldSeedLicence;
        @SerializedName("fld_credit_limit")
        @Expose
        private String fldCreditLimit;
        @SerializedName("fld_gst_no")
        @Expose
        private String fldGstNo;
        @SerializedName("fld_branch_id")
        @Expose
        private String fldBranchId;
        @SerializedName("fld_outletper_email")
        @Expose
        private String fldOutletperEmail;
        @SerializedName("fld_remark")
        @Expose
        private String fldRemark;
        @SerializedName("fld_remark_id")
        @Expose
        private String fldRemarkId;
        /**
         * Latitude and longitude are strings. Distance math needs each parsed with
         * Double.parseDouble, which accepts "18.52" as 18.52 but throws on null or empty text, so
         * a record without coordinates must be guarded.
         */
        @SerializedName("fld_latitude")
        @Expose
        private String fldLatitude;
        @SerializedName("fld_longitude")
        @Expose
        private String fldLongitude;
        @SerializedName("fld_geo_address")
        @Expose
        private String fldGeoAddress;
        /**
         * State, district, taluka and city are separate text fields, and fldGeoAddress is stored
         * apart from them; nothing here keeps them consistent with one another.
         */
        @SerializedName("fld_outlet_state")
        @Expose
        private String fldOutletState;
        @SerializedName("fld_outlet_district")
        @Expose
        private String fldOutletDistrict;
        @SerializedName("fld_outlet_taluka")
        @Expose
        private String fldOutletTaluka;
        @SerializedName("fld_outlet_city")
        @Expose
        private String fldOutletCity;
        @SerializedName("fld_mobile_info")
        @Expose
        private String fldMobileInfo;
        @SerializedName("fld_daily_milk_collection")
        @Expose
        private String fldDailyMilkCollection;
        @SerializedName("fld_fcm_id")
        @Expose
        private String fldFcmId;
        @SerializedName("fld_mobile_imei")
        @Expose
        private String fldMobileImei;
        /**
         * Status, registration type and, further down, the deleted flag are codes kept as text.
         * The valid values are not defined in this class, so comparisons must match the server's
         * exact spelling and case.
         */
        @SerializedName("fld_status")
        @Expose
        private String fldStatus;
        @SerializedName("fld_registration_type")
        @Expose
        private String fldRegistrationType;
        /**
         * The QR and photo fields hold only strings; this class neither generates, decodes nor
         * loads any image or code.
         */
        @SerializedName("fld_dealer_qr")
        @Expose
        private String fldDealerQr;
        @SerializedName("fld_dealer_qr_img")
        @Expose
        private String fldDealerQrImg;
        @SerializedName("fld_authorized_dealer")
        @Expose
        private String fldAuthorizedDealer;
        @SerializedName("fld_qr_code")
        @Expose
        private String fldQrCode;
        @SerializedName("fld_qr_code_img")
        @Expose
        private String fldQrCodeImg;
        @SerializedName("fld_dealer_photo")
        @Expose
        private String fldDealerPhoto;
        @SerializedName("fld_dealer_type")
        @Expose
        private String fldDealerType;
        @SerializedName("fld_outlet_signature")
        @Expose
        private String fldOutletSignature;
        @SerializedName("fld_outlet_type_id")
        @Expose
        private String fldOutletTypeId;
        /**
         * Audit fields for creator, updater and timestamps are carried through unchanged and go
         * back out as read when the object is serialized again.
         */
        @SerializedName("fld_created_by")
        @Expose
        private String fldCreatedBy;
        @SerializedName("fld_created_date")
        @Expose
        private String fldCreatedDate;
        @SerializedName("fld_updated_by")
        @Expose
        private String fldUpdatedBy;
        @SerializedName("fld_updated_date")
        @Expose
        private String fldUpdatedDate;
        @SerializedName("fld_system_date")
        @Expose
        private String fldSystemDate;
        @SerializedName("fld_isdeleted")
        @Expose
        private String fldIsdeleted;
        /**
         * fldDistName and fldName use their own keys, separate from fldOutletDistrict and
         * fldOutletName; neither is copied into the other, so each stays null unless its own key
         * is present.
         */
        @SerializedName("fld_dist_name")
        @Expose
        private String fldDistName;
        @SerializedName("fld_name")
        @Expose
        private String fldName;
        /**
         * Only this key is camelCase without the fld_ prefix, so the annotation must keep this
         * exact spelling for the value carried under outletDistance to bind.
         */
        @SerializedName("outletDistance")
        @Expose
        private String outletDistance;

        public String getFldBusinessCenterId() {
            return fldBusinessCenterId;
        }

        public void setFldBusinessCenterId(String fldBusinessCenterId) {
            this.fldBusinessCenterId = fldBusinessCenterId;
        }

        public String getFldEmployeeId() {
            return fldEmployeeId;
        }

        public void setFldEmployeeId(String fldEmployeeId) {
            this.fldEmployeeId = fldEmployeeId;
        }

        public String getFldCode() {
            return fldCode;
        }

        public void setFldCode(String fldCode) {
            this.fldCode = fldCode;
        }

        public String getFldOutletName() {
            return fldOutletName;
        }

        public void setFldOutletName(String fldOutletName) {
            this.fldOutletName = fldOutletName;
        }

        /**
         * Returns the password text exactly as it was read, with no transformation in this class.
         */
        public String getFldOutletPassword() {
            return fldOutletPassword;
        }

        public void setFldOutletPassword(String fldOutletPassword) {
            this.fldOutletPassword = fldOutletPassword;
        }

        public String getFldOutletAddress() {
            return fldOutletAddress;
        }

        public void setFldOutletAddress(String fldOutletAddress) {
            this.fldOutletAddress = fldOutletAddress;
        }

        public String getFldOutletPerson() {
            return fldOutletPerson;
        }

        public void setFldOutletPerson(String fldOutletPerson) {
            this.fldOutletPerson = fldOutletPerson;
        }

        public String getFldOutletperPhone() {
            return fldOutletperPhone;
        }

        public void setFldOutletperPhone(String fldOutletperPhone) {
            this.fldOutletperPhone = fldOutletperPhone;
        }

        /**
         * Returns Object, not String; check with instanceof before casting, since a numeric JSON
         * value arrives as a Double.
         */
        public Object getFldManagerName() {
            return fldManagerName;
        }

        /**
         * Accepts any object, so a non-string stored here is later written by Gson as a JSON
         * number, object or array rather than as text.
         */
        public void setFldManagerName(Object fldManagerName) {
            this.fldManagerName = fldManagerName;
        }

        public Object getFldManagerMobileNo() {
            return fldManagerMobileNo;
        }

        /**
         * Same as the manager name setter: whatever type is stored decides the JSON type written
         * back out.
         */
        public void setFldManagerMobileNo(Object fldManagerMobileNo) {
            this.fldManagerMobileNo = fldManagerMobileNo;
        }

        public String getFldAdhaarNo() {
            return fldAdhaarNo;
        }

        public void setFldAdhaarNo(String fldAdhaarNo) {
            this.fldAdhaarNo = fldAdhaarNo;
        }

        public String getFldPanNo() {
            return fldPanNo;
        }

        public void setFldPanNo(String fldPanNo) {
            this.fldPanNo = fldPanNo;
        }

        public String getFldDob() {
            return fldDob;
        }

        public void setFldDob(String fldDob) {
            this.fldDob = fldDob;
        }

        public String getFldAnniversaryDate() {
            return fldAnniversaryDate;
        }

        public void setFldAnniversaryDate(String fldAnniversaryDate) {
            this.fldAnniversaryDate = fldAnniversaryDate;
        }

        public String getFldCompanyDetails() {
            return fldCompanyDetails;
        }

        public void setFldCompanyDetails(String fldCompanyDetails) {
            this.fldCompanyDetails = fldCompanyDetails;
        }

        /**
         * Returns the turnover text unparsed; a value such as "1,50,000" comes back with its
         * separators intact.
         */
        public String getFldTurnOver() {
            return fldTurnOver;
        }

        public void setFldTurnOver(String fldTurnOver) {
            this.fldTurnOver = fldTurnOver;
        }

        public String getFldEstablishedYear() {
            return fldEstablishedYear;
        }

        public void setFldEstablishedYear(String fldEstablishedYear) {
            this.fldEstablishedYear = fldEstablishedYear;
        }

        public String getFldAccountantName() {
            return fldAccountantName;
        }

        public void setFldAccountantName(String fldAccountantName) {
            this.fldAccountantName = fldAccountantName;
        }

        public String getFldAccountantEmail() {
            return fldAccountantEmail;
        }

        public void setFldAccountantEmail(String fldAccountantEmail) {
            this.fldAccountantEmail = fldAccountantEmail;
        }

        public String getFldFirmType() {
            return fldFirmType;
        }

        public void setFldFirmType(String fldFirmType) {
            this.fldFirmType = fldFirmType;
        }

        public String getFldOutletperMobile() {
            return fldOutletperMobile;
        }

        public void setFldOutletperMobile(String fldOutletperMobile) {
            this.fldOutletperMobile = fldOutletperMobile;
        }

        public String getFldVisitType() {
            return fldVisitType;
        }

        public void setFldVisitType(String fldVisitType) {
            this.fldVisitType = fldVisitType;
        }

        public String getFldFollowupDate() {
            return fldFollowupDate;
        }

        public void setFldFollowupDate(String fldFollowupDate) {
            this.fldFollowupDate = fldFollowupDate;
        }

        public String getFldFollowupType() {
            return fldFollowupType;
        }

        public void setFldFollowupType(String fldFollowupType) {
            this.fldFollowupType = fldFollowupType;
        }

        public String getFldOutletType() {
            return fldOutletType;
        }

        public void setFldOutletType(String fldOutletType) {
            this.fldOutletType = fldOutletType;
        }

        public String getFldOutletMobile() {
            return fldOutletMobile;
        }

        public void setFldOutletMobile(String fldOutletMobile) {
            this.fldOutletMobile = fldOutletMobile;
        }

        public String getFldFertilizerLicence() {
            return fldFertilizerLicence;
        }

        public void setFldFertilizerLicence(String fldFertilizerLicence) {
            this.fldFertilizerLicence = fldFertilizerLicence;
        }

        public String getFldFertiLicenseEndDate() {
            return fldFertiLicenseEndDate;
        }

        public void setFldFertiLicenseEndDate(String fldFertiLicenseEndDate) {
            this.fldFertiLicenseEndDate = fldFertiLicenseEndDate;
        }

        public String getFldPesticidesLicence() {
            return fldPesticidesLicence;
        }

        public void setFldPesticidesLicence(String fldPesticidesLicence) {
            this.fldPesticidesLicence = fldPesticidesLicence;
        }

        public String getFldSeedLicence() {
            return fldSeedLicence;
        }

        public void setFldSeedLicence(String fldSeedLicence) {
            this.fldSeedLicence = fldSeedLicence;
        }

        /**
         * Returns the limit as text, so a numeric comparison such as checking an order total
         * against it requires parsing first.
         */
        public String getFldCreditLimit() {
            return fldCreditLimit;
        }

        public void setFldCreditLimit(String fldCreditLimit) {
            this.fldCreditLimit = fldCreditLimit;
        }

        public String getFldGstNo() {
            return fldGstNo;
        }

        public void setFldGstNo(String fldGstNo) {
            this.fldGstNo = fldGstNo;
        }

        public String getFldBranchId() {
            return fldBranchId;
        }

        public void setFldBranchId(String fldBranchId) {
            this.fldBranchId = fldBranchId;
        }

        public String getFldOutletperEmail() {
            return fldOutletperEmail;
        }

        public void setFldOutletperEmail(String fldOutletperEmail) {
            this.fldOutletperEmail = fldOutletperEmail;
        }

        public String getFldRemark() {
            return fldRemark;
        }

        public void setFldRemark(String fldRemark) {
            this.fldRemark = fldRemark;
        }

        public String getFldRemarkId() {
            return fldRemarkId;
        }

        public void setFldRemarkId(String fldRemarkId) {
            this.fldRemarkId = fldRemarkId;
        }

        /**
         * Returns the raw latitude text; no range check is applied, so a value outside -90 to 90
         * or non-numeric text is returned unchanged.
         */
        public String getFldLatitude() {
            return fldLatitude;
        }

        /**
         * Stores any text without validation, so "abc" is accepted here and only fails where a
         * caller parses it.
         */
        public void setFldLatitude(String fldLatitude) {
            this.fldLatitude = fldLatitude;
        }

        public String getFldLongitude() {
            return fldLongitude;
        }

        public void setFldLongitude(String fldLongitude) {
            this.fldLongitude = fldLongitude;
        }

        public String getFldGeoAddress() {
            return fldGeoAddress;
        }

        public void setFldGeoAddress(String fldGeoAddress) {
            this.fldGeoAddress = fldGeoAddress;
        }

        public String getFldOutletState() {
            return fldOutletState;
        }

        public void setFldOutletState(String fldOutletState) {
            this.fldOutletState = fldOutletState;
        }

        public String getFldOutletDistrict() {
            return fldOutletDistrict;
        }

        public void setFldOutletDistrict(String fldOutletDistrict) {
            this.fldOutletDistrict = fldOutletDistrict;
        }

        public String getFldOutletTaluka() {
            return fldOutletTaluka;
        }

        public void setFldOutletTaluka(String fldOutletTaluka) {
            this.fldOutletTaluka = fldOutletTaluka;
        }

        public String getFldOutletCity() {
            return fldOutletCity;
        }

        public void setFldOutletCity(String fldOutletCity) {
            this.fldOutletCity = fldOutletCity;
        }

        public String getFldMobileInfo() {
            return fldMobileInfo;
        }

        public void setFldMobileInfo(String fldMobileInfo) {
            this.fldMobileInfo = fldMobileInfo;
        }

        public String getFldDailyMilkCollection() {
            return fldDailyMilkCollection;
        }

        public void setFldDailyMilkCollection(String fldDailyMilkCollection) {
            this.fldDailyMilkCollection = fldDailyMilkCollection;
        }

        public String getFldFcmId() {
            return fldFcmId;
        }

        public void setFldFcmId(String fldFcmId) {
            this.fldFcmId = fldFcmId;
        }

        public String getFldMobileImei() {
            return fldMobileImei;
        }

        public void setFldMobileImei(String fldMobileImei) {
            this.fldMobileImei = fldMobileImei;
        }

        /**
         * Returns the status code as received; an unknown code passes through with no default
         * substituted.
         */
        public String getFldStatus() {
            return fldStatus;
        }

        public void setFldStatus(String fldStatus) {
            this.fldStatus = fldStatus;
        }

        public String getFldRegistrationType() {
            return fldRegistrationType;
        }

        public void setFldRegistrationType(String fldRegistrationType) {
            this.fldRegistrationType = fldRegistrationType;
        }

        public String getFldDealerQr() {
            return fldDealerQr;
        }

        public void setFldDealerQr(String fldDealerQr) {
            this.fldDealerQr = fldDealerQr;
        }

        public String getFldDealerQrImg() {
            return fldDealerQrImg;
        }

        public void setFldDealerQrImg(String fldDealerQrImg) {
            this.fldDealerQrImg = fldDealerQrImg;
        }

        public String getFldAuthorizedDealer() {
            return fldAuthorizedDealer;
        }

        public void setFldAuthorizedDealer(String fldAuthorizedDealer) {
            this.fldAuthorizedDealer = fldAuthorizedDealer;
        }

        public String getFldQrCode() {
            return fldQrCode;
        }

        public void setFldQrCode(String fldQrCode) {
            this.fldQrCode = fldQrCode;
        }

        public String getFldQrCodeImg() {
            return fldQrCodeImg;
        }

        public void setFldQrCodeImg(String fldQrCodeImg) {
            this.fldQrCodeImg = fldQrCodeImg;
        }

        public String getFldDealerPhoto() {
            return fldDealerPhoto;
        }

        public void setFldDealerPhoto(String fldDealerPhoto) {
            this.fldDealerPhoto = fldDealerPhoto;
        }

        public String getFldDealerType() {
            return fldDealerType;
        }

        public void setFldDealerType(String fldDealerType) {
            this.fldDealerType = fldDealerType;
        }

        public String getFldOutletSignature() {
            return fldOutletSignature;
        }

        public void setFldOutletSignature(String fldOutletSignature) {
            this.fldOutletSignature = fldOutletSignature;
        }

        public String getFldOutletTypeId() {
            return fldOutletTypeId;
        }

        public void setFldOutletTypeId(String fldOutletTypeId) {
            this.fldOutletTypeId = fldOutletTypeId;
        }

        public String getFldCreatedBy() {
            return fldCreatedBy;
        }

        public void setFldCreatedBy(String fldCreatedBy) {
            this.fldCreatedBy = fldCreatedBy;
        }

        public String getFldCreatedDate() {
            return fldCreatedDate;
        }

        public void setFldCreatedDate(String fldCreatedDate) {
            this.fldCreatedDate = fldCreatedDate;
        }

        public String getFldUpdatedBy() {
            return fldUpdatedBy;
        }

        public void setFldUpdatedBy(String fldUpdatedBy) {
            this.fldUpdatedBy = fldUpdatedBy;
        }

        public String getFldUpdatedDate() {
            return fldUpdatedDate;
        }

        public void setFldUpdatedDate(String fldUpdatedDate) {
            this.fldUpdatedDate = fldUpdatedDate;
        }

        public String getFldSystemDate() {
            return fldSystemDate;
        }

        public void setFldSystemDate(String fldSystemDate) {
            this.fldSystemDate = fldSystemDate;
        }

        /**
         * Returns the raw flag text. A record marked as deleted is still deserialized and still
         * returned here, so any filtering on this flag is up to the caller.
         */
        public String getFldIsdeleted() {
            return fldIsdeleted;
        }

        public void setFldIsdeleted(String fldIsdeleted) {
            this.fldIsdeleted = fldIsdeleted;
        }

        public String getFldDistName() {
            return fldDistName;
        }

        public void setFldDistName(String fldDistName) {
            this.fldDistName = fldDistName;
        }

        public String getFldName() {
            return fldName;
        }

        public void setFldName(String fldName) {
            this.fldName = fldName;
        }

        /**
         * Returns the distance as supplied in the JSON; it is not computed from fldLatitude and
         * fldLongitude here.
         */
        public String getOutletDistance() {
            return outletDistance;
        }

        /**
         * Overwriting the distance does not change the coordinates, and changing the coordinates
         * does not update this value.
         */
        public void setOutletDistance(String outletDistance) {
            this.outletDistance = outletDistance;
        }

}
