/*
 * Shows the locally stored cart, lets the user change each row's quantity, take a camera photo,
 * and submit the order to the server as one multipart request. onCreateView calls init, which
 * reads the user and order type from shared preferences, wires the views and loads the cart
 * through getProductsInCart; that fills productArrayList and recomputes the totals in
 * setGrandTotal. Row edits in the adapter change the list's entities, write them back through the
 * DAO and recompute the totals. onActivityResult stores the compressed photo path and sets the
 * photo flag, both static. The place-order button needs a non-empty cart and that flag before
 * placeOrder posts; a successful reply clears the cart table and opens Act_Home.
 */
package com.jaldevan.making.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.greendaodb.TblCartProducts;
import com.jaldevan.greendaodb.TblCartProductsDao;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.ObservationAttachmentPath;
import com.jaldevan.utils.App;
import com.jaldevan.utils.CameraUtils;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment's fields are the state shared by init, the adapter, the photo result handler and
 * placeOrder; the adapter reads productArrayList directly instead of keeping its own copy.
 */
public class Fragment_PlaceOrderConfirmOrder extends Fragment {

    View rootView;
    ClassConnectionDetector cd;
    TextView tvGrandTotal;
    EditText etRemark;
    Button btnPlaceOrder;
    String strEmpId;
    String strOrderType, strOrderTypeId;
    RecyclerView recyclerView;
    TblCartProductsDao tblCartProductsDao;
    /**
     * Replaced on every getProductsInCart call; row handlers change its elements in place before
     * saving them, so the list and the table stay in step between reloads.
     */
    List<TblCartProducts> productArrayList;
    ProductRecyclerAdapter recyclerAdapter;
    /**
     * Reset to null at the start of each placeOrder call and left null when no photo path is set,
     * in which case it is passed to the API as null.
     */
    MultipartBody.Part cameraSelfieImageUpload = null;
    /**
     * Sum of unit quantities over all rows, recomputed by setGrandTotal, sent as totalQuantity and
     * shown in tvGrandTotal.
     */
    int grandQty = 0;
    boolean aBoolean = false;
    ImageView ivSelfieImage;
    int grandQtyUpdated = 0;
    private String user_name;
    File compressedSelfieImage;
    /**
     * Request code that onActivityResult matches to handle the camera result.
     */
    private static final int REQ_INOUT_PHOTO_FOR_ORDER = 1065;
    public static ObservationAttachmentPath observationAttachmentPath = new ObservationAttachmentPath();
    /**
     * Path of the compressed photo file that placeOrder uploads. Being static, it outlives a
     * single fragment instance; here only onActivityResult writes it.
     */
    public static String imageStoragePath = "";

    /**
     * Briefly holds the extension with its leading dot, then is overwritten with the full upload
     * file name.
     */
    private String file_extension;
    /**
     * Gate for placing an order; set true only once a captured photo has been stored, and reset
     * when the view is created.
     */
    public static boolean isSelfieTaken = false;
    /**
     * Sum of every row's amount, sent as grandTotal; unlike grandQty it is not shown on screen.
     */
    Double grandTotal = 0.0;

    /**
     * This code and RC_APP_UPDATE are only checked in onActivityResult to log a result that is not
     * OK.
     */
    private static final int MY_REQUEST_CODE = 95061;
    private static final int RC_APP_UPDATE = 210;

    public Fragment_PlaceOrderConfirmOrder() {
        // Created here so init can attach it before the cart is loaded; getItemCount returns 0
        // while productArrayList is still null.
        recyclerAdapter = new ProductRecyclerAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_placed_order, container, false);
        cd = new ClassConnectionDetector(getActivity());
        // init must run after the inflate because it looks up every view in rootView.
        init();
        // Each new view starts without a photo, so a fresh one must be taken before ordering.
        isSelfieTaken = false;

        return rootView;
    }

    private void init() {
        // The title view belongs to the host activity's layout, not to this fragment, so that
        // activity must contain a view with this id.
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("CONFIRM ORDER");

        // Missing keys read as empty strings, so later code gets an empty value rather than null
        // for these three.
        SharedPreferences preferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        strEmpId = preferences.getString("user_id", "");
        strOrderType = preferences.getString("orderType", "");
        user_name = preferences.getString("user_name", "");


        // Without arguments strOrderTypeId stays null and is still put in the request map as is.
        if (getArguments() != null) {
            strOrderTypeId = getArguments().getString("retailerId");
        }
        // The cast requires the application object to be App, which owns the database session.
        tblCartProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblCartProductsDao();
        recyclerView = rootView.findViewById(R.id.recyclerView);
        tvGrandTotal = rootView.findViewById(R.id.tvGrandTotal);
        etRemark = rootView.findViewById(R.id.etRemark);
        btnPlaceOrder = rootView.findViewById(R.id.btnPlaceOrder);
        ivSelfieImage = rootView.findViewById(R.id.ivSelfieImage);


        ivSelfieImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera is started only when some activity can handle the capture intent;
                // otherwise the tap does nothing.
                if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(cameraIntent, REQ_INOUT_PHOTO_FOR_ORDER);
                }

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);
        // Checks run in order: empty cart first, then the photo flag, and only the confirmation
        // dialog's Yes button calls placeOrder.
        btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productArrayList.size() == 0) {
                    Toast.makeText(getActivity(), "Order should contain at least one product.!", Toast.LENGTH_SHORT).show();
                } else {
                    if (!isSelfieTaken) {
                        ClassGlobal.showErrorDialog(getActivity(), "Please take a photo..!", null);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Place Order");
                        builder.setCancelable(false);
                        builder.setMessage("Are you sure you want to place this order ?");

                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                placeOrder();
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        });
        // Loaded last because getProductsInCart updates tvGrandTotal and notifies the adapter, so
        // both must already be set up.
        getProductsInCart();
    }

    /**
     * Reloads every cart row from the table and redraws. It is called from init and after each row
     * delete; when the table is empty it pops this fragment off the back stack, so the screen
     * never stays open on an empty cart.
     */
    private void getProductsInCart() {
        try {
            productArrayList = tblCartProductsDao.loadAll();
            setGrandTotal();
            recyclerAdapter.notifyDataSetChanged();
            if (productArrayList.size() <= 0) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds both totals from scratch over productArrayList. For example, rows with amounts
     * 120.0 and 80.5 and quantities 12 and 5 give grandTotal 200.5 and grandQty 17, and the view
     * shows 17.
     */
    private void setGrandTotal() {
        try {
            // Reset before the loop so that repeated calls after each edit don't add onto the
            // previous sum.
            grandQty = 0;
            double amount = 0;
            for (int i = 0; i < productArrayList.size(); i++) {
                TblCartProducts products = productArrayList.get(i);
                amount = amount + products.getTotalAmount();
                grandQty = grandQty + products.getQuantity();
            }
            grandTotal = amount;
            tvGrandTotal.setText(String.valueOf(grandQty));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a plain string as a text/plain part for the multipart field map passed to the API.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Builds the multipart request from the cart, totals, preferences and photo, and sends it
     * asynchronously. The non-cancelable progress dialog is dismissed on every outcome: server
     * reply, network failure, or an exception while building the request.
     */
    private void placeOrder() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {

            // Seconds since the epoch and the day as ddMMyyyy both go into the uploaded file name.
            String ts = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            Calendar cal = Calendar.getInstance();
            Date today = cal.getTime();

            SimpleDateFormat curDate = new SimpleDateFormat("ddMMyyyy");
            String date = curDate.format(today);

            cameraSelfieImageUpload = null;
            // The photo part is attached only when a path has been stored; otherwise the call is
            // made with no image part.
            if (imageStoragePath != null && !imageStoragePath.isEmpty()) {
                System.out.println("imagepath" + imageStoragePath);
                File file = new File(imageStoragePath);
                // The extension keeps its dot; a path with no dot makes substring throw, and the
                // outer catch dismisses the dialog and shows the error toast.
                file_extension = imageStoragePath.substring(imageStoragePath.lastIndexOf("."));

                // The regex removes each whitespace run together with the character after it, so
                // "ab cd" becomes "abd". The result looks like name_DDMMYYYY_seconds_.jpg, with an
                // underscore before the extension's dot.
                String imageFileName = user_name.replaceAll("\\s+.", "") + "_" + date + "_" + ts + "_" + file_extension;

                file_extension = imageFileName;
                // The form field is named placeOrderImage and carries the built file name, not the
                // name of the file on disk.
                cameraSelfieImageUpload = MultipartBody.Part.createFormData("placeOrderImage", file_extension, RequestBody.create(MediaType.parse("image/*"), file));
            }
            // Every cart entity is serialized with Gson, all of its fields, into one JSON array
            // string that is sent as the productJsonString text field.
            JsonArray productsArray = new Gson().toJsonTree(productArrayList, new TypeToken<List<TblCartProducts>>() {
            }.getType()).getAsJsonArray();
            Map<String, RequestBody> map = new HashMap<>();
            map.put("empId", toRequestBody(strEmpId));
            map.put("totalQuantity", toRequestBody(String.valueOf(grandQty)));
            map.put("grandTotal", toRequestBody(String.valueOf(grandTotal)));
            map.put("orderType", toRequestBody(strOrderType));
            map.put("orderTypeId", toRequestBody(strOrderTypeId));
            map.put("remark", toRequestBody(etRemark.getText().toString().trim()));
            map.put("productJsonString", toRequestBody(productsArray.toString()));
            // enqueue runs the call off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread, so they can touch views and dialogs directly.
            Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().placeOrderUpdated(map, cameraSelfieImageUpload);
            call.enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    dialog.dismiss();
                    try {
                        // Success needs all three: a non-null body, a true status and a result
                        // equal to "success". Only then is the local cart cleared, so a rejected
                        // order keeps its rows.
                        if (response.body() != null && response.body().getStatus() && response.body().getResult().equals("success")) {
                            clearCartProducts();
                            Intent intent = new Intent(getActivity(), Act_Home.class);
                            startActivity(intent);
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // When the body is null this line throws, and the catch below shows
                            // the generic error message instead.
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }

                }


                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    dialog.dismiss();
                    // Reached on network or response conversion failures; the cart is left
                    // untouched so the order can be retried.
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes every cart row; placeOrder calls it only after the server confirms success.
     */
    private void clearCartProducts() {
        try {
            tblCartProductsDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One row holds two layouts, case-based plus and minus controls and a direct unit-quantity
     * field, and onBindViewHolder shows one of them. The watcher and timer are kept on the holder
     * so a recycled holder can detach the previous row's listener.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView imgDelete, imgMinus, imgAdd;
        TextView tvProductName, tvRatePerProduct, tvQty, tvProductTotalAmount, tvUnitCase,
                tvTotalQty, tvQtyWise, tvAmount;

        LinearLayout llTotalQuantity;
        TableRow trManageQuantity;
        LinearLayout llTotalQuantityAmount;
        TableRow trEditQuantity;
        EditText etQuantity;
        TextWatcher quantityWatcher;
        Timer quantityTimer;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvRatePerProduct = itemView.findViewById(R.id.tvRatePerProduct);
            imgMinus = itemView.findViewById(R.id.imgMinus);
            tvQty = itemView.findViewById(R.id.tvQty);
            imgAdd = itemView.findViewById(R.id.imgAdd);
            tvProductTotalAmount = itemView.findViewById(R.id.tvProductTotalAmount);

            tvUnitCase = itemView.findViewById(R.id.tvUnitCase);
            tvTotalQty = itemView.findViewById(R.id.tvTotalQty);
            tvQtyWise = itemView.findViewById(R.id.tvQtyWise);
            tvAmount = itemView.findViewById(R.id.tvAmount);

            llTotalQuantity = itemView.findViewById(R.id.llTotalQuantity);
            trManageQuantity = itemView.findViewById(R.id.trManageQuantity);
            llTotalQuantityAmount = itemView.findViewById(R.id.llTotalQuantityAmount);
            trEditQuantity = itemView.findViewById(R.id.trEditQuantity);
            etQuantity = itemView.findViewById(R.id.etQuantity);
        }
    }

    /**
     * Binds rows straight from the outer productArrayList. Every handler writes through
     * tblCartProductsDao and then refreshes the totals or reloads the list.
     */
    private class ProductRecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cart, parent, false);
            return new RecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
            // Captured as final for the plus, minus and delete listeners; the text watcher instead
            // looks up its row by adapter position each time it fires.
            final TblCartProducts product = productArrayList.get(position);
            holder.tvProductName.setText(String.format("%s (%s)", product.getProductName(), product.getPackingSize()));
            holder.tvRatePerProduct.setText(String.format(" Rs. %s", product.getMrp()));
            holder.tvProductTotalAmount.setText(String.format("%s", ClassGlobal.round(product.getTotalAmount(), 2)));

            // tvQty shows the case count, while tvTotalQty and tvQtyWise show the unit quantity.
            holder.tvQty.setText(String.valueOf(product.getCaseQuantity()));
            holder.tvUnitCase.setText("" + product.getUnitsPerCase());
            holder.tvTotalQty.setText(String.valueOf(product.getQuantity()));
            holder.tvAmount.setText(String.format("%s", ClassGlobal.round(product.getTotalAmount(), 2)));
            holder.tvQtyWise.setText(String.valueOf(product.getQuantity()));
            // The old watcher is removed, and its timer cancelled, before setText; otherwise
            // filling in the new value would fire the previous watcher and write a quantity update
            // to the database.
            if (holder.quantityWatcher != null) {
                holder.etQuantity.removeTextChangedListener(holder.quantityWatcher);
                holder.quantityTimer.cancel();
            }
            // Set while no watcher is attached, so binding never triggers a save.
            holder.etQuantity.setText(String.valueOf(product.getQuantity()));

            // show hide editable area
            if (product.getIsQuantitySelected()) {
                // When isQuantitySelected is true the row shows the unit-entry field and unit
                // totals; otherwise it shows the case plus and minus controls and the case amount.
                holder.llTotalQuantity.setVisibility(View.VISIBLE);
                holder.trEditQuantity.setVisibility(View.VISIBLE);
                holder.llTotalQuantityAmount.setVisibility(View.GONE);
                holder.trManageQuantity.setVisibility(View.GONE);
            } else {
                holder.llTotalQuantity.setVisibility(View.GONE);
                holder.trEditQuantity.setVisibility(View.GONE);
                holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                holder.trManageQuantity.setVisibility(View.VISIBLE);
            }


            holder.quantityWatcher = new TextWatcher() {
                private final long DELAY = 500;
                // The timer is also stored on the holder so the next bind of this holder can
                // cancel it.
                private Timer timer = holder.quantityTimer = new Timer();

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Clearing the field hides the keyboard; afterTextChanged then fails to parse
                    // the empty text and saves nothing.
                    if (charSequence.length() <= 0) {
                        ClassGlobal.hideKeyboard(getActivity());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // The typed units are stored with their amount (rate times units), and the
                        // totals are rebuilt from every row. Empty or non-numeric text makes
                        // Integer.valueOf throw; the catch leaves the product's quantity as it was
                        // and the grand total view unchanged.
                        // The row the field shows now.
                        TblCartProducts product = productArrayList.get(holder.getAdapterPosition());
                        holder.tvQtyWise.setText(holder.etQuantity.getText().toString());
                        String productId = String.valueOf(product.getProductId());
                        product.setQuantity(Integer.valueOf(holder.etQuantity.getText().toString()));
                        // For example, a rate of 12.5 with 8 typed units stores an amount of
                        // 100.0.
                        product.setTotalAmount(product.getMrp() * product.getQuantity());
                        holder.tvAmount.setText(String.format("%s", ClassGlobal.round(product.getTotalAmount(), 2)));
                        tblCartProductsDao.update(product);
                        setGrandTotal();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            holder.etQuantity.addTextChangedListener(holder.quantityWatcher);

            // Adds one case and derives units and amount from the new case count. With 12 units
            // per case, 2 cases and a rate of 10, this gives 3 cases, 36 units and 360.0. The unit
            // quantity is reset to a whole number of cases, replacing any units typed in the edit
            // field.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int caseQty = product.getCaseQuantity();
                    int newQuantity = caseQty + 1;
                    float productTotal = product.getMrp() * newQuantity * product.getUnitsPerCase();
                    float caseQtyMul = Integer.valueOf(product.getUnitsPerCase()) * newQuantity;
                    product.setCaseQuantity(newQuantity);
                    product.setTotalAmount(productTotal);
                    product.setQuantity((int) caseQtyMul);
                    holder.tvQty.setText(String.valueOf(newQuantity));
                    holder.tvUnitCase.setText("" + product.getUnitsPerCase());
                    holder.tvProductTotalAmount.setText(String.format("%s", ClassGlobal.round(product.getTotalAmount(), 2)));
                    holder.tvTotalQty.setText(String.valueOf(product.getQuantity()));
                    try {
                        product.setCaseQuantity(newQuantity);
                        product.setTotalAmount(productTotal);
                        product.setQuantity((int) caseQtyMul);
                        // The database row is saved with the new values, then the totals are
                        // rebuilt over the whole list.
                        tblCartProductsDao.update(product);
                        setGrandTotal();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Removes one case. The unit quantity is reduced from its stored value while the
            // amount is recomputed from the case count. From 3 cases, 36 units, 12 per case and a
            // rate of 10, this gives 2 cases, 24 units and 240.0.
            holder.imgMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int caseQty = product.getCaseQuantity();
                    int quantity = product.getQuantity();
                    int newCaseQty = caseQty - 1;
                    int newQty = quantity - Integer.valueOf(product.getUnitsPerCase());
                    float productTotal = product.getMrp() * newCaseQty * product.getUnitsPerCase();
                    product.setCaseQuantity(newCaseQty);
                    product.setTotalAmount(productTotal);
                    product.setQuantity(newQty);
                    holder.tvQty.setText(String.valueOf(product.getCaseQuantity()));
                    holder.tvProductTotalAmount.setText(String.format("%s", ClassGlobal.round(product.getTotalAmount(), 2)));
                    holder.tvTotalQty.setText("" + product.getQuantity());
                    // Reaching zero cases removes the row, keyed by product details id, and reloads
                    // the list; if that was the last row, getProductsInCart closes this screen.
                    if (newCaseQty == 0) {
                        try {
                            tblCartProductsDao.deleteByKey(product.getProductDetailsId());
                            getProductsInCart();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            product.setQuantity(newQty);
                            product.setCaseQuantity(newCaseQty);
                            product.setTotalAmount(productTotal);
                            tblCartProductsDao.update(product);
                            setGrandTotal();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Deletion needs confirmation; the No button only closes the dialog and leaves the row
            // as it is.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity()).setMessage("Are you sure you want to delete?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                // This delete is keyed by the product details id, like the minus
                                // button's, then the list is reloaded from the database.
                                tblCartProductsDao.deleteByKey(product.getProductDetailsId());
                                getProductsInCart();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    alertDialogBuilder.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first load, since the adapter is created in the constructor,
            // before productArrayList is set.
            return productArrayList != null ? productArrayList.size() : 0;
        }

    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the app-private "images" directory under
     * fileName plus ".jpg". It returns the absolute path, or null if writing fails. The caller
     * always passes the same name, so each capture replaces the previous file.
     */
    private String saveBitmapToInternalStorage(Bitmap bitmap, String fileName) {
        ContextWrapper cw = new ContextWrapper(getContext());
        // Get the directory where we want to save the image
        File directory = cw.getDir("images", Context.MODE_PRIVATE);
        // Create a file object with the desired file name and extension
        File file = new File(directory, fileName + ".jpg");

        try {
            // Create a FileOutputStream object with the file object
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Compress the bitmap and write it to the output stream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            // Flush the output stream to ensure that all data is written to the file
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Return the absolute path of the saved file
        return file.getAbsolutePath();
    }

    /**
     * Resolves a content URI to a file path by reading the DATA column of the first row of the
     * query. It returns an empty string when there is no content resolver or the query gives no
     * cursor.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String result = "";
        if (getActivity().getContentResolver() != null) {
            Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(idx);
                cursor.close();
            }
        }
        return result;
    }

    private int generateRandomNumber() {
        // Returns a value from 0 to 100 inclusive, used only to vary the image title.
        Random r = new Random();
        return r.nextInt(101);
    }

    /**
     * Inserts the bitmap into the shared image store with a title of "Title" plus a random number,
     * and returns the URI string it gets back, parsed. getRealPathFromURI then turns that URI into
     * a file path.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        int x = generateRandomNumber();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title" + x, null);
        return Uri.parse(path);
    }


    /**
     * Shows the compressed photo with Picasso and records it in Act_Home's static flag and path,
     * not in this fragment's, then asks the gallery to pick up the file.
     */
    private void updatePunchDialogView() {
        // loading the compressed selfie image from local storage
        if (compressedSelfieImage != null) {
            Picasso.get().load(compressedSelfieImage).into(ivSelfieImage);
            ivSelfieImage.setVisibility(View.VISIBLE);
            Act_Home.isSelfieTaken = true;
            Act_Home.imageStoragePath = compressedSelfieImage.getAbsolutePath();
            CameraUtils.refreshGallery(getActivity(), Act_Home.imageStoragePath);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Only successful results that carry an intent are handled; the camera result's thumbnail
        // arrives in the "data" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {

                switch (requestCode) {
                    case REQ_INOUT_PHOTO_FOR_ORDER:
                        if (resultCode == Activity.RESULT_OK) {
                            try {
                                // On API levels up to Q the thumbnail is saved to a private file;
                                // above Q it is inserted into the shared image store and its file
                                // path is looked up. Both paths compress the file and store the
                                // compressed copy's path for upload.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                                    // Save the bitmap to internal storage
                                    String imagePath = saveBitmapToInternalStorage(bitmap, "my_image");
                                    // Check if the image was saved successfully and log the path if it was
                                    if (imagePath != null) {
                                        Log.d("ImagePath", imagePath);
                                    } else {
                                        Log.e("ImagePath", "Failed to save image");
                                    }
                                    // Get the file from the path
                                    File imgFile = new File(imagePath);

                                    // Compressor writes a separate compressed file, and that file,
                                    // not imgFile, becomes the upload path.
                                    compressedSelfieImage = new Compressor(getActivity()).compressToFile(imgFile);

                                    imageStoragePath = compressedSelfieImage.getPath();
                                    Bitmap myBitmap = BitmapFactory.decodeFile(compressedSelfieImage.getPath());
                                    ivSelfieImage.setImageBitmap(myBitmap);
                                    isSelfieTaken = true;
                                    System.out.println("Path is: " + imageStoragePath);
                                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                    // The extras and the bitmap are checked before use here,
                                    // unlike the branch above.
                                    if (data != null && data.getExtras() != null && data.getExtras().get("data") != null) {
                                        Bitmap photo = (Bitmap) data.getExtras().get("data");
                                        Uri tempUri = getImageUri(getActivity().getApplicationContext(), photo);
                                        // CALL THIS METHOD TO GET THE ACTUAL PATH
                                        File finalFile = new File(getRealPathFromURI(tempUri));
                                        compressedSelfieImage = new Compressor(getActivity()).compressToFile(finalFile);
                                        imageStoragePath = compressedSelfieImage.getPath();
                                        if (photo != null) {
                                            ivSelfieImage.setImageBitmap(photo);
                                            // The order gate opens only once a bitmap is present
                                            // and the compressed path has been stored.
                                            isSelfieTaken = true;
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                }
            }
        }

        // The two update request codes are only logged when the result is not OK; no other action
        // is taken.
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                Log.d("UPDATE", "Update flow failed! Result code: " + resultCode);
            }
        }
        if (requestCode == RC_APP_UPDATE) {
            if (resultCode != Activity.RESULT_OK) {
                Log.e("TAG", "onActivityResult: app download failed");
            }
        }
        // The superclass is called after the handling above, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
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
