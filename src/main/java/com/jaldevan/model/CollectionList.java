/*
 * Flat holder for one collection record: payment mode, amount and date, cheque and transfer
 * details, outlet, user, status, total, remark, transaction number and two collection-type values.
 * Every value is kept as a String. Fields carry no annotations, so JSON keys must match the field
 * names exactly. Some fields have both getter and setter; those declared on the first line have
 * only getters.
 */
package com.jaldevan.model;

public class CollectionList {

    /**
     * None of these cheque, bank and transfer reference fields has a setter, so they are filled
     * only by parsing or by code in the same package writing the fields.
     */
    String fld_pc_cheque_no, fld_pc_cheque_date, fld_pc_bank_name, fld_pc_branch_name, fld_pc_deposit_bank_name, fld_pc_neft_no, fld_pc_rtgs_no;

    String fld_pc_payment_mode;
    /**
     * Amount and date are kept as text, so any arithmetic or date logic must parse them first, and
     * a blank or malformed value fails only at that point.
     */
    String fld_pc_payment_amount,fld_pc_payment_date;
    String fld_outlet_name,fld_pc_user_id;
    String fld_status;
    String fld_grand_total;
    String fld_approve_remark;
    String fld_transaction_no;
    /**
     * fld_collection_type and fld_payment_collection_type bind to separate keys, and nothing in
     * this class keeps them in step.
     */
    String fld_collection_type;

    String fld_payment_collection_type;

    public String getFld_collection_type() {
        return fld_collection_type;
    }

    public void setFld_collection_type(String fld_collection_type) {
        this.fld_collection_type = fld_collection_type;
    }

    public String getFld_payment_collection_type() {
        return fld_payment_collection_type;
    }

    public void setFld_payment_collection_type(String fld_payment_collection_type) {
        this.fld_payment_collection_type = fld_payment_collection_type;
    }

    public String getFld_transaction_no() {
        return fld_transaction_no;
    }

    public void setFld_transaction_no(String fld_transaction_no) {
        this.fld_transaction_no = fld_transaction_no;
    }

    public String getFld_approve_remark() {
        return fld_approve_remark;
    }

    public void setFld_approve_remark(String fld_approve_remark) {
        this.fld_approve_remark = fld_approve_remark;
    }

    public String getFld_pc_cheque_no() {
        return fld_pc_cheque_no;
    }

    public String getFld_pc_cheque_date() {
        return fld_pc_cheque_date;
    }

    public String getFld_pc_bank_name() {
        return fld_pc_bank_name;
    }

    public String getFld_pc_branch_name() {
        return fld_pc_branch_name;
    }

    public String getFld_pc_deposit_bank_name() {
        return fld_pc_deposit_bank_name;
    }

    public String getFld_pc_rtgs_no() {
        return fld_pc_rtgs_no;
    }

    public String getFld_pc_neft_no() {
        return fld_pc_neft_no;
    }

    public String getFld_pc_payment_mode() {
        return fld_pc_payment_mode;
    }

    public void setFld_pc_payment_mode(String fld_pc_payment_mode) {
        this.fld_pc_payment_mode = fld_pc_payment_mode;
    }

    public String getFld_pc_payment_date() {
        return fld_pc_payment_date;
    }

    public void setFld_pc_payment_date(String fld_pc_payment_date) {
        this.fld_pc_payment_date = fld_pc_payment_date;
    }

    public String getFld_status() {
        return fld_status;
    }

    public void setFld_status(String fld_status) {
        this.fld_status = fld_status;
    }

    public String getFld_grand_total() {
        return fld_grand_total;
    }

    public void setFld_grand_total(String fld_grand_total) {
        this.fld_grand_total = fld_grand_total;
    }

    public String getFld_pc_payment_amount() {
        return fld_pc_payment_amount;
    }

    public void setFld_pc_payment_amount(String fld_pc_payment_amount) {
        this.fld_pc_payment_amount = fld_pc_payment_amount;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    public void setFld_outlet_name(String fld_outlet_name) {
        this.fld_outlet_name = fld_outlet_name;
    }

    public String getFld_pc_user_id() {
        return fld_pc_user_id;
    }

    public void setFld_pc_user_id(String fld_pc_user_id) {
        this.fld_pc_user_id = fld_pc_user_id;
    }
}
