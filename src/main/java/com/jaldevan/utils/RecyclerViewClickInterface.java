package com.jaldevan.utils;

/**
 * Clicks on a list row's delete and image views, handed from the adapter to its screen.
 */
public interface RecyclerViewClickInterface {

    void onClickDailyTaskDelete(int position);

    void onClickImageView(int position);
}
