/*
 * Runs the signature screen: it inflates the canvas layout, renames the hosting activity's title
 * to SIGNATURE, and wires Reset to clear the pad and Save to store it. Save writes the pad's
 * bitmap as a PNG into the app's external Pictures/JALDEVAN folder. On success it records the file
 * name, pops this screen off the back stack and, if a callback was set, reports true to the
 * opener. The opener must call setFragmentCallback before the user saves, or it is not notified.
 */
package com.jaldevan.making.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.databinding.XmlCanvasBinding;
import com.jaldevan.utils.FragmentCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The signature pad: Save keeps the signature as a PNG under Pictures/JALDEVAN, sets
 * ClassGlobal.SIGNATURE_IMAGE_NAME and tells the screen that opened it.
 */
public class FragmentSignature extends Fragment {

    /**
     * Stays null unless the opener sets it; then save only records the name and pops the back
     * stack.
     */
    private FragmentCallback fragmentCallback;
    /**
     * Created in onCreateView; the click listeners and save read it, so save can run only once the
     * view exists.
     */
    private XmlCanvasBinding binding;

    public void setFragmentCallback(FragmentCallback fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = XmlCanvasBinding.inflate(inflater, container, false);
        // The title view belongs to the hosting activity's layout, so it is looked up there and
        // not in this fragment's binding.
        TextView tvLogo = getActivity().findViewById(R.id.tv_logo);
        tvLogo.setText("SIGNATURE");
        binding.btnReset.setOnClickListener(v -> binding.drawingView.clear());
        binding.btnSave.setOnClickListener(v -> save());
        return binding.getRoot();
    }

    private void save() {
        // An untouched pad makes no file; the toast appears and the screen stays open.
        if (binding.drawingView.isEmpty()) {
            Toast.makeText(getActivity(), "Please sign first", Toast.LENGTH_SHORT).show();
            return;
        }
        File folder = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "JALDEVAN");
        // The millisecond clock gives each save its own name, e.g. signature_<millis>.png, so
        // earlier signatures are not overwritten.
        String name = "signature_" + System.currentTimeMillis() + ".png";
        folder.mkdirs();
        // If the folder could not be made, opening the stream throws an IOException and the catch
        // below handles it.
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            binding.drawingView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Returns before the global name is set, so the opener keeps its previous value and
            // this screen stays open.
            ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
            return;
        }
        // Set before popping and notifying, so the opener finds the new name when the callback
        // arrives.
        ClassGlobal.SIGNATURE_IMAGE_NAME = name;
        getParentFragmentManager().popBackStack();
        if (fragmentCallback != null) {
            fragmentCallback.sendMessageToParent(true);
        }
    }
}
