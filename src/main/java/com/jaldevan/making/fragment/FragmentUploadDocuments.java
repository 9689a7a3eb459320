/*
 * Lets the user attach either a PDF picked through a content chooser or a captured photo, then
 * posts it with a typed title as a multipart request. A chooser result is copied into the app
 * cache by getFilePathFromURI, which also sets isLessPdfSize; onActivityResult keeps that copy's
 * path in attachment_name only when the size check passes. A photo result is compressed and its
 * path kept in commonAttachmentPath. Opening either picker clears the other field first.
 * submitDocuments reads both fields, builds a file part for each non-empty one plus userId and
 * title text parts, and re-enables the submit button when the call ends.
 */
package com.jaldevan.making.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.utils.CameraUtils;
import com.jaldevan.utils.FilePath;
import com.jaldevan.utils.MyRetrofit;

import id.zelory.compressor.Compressor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentUploadDocuments extends Fragment {
    SharedPreferences prefs;
    private String userId;
    Act_Home actHome;
    TextView tv_attachment;
    /**
     * Written by getFilePathFromURI and read by onActivityResult right after that call returns, so
     * it always reflects the most recent PDF copy.
     */
    boolean isLessImgSize;
    boolean isLessPdfSize;
    private ImageView img_select_attachment;

    /**
     * Request code for the PDF chooser; the photo result is told apart by request code 1010.
     */
    private int PICK__REQUEST = 1;

    private Uri filePathUri;
    /**
     * attachment_name is the absolute path of the cached PDF copy, or "" when there is none;
     * attach_image and attach_image1 receive the upload names generated in submitDocuments.
     */
    private String attachment_name = "", attach_image = "", attach_image1 = "";
    /**
     * commonAttachmentPath is the photo path, pointing at the compressed copy when compression
     * worked, or "" when there is none; imageName is the label shown in tv_attachment.
     */
    private String commonAttachmentPath = "", imageName = "";
    private String file_extension, file_extension1;

    /**
     * Both parts are reset to null at the start of each submit, so a part from an earlier submit
     * is never sent again.
     */
    MultipartBody.Part uploadImage = null, uploadImage1 = null;
    private ImageView img_capture_attachment;

    /**
     * Directory under external storage that getFilePathFromURI creates when it is absent.
     */
    private static final String IMAGE_DIRECTORY = "/demonuts_upload_gallery";
    /**
     * compressedImageFile holds the uncompressed source photo and file holds the compressor's
     * output, or null if compression failed.
     */
    File file, compressedImageFile;

    ImageView imgApproved;
    EditText etTitle;
    Button btnSubmit;
    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_upload_documnets,
                container, false);

        // Must run after inflation because init looks up every view through the view field.
        init();

        return view;
    }

    private void init() {
        // The cast requires the host activity to be Act_Home; any other host throws
        // ClassCastException here.
        actHome = (Act_Home) getActivity();
        prefs = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        // Falls back to "", which toRequestBody sends unchanged.
        userId = prefs.getString("user_id", "");

        tv_attachment = view.findViewById(R.id.tv_attachment);
        img_select_attachment = view.findViewById(R.id.img_select_attachment);
        img_capture_attachment = view.findViewById(R.id.img_capture_attachment);
        imgApproved = view.findViewById(R.id.imgApproved);
        etTitle = view.findViewById(R.id.etTitle);
        btnSubmit = view.findViewById(R.id.btnSubmit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is checked first, then that at least one attachment path is set.
                if (etTitle.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter Title", Toast.LENGTH_LONG).show();
                } else if (commonAttachmentPath.equals("") && attachment_name.equals("")) {
                    Toast.makeText(getActivity(), "Please Select Image / Document", Toast.LENGTH_LONG).show();
                } else {
                    // Blocks repeated taps while the request runs; the callbacks and the catch in
                    // submitDocuments make it clickable again.
                    btnSubmit.setClickable(false);
                    submitDocuments();
                }
            }
        });

        img_select_attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops any photo so only the PDF is sent if one is picked.
                commonAttachmentPath = "";
                Intent intentPick = new Intent(Intent.ACTION_GET_CONTENT);
                intentPick.setType("application/pdf");
                intentPick.putExtra("selector_max_image_number", 5000);
                startActivityForResult(intentPick, PICK__REQUEST);
            }
        });

        img_capture_attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops any PDF so only the photo is sent if one is captured.
                attachment_name = "";
                try {
                    // A failure here is only printed, so the user sees no message.
                    actHome.openImage(1010);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK__REQUEST) {
            // On cancel attachment_name keeps its previous value.
            if (resultCode == Activity.RESULT_OK) {
                // data is used without a null check on RESULT_OK.
                Uri uri = data.getData();
                String myfile = uri.toString();
                File file = new File(myfile);
                // Copies the picked document into the cache directory and sets isLessPdfSize as a
                // side effect, which the branch below depends on.
                attachment_name = getFilePathFromURI(getActivity(), uri);
                // For a cached copy such as ".../cache/report.pdf", the split gives [".../",
                // "report.pdf"], so element 1 is the name shown to the user.
                String[] split = attachment_name.split("cache/");
                imageName = split[1];
                if (isLessPdfSize) {
                    tv_attachment.setText(imageName);
                    imgApproved.setVisibility(View.VISIBLE);
                } else {
                    imgApproved.setVisibility(View.GONE);
                    // Clearing the path makes the submit check report that no document is
                    // selected.
                    attachment_name = "";
                    tv_attachment.setText(attachment_name);
                    ClassGlobal.showErrorDialog(getActivity(), "Please select pdf up to size of 2mb", null);
                }
            }
        } else if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            filePathUri = data.getData();
            commonAttachmentPath = FilePath.getPath(getActivity(), filePathUri);
            compressedImageFile = new File(commonAttachmentPath);
            file = null;
            try {
                // If compression throws, file stays null and the original path is used unchanged.
                file = new Compressor(getActivity()).compressToFile(compressedImageFile);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (file != null) {
                // The gallery is refreshed with the original path before it is replaced by the
                // compressed copy's path.
                CameraUtils.refreshGallery(getActivity(), commonAttachmentPath);
                commonAttachmentPath = file.getPath();
            }

            try {
                Bitmap bitmap = BitmapFactory.decodeFile(commonAttachmentPath);
            } catch (Exception x) {
                x.printStackTrace();
            }
            // A path without "images/" gives a one-element array, so the file name is shown
            // instead.
            String[] split = commonAttachmentPath.split("images/");
            imageName = split.length > 1 ? split[1] : new File(commonAttachmentPath).getName();
            tv_attachment.setText(imageName);
            imgApproved.setVisibility(View.VISIBLE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public String getFilePathFromURI(Context context, Uri contentUri) {
        String fileName = getFileName(contentUri);
        String path = contentUri.toString();
        File file = new File(path);
        String fileName1 = null;
        if (path.startsWith("content://")) {
            Cursor cursor = null;
            try {
                cursor = getActivity().getContentResolver().query(Uri.parse(path), null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    fileName1 = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (path.startsWith("file://")) {
            fileName1 = file.getName();
        }

        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }
        // fileName, taken from the URI path, only decides whether a copy is made; the copy is
        // named from fileName1.
        if (!TextUtils.isEmpty(fileName)) {
            // getName keeps only the last component, so a display name such as "a/b.pdf" becomes
            // "b.pdf".
            String baseName = fileName1 == null ? null : new File(fileName1).getName();
            File cacheDir = context.getCacheDir();
            File copyFile = new File(cacheDir + File.separator + baseName);
            // The canonical check refuses a name that resolves outside the cache, such as "..",
            // and returns null without copying.
            if (!isInsideDirectory(cacheDir, copyFile)) {
                return null;
            }
            copy(context, contentUri, copyFile);
            // A copy that failed and was deleted reports length 0 here.
            long filesize = copyFile.length();
            long filesizeInKB = filesize / 1024;
            // The integer division truncates: 3,145,727 bytes is 3071 KB (allowed), and 3,145,728
            // bytes is 3072 KB (rejected). A failed copy leaves length 0, which is rejected.
            if (filesize > 0 && filesizeInKB < 3072)
                isLessPdfSize = true;
            else
                isLessPdfSize = false;
            return copyFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * Appending the separator stops a sibling such as "/data/cache2/x" from matching
     * "/data/cache"; only paths under "/data/cache/" pass.
     */
    private static boolean isInsideDirectory(File dir, File target) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside the directory.
            return false;
        }
    }

    /**
     * Does nothing when the resolver returns no stream. Errors are logged and dstFile is deleted,
     * so it is missing afterwards.
     */
    public static void copy(Context context, Uri srcUri, File dstFile) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
            if (inputStream == null) return;
            OutputStream outputStream = new FileOutputStream(dstFile);
            // copystream closes both streams in its finally block, so the two close calls below
            // act on streams that are already closed.
            copystream(inputStream, outputStream);
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            dstFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
            dstFile.delete();
        }
    }

    /**
     * Returns the text after the last '/' of the URI path, e.g. "doc.pdf" for "/files/doc.pdf", or
     * null for a null URI or a path with no '/'.
     */
    public static String getFileName(Uri uri) {
        if (uri == null) return null;
        String fileName = null;
        String path = uri.getPath();
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }

    /**
     * 2048 bytes, used both as the read chunk and as the size of each buffered wrapper.
     */
    private static final int BUFFER_SIZE = 2 * 1024;


    /**
     * Copies until end of stream and returns the number of bytes written.
     */
    public static int copystream(InputStream input, OutputStream output) throws Exception, IOException {
        byte[] buffer = new byte[BUFFER_SIZE];

        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            // Closing the buffered wrappers also closes the streams passed in; close errors are
            // logged rather than thrown.
            try {
                out.close();
            } catch (IOException e) {
                Log.e(e.getMessage(), String.valueOf(e));
            }
            try {
                in.close();
            } catch (IOException e) {
                Log.e(e.getMessage(), String.valueOf(e));
            }
        }
        return count;
    }

    private void submitDocuments() {
        final ProgressDialog dialog;
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        // Not cancelable, so it stays until a callback or the catch below dismisses it.
        dialog.show();

        String timestamp;
        String newName;
        String fdateStr;
        Date fclientDate;
        try {
            uploadImage = null;
            uploadImage1 = null;
            if (!(attachment_name == null) && !attachment_name.isEmpty()) {
                // Upload names follow Document_<ddMMyyyy>_<epoch seconds><extension>, using the
                // device clock.
                timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                fclientDate = Calendar.getInstance().getTime();
                fdateStr = new SimpleDateFormat("ddMMyyyy").format(fclientDate);

                File image = new File(attachment_name);
                // The extension keeps its dot; a path with no dot makes substring(-1) throw, which
                // the outer catch handles with a toast.
                file_extension = attachment_name.substring(attachment_name.lastIndexOf("."));
                newName = "Document_" + fdateStr + "_" + timestamp + file_extension;
                attach_image = newName;
                // Sent under the form field "upload_image" as application/pdf; the body reads the
                // file only when the request is written.
                uploadImage = MultipartBody.Part.createFormData("upload_image", newName, RequestBody.create(MediaType.parse("application/pdf"), image));
            }
            if (!(commonAttachmentPath == null) && !commonAttachmentPath.isEmpty()) {
                timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                fclientDate = Calendar.getInstance().getTime();
                fdateStr = new SimpleDateFormat("ddMMyyyy").format(fclientDate);

                File image = new File(commonAttachmentPath);
                file_extension1 = commonAttachmentPath.substring(commonAttachmentPath.lastIndexOf("."));
                newName = "IMG_" + fdateStr + "_" + timestamp + file_extension1;

                attach_image1 = newName;
                uploadImage1 = MultipartBody.Part.createFormData("upload_image1", newName, RequestBody.create(MediaType.parse("image/*"), image));
            }

            // Plain-text parts go into a map; toRequestBody turns a null value into an empty
            // string.
            HashMap<String, RequestBody> map = new HashMap<>();

            map.put("userId", toRequestBody(userId));
            map.put("title", toRequestBody(etTitle.getText().toString().trim()));

            // enqueue runs the request asynchronously, and Retrofit on Android delivers both
            // callbacks on the main thread.
            MyRetrofit.getRetrofitAPI().submitDocuments(map, uploadImage, uploadImage1).enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    dialog.dismiss();
                    btnSubmit.setClickable(true);
                    try {
                        // Success needs a non-null body whose status is true; only then is this
                        // screen popped off the back stack.
                        if (response.body() != null && response.body().getStatus()) {

                            ClassGlobal.hideKeyboard(getActivity());

                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    // The failure message is read but not logged or shown.
                    t.getMessage();
                    dialog.dismiss();
                    btnSubmit.setClickable(true);
                    Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            btnSubmit.setClickable(true);
            dialog.dismiss();
            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps a form value as a text/plain body; null becomes "".
     */
    RequestBody toRequestBody(String value) {
        if (value == null)
            value = "";
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}
