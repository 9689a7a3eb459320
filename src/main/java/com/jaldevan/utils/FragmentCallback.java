package com.jaldevan.utils;

import com.jaldevan.model.DailyTask;

import java.util.ArrayList;

/**
 * How a screen hands results to the screen or activity that opened it.
 */
public interface FragmentCallback {

    void sendMessageToParent(boolean message);

    void sendDailyTaskDetails(ArrayList<DailyTask> dailyTaskArrayList);
}
