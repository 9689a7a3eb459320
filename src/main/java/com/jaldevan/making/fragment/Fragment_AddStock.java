/*
 * Screen where the user picks a dealer, a product category and a stock date before going on to
 * stock entry. On creation it fills in today's date and reads the user id from shared preferences.
 * When online, it fetches the dealer list and the category list in two separate Retrofit calls,
 * which fill the autocomplete field and the spinner. Listeners keep strDealerId, strCategoryId and
 * stockForMonth in step with the widgets, and the Next button checks them before asking the server
 * for the category's product stock. A successful reply is written to the local greenDAO stock
 * table, and then Fragment_SubmitStock opens with the same three values.
 */
package com.jaldevan.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.greendaodb.TblStockProducts;
import com.jaldevan.greendaodb.TblStockProductsDao;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.Category;
import com.jaldevan.model.DealerName;
import com.jaldevan.model.Product;
import com.jaldevan.utils.App;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that holds the selection state in plain fields, which its widget listeners write and
 * the Next button reads.
 */
public class Fragment_AddStock extends Fragment {

    AutoCompleteTextView atvDealerName;
    /**
     * Rebuilt from dealerArrayList on each successful dealer fetch; the item click listener reads
     * the picked dealer from it by position.
     */
    private ArrayAdapter<DealerName> dealerAdapter;
    Spinner spCategory;
    TextInputEditText etStockDate;
    Button btnNext;
    /**
     * Recreated on every selectDate call, so the picker always opens on the current day rather
     * than on the last chosen date.
     */
    private Calendar myCalendar;
    ClassConnectionDetector cd;
    View rootView;
    private ArrayAdapter<Category> categoryAdapter;

    /**
     * Set in init and by the date picker, and only compared with zero before the stock request; it
     * is not part of the data sent.
     */
    int stockForMonth = 0;
    /**
     * An empty string marks "not chosen". Next compares the dealer and category ids with "" before
     * any request, and strUserId falls back to "" when no user id is stored.
     */
    String strUserId = "", strDealerId = "", strCategoryId = "";
    /**
     * Replaced wholesale, never appended to, when a dealer response arrives.
     */
    ArrayList<DealerName> dealerArrayList = new ArrayList<>();
    /**
     * Replaced by the category response list so that spinner positions index the same list the
     * selection listener reads.
     */
    ArrayList<Category> categoryArrayList = new ArrayList<>();

    /**
     * Taken from the App's DaoSession in init and used only after a successful stock response, to
     * rewrite the local product rows.
     */
    TblStockProductsDao tblStockProductsDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.xml_add_stock, container, false);
        // Must exist before init runs, because init checks connectivity to decide whether to fetch
        // the lists.
        cd = new ClassConnectionDetector(getActivity());
        init();
        return rootView;
    }

    private void init() {
        // The title view belongs to the host activity's layout, so the fragment must already be
        // attached to an activity when init runs.
        TextView mTitle = getActivity().findViewById(R.id.tv_logo);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("STOCK");
        atvDealerName = rootView.findViewById(R.id.atvDealerName);
        spCategory = rootView.findViewById(R.id.spCategory);
        etStockDate = rootView.findViewById(R.id.etStockDate);
        btnNext = rootView.findViewById(R.id.btnNext);


        // TYPE_NULL keeps the soft keyboard from opening, so the date changes only through the
        // picker that opens on click.
        etStockDate.setInputType(InputType.TYPE_NULL);
        etStockDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(etStockDate);
            }
        });

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        // Becomes the userId parameter of the dealer request; an empty string is sent when nothing
        // is stored.
        strUserId = sharedPreferences.getString("user_id", "");

        // Get a tblStockProductsDao object
        tblStockProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblStockProductsDao();

        final Calendar c = Calendar.getInstance();
        // This formatter uses the device's default locale, so its output is passed through
        // convertMarathiToEnglish to render it again with the English locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String newDate = simpleDateFormat.format(c.getTime());
        String date = "";
        date = convertMarathiToEnglish(newDate);

        etStockDate.setText(date);
        // Stored 1-based so that 0 means no date selected
        stockForMonth = c.get(Calendar.MONTH) + 1;

        // Picking a suggestion stores that dealer's outlet id; typed text that matches no
        // suggestion never sets strDealerId.
        atvDealerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                try {
                    DealerName dealerNameResultantResult = dealerAdapter.getItem(pos);
                    if (dealerNameResultantResult != null) {
                        strDealerId = dealerNameResultantResult.getOutlet_id();
                        Log.e("strDealerId", "" + strDealerId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        atvDealerName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s2) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence textChanged, int start,
                                      int before, int count) {
                // Emptying the field clears the chosen dealer, so Next refuses until a suggestion
                // is picked again. Editing the text without emptying it leaves the earlier id in
                // place.
                if (textChanged.length() <= 0) {
                    strDealerId = "";
                }

            }
        });

        spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes categoryArrayList directly; a null entry gives an empty id,
                // which Next treats as "not chosen".
                strCategoryId = categoryArrayList.get(position) != null ? String.valueOf(categoryArrayList.get(position).getFld_category_id()) : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Both lists load only when online. Offline, the dealer and category stay unset and Next
        // keeps showing the dealer message first.
        if (cd.isConnectingToInternet()) {
            getDealerDetails();
            getProductsForStock();
        }

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order (dealer, then category, then date), so only the
                // first missing value is reported.
                if (strDealerId.equals("")) {
                    Toast.makeText(getActivity(), "Please select dealer.!", Toast.LENGTH_SHORT).show();
                } else if (strCategoryId.equals("")) {
                    Toast.makeText(getActivity(), "Please select category.!", Toast.LENGTH_SHORT).show();
                } else if (stockForMonth == 0) {
                    Toast.makeText(getActivity(), "Please select stock date.!", Toast.LENGTH_SHORT).show();
                } else {
                    // Offline, the click does nothing more and shows no message.
                    if (cd.isConnectingToInternet()) {
                        getProductStock();
                    }
                }
            }
        });

    }

    /**
     * Opens a date picker on the current day. When a date is set, it updates stockForMonth and
     * writes the date as dd-MM-yyyy into the given field.
     */
    public void selectDate(final EditText mEditText) {

        myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The picker's month is zero-based, so January is stored as 1; this keeps the zero
                // check in the Next handler meaningful.
                stockForMonth = myCalendar.get(Calendar.MONTH) + 1;
                String date = "";
                // Locale.US fixes the digits and separators of the first formatting before the
                // locale round trip.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                date = convertMarathiToEnglish(sdf.format(myCalendar.getTime()));

                mEditText.setText(date);

            }
        };
        DatePickerDialog d = new DatePickerDialog(getActivity(),
                date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        d.show();
    }

    /**
     * Parses the text with a Marathi-locale formatter and formats the resulting Date again with an
     * English-locale formatter. Both use the same dd-MM-yyyy pattern, so only the locale-dependent
     * rendering changes.
     */
    public static String convertMarathiToEnglish(String marathiDate) {
        String pattern = "dd-MM-yyyy";
        SimpleDateFormat marathiDateFormat =
                new SimpleDateFormat(pattern, Locale.forLanguageTag("mr"));
        SimpleDateFormat englishDateFormat =
                new SimpleDateFormat(pattern, Locale.ENGLISH);

        try {
            return englishDateFormat.format(marathiDateFormat.parse(marathiDate));
        } catch (ParseException e) {
            e.printStackTrace();
            // On unparseable input the caller receives null, and that value goes straight into the
            // date field.
            return null;
        }
    }

    /**
     * Requests the dealer outlets for the stored user, with userType fixed to "dealer", behind a
     * non-cancelable progress dialog. A successful body goes to parseResponseFormData to fill the
     * autocomplete field.
     */
    public void getDealerDetails() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            Map<String, String> map = new HashMap<>();
            map.put("userId", strUserId);
            map.put("userType", "dealer");


            MyRetrofit.getRetrofitAPI().getTalukaWiseOutletForOrder(map).enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                    // The dialog is dismissed first on every path, so a failed parse or toast
                    // cannot leave it on screen.
                    dialog.dismiss();

                    if (response.body() != null && response.body().getStatus()) {
                        parseResponseFormData(response.body());
                    } else {
                        // When the body is missing or its status is false, this shows Retrofit's
                        // HTTP status message rather than any text from the body.
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueueing the call arrive here; network
            // errors go to onFailure instead.
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Loads the category list with an empty parameter map and puts it into the spinner. Setting
     * the adapter lets the spinner select its first item, which fires the selection listener and
     * so sets strCategoryId without any user action.
     */
    private void getProductsForStock() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            Map<String, String> map = new HashMap<>();

            MyRetrofit.getRetrofitAPI().getProductsForStock(map).enqueue(new Callback<BaseRetroResponse<ArrayList<Category>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Category>>> call, Response<BaseRetroResponse<ArrayList<Category>>> response) {
                    dialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            categoryArrayList = response.body().getResult();
                            // The adapter wraps the same list object held in categoryArrayList, so
                            // adapter positions and listener lookups stay aligned.
                            categoryAdapter = new ArrayAdapter<Category>(getActivity(), R.layout.spinner_dropdown, categoryArrayList);
                            categoryAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                            spCategory.setAdapter(categoryAdapter);
                            categoryAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Category>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called only for a body whose status is true; it puts the dealer names on the autocomplete
     * field as suggestions.
     */
    private void parseResponseFormData(BaseRetroResponse<ArrayList<DealerName>> body) {
        // Only a body with a result list fills the dealer list; otherwise any earlier
        // adapter stays on the field.
        if (body != null && body.getResult() != null) {
            try {
                dealerArrayList = body.getResult();
                //Creating the ArrayAdapter instance having the dealer list
                dealerAdapter = new ArrayAdapter<DealerName>(getActivity(), R.layout.spinner_dropdown, dealerArrayList);
                dealerAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                atvDealerName.setAdapter(dealerAdapter);
                dealerAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the chosen dealer id, category id and the trimmed date text to fetch the category's
     * products. On success it rewrites the local stock table and opens Fragment_SubmitStock.
     * Unlike the list loaders, its progress dialog stays cancelable.
     */
    private void getProductStock() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading please wait.. !");
        progressDialog.show();

        Map<String, String> formData = new HashMap<>();
        formData.put("dealerId", strDealerId);
        formData.put("categoryId", strCategoryId);
        // The date goes as the displayed dd-MM-yyyy text, not as stockForMonth.
        formData.put("stockDate", etStockDate.getText().toString().trim());

        for (Map.Entry<String, String> entry : formData.entrySet()) {
            Log.e("TAG", "Key : " + entry.getKey() + " : " + entry.getValue());
        }
        MyRetrofit.getRetrofitAPI().getProductStock(formData).enqueue(new Callback<BaseRetroResponse<ArrayList<Product>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ArrayList<Product>>> call, Response<BaseRetroResponse<ArrayList<Product>>> response) {
                progressDialog.dismiss();
                // The keyboard is hidden on every response, before the body is checked.
                ClassGlobal.hideKeyboard(getActivity());
                try {
                    if (response.body() != null && response.body().getStatus()) {
                        // Both database steps run synchronously on this callback and finish before
                        // the next screen is created, so that screen reads the rows written here.
                        deletePreviousCategoryProducts();
                        insertProductsToLocalTable(response.body().getResult());
                        Bundle bundle = new Bundle();
                        bundle.putString("dealerId", strDealerId);
                        bundle.putString("categoryId", strCategoryId);
                        bundle.putString("stockDate", etStockDate.getText().toString().trim());

                        // The same three values sent to the server are handed on as arguments,
                        // using the same keys as the request map.
                        Fragment fragment = new Fragment_SubmitStock();
                        fragment.setArguments(bundle);
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        // The new fragment is added rather than replaced and goes on the back
                        // stack, so Back returns to this screen with its selections still set.
                        ft.add(R.id.content_frame, fragment);
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        ft.addToBackStack(null);
                        ft.commit();
                    } else if (response.body() != null && !response.body().getStatus()) {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Dismissing a dialog that is already dismissed is harmless, so the earlier
                    // call at the top of onResponse does not conflict with this one.
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ArrayList<Product>>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void deletePreviousCategoryProducts() {
        // Counts rows first and issues the delete only when some exist. Any exception, such as a
        // category id that is not a number, is printed and swallowed, and the caller still goes on
        // to insert.
        try {
            // Delete records of other categories from the local table
            long prevCategoryCount = tblStockProductsDao.queryBuilder().where(
                    TblStockProductsDao.Properties.CategoryId.notEq(Integer.parseInt(strCategoryId))
            ).count();

            if (prevCategoryCount > 0) {
                tblStockProductsDao.queryBuilder().where(
                        TblStockProductsDao.Properties.CategoryId.notEq(strCategoryId)
                ).buildDelete().executeDeleteWithoutDetachingEntities();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts each returned product keyed by its product-details id: rows not found are inserted
     * and rows found are updated. Every row touched gets the current category id.
     */
    private void insertProductsToLocalTable(ArrayList<Product> productsResult) {
        try {
            for (int i = 0; i < productsResult.size(); i++) {
                Product product = productsResult.get(i);

                // A details id matching several rows leads only to the first row being updated;
                // any others stay as they were.
                List<TblStockProducts> tblStockProducts = tblStockProductsDao.queryBuilder().where(TblStockProductsDao.Properties.ProductDetailsId.eq(product.getFld_product_details_id())).list();

                if (tblStockProducts.size() == 0) {
                    TblStockProducts stockProducts = new TblStockProducts();
                    stockProducts.setProductId((int) product.getFld_product_id());
                    stockProducts.setProductDetailsId(product.getFld_product_details_id());
                    stockProducts.setCategoryId(Integer.parseInt(strCategoryId));
                    // The display name joins three fields with single spaces; for example, name
                    // "Water", packing "1" and unit "L" give "Water 1 L".
                    stockProducts.setProductName(product.getFld_product_name() + " "
                            + product.getFld_packing() + " "
                            + product.getFld_unit());
                    // The server's closing stock becomes the local opening stock, which is the
                    // starting figure for the stock entered next.
                    stockProducts.setOpeningStock(product.getFld_closing_stock());
                    stockProducts.setClosingStockUnits(product.getFld_closing_stock_units());
                    stockProducts.setClosingStockCases(product.getFld_closing_stock_cases());
                    stockProducts.setUnitsPerCase(product.getFld_units_per_case());
                    tblStockProductsDao.insert(stockProducts);
                } else {
                    // Existing rows keep their stored product id and display name; only the stock
                    // figures and the category change.
                    TblStockProducts stockProducts = tblStockProducts.get(0);
                    stockProducts.setOpeningStock(product.getFld_closing_stock());
                    stockProducts.setClosingStockUnits(product.getFld_closing_stock_units());
                    stockProducts.setClosingStockCases(product.getFld_closing_stock_cases());
                    stockProducts.setUnitsPerCase(product.getFld_units_per_case());
                    stockProducts.setCategoryId(Integer.parseInt(strCategoryId));
                    tblStockProductsDao.update(stockProducts);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // The ClassGlobal hook runs before the framework's resume; onPause pairs it with the
        // matching pause hook.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }

}
