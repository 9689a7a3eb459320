package com.jaldevan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.jaldevan.model.LeaveListStatus;
import com.jaldevan.model.OrderListStatus;
import com.jaldevan.redeem.FragmentRedeemBarcode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Settings, request codes and the small helpers that every screen shares (dialogs, rounding,
 * addresses, permissions, PDF opening).
 */
public class ClassGlobal {

    /**
     * The server every screen talks to; the system property jaldevan.base_url points it at another
     * host. Ends with "/".
     */
    public static final String Base_Url = System.getProperty("jaldevan.base_url", "http://127.0.0.1:8080/");
    /** Uploaded and catalogue files are served under this folder of the same server. */
    public static final String IMAGE_URL = Base_Url + "uploads/";

    /** File name of the last signature saved by FragmentSignature; "" while none is taken. */
    public static String SIGNATURE_IMAGE_NAME = "";
    /** Folder under the app's Documents where downloaded PDFs are kept. */
    public static final String DIRECTORY_NAME = "JALDEVAN";

    /** The app bar of Act_Home; screens that hide it show it again. */
    public static View ll_appbar;

    public static final int TRIAL_PLOT_IMAGE_1 = 2001;
    public static final int TRIAL_PLOT_IMAGE_2 = 2002;
    public static final int TRIAL_PLOT_IMAGE_3 = 2003;
    public static final int TRIAL_PLOT_IMAGE_4 = 2004;
    public static final int OBSERVATIONAL_IMAGE_1 = 2011;
    public static final int OBSERVATIONAL_IMAGE_2 = 2012;
    public static final int OBSERVATIONAL_IMAGE_3 = 2013;
    public static final int OBSERVATIONAL_IMAGE_4 = 2014;
    public static final int OBSERVATIONAL_FARMER_IMAGE = 2015;
    public static final int OBSERVATIONAL_EMPLOYEE_IMAGE = 2016;
    public static final int DEALER_IMAGES = 2021;

    public static final int PERMISSION_REQUEST_CODE = 2031;

    /** Called by every screen's onResume; the app keeps no foreground state. */
    public static void getOnResumeBackground(Activity activity) {
    }

    /** Called by every screen's onPause; the app keeps no foreground state. */
    public static void getOnPauseBackground() {
    }

    public static void showWarningDialog(Context context, String message, View.OnClickListener onOkClickListener) {
        showWarningDialog(context, message, onOkClickListener, false);
    }

    /**
     * With askToConfirm the dialog also offers "No", and the listener runs only on "Yes".
     */
    public static void showWarningDialog(Context context, String message, View.OnClickListener onOkClickListener, boolean askToConfirm) {
        showDialog(context, message, R.drawable.warning, onOkClickListener, askToConfirm);
    }

    public static void showErrorDialog(Context context, String message, View.OnClickListener onOkClickListener) {
        showDialog(context, message, R.drawable.warning, onOkClickListener, false);
    }

    public static void showSuccessDialog(Context context, String message, View.OnClickListener onOkClickListener) {
        showDialog(context, message, R.drawable.done, onOkClickListener, false);
    }

    /** A success message with a burst of confetti: FragmentRedeemBarcode's dialog. */
    public static void showSuccessDia(Context context, String message, View.OnClickListener onOkClickListener) {
        FragmentRedeemBarcode.showSuccessDia(context, message, onOkClickListener);
    }

    public static void showTourSuccessDialog(Context context, String message, View.OnClickListener onOkClickListener) {
        showDialog(context, message, R.drawable.done, onOkClickListener, false);
    }

    /** Shows why a request failed: no connection, a timeout, or the failure's own message. */
    public static void showResponseError(Context context, Throwable t, View.OnClickListener onOkClickListener) {
        String message;
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            message = "No internet connection. Please check your connection and try again.";
        } else if (t instanceof SocketTimeoutException || (t != null && t.getCause() instanceof SocketTimeoutException)) {
            message = "The server is taking too long to respond. Please try again.";
        } else {
            message = context.getString(R.string.msg_something_wrong_exclamation);
        }
        showErrorDialog(context, message, onOkClickListener);
    }

    private static void showDialog(Context context, String message, int icon, View.OnClickListener onOkClickListener, boolean askToConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_warning_dai, null);
        builder.setView(view);
        ((TextView) view.findViewById(R.id.textTitle)).setText(context.getString(R.string.app_name));
        ((TextView) view.findViewById(R.id.textMessage)).setText(message);
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(icon);
        // The layout's photo option belongs to the invalid-product warning only.
        view.findViewById(R.id.tvTakePhoto).setVisibility(View.GONE);
        Button buttonYes = view.findViewById(R.id.buttonYes);
        Button buttonNo = view.findViewById(R.id.buttonNo);
        buttonYes.setText(askToConfirm ? "Yes" : context.getString(R.string.okay));
        buttonNo.setVisibility(askToConfirm ? View.VISIBLE : View.GONE);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        buttonYes.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (onOkClickListener != null) {
                onOkClickListener.onClick(v);
            }
        });
        buttonNo.setOnClickListener(v -> alertDialog.dismiss());
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
    }

    /** A Yes/No question; the listener runs on Yes. */
    public static AlertDialog.Builder getAlertDialog(Context context, String message, DialogInterface.OnClickListener onYesClickListener) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton("Yes", onYesClickListener)
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss());
    }

    public static ProgressDialog showProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /** Rounds half up to the given number of decimals, e.g. round(2.345, 2) is "2.35". */
    public static String round(double value, int places) {
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).toPlainString();
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getGeoAddress(Context context, double latitude, double longitude) {
        return getGeoAddress(context, latitude, longitude, false);
    }

    /** The street address of a point, or "" when the geocoder knows none. */
    public static String getGeoAddress(Context context, double latitude, double longitude, boolean fullAddress) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        Address address = getAddress(context, location);
        return address == null ? "" : getStringAddress(address);
    }

    public static Address getAddress(Context context, Location location) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getStringAddress(Address address) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(address.getAddressLine(i));
        }
        return sb.toString();
    }

    /** Whether the signed-in employee has punched in (kept by login and the punch screen). */
    public static boolean isInPunched(Context context) {
        return context.getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).getBoolean("isAttend", false);
    }

    private static String[] mediaPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** True when the camera and picture permissions are granted; otherwise asks for them. */
    public static boolean checkPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : mediaPermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return false;
    }

    /** Asks for the storage permissions that downloads and PDFs use, when they are not granted. */
    public static void AllowPermissions(Activity activity) {
        checkPermissions(activity);
    }

    /** Opens a downloaded PDF, name as "/file.pdf", from the app's Documents/DIRECTORY_NAME folder. */
    public static void openPDF(String fileName, Activity activity) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + DIRECTORY_NAME + fileName);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Open PDF"));
    }

    /** Calls the number, or opens the dialer when the call permission is not granted. */
    public static void startCall(Activity activity, String mobileNo) {
        boolean canCall = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNo));
        activity.startActivity(intent);
    }

    /** The picture at the path as JPEG data in Base64, or "" when it cannot be read. */
    public static String getBase64FromImgPath(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static List<OrderListStatus> getOrderListStatus() {
        List<OrderListStatus> list = new ArrayList<>();
        list.add(new OrderListStatus(0, "Pending"));
        list.add(new OrderListStatus(1, "Processing"));
        list.add(new OrderListStatus(2, "Dispatch"));
        list.add(new OrderListStatus(3, "Cancelled"));
        list.add(new OrderListStatus(5, "Partial Dispatch"));
        return list;
    }

    public static List<LeaveListStatus> getLeaveListStatus() {
        List<LeaveListStatus> list = new ArrayList<>();
        list.add(new LeaveListStatus(0, "Pending"));
        list.add(new LeaveListStatus(1, "Approved"));
        list.add(new LeaveListStatus(2, "Rejected"));
        return list;
    }
}
