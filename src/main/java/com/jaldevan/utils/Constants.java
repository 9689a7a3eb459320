/*
 * Holds shared string keys and integer codes. The top-level fields are final, but the nested
 * classes' fields are public static and not final, so any code can reassign them.
 */
package com.jaldevan.utils;

public class Constants {
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String LOCATION_UPDATE = "location_update";
    public static final String LOCATION = "location";
    /**
     * With ALLOWED 0, ALREADY_EXIST 1, ONLY_IN_PUNCHED 2, LEAVE 3 and NOT_WORKED 4, the five
     * status codes are distinct, so each compares unambiguously.
     */
    public static final int ONLY_IN_PUNCHED = 2;
    public static final int NOT_WORKED = 4;
    public static final int LEAVE = 3;
    public static final int ALLOWED = 0;
    public static final int ALREADY_EXIST = 1;
    public static final String LIST_MENU_ITEMS = "LIST_MENU_ITEMS";
    public static final String IS_MOCK_LOC_ALERT_SHOWN = "is_mock_loc_alert_shown";
    public static final String KEY_ENQUIRY_ID = "enquiryId";
    public static final String KEY_TYPE = "type";
    public static final int TYPE_FROM_DATE = 1;
    public static final int TYPE_TO_DATE = 2;
    public static final String KEY_IS_PREV_FOLLOWUPS = "isPrevFollowups";

    /**
     * Uses the same numbers as SelectionType, DEALER 1 and FARMER 2, though they are separate
     * fields.
     */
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
