/*
 * Shows a paged list of orders for the user id kept in shared preferences, fetched through
 * Retrofit with optional search text, status and date-range filters. init wires the views and
 * starts the first load. Pull to refresh, debounced typing, the clear icon, the Search and Reset
 * buttons and a successful status change all set startLimit to 0 before calling getOrderList,
 * while scrolling to the end raises startLimit and appends a page. getOrderList reads the filter
 * widgets each time it runs, so a filter change takes effect on the next request of any kind. The
 * inner OrderAdapter draws rows from the same list object as orderLists and offers an approve or
 * cancel popup that ends in approvedAndCancelOrder.
 */
package com.jaldevan.making.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.OrderList;
import com.jaldevan.model.OrderListStatus;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.DateTimeUtils;
import com.jaldevan.utils.MyRetrofit;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("All")
public class Fragment_OrderHistoryList extends Fragment implements View.OnClickListener {
    RecyclerView orderRecyclerview;
    OrderAdapter orderAdapter;
    /**
     * Taken from the inflater in onCreateView and used for the connection check, shared
     * preferences, toasts and the adapter.
     */
    Context mContext;
    View rootview, llSearchFilterHeader, llSearchFilter;
    ClassConnectionDetector cd;
    SwipeRefreshLayout srlOrderList;
    /**
     * Read in init from the "JALDEVAN" preferences under "user_id", defaulting to "0". It is sent
     * as empId and statusChangeBy and compared with each order's fld_emp_id when rows are bound.
     */
    String strUserId;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Holds every loaded page in order. It is emptied only when a response arrives while
     * startLimit is 0, and it is the same object the adapter reads, so changes show after
     * notifyDataSetChanged.
     */
    ArrayList<OrderList> orderLists = new ArrayList<>();
    TextInputEditText etFromDate, etToDate, etSearch;
    AutoCompleteTextView atvStatus;
    Button btnReset, btnSearch;
    ImageView ivExpandStateArrow;
    TextInputLayout textInputLayout;
    private DateTimeUtils dateTimeUtils;
    /**
     * 1 routes the next picked date into etFromDate and any other value into etToDate.
     * dateClickListener sets it before opening the picker, and dateSetListener reads it.
     */
    private int dateSelectionType = 1;
    /**
     * Row offset sent as "startLimit". A value of 0 marks a first page, so the response replaces
     * the list instead of appending to it and the "No Orders found" and error toasts may show.
     */
    private long startLimit = 0;
    /**
     * True while a page request is in flight.
     */
    private boolean isLoading = false;
    /**
     * Search text of the current list, reused when loading further pages.
     */
    private String strCurrentSearch = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootview must be set before init runs, because init looks up every view through it.
        rootview = inflater.inflate(R.layout.xml_order_history, container, false);
        this.mContext = inflater.getContext();
        cd = new ClassConnectionDetector(mContext);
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
        textInputLayout = rootview.findViewById(R.id.textInputLayout);

        srlOrderList = rootview.findViewById(R.id.srlOrderList);
        srlOrderList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);
        // Waits 3000 ms, then stops the spinner and reloads the first page with no search text.
        srlOrderList.setOnRefreshListener(() -> {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed task can run after the view is destroyed, so it returns without
                    // touching the views in that case.
                    if (getView() == null) {
                        return;
                    }
                    srlOrderList.setRefreshing(false);
                    startLimit = 0;
                    getOrderList("");
                }
            }, 3000);

        });
        // Tapping the header expands the filter panel when it is hidden and collapses it
        // otherwise.
        llSearchFilterHeader.setOnClickListener(view -> expandSortFilter(!(llSearchFilter.getVisibility() == View.VISIBLE)));
        // dateSetListener is a field initializer, so it is already assigned by the time
        // onCreateView reaches this line.
        dateTimeUtils = new DateTimeUtils(getActivity(), dateSetListener);
        initStatusDropdown();

        etFromDate.setOnClickListener(dateClickListener);
        etToDate.setOnClickListener(dateClickListener);

        btnReset.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("ORDER HISTORY");

        // The user id is read before the first load because getOrderList sends it as empId.
        strUserId = mContext.getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).getString("user_id", "0");

        orderRecyclerview = rootview.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        orderRecyclerview.setLayoutManager(layoutManager);
        // With no connection nothing is requested here, and the list stays empty until a refresh,
        // search or reset.
        if (cd.isConnectingToInternet()) {
            startLimit = 0;
            getOrderList("");
        }
        // Debounces typing: each edit cancels the pending Timer and schedules a new one 500 ms
        // later. A cancelled Timer cannot schedule again, so a fresh one is made each time. Typing
        // "abc" quickly schedules three tasks, and only the last runs, 500 ms after the final key.
        etSearch.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // milliseconds
            private Timer timer = new Timer();

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    // The text is captured now, so the delayed task searches for what was typed at
                    // this edit, not what the field holds later.
                    final String search = etSearch.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            try {
                                // TimerTask runs on the Timer's background thread, so the reload
                                // is posted to the UI thread because getOrderList shows a dialog
                                // and touches views. If the fragment is detached, getActivity()
                                // returns null and the catch below absorbs it.
                                getActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        // Only trimmed text longer than 2 characters reloads.
                                        // Clearing the field or typing "ab" leaves the current
                                        // list in place.
                                        if (search.length() > 2) {
                                            startLimit = 0;
                                            getOrderList(search);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") also fires the watcher, but empty text is below its length
                // threshold, so only the explicit call below reloads.
                etSearch.setText("");
                startLimit = 0;
                getOrderList("");
            }
        });
        orderRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isDragging;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // findFirstVisibleItemPosition returns -1 when no row is laid out, which the check
                // below excludes.
                int firstVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                // Loads the next page once the last loaded row is on screen and at least 10 orders
                // are held. Each trigger moves the offset by 15 (0, 15, 30…), and the request
                // reuses the current filters and search text.
                if (!isLoading && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && orderLists.size() >= 10) {
                    // With 15 orders held, 7 rows on screen and the first visible at position 8, 7
                    // + 8 = 15 ≥ 15 triggers this, moving the offset from 0 to 15. isLoading
                    // blocks the many further onScrolled calls until the response arrives.
                    startLimit = startLimit + 15;
                    getOrderList(strCurrentSearch);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    //Dragging has stopped
                    isDragging = false;
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    //Dragging and scrolling has commenced
                    isDragging = true;
                } else if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    isDragging = false;
                }
            }
        });
    }

    private void expandSortFilter(boolean canExpand) {
        // The arrow icon is chosen from the visibility just set: up when the panel is shown, down
        // when hidden.
        llSearchFilter.setVisibility(canExpand ? View.VISIBLE : View.GONE);
        ivExpandStateArrow.setImageResource(llSearchFilter.getVisibility() == View.VISIBLE ?
                R.drawable.ic_round_keyboard_arrow_up_24 : R.drawable.ic_round_keyboard_arrow_down_24
        );
    }

    private void initStatusDropdown() {
        // Picking an entry stores its status id as the view's tag, which getOrderList reads. Reset
        // stores -1 there, which the >= 0 check in getOrderList leaves out of the request.
        ArrayAdapter<OrderListStatus> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, ClassGlobal.getOrderListStatus());
        atvStatus.setAdapter(adapter);
        atvStatus.setOnItemClickListener((adapterView, view, i, l) -> {
            OrderListStatus list = adapter.getItem(i);
            atvStatus.setTag(list.getStatusId());
        });
    }

    /**
     * The From picker gets null as its second argument, and the To picker gets the current From
     * text. Both are opened with today's date in dd-MM-yyyy.
     */
    private final View.OnClickListener dateClickListener = view -> {
        String date = etFromDate.getText().toString().isEmpty() ? DateTimeUtils.getCurrentDate("dd-MM-yyyy") : DateTimeUtils.getCurrentDate("dd-MM-yyyy");
        if (view.getId() == R.id.etFromDate) {
            // The target field is recorded before the picker opens, because the picker reports
            // back only through dateSetListener.
            dateSelectionType = 1;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, date);
        } else if (view.getId() == R.id.etToDate) {
            dateSelectionType = 2;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", etFromDate.getText().toString(), DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        }
    };
    private final DateTimeUtils.SetDateTime dateSetListener = new DateTimeUtils.SetDateTime() {

        @Override
        public void setDate(String date) {
            // Any value other than 1 is treated as the To field.
            if (dateSelectionType == 1)
                etFromDate.setText(date);
            else
                etToDate.setText(date);
        }

        // Only dates are picked here, so the time callback does nothing.
        @Override
        public void setTime(String time) {
        }
    };

    /**
     * Shows a non-cancelable progress dialog, marks a request as in flight and remembers the
     * search text for later pages. empId and startLimit are always sent, while searchText, status,
     * fromDate and toDate are added only when non-empty. A search of "abc" with status tag 2, no
     * dates and offset 15 sends {empId, searchText=abc, status=2, startLimit=15}.
     */
    public void getOrderList(String strSearch) {
        final ProgressDialog Dialog = new ProgressDialog(getActivity());
        Dialog.setTitle(R.string.app_name);
        Dialog.setMessage("Wait while loading..!!");
        Dialog.setCancelable(false);
        Dialog.show();
        isLoading = true;
        // Stored before the request so that scroll paging reuses the same search, including ""
        // after a refresh or reset.
        strCurrentSearch = strSearch;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("empId", strUserId);
            String strStatusId = "";
            String strFromDate = "";
            String strToDate = "";
            // The tag is cast to int, so it must hold an Integer. A tag of -1 or no tag at all
            // omits "status".
            if (atvStatus.getTag() != null && (int) atvStatus.getTag() >= 0) {
                strStatusId = String.valueOf(atvStatus.getTag());
            }
            // Dates are sent exactly as the fields show them, in the dd-MM-yyyy format the picker
            // writes.
            strFromDate = etFromDate.getText().toString();
            strToDate = etToDate.getText().toString();
            if (!(strSearch.isEmpty())) {
                map.put("searchText", strSearch);
            }
            if (!(strStatusId.isEmpty())) {
                map.put("status", strStatusId);
            }
            if (!(strFromDate.isEmpty())) {
                map.put("fromDate", strFromDate);
            }
            if (!(strToDate.isEmpty())) {
                map.put("toDate", strToDate);
            }
            map.put("startLimit", String.valueOf(startLimit));
            System.out.println("Date is  :" + strFromDate);
            System.out.println("Date is  :" + strToDate);
            // The request is asynchronous, and Retrofit on Android delivers these callbacks on the
            // main thread, so the views can be updated directly.
            MyRetrofit.getRetrofitAPI().getOrderList(map).enqueue(new Callback<BaseRetroResponse<ArrayList<OrderList>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<OrderList>>> call, Response<BaseRetroResponse<ArrayList<OrderList>>> response) {
                    // The dialog closes and isLoading is cleared before any processing, so a
                    // failure below cannot block later pages.
                    Dialog.dismiss();
                    isLoading = false;
                    try {
                        // The list is emptied for any first-page response, including an
                        // unsuccessful one, so stale rows from an earlier filter never remain.
                        if (startLimit == 0) {
                            orderLists.clear();
                        }
                        if (response.body() != null && response.body().getStatus()) {
                            // The returned page is added to orderLists (cleared above for the first
                            // page), and for the first page a new adapter is built on that list, so the
                            // adapter and the field share one list object.
                            orderLists.addAll(response.body().getResult());
                            // For a later page the existing adapter already shares orderLists, so
                            // only a refresh is needed.
                            if (orderLists.size() > 0) {
                                if (orderAdapter == null || startLimit == 0) {
                                    orderAdapter = new OrderAdapter(orderLists, mContext);
                                    orderRecyclerview.setAdapter(orderAdapter);
                                }
                                orderAdapter.notifyDataSetChanged();
                            } else {
                                // Reached when no orders are held at all. A new adapter on the
                                // empty list makes the screen show no rows, and the toast appears
                                // only for a first page.
                                orderAdapter = new OrderAdapter(orderLists, mContext);
                                orderRecyclerview.setAdapter(orderAdapter);
                                orderAdapter.notifyDataSetChanged();
                                if (startLimit == 0) {
                                    Toast.makeText(getActivity(), "No Orders found.!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // The body is missing or its status is false. On a first page the
                            // already cleared list is shown empty with a toast, and a later page
                            // leaves the rows unchanged.
                            if (startLimit == 0) {
                                orderAdapter = new OrderAdapter(orderLists, mContext);
                                orderRecyclerview.setAdapter(orderAdapter);
                                orderAdapter.notifyDataSetChanged();
                                Toast.makeText(getActivity(), "No Orders found.!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        // An exception while applying the response shows an error toast only for a
                        // first page. isLoading was already cleared above.
                        Dialog.dismiss();
                        if (startLimit == 0) {
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<OrderList>>> call, Throwable t) {
                    Dialog.dismiss();
                    isLoading = false;
                    // A network failure on a later page is silent and keeps the rows already
                    // loaded.
                    if (startLimit == 0) {
                        Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            // Catches errors raised while building or sending the request, such as the tag cast,
            // and clears isLoading so paging can trigger again.
            Dialog.dismiss();
            isLoading = false;
            e.printStackTrace();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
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

    /**
     * Keeps the list object it is given rather than a copy, so the fragment's changes to
     * orderLists appear after notifyDataSetChanged. As an inner class it uses the fragment's
     * resources, activity and strUserId.
     */
    public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderClass> {

        Context context;
        ArrayList<OrderList> orderList;

        public OrderAdapter(ArrayList<OrderList> orderLists, Context context) {
            this.orderList = orderLists;
            this.context = context;
        }

        @NonNull
        @Override
        public OrderClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_order_list, parent, false);
            return new OrderClass(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final OrderClass holder, int position) {
            // This local orderLists is the single order at this position, not the fragment's list
            // field.
            final OrderList orderLists = orderList.get(position);
            holder.tvOrderBy.setText(orderLists.getFld_adm_name());
            holder.tvOrderFor.setText(orderLists.getFld_outlet_name());
            holder.tvOrderDate.setText(orderLists.getFld_order_date());
            holder.tvOrderNo.setText(orderLists.getFld_order_no());
            holder.tvProductQty.setText(orderLists.getFld_total_qty());
            String status = orderList.get(position).getFld_status();
            // Status codes map as "0" Pending yellow, "1" Processing blue, "2" Dispatch green, "3"
            // Cancelled red and "5" Partial Dispatch green. Any other code sets neither the text
            // nor the colour.
            if (status.equals("0")) {
                //pending
                holder.tvOrderStatus.setText("Pending");
                holder.viewStatus.setBackgroundColor(getResources().getColor(R.color.yellow));
            } else if (status.equals("1")) {
                //approved
                holder.tvOrderStatus.setText("Processing");
                holder.viewStatus.setBackgroundColor(getResources().getColor(R.color.blue));
            } else if (status.equals("2")) {
                holder.tvOrderStatus.setText("Dispatch");
                holder.viewStatus.setBackgroundColor(getResources().getColor(R.color.green));
            } else if (status.equals("3")) {
                holder.tvOrderStatus.setText("Cancelled");
                holder.viewStatus.setBackgroundColor(getResources().getColor(R.color.red));
            } else if (status.equals("5")) {
                holder.tvOrderStatus.setText("Partial Dispatch");
                holder.viewStatus.setBackgroundColor(getResources().getColor(R.color.green));
            }
            // Adds the details fragment over content_frame with a back-stack entry, handing it
            // this order's details before commit. This list stays underneath, so Back returns to
            // it.
            holder.viewOrderDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Fragment_OrderHistoryDetails addProductFragment = new Fragment_OrderHistoryDetails();
                    addProductFragment.getOrderDetails(orderLists.getOrderDetails());
                    transaction.add(R.id.content_frame, addProductFragment, "NewFragmentTag");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });
            // The options button shows only for pending orders ("0") whose fld_emp_id differs from
            // the stored user id. Both branches set the visibility because holders are reused for
            // other rows.
            if (!strUserId.equals(orderLists.getFld_emp_id()) && orderLists.getFld_status().equals("0")) {
                holder.textViewOptions.setVisibility(View.VISIBLE);
            } else {
                holder.textViewOptions.setVisibility(View.GONE);
            }
            holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(context, holder.textViewOptions);
                    //inflating menu from xml resource
                    popup.inflate(R.menu.options_menu);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Approve asks for confirmation and then sends status "1" with an
                            // empty remark. Cancel asks for confirmation and then opens the remark
                            // dialog, which sends "3".
                            switch (item.getItemId()) {
                                case R.id.trApproved:
                                    ClassGlobal.getAlertDialog(getActivity(), "Are you want approved order", (dialogInterface, i) -> approvedAndCancelOrder(orderLists.getFld_order_id(), "1", "")).show();
                                    break;
                                case R.id.trCancel:
                                    ClassGlobal.getAlertDialog(getActivity(), "Are you want cancel order", (dialogInterface, i) -> orderStatus(orderLists.getFld_order_id())).show();
                                    break;
                            }
                            return false;
                        }
                    });
                    popup.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return orderList != null ? orderList.size() : 0;
        }

        /**
         * Looks up the row's views once per holder so binding only sets values.
         */
        public class OrderClass extends RecyclerView.ViewHolder {

            TextView viewOrderDetails, tvOrderDate, tvOrderNo, tvOrderBy, tvOrderFor, tvTotalAmount, tvOrderStatus, tvProductQty, textViewOptions;
            ImageView ivStatus;
            View viewStatus;

            public OrderClass(@NonNull View itemView) {
                super(itemView);
                viewOrderDetails = itemView.findViewById(R.id.btnOrderDetails);
                tvOrderDate = itemView.findViewById(R.id.tvOrderDate);
                tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
                tvProductQty = itemView.findViewById(R.id.tvProductQty);
                tvOrderBy = itemView.findViewById(R.id.tvOrderBy);
                tvOrderFor = itemView.findViewById(R.id.tvOrderFor);
                tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
                ivStatus = itemView.findViewById(R.id.ivStatus);
                viewStatus = itemView.findViewById(R.id.viewStatus);
                textViewOptions = itemView.findViewById(R.id.textViewOptions);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears every filter. The status tag becomes -1 so the next request omits "status",
            // the keyboard hides and the panel collapses before the first page reloads.
            case R.id.btnReset:
                etSearch.getText().clear();
                atvStatus.clearListSelection();
                atvStatus.getText().clear();
                atvStatus.setTag(-1);
                etFromDate.getText().clear();
                etToDate.getText().clear();
                ClassGlobal.hideKeyboard(getActivity());
                expandSortFilter(false);
                // Reloads the first page with all filters cleared.
                startLimit = 0;
                getOrderList("");
                break;
            // Unlike the typing watcher, the button searches with trimmed text of any length,
            // including empty.
            case R.id.btnSearch:
                ClassGlobal.hideKeyboard(getActivity());
                startLimit = 0;
                getOrderList(etSearch.getText().toString().trim());
                expandSortFilter(false);
                break;
        }
    }

    /**
     * Asks for a reason before cancelling. The dialog cannot be dismissed from outside, so only
     * its two buttons close it. Submit sends status "3" with the trimmed remark and closes only
     * when the remark is non-empty, otherwise it shows an error and stays open.
     */
    private void orderStatus(String fld_order_id) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.remark);
        dialog.setCancelable(false);
        final EditText etRemark = dialog.findViewById(R.id.etRemark);
        final Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        final Button btnCancel = dialog.findViewById(R.id.btnCancel);

        etRemark.setHint("Reason");
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strRemark = etRemark.getText().toString().trim();
                if (!strRemark.equals("")) {
                    approvedAndCancelOrder(fld_order_id, "3", strRemark);
                    dialog.dismiss();
                } else {
                    ClassGlobal.showErrorDialog(getActivity(), "Please give reason", null);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The window attributes are copied, widened to the full width with wrapped height, and
        // applied after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Sends the new status for one order with strUserId as statusChangeBy and the remark under
     * "strRemark", which is empty for approvals. Success shows the server message and reloads, and
     * any other response shows its message or "Something Went Wrong".
     */
    private void approvedAndCancelOrder(String strOrderId, String strStatusId, String strRemark) {
        HashMap<String, String> map = new HashMap<>();
        map.put("statusChangeBy", strUserId);
        map.put("orderId", strOrderId);
        map.put("status", strStatusId);
        map.put("strRemark", strRemark);
        try {
            MyRetrofit.getRetrofitAPI().approvedAndCancelOrder(map).enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    if (response.body() != null && response.body().getStatus()) {
                        ClassGlobal.showSuccessDialog(getActivity(), response.body().getMessage(), null);
                        // After a successful status change the list is fetched again from the first
                        // page with the current filters.
                        startLimit = 0;
                        // The reload uses empty search text but keeps whatever status and date
                        // filters are still set in the widgets.
                        getOrderList("");
                    } else {
                        String message = response.body() != null ? response.body().getMessage() : "Something Went Wrong";
                        ClassGlobal.showWarningDialog(getActivity(), message, null, false);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    // A network failure only shows an error dialog, and the list is not reloaded.
                    t.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), "Something Went Wrong", null);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
