/*
 * Captures a single photo and returns it to the calling screen. onCreate wires the three controls
 * and asks CameraX for the process camera provider; once that arrives on the main thread,
 * bindCamera attaches a preview and a fresh ImageCapture for the current lens and flash mode. The
 * lens switch and the flash toggle change the shared lensFacing and flashMode fields. takePhoto
 * writes the shot through whichever ImageCapture is bound at that moment, and the activity ends
 * with the file's Uri only after the save succeeds.
 */
package com.jaldevan.camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.jaldevan.R;
import com.jaldevan.databinding.CameraControlsBinding;
import com.jaldevan.databinding.XmlPhotoBinding;

import java.io.File;

/**
 * Takes one picture with the device camera (CameraX): a preview, a capture button, a front/back
 * switch and a flash toggle. The picture is saved in the app's Pictures folder and handed back
 * as RESULT_OK with its Uri under EXTRA_IMAGE_URI.
 */
public class PhotoActivity extends AppCompatActivity {

    /**
     * Key of the result extra that carries the saved file's Uri.
     */
    public static final String EXTRA_IMAGE_URI = "androidx.multidex.IMAGE_URI";

    private XmlPhotoBinding binding;
    private CameraControlsBinding controls;
    private ProcessCameraProvider cameraProvider;
    private ImageCapture imageCapture;
    /**
     * The lens and flash choices survive every rebind, so each new ImageCapture starts with the
     * flash mode the user picked.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    private int flashMode = ImageCapture.FLASH_MODE_OFF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XmlPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The true argument attaches the inflated controls to cameraContainer right away, so their
        // buttons exist before the listeners below are set.
        controls = CameraControlsBinding.inflate(getLayoutInflater(), binding.cameraContainer, true);

        controls.cameraCaptureButton.setOnClickListener(v -> takePhoto());
        controls.cameraSwitchButton.setOnClickListener(v -> {
            // Flips between back and front and rebinds at once; if the provider has not arrived
            // yet, bindCamera returns early and the choice is used at the first bind.
            lensFacing = lensFacing == CameraSelector.LENS_FACING_BACK ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
            bindCamera();
        });
        controls.ivFlash.setOnClickListener(v -> {
            flashMode = flashMode == ImageCapture.FLASH_MODE_OFF ? ImageCapture.FLASH_MODE_ON : ImageCapture.FLASH_MODE_OFF;
            controls.ivFlash.setImageResource(flashMode == ImageCapture.FLASH_MODE_ON ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
            // Before the first bind there is no ImageCapture; the chosen mode is then applied when
            // bindCamera builds one.
            if (imageCapture != null) {
                imageCapture.setFlashMode(flashMode);
            }
        });

        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so bindCamera and its Toasts run on the UI
        // thread; if the provider cannot be obtained, cameraProvider stays null and later binds
        // and captures return early.
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
                bindCamera();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Camera is not available", Toast.LENGTH_LONG).show();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /** Shows the chosen camera's preview and readies it to take a picture. */
    private void bindCamera() {
        if (cameraProvider == null) {
            return;
        }
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(binding.viewFinder.getSurfaceProvider());
        // A new ImageCapture is built on every bind, so a capture goes to the use case bound to
        // the current lens.
        imageCapture = new ImageCapture.Builder().setFlashMode(flashMode).build();
        CameraSelector selector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
        try {
            // Releases the previous preview and capture before binding the new pair to this
            // activity's lifecycle; any bind failure ends in the Toast below.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(this, selector, preview, imageCapture);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Camera is not available", Toast.LENGTH_LONG).show();
        }
    }

    private void takePhoto() {
        if (imageCapture == null) {
            return;
        }
        // Each shot gets its own file, named from the current millisecond count, in the
        // app-specific Pictures folder.
        File photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(photo).build();
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults results) {
                Intent data = new Intent();
                data.putExtra(EXTRA_IMAGE_URI, Uri.fromFile(photo));
                // Only a saved file produces RESULT_OK; the callback runs on the main executor, so
                // finishing here happens on the UI thread.
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onError(@NonNull ImageCaptureException e) {
                // On failure the activity stays open with the camera still bound, so the user can
                // press capture again.
                e.printStackTrace();
                Toast.makeText(PhotoActivity.this, "Could not take the photo, please try again", Toast.LENGTH_LONG).show();
            }
        });
    }
}
