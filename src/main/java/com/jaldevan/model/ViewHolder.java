/*
 * Looks up the textView of an inflated row once, when it is constructed.
 */
package com.jaldevan.model;

import android.view.View;
import android.widget.TextView;

import com.jaldevan.R;

public class ViewHolder {
    public TextView textView;

    public ViewHolder(View view) {
        textView = view.findViewById(R.id.textView);
    }
}
