package com.jaldevan.utils;

/**
 * A pick in a list dialog handed back to the screen that opened it: the group and the position of
 * the item that was ticked or unticked.
 */
public interface SelectionCallback {

    void onItemSelected(int groupPosition, int position);

    void onItemDeSelected(int groupPosition, int position);
}
