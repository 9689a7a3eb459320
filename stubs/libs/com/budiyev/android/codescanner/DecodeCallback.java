/*
 * Stand-in for the code-scanner library's DecodeCallback (com.budiyev.android.codescanner, not
 * served by any registry here): what the scanner hands a decoded code to.
 */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
