package com.jaldevan.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view, used by its layouts for titles and list text.
 */
public class Class_MyTextView extends AppCompatTextView {

    public Class_MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
