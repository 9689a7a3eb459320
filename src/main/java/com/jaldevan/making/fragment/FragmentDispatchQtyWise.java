/*
 * Shows the stored user's dispatch records, loaded from the server and narrowed by an optional
 * status and date range picked in a collapsible filter panel. onCreateView calls init, which wires
 * the filter widgets, reads the user id from shared preferences and makes the first load when
 * online. getDispatchList builds the request from whichever filters are set, then replaces the
 * RecyclerView adapter with a new DispatchAdapter when rows come back. Each row shows order,
 * status and quantity values, and its button opens FragmentDispatchDetailsProductWise on top of
 * this screen. Reset and Search both collapse the panel and reload.
 */
package com.jaldevan.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.DispatchList;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.DateTimeUtils;
import com.jaldevan.utils.MyRetrofit;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDispatchQtyWise extends Fragment implements View.OnClickListener {
    Context mContext;
    ClassConnectionDetector cd;
    View rootview;
    ImageView ivExpandStateArrow, ivFragmentHeader;
    Button btnReset, btnSearch;
    RecyclerView dispatchRecyclerview;
    TextView tvHeaderText;

    TextInputEditText etFromDate, etToDate, etSearch;
    AutoCompleteTextView atvStatus;

    View llSearchFilterHeader, llSearchFilter;

    String strUserId;

    /**
     * Replaced by the result list of each successful reply.
     */
    ArrayList<DispatchList> dispatchList = new ArrayList<>();
    DispatchAdapter dispatchAdapter;
    /**
     * When true, getDispatchList loads without showing the progress dialog.
     */
    boolean refreshList = false;

    private DateTimeUtils dateTimeUtils;
    /**
     * Set to 1 for the from field or 2 for the to field by dateClickListener before the picker
     * opens, then read by dateSetListener to choose which field gets the picked date.
     */
    private int dateSelectionType = 1;

    /**
     * Both date fields share this listener; the view id decides which field is being set, so a new
     * date field needs its own branch here.
     */
    private final View.OnClickListener dateClickListener = view -> {
        String currentDate = DateTimeUtils.getCurrentDate("dd-MM-yyyy");
        String fromDate = etFromDate.getText().toString().isEmpty() ?
                currentDate :
                currentDate;
        if (view.getId() == R.id.etFromDate) {
            dateSelectionType = 1;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, fromDate);
        } else if (view.getId() == R.id.etToDate) {
            dateSelectionType = 2;
            // The to-date picker is given the current from-date text where the from-date picker is
            // given null.
            dateTimeUtils.openDatePicker("dd-MM-yyyy", etFromDate.getText().toString(), DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        }
    };

    /**
     * DateTimeUtils calls back here with the picked date; any dateSelectionType other than 1
     * writes to the to field.
     */
    private final DateTimeUtils.SetDateTime dateSetListener = new DateTimeUtils.SetDateTime() {
        @Override
        public void setDate(String date) {
            if (dateSelectionType == 1) {
                etFromDate.setText(date);
            } else {
                etToDate.setText(date);
            }
        }

        @Override
        public void setTime(String time) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_dispatch_qty_wise, container, false);

        // The inflater's context is kept for the adapter, toasts and shared preferences.
        mContext = inflater.getContext();

        cd = new ClassConnectionDetector(mContext);

        // init needs rootview and cd to be set first, because it looks up views in rootview and
        // checks cd before the first load.
        init();
        return rootview;
    }

    private void init() {
        llSearchFilterHeader = rootview.findViewById(R.id.llSearchFilterHeader);
        ivExpandStateArrow = rootview.findViewById(R.id.ivExpandStateArrow);
        llSearchFilter = rootview.findViewById(R.id.llSearchFilter);

        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        etSearch = rootview.findViewById(R.id.etSearch);
        atvStatus = rootview.findViewById(R.id.atvStatus);

        btnReset = rootview.findViewById(R.id.btnReset);
        btnSearch = rootview.findViewById(R.id.btnSearch);

        // Tapping the header expands the panel when it is hidden and collapses it when it is
        // shown.
        llSearchFilterHeader.setOnClickListener(view -> expandSortFilter(llSearchFilter.getVisibility() != View.VISIBLE));

        // Created before the date fields get their click listener, since that listener opens this
        // picker.
        dateTimeUtils = new DateTimeUtils(getActivity(), dateSetListener);
        initStatusDropdown();

        etFromDate.setOnClickListener(dateClickListener);
        etToDate.setOnClickListener(dateClickListener);

        btnReset.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        // Sets the title on the hosting activity's tv_logo view, not on this fragment's layout.
        TextView tvHeading = getActivity().findViewById(R.id.tv_logo);
        tvHeading.setText("Dispatch Details");

        SharedPreferences sp = mContext.getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        // Falls back to "0" when no user id is stored; the value goes out as userId on every load.
        strUserId = sp.getString("user_id", "0");

        dispatchRecyclerview = rootview.findViewById(R.id.recyclerView);

        // When offline nothing is loaded and no message is shown.
        if (cd.isConnectingToInternet()) {
            getDispatchList();
        }
    }

    /**
     * Builds the request from the filter widgets and sends it asynchronously; the reply handler
     * resets the list adapter itself. For example, with status tag 2, a from date typed and the to
     * field empty, the map holds userId, status "2" and fromDate, and no toDate.
     */
    private void getDispatchList() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        if (!refreshList) {
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();
        }
        try {
            Map<String, String> param = new HashMap<>();
            param.put("userId", strUserId);
            // The tag holds the picked status code as an Integer (its position in
            // orderStatusForDispatch). A null or negative tag, meaning nothing is picked, sends no
            // status.
            String statusId = atvStatus.getTag() != null && ((int) atvStatus.getTag()) >= 0 ?
                    String.valueOf(atvStatus.getTag())
                    :
                    "";

            // Empty fields are left out of the map, so the server gets only the filters the user
            // set.
            String strFromDate = etFromDate.getText().toString(),
                    strToDate = etToDate.getText().toString();
            if (!statusId.isEmpty())
                param.put("status", statusId);
            if (!strFromDate.isEmpty())
                param.put("fromDate", strFromDate);
            if (!strToDate.isEmpty())
                param.put("toDate", strToDate);

            // enqueue returns at once; Retrofit on Android delivers onResponse or onFailure on the
            // main thread, so the views can be touched there.
            Call<BaseRetroResponse<ArrayList<DispatchList>>> call = MyRetrofit.getRetrofitAPI().getDispatchDetails(param);

            call.enqueue(new Callback<BaseRetroResponse<ArrayList<DispatchList>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DispatchList>>> call, Response<BaseRetroResponse<ArrayList<DispatchList>>> response) {
                    // Dismissed first so that the dialog closes on every path through the reply.
                    dialog.dismiss();
                    // A reply that comes after the screen was left is not shown.
                    if (getActivity() == null) return;
                    try {
                        // Rows of an earlier load go, so a reply with no match shows an empty list.
                        dispatchRecyclerview.setAdapter(null);
                        // A missing body or a false status falls to the else branch and shows the
                        // server's message.
                        if (response.body() != null && response.body().getStatus()) {
                            dispatchList = response.body().getResult();

                            // An empty list shows only the message.
                            if (dispatchList.size() > 0) {
                                // A new adapter and layout manager are built for each load instead
                                // of updating the old adapter's list.
                                dispatchAdapter = new DispatchAdapter(dispatchList, mContext);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                dispatchRecyclerview.setLayoutManager(linearLayoutManager);
                                dispatchRecyclerview.setAdapter(dispatchAdapter);
                                dispatchAdapter.notifyDataSetChanged();
                            } else {
                                // The server message is used only when it is non-null and
                                // non-empty; otherwise the generic text is shown.
                                String strMessage = response.body().getMessage() != null &&
                                        !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Something Went Wrong..!";
                                Toast.makeText(getActivity(), strMessage, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            String strMessage = response.body().getMessage() != null &&
                                    !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Something Went Wrong..!";
                            Toast.makeText(getActivity(), strMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DispatchList>>> call, Throwable t) {
                    // The throwable is handed to ClassGlobal.showResponseError for display once
                    // the activity is checked to still be attached.
                    dialog.dismiss();
                    if (getActivity() == null) return;
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnReset:
                atvStatus.clearListSelection();
                atvStatus.getText().clear();
                // A tag of -1 makes getDispatchList send no status, matching the empty text.
                atvStatus.setTag(-1);
                etFromDate.getText().clear();
                etToDate.getText().clear();

                ClassGlobal.hideKeyboard(getActivity());

                expandSortFilter(false);

                getDispatchList();
                break;
            case R.id.btnSearch:
                ClassGlobal.hideKeyboard(getActivity());
                expandSortFilter(false);

                getDispatchList();
                break;

        }
    }

    private void expandSortFilter(boolean expand) {
        llSearchFilter.setVisibility(expand ? View.VISIBLE : View.GONE);
        // The icon is picked from the visibility that was just set, so the arrow points up while
        // the panel is open.
        ivExpandStateArrow.setImageResource(llSearchFilter.getVisibility() == View.VISIBLE ? R.drawable.ic_round_keyboard_arrow_up_24 : R.drawable.ic_round_keyboard_arrow_down_24);
    }

    private void initStatusDropdown() {
        // The array's order defines the status codes, since a label's index in it is what gets
        // sent as status.
        ArrayList<String> arrayStatus = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.orderStatusForDispatch)));
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, arrayStatus);
        atvStatus.setAdapter(statusAdapter);
        // i is the position in the adapter's current list, which AutoCompleteTextView filters
        // while the user types, so the code is the picked label's position in the full array.
        atvStatus.setOnItemClickListener((adapterView, view, i, l) -> {
            // Typing in the field without picking from the list leaves the previous tag in place;
            // indexOf returns the first match, so two equal labels would share one code.
            atvStatus.setTag(arrayStatus.indexOf((String) adapterView.getItemAtPosition(i)));
        });

    }

    @Override
    public void onResume() {
        // ClassGlobal's resume hook runs before the fragment's own onResume.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        // ClassGlobal's pause hook runs before the fragment's own onPause.
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }


    /**
     * Class DispatchAdapter
     */
    public class DispatchAdapter extends RecyclerView.Adapter<DispatchAdapter.DispatchClass> {
        /**
         * Holds the list the fragment passed in, which is the same object as the fragment's
         * dispatchList after that load.
         */
        ArrayList<DispatchList> dispatchLists;
        Context context;

        private DispatchAdapter(ArrayList<DispatchList> dispatchLists, Context context) {
            this.dispatchLists = dispatchLists;
            this.context = context;
        }

        @Override
        public DispatchClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_dispatch_qty_wise, parent, false);
            return new DispatchClass(view);
        }

        @Override
        public void onBindViewHolder(final DispatchClass holder, final int position) {

            // This local shadows the fragment's dispatchList field and holds only the record for
            // this row.
            final DispatchList dispatchList = dispatchLists.get(position);
            holder.tvOrderBy.setText(dispatchList.getFld_outlet_name());//Outlet Name
            holder.tvOrderDate.setText(dispatchList.getFld_order_date());//Order Date
            holder.tvOrderNo.setText(dispatchList.getFld_order_no());//Order No.

            // Codes "0" to "5" each set a label and a colored dot; any other code sets neither, so
            // a recycled row keeps the label and color of the record it showed before.
            switch (dispatchList.getFld_status()) {
                case "0":
                    holder.tvOrderStatus.setText("Pending");
                    holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
                    break;
                case "1":
                    holder.tvOrderStatus.setText("Approved");
                    holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_blue);
                    break;
                case "2":
                    holder.tvOrderStatus.setText("Dispatched");
                    holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_green);
                    break;
                case "3":
                    holder.tvOrderStatus.setText("Cancelled");
                    holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_red);
                    break;
                case "4":
                    holder.tvOrderStatus.setText("Hold");
                    holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
                    break;
                case "5":
                    holder.tvOrderStatus.setText("Partially Dispatched");
                    holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_green);
                    break;
            }

            // String.valueOf prints each quantity exactly as the model returns it.
            holder.tvProductQty.setText(String.valueOf(dispatchList.getFld_total_qty()));
            holder.tvDispatchQty.setText(String.valueOf(dispatchList.getFld_total_dispatch_qty()));
            holder.tvRemainingDispatchQty.setText(String.valueOf(dispatchList.getFld_remaining_dispatch_qty()));

            // A new listener is set on every bind and captures this row's record, so a recycled
            // row never opens the previous record.
            holder.btnDispatchDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only records that carry detail rows open the product-wise screen; an empty
                    // list gives a toast instead.
                    if (dispatchList.getDispatchDetails().size() > 0) {
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        FragmentDispatchDetailsProductWise fragment = new FragmentDispatchDetailsProductWise();
                        // The detail list and the record are handed to the new fragment before it
                        // is added, so it has them when its own view is built.
                        fragment.getDispatchDetails(dispatchList.getDispatchDetails());
                        fragment.getDispatch(dispatchLists.get(position));
                        // add keeps this fragment and its list under the new one, and
                        // addToBackStack lets Back return to it.
                        fragmentTransaction.add(R.id.content_frame, fragment, "NewFragmentTag");
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    } else {
                        Toast.makeText(context, "Dispatch Details Not Available", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of throwing.
            return (dispatchLists != null) ? dispatchLists.size() : 0;
        }

        private class DispatchClass extends RecyclerView.ViewHolder {
            /**
             * Every view is looked up once, when the row is inflated, and reused on each bind.
             */
            TextView tvOrderDate, tvOrderNo, tvProductQty, tvOrderBy, tvDispatchQty, tvPendingCaseQty, tvOrderStatus, tvTotalAmount;
            Button btnDispatchDetails;
            ImageView ivStatus;
            TextView tvRemainingDispatchQty;

            private DispatchClass(View itemView) {
                super(itemView);

                btnDispatchDetails = itemView.findViewById(R.id.btnDispatchDetails);
                tvOrderDate = itemView.findViewById(R.id.tvOrderDate);
                tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
                tvProductQty = itemView.findViewById(R.id.tvProductQty);
                tvOrderBy = itemView.findViewById(R.id.tvOrderBy);
                tvDispatchQty = itemView.findViewById(R.id.tvDispatchQty);
                tvPendingCaseQty = itemView.findViewById(R.id.tvPendingCaseQty);

                tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
                ivStatus = itemView.findViewById(R.id.ivStatus);
                tvRemainingDispatchQty = itemView.findViewById(R.id.tvRemainingDispatchQty);
            }
        }
    }

    /**
     * Subtracts the received quantity from the total, e.g. 10 and 4 give 6; a larger received
     * quantity gives a negative result.
     */
    private int calculateDispatchPendingQty(int totalQty, int totalReceivedQty) {
        return totalQty - totalReceivedQty;
    }

}
