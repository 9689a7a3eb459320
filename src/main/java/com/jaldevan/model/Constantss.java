/*
 * Shared constants: string keys for arguments, from/to date type codes, and nested groups of
 * order, selection and enquiry codes.
 */
package com.jaldevan.model;

/**
 * Constants/Enums
 */

public class Constantss {
    public static final String KEY_TYPE = "type";
    public static final int TYPE_FROM_DATE = 1;
    public static final int TYPE_TO_DATE = 2;
    public static final String KEY_ENQUIRY_ID = "enquiryId";
    public static final String KEY_IS_PREV_FOLLOWUPS = "isPrevFollowups";


    public static class OrderFor {
        /**
         * These nested values are static but not final, so any code can reassign them at run time.
         */
        public static int DEALER = 1;
        public static int FARMER = 2;
    }

    public static class SelectionType {
        public static int DEALER = 1;
        public static int FARMER = 2;
        public static int ENQUIRY = 3;
    }

    public static class ENQUIRY_TYPE {
        public static  String Hot = "Hot";
        public static  String Warm = "Warm";
        public static String Cold = "Cold";
    }
}
