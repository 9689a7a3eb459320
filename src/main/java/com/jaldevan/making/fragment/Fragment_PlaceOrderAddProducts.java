/*
 * Builds the order screen: the user picks an outlet, browses products by category, and puts pack
 * sizes into a local cart table before going on to order confirmation. On creation it reads the
 * user from shared preferences. When online, it loads the categories, and the first one triggers a
 * product fetch. It also either loads the outlet list or, for a "Dealer" user, fixes the outlet to
 * that user. Product rows are drawn by an inner adapter that reads and writes the TblCartProducts
 * table through tblCartProductsDao on binds and clicks, while a shared pack-selection dialog
 * reports choices back through SelectionCallback. Cart changes end in setGrandTotal, which re-sums
 * the whole table into tvGrandTotal, and the confirm button passes the chosen outlet id to the
 * next fragment.
 */
package com.jaldevan.making.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.greendaodb.TblCartProducts;
import com.jaldevan.greendaodb.TblCartProductsDao;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.DealerName;
import com.jaldevan.model.ProductCategory;
import com.jaldevan.model.ProductDetails;
import com.jaldevan.model.ProductMaster;
import com.jaldevan.utils.App;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.SelectionCallback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_PlaceOrderAddProducts extends Fragment {
    View rootView;
    Context mContext;
    /**
     * The tab adapter reads categoryArrayList and selectedCategoryPosition directly, so replacing
     * the list or moving the selection only shows once this adapter is told its data changed.
     */
    CategoryRecyclerAdapter categoryRecyclerAdapter = new CategoryRecyclerAdapter();
    ArrayList<ProductCategory> categoryArrayList = new ArrayList<>();
    /**
     * Index of the highlighted category tab. It starts at 0 to match the first category, whose
     * products getCategoriesForOrder loads on its own when categories arrive.
     */
    int selectedCategoryPosition = 0;
    RecyclerView recyclerViewCategories;
    AutoCompleteTextView productAutocomplete, dealerAutocomplete;
    ProductsRecyclerAdapter recyclerAdapter;
    RecyclerView recyclerView;
    ArrayAdapter<DealerName> dealerNameArrayAdapter;
    /**
     * Reused result buffer for performSearch. It is cleared and refilled on every search, and the
     * product adapter created from it holds this same list object.
     */
    ArrayList<ProductMaster> productFilteredArrayList = new ArrayList<>();
    String productName = "";
    /**
     * strOutletId is the outlet the order is for. It stays empty until a dealer is picked or the
     * user is a "Dealer", and the confirm button will not move on while it is empty. strCategoryId
     * is sent with every product request.
     */
    String strUserId = "", strOutletId = "", strOutletName = "", strUserType = "", strUserName = "", strCategoryId = "", strOutletPersonName = "";
    TextView tvGrandTotal;
    Button btnConfirmOrder;
    TblCartProductsDao tblCartProductsDao;
    /**
     * Full product list of the current category as last returned by getProducts. The search
     * watcher filters this list locally rather than asking the server again.
     */
    ArrayList<ProductMaster> productMasterArrayList = new ArrayList<>();
    /**
     * Scratch reference to one product's pack list. Binds and click handlers each reassign it from
     * their own product before reading it, so its value between calls carries no meaning.
     */
    ArrayList<ProductDetails> productDetailsArrayList = new ArrayList<>();
    /**
     * Static handle to the pack-selection dialog most recently opened. productsDialog overwrites
     * it on each call, and the pack adapter's listeners dismiss whatever it holds.
     */
    public static Dialog popup_dialog_products;
    ClassConnectionDetector cd;
    /**
     * Quantity-mode chooser opened by the add-to-cart button. Its radio listeners dismiss it
     * through this field, which is assigned before the dialog is shown.
     */
    android.app.AlertDialog alertDialog = null;


    /**
     * The framework re-creates fragments through this no-argument constructor, so any inputs have
     * to come through arguments rather than constructor parameters.
     */
    public Fragment_PlaceOrderAddProducts() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.xml_add_products, container, false);
        // The connection detector must exist before init runs, because init decides from it
        // whether to make any network calls at all.
        cd = new ClassConnectionDetector(getActivity());
        init();
        return rootView;
    }

    /**
     * Wires the screen in one pass. It reads the stored user, binds the views and the cart DAO,
     * starts the network loads, attaches the text watchers and the confirm listener, and finally
     * shows the total of whatever the cart table already holds.
     */
    private void init() {
        // -------code for set value to tv_logo------------
        TextView tvtextview = getActivity().findViewById(R.id.tv_logo);
        tvtextview.setVisibility(View.VISIBLE);
        tvtextview.setText("PLACE ORDER");
        SharedPreferences prefs = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        // Missing preferences fall back to "0". A user with no stored type is therefore not equal
        // to "Dealer" and gets the dealer list.
        strUserId = prefs.getString("user_id", "0");
        strUserType = prefs.getString("user_type", "0");
        strUserName = prefs.getString("user_name", "0");
        mContext = rootView.getContext();
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerViewCategories = rootView.findViewById(R.id.recyclerViewCategories);
        tvGrandTotal = rootView.findViewById(R.id.tvGrandTotal);
        btnConfirmOrder = rootView.findViewById(R.id.btnConfirmOrder);
        productAutocomplete = rootView.findViewById(R.id.productAutocomplete);
        dealerAutocomplete = rootView.findViewById(R.id.dealerAutocomplete);
        // The DAO comes from the application's shared session. Cart rows written here therefore
        // outlive this fragment and are counted again by setGrandTotal when the screen is rebuilt.
        tblCartProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblCartProductsDao();
        // When offline, neither categories nor dealers are loaded and the Dealer branch is skipped
        // too. strOutletId then stays empty, and confirming asks for a dealer.
        if (cd.isConnectingToInternet()) {
            getCategoriesForOrder();
            if (!strUserType.equals("Dealer")) {
                getDealerDetails("dealer");
            } else {
                // A Dealer orders for themselves. The user id becomes the outlet id, the dealer
                // field is locked showing the user name, and orderTypeId and orderType are stored
                // much as getDealerDetails stores orderType for other users.
                strOutletId = strUserId;
                dealerAutocomplete.setText(strUserName);
                dealerAutocomplete.setFocusable(false);
                dealerAutocomplete.setClickable(false);
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit();
                editor.putString("orderTypeId", strOutletId);
                editor.putString("orderType", strUserType);
                // commit writes synchronously, so the preference values are in place before this
                // method goes on.
                editor.commit();
            }
        }
        // Category tabs scroll sideways and products scroll vertically. The product adapter itself
        // is only attached later, once getProducts or the search watcher creates one.
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCategories.setLayoutManager(horizontalLayoutManager);
        recyclerViewCategories.setAdapter(categoryRecyclerAdapter);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Debounced search. Each change cancels the pending timer and schedules a new one, so the
        // filter runs once, 500 ms after the last keystroke.
        productAutocomplete.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500; // milliseconds

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field hides the keyboard. Non-empty input does nothing here and is
                // handled in afterTextChanged.
                if (s.length() > 0) {
                } else {
                    ClassGlobal.hideKeyboard(getActivity());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable value) {
                try {
                    productName = productAutocomplete.getText().toString().trim();
                    // A cancelled Timer cannot take new tasks, so a fresh Timer is created for
                    // every keystroke.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        // The TimerTask runs on the timer's background thread, so
                                        // adapter changes are posted to the UI thread. If the
                                        // fragment has been detached, getActivity() is null and
                                        // the exception is caught and printed below.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // An empty search restores the full category list in
                                                // a new adapter instead of filtering. For example,
                                                // typing "wa" and then deleting both letters shows
                                                // every product of the current category again.
                                                if (productName.length() > 0) {
                                                    performSearch(productName.trim().toLowerCase(), productMasterArrayList);
                                                } else {
                                                    recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                                                    recyclerView.setAdapter(recyclerAdapter);
                                                }

                                            }
                                        });

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Picking a suggestion takes the outlet id, name and contact person from the chosen
        // DealerName, then rewrites the field as "name( person )". That text is non-empty, so the
        // watcher below leaves strOutletId alone.
        dealerAutocomplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    ClassGlobal.hideKeyboard(getActivity());
                    DealerName proData = dealerNameArrayAdapter.getItem(position);
                    if (proData != null) {
                        strOutletId = proData.getOutlet_id();
                        strOutletName = proData.getFld_outlet_name();
                        strOutletPersonName = proData.getFld_outlet_person();
                        dealerAutocomplete.setText(strOutletName + "( " + strOutletPersonName + " )");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        dealerAutocomplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence value, int i, int i1, int i2) {
                // Only an empty field clears the outlet. Editing the text after a pick keeps the
                // id chosen earlier.
                if (value.length() > 0) {

                } else {
                    strOutletId = "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btnConfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation needs at least one cart row and a chosen outlet. The branches are
                // checked in order: with no outlet the user sees the dealer toast even if the cart
                // is also empty, and only with an outlet set does an empty cart bring up the
                // dialog.
                if (tblCartProductsDao.loadAll().size() > 0 && !strOutletId.isEmpty()) {
                    // The outlet id is the only value handed to the confirmation fragment. Cart
                    // contents stay in the shared table rather than in the bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("retailerId", strOutletId);
                    Fragment_PlaceOrderConfirmOrder confirmOrder = new Fragment_PlaceOrderConfirmOrder();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    confirmOrder.setArguments(bundle);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Replacing the content frame and adding to the back stack lets Back return
                    // here. The view is then inflated again, so init runs and setGrandTotal shows
                    // the stored cart.
                    transaction.replace(R.id.content_frame, confirmOrder);
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.addToBackStack("");
                    transaction.commit();
                } else if (strOutletId.isEmpty()) {
                    Toast.makeText(getActivity(), "Please select dealer", Toast.LENGTH_SHORT).show();
                } else {
                    new android.app.AlertDialog.Builder(getActivity())
                            .setMessage("Yet No Products Added in Cart.!")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .setCancelable(false)
                            .setTitle(getResources().getString(R.string.app_name))
                            .show();

                }
            }
        });
        // The total is drawn from the cart table at once, before any network reply, so items kept
        // from an earlier visit are counted immediately.
        setGrandTotal();
    }

    /**
     * Fetches the outlet list for the given type ("dealer" when called from init) and fills the
     * dealer dropdown. The type is stored as orderType in preferences before the request starts.
     */
    public void getDealerDetails(final String typeName) {
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit();
        editor.putString("orderType", typeName);
        editor.commit();
        // A non-cancellable progress dialog blocks input while the request runs. Both callbacks
        // and the catch block dismiss it.
        final android.app.ProgressDialog dialog = new android.app.ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> hasMap = new HashMap<>();
            hasMap.put("userId", strUserId);
            hasMap.put("userType", typeName);
            // userId and userType are the only request parameters, so the server alone decides
            // which outlets come back for this user.
            Call<BaseRetroResponse<ArrayList<DealerName>>> call = MyRetrofit.getRetrofitAPI().getTalukaWiseOutletForOrder(hasMap);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                    dialog.dismiss();
                    // There are three outcomes. A body with true status fills the dropdown, a body
                    // with false status shows the server's own message, and no body (for example
                    // an HTTP error) shows the generic error string.
                    if (response.body() != null && response.body().getStatus()) {
                        parseResponseFormData(response.body(), typeName);
                    } else if (response.body() != null) {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            // Only exceptions thrown while building or enqueuing the call reach here. Failures of
            // the call itself arrive in onFailure.
            dialog.dismiss();
            ex.printStackTrace();
            Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the dealer dropdown only when the response carries a result list; otherwise the
     * adapter is left unset.
     */
    private void parseResponseFormData(BaseRetroResponse<ArrayList<DealerName>> dataResult, String typeName) {

        if (dataResult != null && dataResult.getResult() != null) {
            try {
                // ArrayAdapter's built-in filter matches the typed text against each item's
                // toString(), so the suggestions offered depend on how DealerName renders itself.
                dealerNameArrayAdapter = new ArrayAdapter<DealerName>(getActivity(),
                        R.layout.spinner_dropdown);
                dealerNameArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                dealerNameArrayAdapter.addAll(dataResult.getResult());
                dealerAutocomplete.setAdapter(dealerNameArrayAdapter);
                // With typeName "dealer", the hint reads "Enter dealer name".
                dealerAutocomplete.setHint("Enter " + typeName + " name");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Filters productArrayList to names that begin with the search text, ignoring case and
     * surrounding spaces, and shows the result. For example, "wa" matches "Water 1L" but not
     * "Mineral Water". A null name is compared as "", so it never matches a non-empty search.
     */
    private void performSearch(String strSearchText, ArrayList<ProductMaster> productArrayList) {
        if (productArrayList != null) {
            // The buffer is cleared only when a source list exists. With a null source, the
            // previous results stay and are shown again.
            productFilteredArrayList.clear();
            for (int i = 0; i < productArrayList.size(); i++) {
                String strName = productArrayList.get(i).getFld_product_name() != null ? productArrayList.get(i).getFld_product_name().trim().toLowerCase() : "";
                if (strName.startsWith(strSearchText.toLowerCase())) {
                    productFilteredArrayList.add(productArrayList.get(i));
                }
            }
        }
        // An empty result still replaces the adapter, so the list goes blank along with the toast.
        if (productFilteredArrayList.size() == 0) {
            Toast.makeText(getActivity(), "No Products Found.!", Toast.LENGTH_SHORT).show();
        }
        // The new adapter wraps the shared buffer itself, so the next search refills the list this
        // adapter shows.
        recyclerAdapter = new ProductsRecyclerAdapter(productFilteredArrayList);
        recyclerView.setAdapter(recyclerAdapter);
        // Redraws the category tabs so the highlight follows selectedCategoryPosition after a tab
        // click.
        categoryRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Holds one category tab: the label and the container whose background marks the selection.
     */
    private class CategoryRecyclerViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvCategoryName;
        LinearLayout ll_category;

        public CategoryRecyclerViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
            ll_category = itemView.findViewById(R.id.ll_category);
        }
    }

    /**
     * Horizontal tab strip over categoryArrayList. The tab at selectedCategoryPosition gets the
     * selected background and every other tab the deselected one.
     */
    private class CategoryRecyclerAdapter extends RecyclerView.Adapter<CategoryRecyclerViewHolder> {
        @Override
        public CategoryRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_addproducts_category, viewGroup, false);
            return new CategoryRecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final CategoryRecyclerViewHolder holder, int position) {
            // Width is forced to wrap content so each tab sizes to its own label.
            ViewGroup.LayoutParams params = holder.tvCategoryName.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.tvCategoryName.setLayoutParams(params);
            // Labels are upper-cased only for display; the category objects are not changed.
            holder.tvCategoryName.setText(categoryArrayList.get(position).getFld_category_name().toUpperCase());
            holder.ll_category.setBackground(position == selectedCategoryPosition ? getResources().getDrawable(R.drawable.selected_rounded_tab) : getResources().getDrawable(R.drawable.deselected_rounded_tab));
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's current index rather than the bind-time
                    // one. The highlight is not redrawn here; it changes when the product reply or
                    // the search refreshes this adapter.
                    selectedCategoryPosition = holder.getAdapterPosition();
                    strCategoryId = String.valueOf(categoryArrayList.get(selectedCategoryPosition).getFld_category_id());
                    getProducts();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The null check matters because getCategoriesForOrder replaces categoryArrayList with
            // whatever result the response carries.
            return categoryArrayList != null ? categoryArrayList.size() : 0;
        }
    }

    /**
     * Loads the categories (the request map is empty). When at least one comes back, it selects
     * the first and loads its products, so the screen opens on category 0, matching
     * selectedCategoryPosition.
     */
    private void getCategoriesForOrder() {
        final android.app.ProgressDialog dialog = new android.app.ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> hasMap = new HashMap<>();
            Call<BaseRetroResponse<ArrayList<ProductCategory>>> baseRetroResponseCall = MyRetrofit.getRetrofitAPI().getCategoriesForOrder(hasMap);
            baseRetroResponseCall.enqueue(new Callback<BaseRetroResponse<ArrayList<ProductCategory>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ProductCategory>>> call, Response<BaseRetroResponse<ArrayList<ProductCategory>>> response) {
                    dialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            categoryArrayList = response.body().getResult();
                            // An empty category list leaves the tabs and product list blank and
                            // makes no product request.
                            if (categoryArrayList.size() > 0) {
                                categoryRecyclerAdapter.notifyDataSetChanged();
                                strCategoryId = String.valueOf(categoryArrayList.get(0).getFld_category_id());
                                getProducts();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ProductCategory>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            dialog.dismiss();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches products for strCategoryId together with the current search text. Any non-null body
     * is accepted without checking its status, and its result replaces productMasterArrayList,
     * which the search watcher filters afterwards.
     */
    private void getProducts() {
        final android.app.ProgressDialog dialog = new android.app.ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> hasMap = new HashMap<>();
            hasMap.put("categoryId", strCategoryId);
            hasMap.put("searchText", productAutocomplete.getText().toString());
            Call<BaseRetroResponse<ArrayList<ProductMaster>>> baseRetroResponseCall = MyRetrofit.getRetrofitAPI().getProductDetailRatesNew(hasMap);
            baseRetroResponseCall.enqueue(new Callback<BaseRetroResponse<ArrayList<ProductMaster>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ProductMaster>>> call, Response<BaseRetroResponse<ArrayList<ProductMaster>>> response) {
                    dialog.dismiss();
                    if (response.body() != null) {
                        productMasterArrayList = response.body().getResult();
                        // The search text is read again at reply time, because the user may have
                        // typed while the request was in flight.
                        productName = productAutocomplete.getText().toString().trim();
                        // Local filtering applies only when there is both text and at least one
                        // product. Otherwise the list is shown as returned.
                        if (productName.length() > 0 && productMasterArrayList.size() > 0) {
                            performSearch(productName.trim().toLowerCase(), productMasterArrayList);
                        } else {
                            recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                            recyclerView.setAdapter(recyclerAdapter);
                            // Refreshing the tabs here is what moves the highlight after a
                            // category click.
                            categoryRecyclerAdapter.notifyDataSetChanged();
                        }

                    } else {
                        Toast.makeText(getActivity(), "Something went wrong.!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ProductMaster>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            dialog.dismiss();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds one product row, which switches between three layouts: the add-to-cart button, the
     * case stepper (trManageQuantity with plus and minus), and free quantity entry (trEditQuantity
     * with etQuantity).
     */
    private class ProductsRecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView productImg, imgSubstract, imgAdd;
        TextView tvProductName, tvStrength, tvQty, tvProductAmount, btnAddToCart, tvSelectedProductWeight, tvSelectedProductRate, tvProductDescription,
                tvUnitCase, tvTotalQty, tvAmount, tvQtyWise;
        LinearLayout llQuantityAmount, llTotalQuantityAmount, llTotalQuantity;
        ProgressBar progressView;
        TableRow trProductsSelection, trManageQuantity, trEditQuantity;
        EditText etQuantity;

        public ProductsRecyclerViewHolder(View itemView) {
            super(itemView);
            productImg = itemView.findViewById(R.id.productImg);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvStrength = itemView.findViewById(R.id.tvStrength);
            imgSubstract = itemView.findViewById(R.id.imgSubstract);
            tvQty = itemView.findViewById(R.id.tvQty);
            imgAdd = itemView.findViewById(R.id.imgAdd);
            tvProductAmount = itemView.findViewById(R.id.tvProductAmount);
            llQuantityAmount = itemView.findViewById(R.id.llQuantityAmount);
            llTotalQuantityAmount = itemView.findViewById(R.id.llTotalQuantityAmount);
            progressView = itemView.findViewById(R.id.progressView);
            btnAddToCart = itemView.findViewById(R.id.btnAddToCart);
            trProductsSelection = itemView.findViewById(R.id.trProductsSelection);
            tvSelectedProductWeight = itemView.findViewById(R.id.tvSelectedProductWeight);
            tvSelectedProductRate = itemView.findViewById(R.id.tvSelectedProductRate);
            tvProductDescription = itemView.findViewById(R.id.tvProductDescription);
            trManageQuantity = itemView.findViewById(R.id.trManageQuantity);
            tvUnitCase = itemView.findViewById(R.id.tvUnitCase);
            tvTotalQty = itemView.findViewById(R.id.tvTotalQty);
            trEditQuantity = itemView.findViewById(R.id.trEditQuantity);
            llTotalQuantity = itemView.findViewById(R.id.llTotalQuantity);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvQtyWise = itemView.findViewById(R.id.tvQtyWise);
            etQuantity = itemView.findViewById(R.id.etQuantity);
        }
    }


    /**
     * Product list adapter. Each row shows one ProductMaster, and binds and clicks read and write
     * the cart table keyed by the pack's product details id, so a row reflects what is stored
     * rather than only what is in memory.
     */
    private class ProductsRecyclerAdapter extends RecyclerView.Adapter<ProductsRecyclerViewHolder> {
        ArrayList<ProductMaster> productArrayList = null;

        /**
         * Keeps the given list itself, so a row's pack selection and quantities written through it
         * land on the same objects held by the fragment's lists.
         */
        public ProductsRecyclerAdapter(ArrayList<ProductMaster> productArrayList) {
            this.productArrayList = productArrayList;
        }

        @Override
        public ProductsRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_add_product, viewGroup, false);
            return new ProductsRecyclerViewHolder(itemView);
        }

        /**
         * Returning the position as the view type gives each row its own type. RecyclerView then
         * reuses a holder only for the same position, so the listeners captured in
         * onBindViewHolder keep pointing at the right product.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(final ProductsRecyclerViewHolder holder, int position1) {
            final int position = position1;
            final ProductMaster product = productArrayList.get(position1);
            // The row's packs are scanned in order, and the first pack found in the cart decides
            // how the row is drawn.
            productDetailsArrayList = productArrayList.get(position1).getProductDetails();
            holder.tvProductName.setText(product.getFld_product_name());
            holder.tvProductDescription.setText(product.getFld_product_short_details());
            // A product with no packs skips the loop, leaving the row's layout as inflated, apart
            // from the name, description and image.
            if (productDetailsArrayList.size() > 0) {
                // Each pass handles one of two cases. A pack not in the cart resets the row to the
                // add-to-cart layout with pack 0's rate and size; a pack in the cart fills the row
                // from its stored values and ends the loop. With packs A, B and C and only B
                // stored, pass 0 draws the default view and pass 1 overwrites it with B and
                // breaks.
                for (int i = 0; i < productDetailsArrayList.size(); i++) {
                    TblCartProducts tblCartProducts = tblCartProductsDao.load(productDetailsArrayList.get(i).getFld_product_details_id());
                    if (tblCartProducts != null) {
                        // The stored row holds caseQuantity (cases), quantity (total units) and
                        // totalAmount. They are copied into the in-memory ProductDetails so later
                        // clicks start from the stored numbers.
                        int quantity = tblCartProducts.getCaseQuantity();
                        int totalQuantity = tblCartProducts.getQuantity();
                        float amount = tblCartProducts.getTotalAmount();
                        ProductDetails productDetails = productDetailsArrayList.get(i);
                        productDetails.setQuantity(quantity);
                        productDetails.setTotalAmount(amount);
                        productDetails.setTotalQuantity(totalQuantity);
                        // Packs stored in free quantity mode show the editable unit count. Packs
                        // stored in case mode show the stepper with total units and amount.
                        if (tblCartProducts.getIsQuantitySelected()) {
                            holder.tvQtyWise.setText(String.valueOf(productDetails.getTotalQuantity()));
                            holder.etQuantity.setText(String.valueOf(productDetails.getTotalQuantity()));
                            holder.tvAmount.setText(String.format("%s", ClassGlobal.round((double) productDetails.getTotalAmount(), 2)));
                            holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails.getFld_packing(), productDetails.getFld_unit()));
                            holder.tvSelectedProductRate.setText(String.format("(%s)", productDetails.getFld_rate_with_gst()));
                            holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                            holder.btnAddToCart.setVisibility(View.GONE);
                            holder.tvProductAmount.setVisibility(View.GONE);
                            holder.llQuantityAmount.setVisibility(View.VISIBLE);
                            holder.trEditQuantity.setVisibility(View.VISIBLE);
                            holder.llTotalQuantityAmount.setVisibility(View.GONE);
                            holder.llTotalQuantity.setVisibility(View.VISIBLE);
                            holder.trManageQuantity.setVisibility(View.GONE);
                            holder.etQuantity.setVisibility(View.VISIBLE);
                            holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                        } else {
                            holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                            holder.tvProductAmount.setText(String.format("%s", ClassGlobal.round((double) productDetails.getTotalAmount(), 2)));
                            holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails.getFld_packing(), productDetails.getFld_unit()));
                            holder.tvSelectedProductRate.setText(String.format("(%s)", productDetails.getFld_rate_with_gst()));
                            holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                            holder.btnAddToCart.setVisibility(View.GONE);
                            holder.trManageQuantity.setVisibility(View.VISIBLE);
                            holder.tvProductAmount.setVisibility(View.GONE);
                            holder.llQuantityAmount.setVisibility(View.VISIBLE);
                            holder.trEditQuantity.setVisibility(View.GONE);
                            holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                            holder.llTotalQuantity.setVisibility(View.GONE);
                        }

                        holder.tvTotalQty.setText(String.valueOf(productDetails.getTotalQuantity()));
                        // Records which pack is in the cart, so the plus and minus buttons and the
                        // quantity field act on that pack.
                        productArrayList.get(position).setSelectedProductPosition(i);
                        break;
                    }
                    holder.btnAddToCart.setVisibility(View.VISIBLE);
                    holder.llQuantityAmount.setVisibility(View.VISIBLE);
                    holder.trManageQuantity.setVisibility(View.GONE);
                    holder.tvProductAmount.setVisibility(View.GONE);
                    holder.llTotalQuantity.setVisibility(View.GONE);
                    holder.etQuantity.setVisibility(View.GONE);
                    holder.trEditQuantity.setVisibility(View.GONE);
                    holder.tvUnitCase.setText(String.valueOf(product.getProductDetails().get(0).getFld_units_per_case()));
                    holder.llTotalQuantityAmount.setVisibility(View.GONE);
                    // The default price shown is pack 0's rate with GST, rounded to two places.
                    holder.tvProductAmount.setText(String.format("%s", ClassGlobal.round((double) product.getProductDetails().get(0).getFld_rate_with_gst(), 2)));
                    holder.tvSelectedProductWeight.setText(String.format("%s %s", product.getProductDetails().get(0).getFld_packing(), product.getProductDetails().get(0).getFld_unit()));
                    holder.tvSelectedProductRate.setText(String.format("(%s)", product.getProductDetails().get(0).getFld_rate_with_gst()));
                }
            }

            // The image opens a zoom fragment added on top rather than swapped in, so this screen
            // stays underneath and Back removes only the zoom view.
            holder.productImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imagePath", "products/" + product.getFld_product_path());
                    Fragment_ImageDisplayZoom mFrag = new Fragment_ImageDisplayZoom();
                    mFrag.setArguments(bundle);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.content_frame, mFrag);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });
            // Only a non-empty path starts a network load. Both a failed load and a missing path
            // fall back to the noimage resource, and the spinner is hidden in each case.
            String productImage = product.getFld_product_path();
            if (productImage != null && !productImage.equals("")) {
                String imagePath = ClassGlobal.IMAGE_URL + "products/" + productImage;
                try {
                    holder.progressView.setVisibility(View.VISIBLE);
                    Picasso.get().load(imagePath).into(holder.productImg, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progressView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.progressView.setVisibility(View.GONE);
                            holder.productImg.setImageResource(R.mipmap.noimage);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.productImg.setImageResource(R.mipmap.noimage);
                holder.progressView.setVisibility(View.GONE);
            }

            // Adds one case to the selected pack. The starting count comes from the cart row if
            // there is one, else from memory. Then amount = units per case × rate × count, and
            // total units = count × units per case. With 12 units per case at rate 5.5 and 2 cases
            // stored, this gives count 3, amount 198.0 and 36 units.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductDetails productDetails = productArrayList.get(position).getProductDetails().get(product.getSelectedProductPosition());
                    TblCartProducts tblCartProducts = tblCartProductsDao.load(productDetails.getFld_product_details_id());
                    int count = tblCartProducts != null ? tblCartProducts.getCaseQuantity() : productDetails.getQuantity();
                    count = count + 1;
                    float amount = (Integer.valueOf(productDetails.getFld_units_per_case()) * Float.valueOf(productDetails.getFld_rate_with_gst())) * count;
                    float qty = count * Integer.valueOf(productDetails.getFld_units_per_case());
                    productDetails.setQuantity(count);
                    productDetails.setTotalAmount(amount);
                    productDetails.setTotalQuantity((int) qty);
                    holder.tvTotalQty.setText(String.valueOf(productDetails.getTotalQuantity()));
                    holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                    holder.tvProductAmount.setText(String.format("%s", String.valueOf(ClassGlobal.round((double) productDetails.getTotalAmount(), 2))));
                    holder.tvQtyWise.setText(String.valueOf(productDetails.getQuantity()));
                    // The cart write, update and total refresh share one try block. Any exception
                    // there is printed, and the values already drawn above stay on screen.
                    try {
                        tblCartProducts.setCaseQuantity(count);
                        tblCartProducts.setTotalAmount(amount);
                        tblCartProducts.setQuantity((int) qty);
                        tblCartProductsDao.update(tblCartProducts);
                        setGrandTotal();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Removes one case. When the in-memory case count is 1, the pack is deleted from the
            // cart and the row falls back to another stored pack or the add button; otherwise the
            // counts drop by one case.
            holder.imgSubstract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductDetails productDetails = productArrayList.get(position).getProductDetails().get(product.getSelectedProductPosition());
                    TblCartProducts tblCartProducts = tblCartProductsDao.load(productDetails.getFld_product_details_id());
                    int count = tblCartProducts != null ? tblCartProducts.getCaseQuantity() : productDetails.getQuantity();
                    int qty = tblCartProducts != null ? tblCartProducts.getQuantity() : productDetails.getTotalQuantity();
                    if (productDetails.getQuantity() == 1) {
                        productDetails.setQuantity(0);
                        productDetails.setTotalQuantity(0);
                        productDetails.setTotalAmount(0);
                        holder.btnAddToCart.setVisibility(View.VISIBLE);
                        holder.trManageQuantity.setVisibility(View.GONE);
                        holder.tvProductAmount.setVisibility(View.GONE);
                        holder.llTotalQuantityAmount.setVisibility(View.GONE);
                        holder.llTotalQuantity.setVisibility(View.GONE);
                        try {
                            tblCartProductsDao.deleteByKey(productDetails.getFld_product_details_id());
                            // After the delete, the product's packs are scanned. The first one
                            // still in the cart becomes the selected pack and its values are
                            // shown; packs not in the cart show pack 0's size and rate with the
                            // add button.
                            productDetailsArrayList = productArrayList.get(position).getProductDetails();
                            if (productDetailsArrayList.size() > 0) {
                                for (int i = 0; i < productDetailsArrayList.size(); i++) {
                                    TblCartProducts tblCartProducts1 = tblCartProductsDao.load(productDetailsArrayList.get(i).getFld_product_details_id());
                                    if (tblCartProducts1 != null) {
                                        int quantity = tblCartProducts1.getCaseQuantity();
                                        float amount = tblCartProducts1.getTotalAmount();
                                        productDetails = productDetailsArrayList.get(i);
                                        productDetailsArrayList.get(i).setQuantity(quantity);
                                        productDetailsArrayList.get(i).setTotalAmount(amount);
                                        holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                                        holder.tvProductAmount.setText(String.format("%s", ClassGlobal.round((double) productDetails.getTotalAmount(), 2)));
                                        holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                        holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails.getFld_packing(), productDetails.getFld_unit()));
                                        holder.tvSelectedProductRate.setText(String.format("( %s )", productDetails.getFld_rate_with_gst()));
                                        holder.btnAddToCart.setVisibility(View.GONE);
                                        holder.trManageQuantity.setVisibility(View.VISIBLE);
                                        holder.tvProductAmount.setVisibility(View.GONE);
                                        productArrayList.get(position).setSelectedProductPosition(i);
                                        break;
                                    } else {
                                        holder.btnAddToCart.setVisibility(View.VISIBLE);
                                        holder.trManageQuantity.setVisibility(View.GONE);
                                        holder.tvProductAmount.setVisibility(View.GONE);
                                        holder.tvSelectedProductWeight.setText(String.format("%s %s", product.getProductDetails().get(0).getFld_packing(), product.getProductDetails().get(0).getFld_unit()));
                                        holder.tvSelectedProductRate.setText(String.format("(  %s )", product.getProductDetails().get(0).getFld_rate_with_gst()));
                                    }
                                }
                            }
                            setGrandTotal();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Worked example: 3 cases, 36 units, 12 per case at rate 5 become 2 cases,
                        // 24 units and amount 120.0.
                        count = count - 1;
                        qty = qty - Integer.valueOf(productDetails.getFld_units_per_case());
                        float amount = (Integer.valueOf(productDetails.getFld_units_per_case()) * count) * Float.valueOf(productDetails.getFld_rate_with_gst());
                        productDetails.setQuantity(count);
                        productDetails.setTotalAmount(amount);
                        productDetails.setTotalQuantity(qty);
                        try {
                            tblCartProducts.setQuantity(productDetails.getTotalQuantity());
                            tblCartProducts.setCaseQuantity(productDetails.getQuantity());
                            tblCartProducts.setTotalAmount(productDetails.getTotalAmount());
                            tblCartProductsDao.update(tblCartProducts);
                            setGrandTotal();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // These lines draw from productDetails, which after the removal scan may point
                    // at a different pack still in the cart.
                    holder.tvTotalQty.setText(String.valueOf(productDetails.getTotalQuantity()));
                    holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                    holder.tvProductAmount.setText(String.format("%s", String.valueOf(ClassGlobal.round((double) productDetails.getTotalAmount(), 2))));
                }
            });
            // Tapping the pack line opens the pack dialog for this product. Choosing a pack either
            // shows its stored cart values or adds it to the cart as one case.
            holder.trProductsSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    productDetailsArrayList = new ArrayList<>();
                    productDetailsArrayList = productArrayList.get(position).getProductDetails();
                    final String strProductName = product.getFld_product_name();
                    productsDialog(productDetailsArrayList, strProductName, new SelectionCallback() {
                        @Override
                        public void onItemSelected(int subCategoryPosition, int selectedProductPosition) {
                            holder.llQuantityAmount.setVisibility(View.VISIBLE);
                            holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                            holder.btnAddToCart.setVisibility(View.GONE);
                            holder.trManageQuantity.setVisibility(View.VISIBLE);
                            holder.tvProductAmount.setVisibility(View.GONE);
                            holder.llTotalQuantity.setVisibility(View.GONE);
                            productArrayList.get(position).setSelectedProductPosition(selectedProductPosition);
                            // The index refers to the pack list handed to the dialog, which this
                            // handler set to the product's packs just before opening it.
                            ProductDetails productDetails = productDetailsArrayList.get(selectedProductPosition);
                            TblCartProducts tblCartProducts = tblCartProductsDao.load(productDetails.getFld_product_details_id());
                            if (tblCartProducts != null) {
                                holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails.getFld_packing(), productDetails.getFld_unit()));
                                holder.tvSelectedProductRate.setText(String.format("(%s)", productDetails.getFld_rate_with_gst()));
                                holder.tvQty.setText(String.valueOf(tblCartProducts.getCaseQuantity()));
                                holder.tvProductAmount.setText(String.valueOf(tblCartProducts.getTotalAmount()));
                            } else {
                                holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails.getFld_packing(), productDetails.getFld_unit()));
                                holder.tvSelectedProductRate.setText(String.format("(%s)", productDetails.getFld_rate_with_gst()));
                                // A new pack starts as one case, and its amount is rate × units
                                // per case. For example, rate 5 with 12 units per case gives
                                // amount 60 and 12 units.
                                productDetails.setQuantity(1);
                                productDetails.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                holder.tvTotalQty.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                                holder.tvProductAmount.setText(String.format("%s", String.valueOf(ClassGlobal.round((double) productDetails.getTotalAmount(), 2))));
                                try {
                                    TblCartProducts cartProducts = new TblCartProducts();
                                    cartProducts.setProductDetailsId(productDetails.getFld_product_details_id());
                                    cartProducts.setProductId(product.getFld_product_id());
                                    cartProducts.setMrp(productDetails.getFld_rate_with_gst());
                                    cartProducts.setCaseQuantity(1);
                                    cartProducts.setQuantity(productDetails.getFld_units_per_case());
                                    cartProducts.setUnitsPerCase(productDetails.getFld_units_per_case());
                                    cartProducts.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                    cartProducts.setPackingSize(String.format("%s %s", productDetails.getFld_packing(), productDetails.getFld_unit()));
                                    cartProducts.setProductName(product.getFld_product_name());
                                    cartProducts.setCategoryId(Integer.valueOf(product.getFld_category_id()));
                                    cartProducts.setProductImage(product.getFld_product_path());
                                    cartProducts.setProductDescription(product.getFld_product_short_details());
                                    cartProducts.setIsQuantitySelected(false);
                                    // insertOrReplace writes under the product details id, the
                                    // same key that load and deleteByKey use here, so re-adding a
                                    // pack overwrites its earlier row. isQuantitySelected false
                                    // marks it as case mode.
                                    tblCartProductsDao.insertOrReplace(cartProducts);
                                    setGrandTotal();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onItemDeSelected(int subCategoryPosition, int selectedProductPosition) {
                            // Unticking a pack in the dialog has already deleted its cart row.
                            // Redrawing every row lets each one read the cart again.
                            notifyDataSetChanged();
                        }
                    });
                }
            });

            // First asks how the product will be ordered: by case or by free quantity. Each radio
            // button closes the chooser and opens the pack dialog, and the chosen pack is then
            // written to the cart in the matching mode.
            holder.btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View alertLayout = inflater.inflate(R.layout.custom_dialog_quantity_selection, null);
                    RadioButton rvUnitCase = alertLayout.findViewById(R.id.rvUnitCase);
                    RadioButton rvQuantity = alertLayout.findViewById(R.id.rvQuantity);
                    // The listener ignores the new checked value and acts on any change of state.
                    rvUnitCase.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            alertDialog.dismiss();
                            productDetailsArrayList = new ArrayList<>();
                            productDetailsArrayList = productArrayList.get(position).getProductDetails();
                            String strProductName = product.getFld_product_name();
                            productsDialog(productDetailsArrayList, strProductName, new SelectionCallback() {
                                @Override
                                public void onItemSelected(int position11, int position1) {
                                    holder.btnAddToCart.setVisibility(View.GONE);
                                    holder.trManageQuantity.setVisibility(View.VISIBLE);
                                    holder.tvProductAmount.setVisibility(View.GONE);
                                    holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                                    holder.llTotalQuantity.setVisibility(View.GONE);
                                    holder.tvAmount.setVisibility(View.GONE);
                                    holder.tvQtyWise.setVisibility(View.GONE);
                                    productArrayList.get(position).setSelectedProductPosition(position1);
                                    // Case mode starts at one case: quantity 1, total units equal
                                    // to units per case, and amount = rate × units per case. The
                                    // amount and unit-count views used by free quantity mode are
                                    // hidden.
                                    ProductDetails productDetails = product.getProductDetails().get(position1);
                                    productDetails.setQuantity(1);
                                    productDetails.setTotalQuantity(productDetails.getFld_units_per_case());
                                    productDetails.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                    holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                    holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                                    holder.tvProductAmount.setText(String.format("%s", ClassGlobal.round((double) productDetails.getTotalAmount(), 2)));
                                    holder.tvTotalQty.setText(String.valueOf(productDetails.getTotalQuantity()));
                                    holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails.getFld_packing(), productDetails.getFld_unit()));
                                    holder.tvSelectedProductRate.setText(String.format("(%s)", productDetails.getFld_rate_with_gst()));
                                    try {
                                        TblCartProducts cartProducts = new TblCartProducts();
                                        cartProducts.setProductDetailsId(productDetails.getFld_product_details_id());
                                        cartProducts.setProductId(product.getFld_product_id());
                                        cartProducts.setMrp(productDetails.getFld_rate_with_gst());
                                        cartProducts.setCaseQuantity(1);
                                        cartProducts.setUnitsPerCase(productDetails.getFld_units_per_case());
                                        cartProducts.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                        cartProducts.setPackingSize(String.format("%s %s", productDetails.getFld_packing(), productDetails.getFld_unit()));
                                        cartProducts.setQuantity(productDetails.getFld_units_per_case());
                                        cartProducts.setProductName(product.getFld_product_name());
                                        cartProducts.setCategoryId(Integer.valueOf(product.getFld_category_id()));
                                        cartProducts.setProductImage(product.getFld_product_path());
                                        cartProducts.setProductDescription(product.getFld_product_short_details());
                                        cartProducts.setIsQuantitySelected(false);
                                        tblCartProductsDao.insertOrReplace(cartProducts);
                                        setGrandTotal();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onItemDeSelected(int position1, int position) {
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    });
                    rvQuantity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            alertDialog.dismiss();
                            productDetailsArrayList = new ArrayList<>();
                            productDetailsArrayList = productArrayList.get(position).getProductDetails();
                            String strProductName = product.getFld_product_name();
                            productsDialog(productDetailsArrayList, strProductName, new SelectionCallback() {
                                @Override
                                public void onItemSelected(int position11, int position1) {
                                    // Free quantity mode shows the editable field. The row starts
                                    // with one case's worth of units and is stored with
                                    // isQuantitySelected true, so later binds draw it with
                                    // etQuantity.
                                    holder.trEditQuantity.setVisibility(View.VISIBLE);
                                    holder.trManageQuantity.setVisibility(View.GONE);
                                    holder.btnAddToCart.setVisibility(View.GONE);
                                    holder.llTotalQuantityAmount.setVisibility(View.GONE);
                                    holder.llQuantityAmount.setVisibility(View.VISIBLE);
                                    holder.tvProductAmount.setVisibility(View.GONE);
                                    holder.llTotalQuantity.setVisibility(View.VISIBLE);
                                    holder.tvAmount.setVisibility(View.GONE);
                                    holder.tvQtyWise.setVisibility(View.VISIBLE);
                                    holder.etQuantity.setVisibility(View.VISIBLE);
                                    productArrayList.get(position).setSelectedProductPosition(position1);
                                    ProductDetails productDetails = product.getProductDetails().get(position1);
                                    productDetails.setQuantity(1);
                                    productDetails.setTotalQuantity(productDetails.getFld_units_per_case());
                                    productDetails.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                    holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                    holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                                    holder.tvProductAmount.setText(String.format("%s", ClassGlobal.round((double) productDetails.getTotalAmount(), 2)));
                                    holder.tvTotalQty.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                    holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetails.getFld_packing(), productDetails.getFld_unit()));
                                    holder.tvSelectedProductRate.setText(String.format("(%s)", productDetails.getFld_rate_with_gst()));
                                    try {
                                        TblCartProducts cartProducts = new TblCartProducts();
                                        cartProducts.setProductDetailsId(productDetails.getFld_product_details_id());
                                        cartProducts.setProductId(product.getFld_product_id());
                                        cartProducts.setMrp(productDetails.getFld_rate_with_gst());
                                        cartProducts.setCaseQuantity(1);
                                        cartProducts.setUnitsPerCase(productDetails.getFld_units_per_case());
                                        cartProducts.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                        cartProducts.setPackingSize(String.format("%s %s", productDetails.getFld_packing(), productDetails.getFld_unit()));
                                        cartProducts.setQuantity(productDetails.getFld_units_per_case());
                                        cartProducts.setProductName(product.getFld_product_name());
                                        cartProducts.setCategoryId(Integer.valueOf(product.getFld_category_id()));
                                        cartProducts.setProductImage(product.getFld_product_path());
                                        cartProducts.setProductDescription(product.getFld_product_short_details());
                                        cartProducts.setIsQuantitySelected(true);
                                        tblCartProductsDao.insertOrReplace(cartProducts);
                                        setGrandTotal();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onItemDeSelected(int position1, int position) {
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    });
                    // The chooser is built after its listeners are attached. The transparent
                    // window background lets the custom layout's own shape show.
                    android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(getActivity());
                    alert.setView(alertLayout);
                    alertDialog = alert.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Clearing these two flags lets the dialog window take focus and work with the
                    // soft keyboard.
                    alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    alertDialog.show();
                }
            });
            // Debounced quantity entry, applied 500 ms after the last edit. The typed number
            // becomes the unit count of the product's stored packs, and amount = rate × number.
            holder.etQuantity.addTextChangedListener(new TextWatcher() {
                private Timer timer = null;
                private final long DELAY = 500; // milliseconds

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                    } else {
                        ClassGlobal.hideKeyboard(getActivity());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable value) {
                    try {
                        productName = productAutocomplete.getText().toString().trim();
                        // Each new edit cancels the pending timer. The task also cancels its own
                        // timer once it runs, which ends that timer's thread.
                        if (timer != null) timer.cancel();
                        final Timer scheduledTimer = timer = new Timer();
                        scheduledTimer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        scheduledTimer.cancel();
                                        try {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // "0" is treated as no input: the field is emptied,
                                                    // which fires this watcher again, and a hint is
                                                    // shown instead.
                                                    if (holder.etQuantity.getText().toString().equals("0")) {
                                                        holder.etQuantity.setText("");
                                                        holder.etQuantity.setHint("Enter Quantity");
                                                    } else {
                                                        productDetailsArrayList = productArrayList.get(position).getProductDetails();
                                                        if (productDetailsArrayList.size() > 0) {
                                                            // Every pack of this product that has a cart row
                                                            // gets the same number, because the loop does not
                                                            // break. For example, typing 7 at rate 5.5 gives
                                                            // amount 38.5.
                                                            for (int i = 0; i < productDetailsArrayList.size(); i++) {
                                                                TblCartProducts tblCartProducts = tblCartProductsDao.load(productDetailsArrayList.get(i).getFld_product_details_id());
                                                                if (tblCartProducts != null) {
                                                                    try {
                                                                        // Empty text is passed as "", so parseInt throws
                                                                        // NumberFormatException, which is caught below.
                                                                        // Clearing the field therefore leaves the cart
                                                                        // unchanged.
                                                                        int count = Integer.parseInt(!holder.etQuantity.getText().toString().trim().isEmpty() ? holder.etQuantity.getText().toString().trim() : "");
                                                                        float amount = productDetailsArrayList.get(i).getFld_rate_with_gst() * count;
                                                                        productDetailsArrayList.get(i).setQuantity(count);
                                                                        productDetailsArrayList.get(i).setTotalAmount(amount);
                                                                        productDetailsArrayList.get(i).setTotalQuantity(count);
                                                                        holder.tvQtyWise.setText(String.valueOf(productDetailsArrayList.get(i).getTotalQuantity()));
                                                                        holder.tvQtyWise.setText(String.valueOf(productDetailsArrayList.get(i).getQuantity()));
                                                                        holder.tvAmount.setText(String.format("%s", String.valueOf(ClassGlobal.round((double) productDetailsArrayList.get(i).getTotalAmount(), 2))));
                                                                        holder.tvSelectedProductWeight.setText(String.format("%s %s", productDetailsArrayList.get(i).getFld_packing(), productDetailsArrayList.get(i).getFld_unit()));
                                                                        holder.tvSelectedProductRate.setText(String.format("(%s)", productDetailsArrayList.get(i).getFld_rate_with_gst()));
                                                                        try {
                                                                            // Only total units and amount are written. The
                                                                            // stored case quantity keeps its earlier value.
                                                                            tblCartProducts.setQuantity(count); //Total Quantity
                                                                            tblCartProducts.setTotalAmount(amount);
                                                                            tblCartProductsDao.update(tblCartProducts);
                                                                            setGrandTotal();
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    } catch (NumberFormatException ex) {
                                                                        ex.printStackTrace();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                }
                                            });

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                },
                                DELAY
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return productArrayList != null ? productArrayList.size() : 0;
        }

    }

    /**
     * Sums the quantity (total units) of every cart row, across all categories and not only the
     * rows shown, and writes it to tvGrandTotal. ClassGlobal.round returns text that is parsed
     * back to a double, so rows of 12 and 6 units display "18.0".
     */
    private void setGrandTotal() {
        try {
            double totalQuantity = 0;
            List<TblCartProducts> tblCartProductsArrayList = tblCartProductsDao.loadAll();
            for (int i = 0; i < tblCartProductsArrayList.size(); i++) {
                totalQuantity = totalQuantity + tblCartProductsArrayList.get(i).getQuantity();
            }
            String result = ClassGlobal.round(totalQuantity, 2); // Round Quantity
            totalQuantity = Double.parseDouble(result);
            tvGrandTotal.setText(String.valueOf(totalQuantity));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * One row of the pack dialog: size, rate, MRP and a checkbox showing whether the pack is in
     * the cart.
     */
    public class ProductDetailsRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_product_name, tv_weight, tv_rate, tv_mrp;
        CheckBox checkProduct;
        View view;

        public ProductDetailsRecyclerViewHolder(View itemView) {
            super(itemView);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_weight = itemView.findViewById(R.id.tv_weight);
            tv_rate = itemView.findViewById(R.id.tv_rate);
            tv_mrp = itemView.findViewById(R.id.tv_mrp);
            checkProduct = itemView.findViewById(R.id.checkProduct);
            view = itemView;
        }
    }

    /**
     * Pack list inside the pack dialog. It reports choices through SelectionCallback with 0 as the
     * first argument and the pack index as the second, and closes the shared dialog after each
     * choice.
     */
    public class ProductDetailsRecyclerViewAdapter extends RecyclerView.Adapter<ProductDetailsRecyclerViewHolder> {
        ArrayList<ProductDetails> productList;
        SelectionCallback selectionCallback;

        public ProductDetailsRecyclerViewAdapter(ArrayList<ProductDetails> productList, SelectionCallback selectionCallback) {
            this.productList = productList;
            this.selectionCallback = selectionCallback;
        }

        @Override
        public int getItemCount() {
            return productList != null ? productList.size() : 0;
        }

        @Override
        public void onBindViewHolder(ProductDetailsRecyclerViewHolder holder, final int position) {
            holder.tv_weight.setText(String.format("%s %s", productList.get(position).getFld_packing(), productList.get(position).getFld_unit()));
            holder.tv_rate.setText(String.format("\u20b9 %s", productList.get(position).getFld_rate_with_gst()));
            holder.tv_mrp.setText(String.format("\u20b9 %s", productList.get(position).getFld_mrp()));
            try {
                TblCartProducts  tblCartProducts = tblCartProductsDao.load(productList.get(position).getFld_product_details_id());
                // The check state is set from the cart before the new listener is attached, so
                // drawing the row does not count as a choice.
                holder.checkProduct.setChecked(tblCartProducts != null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                holder.checkProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Ticking selects the pack. Unticking deletes its cart row first and then
                        // tells the caller, whose handler redraws the product list.
                        if (b) {
                            ProductDetailsRecyclerViewAdapter.this.selectionCallback.onItemSelected(0, position);
                            popup_dialog_products.dismiss();
                        } else {
                            tblCartProductsDao.deleteByKey(productList.get(position).getFld_product_details_id());
                            ProductDetailsRecyclerViewAdapter.this.selectionCallback.onItemDeSelected(0, position);
                            popup_dialog_products.dismiss();
                        }
                    }
                });
                // Setting the same checked state again does not fire the listener, because
                // CompoundButton calls it only when the state actually changes.
                TblCartProducts  tblCartProducts = tblCartProductsDao.load(productList.get(position).getFld_product_details_id());
                holder.checkProduct.setChecked(tblCartProducts != null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Tapping anywhere on the row selects the pack even when it is already ticked, and the
            // caller then shows that pack's stored values.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductDetailsRecyclerViewAdapter.this.selectionCallback.onItemSelected(0, position);
                    popup_dialog_products.dismiss();
                }
            });
        }

        @Override
        public ProductDetailsRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.spinner_custom_dropdown, viewGroup, false);
            return new ProductDetailsRecyclerViewHolder(itemView);
        }

        @Override
        public int getItemViewType(int position) {
            // As in the product adapter, each row gets its own view type, so holders are reused
            // only for their own position.
            return position;
        }
    }

    /**
     * Builds a fresh title-less dialog on each call, stores it in the static field that the pack
     * adapter dismisses, and shows the product's packs. With an empty list no adapter is attached,
     * and the dialog opens with nothing to pick.
     */
    private void productsDialog(ArrayList<ProductDetails> productList, String strProductName, SelectionCallback selectionCallback) {
        popup_dialog_products = new Dialog(getActivity());
        popup_dialog_products.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog_products.setContentView(R.layout.dialog_products);
        // Outside taps do not close it. It closes through the close icon or after a pack is chosen
        // or unticked.
        popup_dialog_products.setCanceledOnTouchOutside(false);
        RecyclerView rvProducts = popup_dialog_products.findViewById(R.id.rvProducts);
        TextView tvProductName = popup_dialog_products.findViewById(R.id.tvProductName);
        try {
            ((ImageView) popup_dialog_products.findViewById(R.id.imgClose)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popup_dialog_products.dismiss();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        tvProductName.setText(strProductName);
        ProductDetailsRecyclerViewAdapter productAdapter = new ProductDetailsRecyclerViewAdapter(productList, selectionCallback);
        if (productList.size() > 0) {
            rvProducts.setHasFixedSize(true);
            rvProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvProducts.setItemAnimator(new DefaultItemAnimator());
            rvProducts.setAdapter(productAdapter);
        }
        popup_dialog_products.show();
    }

    @Override
    public void onResume() {
        // ClassGlobal's resume hook runs before the superclass callback, and the pause hook below
        // likewise runs before super.onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }

}
