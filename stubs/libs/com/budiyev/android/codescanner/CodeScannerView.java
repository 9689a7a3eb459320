/*
 * Stand-in for the code-scanner library's CodeScannerView (com.budiyev.android.codescanner, not
 * served by any registry here): the area that shows the camera's preview.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    final SurfaceView previewView;
    /** The camera whose preview the view shows, while one is open. */
    Camera camera;

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new SurfaceView(context);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
