/*
 * Stand-in for the code-scanner library's CodeScanner (com.budiyev.android.codescanner, not
 * served by any registry here): it opens the device's camera (android.hardware.Camera), decodes
 * its preview frames with zxing and hands the first code found to the DecodeCallback on the main
 * thread; the preview then stops until startPreview is called again.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

public class CodeScanner {

    private final CodeScannerView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private DecodeCallback decodeCallback;
    private Camera camera;

    public CodeScanner(Context context, CodeScannerView view) {
        this.view = view;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            view.camera = camera;
            try {
                camera.setPreviewDisplay(view.previewView.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        camera.setPreviewCallback(this::onPreviewFrame);
        camera.startPreview();
    }

    public void stopPreview() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    public void releaseResources() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            view.camera = null;
        }
    }

    /** Preview frames are NV21: the first width x height bytes are the luminance the decoder reads. */
    private void onPreviewFrame(byte[] data, Camera frameCamera) {
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            stopPreview();
            if (decodeCallback != null) {
                mainHandler.post(() -> decodeCallback.onDecoded(result));
            }
        } catch (NotFoundException e) {
            // no code in this frame: wait for the next one
        } finally {
            reader.reset();
        }
    }
}
