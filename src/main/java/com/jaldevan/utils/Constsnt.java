/*
 * Repeats part of Constants with the same values but as separate fields; reassigning a non-final
 * nested field here leaves Constants unchanged, and the reverse holds too.
 */
package com.jaldevan.utils;

public class Constsnt {
    public static final String KEY_ENQUIRY_ID = "enquiryId";
    public static final String KEY_TYPE = "type";
    public static final int TYPE_FROM_DATE = 1;
    public static final int TYPE_TO_DATE = 2;
    public static final String KEY_IS_PREV_FOLLOWUPS = "isPrevFollowups";

    public static class OrderFor {
        public static int FARMER = 2;
        public static int DEALER = 1;
    }

    public static class SelectionType {
        public static int FARMER = 2;
        public static int DEALER = 1;
        public static int ENQUIRY = 3;

    }

    public static class ENQUIRY_TYPE {
        public static String Hot = "Hot";
        public static String Warm = "Warm";
        public static String Cold = "Cold";
    }
}
