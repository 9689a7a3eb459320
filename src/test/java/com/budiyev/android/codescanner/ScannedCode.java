/*
 * Encodes the text as a QR code at the camera's preview size, writes it as an NV21 frame, feeds it
 * through Robolectric's camera shadow and then runs the main looper so the work the scanner posts
 * there takes place.
 */
package com.budiyev.android.codescanner;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/** Shows a QR code to the camera of a scanner view, as one preview frame (NV21). */
public final class ScannedCode {

    private ScannedCode() {
    }

    public static void show(CodeScannerView view, String text) throws WriterException {
        Camera camera = view.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds width×height luma bytes followed by half as many chroma bytes; only the luma
        // plane is filled (dark modules 0, light 255), and the chroma bytes stay 0.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
