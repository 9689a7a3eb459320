/*
 * Shows a user's collection records for one month and one approval status, reloading them from the
 * server whenever either spinner changes or the list is pulled down. init wires the views, fills
 * the status spinner and, through generatePreviousMonths, the month spinner. The spinner listeners
 * and the swipe handler all lead into getCollectionList, which reads the shared monthNo, strStatus
 * and strUserId fields. The reply's last entry is taken off and shown as the total, and the rest
 * goes to the inner CollectionAdapter. A row's details button calls showPaymentDetailsDialog,
 * whose dialog is held in a static field so onDestroyView can close it.
 */
package com.jaldevan.making.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.CollectionList;
import com.jaldevan.model.Months;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Collection_List extends Fragment {


    Context mcontext;
    View rootview;
    ClassConnectionDetector classConnectionDetector;
    /**
     * Rows of the current load. It is replaced by the server's list on success, or by a new empty
     * list on failure, and each load builds its adapter over whichever list is current.
     */
    ArrayList<CollectionList> collectionLists = new ArrayList<>();


    ArrayAdapter<String> arrayAdapterCollectionType;
    ProgressDialog dialog;
    RecyclerView rvCollection;
    TextView tvTotalAmount;
    ImageView ivClose;
    Spinner spTargetStatus;
    Spinner spMonth;
    CollectionAdapter collectionAdapter;
    boolean refreshList = false;
    SwipeRefreshLayout srlFarmerList;
    ImageView ivFragmentHeader;
    /**
     * Static so that onDestroyView can dismiss the receipt dialog. Each call of
     * showPaymentDetailsDialog overwrites it with a new dialog.
     */
    public static Dialog popup_dialog;


    /**
     * Backs monthsArrayAdapter directly, so entries added by generatePreviousMonths appear once
     * notifyDataSetChanged is called.
     */
    ArrayList<Months> monthsArrayList = new ArrayList<>();
    String targetForMonth = "";
    /**
     * Month number as text, sent as strMonth. It stays empty until the month spinner reports a
     * selection, and the status listener checks this before loading.
     */
    String monthNo = "";
    String targetForYear = "";
    /**
     * Status text sent as strStatus. init sets it to Pending to match spinner index 0 before any
     * listener runs.
     */
    String strStatus = "";
    ArrayAdapter<Months> monthsArrayAdapter;
    LinearLayout llPaymentAmount, llPaymentMode, llCheque, llDealer, llRTGSNo, llNEFTNo, llRemark, llPaymentType;
    TextView tvDealerName, tvPaymentMode, tvPaymentAmount, tvPaymentDate, tvChequeNo, tvChequeDate, tvBankName, tvBranchName,
            tvDepositBankName, tvRtgsNo, tvNEFTNo, tvRemark, remarkTitle, tvHeaderText;
    String strUserId;
    TableRow tbl_total;

    public Fragment_Collection_List() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment__collection__list, container, false);
        // Built once per view creation. Its isConnectingToInternet result gates both
        // spinner-triggered loads.
        classConnectionDetector = new ClassConnectionDetector(getActivity());
        // The user id is read once from the JALDEVAN preferences file and sent with every request.
        // When it is absent it is the empty string.
        SharedPreferences preferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        strUserId = preferences.getString("user_id", "");
        // init looks views up in rootview, so it must run after inflation.
        init();

        return rootview;
    }

    private void init() {

        // One ProgressDialog is reused for every load. getCollectionList shows it and each
        // callback path dismisses it.
        dialog = new ProgressDialog(getActivity());


        // tv_logo belongs to the host activity's layout, not to rootview, so it is found through
        // getActivity().
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("Collection Details");


        spMonth = rootview.findViewById(R.id.spMonth);
        spTargetStatus = rootview.findViewById(R.id.spTargetStatus);
        rvCollection = rootview.findViewById(R.id.rvCollection);
        tvTotalAmount = rootview.findViewById(R.id.tvTotalAmount);
        llPaymentType = rootview.findViewById(R.id.llPaymentType);
        tbl_total = rootview.findViewById(R.id.tbl_total);


        // The order of the addAll calls below fixes the indexes: Pending 0, Approved 1, Cancelled
        // 2. Selecting 0 keeps the spinner in step with strStatus.
        arrayAdapterCollectionType = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterCollectionType.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayAdapterCollectionType.addAll("Pending");
        arrayAdapterCollectionType.addAll("Approved");
        arrayAdapterCollectionType.addAll("Cancelled");
        spTargetStatus.setAdapter(arrayAdapterCollectionType);
        spTargetStatus.setSelection(0);
        strStatus = "Pending";

        // The adapter wraps monthsArrayList itself, so it has to exist before
        // generatePreviousMonths fills the list and notifies it.
        monthsArrayAdapter = new ArrayAdapter<Months>(getActivity(), R.layout.spinner_dropdown, monthsArrayList);
        monthsArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spMonth.setAdapter(monthsArrayAdapter);

        generatePreviousMonths();


        srlFarmerList = rootview.findViewById(R.id.srlFarmerList);
        srlFarmerList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);
        srlFarmerList.setOnRefreshListener(() -> {

            // The refresh waits 3000 ms before stopping the indicator and reloading. By then the
            // fragment may have lost its view, so getView() is checked first to avoid touching
            // detached widgets.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() == null) {
                        return;
                    }
                    srlFarmerList.setRefreshing(false);
                    getCollectionList();
                }
            }, 3000);
        });

        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes monthsArrayList directly because the adapter is backed by that
                // same list.
                Months months = monthsArrayList.get(position);
                if (months != null) {
                    targetForMonth = months.getMonthName();
                    monthNo = String.valueOf(months.getMonthNo());
                    targetForYear = months.getYear();
                    // Index 0 is the placeholder with month number 0, so choosing it shows a
                    // prompt and loads nothing.
                    if (monthNo.equals("") || monthNo.equals("0")) {
                        Toast.makeText(getActivity(), "Please Select Month.!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (classConnectionDetector.isConnectingToInternet() && !strStatus.equals("")) {
                        getCollectionList();
                    } else {
                        Toast.makeText(getActivity(), "Please Select Month.!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spTargetStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item is one of the three strings added in init, so toString gives
                // the status value sent to the server.
                strStatus = spTargetStatus.getSelectedItem().toString();
                // No load happens until a month has been chosen, since monthNo starts empty.
                if (classConnectionDetector.isConnectingToInternet() && !monthNo.isEmpty() && !strStatus.isEmpty()) {
                    getCollectionList();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Builds the month choices: a placeholder with month number 0, then each month of the current
     * year from the current one back to January. crntMonthNO is the 1-based current month, so the
     * loop runs that many times and steps the calendar back one month per pass. In April it adds
     * April, March, February and January, giving five entries. Names are formatted with Locale.US,
     * so they are English whatever the device language.
     */
    private void generatePreviousMonths() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format1 = new SimpleDateFormat("MMMM", Locale.US);
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy", Locale.US);
        int crntMonthNO = calendar.get(Calendar.MONTH) + 1;

        Months months = new Months();
        months.setMonthName("SELECT MONTH");
        months.setYear("");
        months.setMonthNo(0);
        monthsArrayList.add(months);
        for (int i = 0; i < crntMonthNO; i++) {

            String crntMonthName = format1.format(calendar.getTime());
            String strYear = format2.format(calendar.getTime());
            int crntMonth = calendar.get(Calendar.MONTH) + 1;

            Months months2 = new Months();
            months2.setMonthName(crntMonthName);
            months2.setYear(strYear);
            months2.setMonthNo(crntMonth);
            monthsArrayList.add(months2);
            // The calendar is stepped back only after formatting, so the first month added is the
            // current one.
            calendar.add(Calendar.MONTH, -1);
        }

        monthsArrayAdapter.notifyDataSetChanged();
        // Index 1 is the current month, so the screen opens on it rather than on the placeholder.
        spMonth.setSelection(1);

    }


    /**
     * Sends userId, strMonth and strStatus to the collection-list endpoint asynchronously and
     * fills the list from the reply. The progress dialog is shown before the call and dismissed on
     * each callback path. Only the month number is sent, not targetForMonth or targetForYear.
     */
    private void getCollectionList() {
        if (refreshList) {
            return;
        }

        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        // Not cancellable, so the user cannot dismiss it while a request is in flight; only the
        // callbacks and catch blocks close it.
        dialog.setCancelable(false);
        dialog.show();

        try {

            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("userId", strUserId);
            stringStringMap.put("strMonth", monthNo);
            stringStringMap.put("strStatus", strStatus);

            // enqueue runs the request off the main thread and delivers onResponse or onFailure
            // back on it, so the callbacks can update views.
            Call<BaseRetroResponse<ArrayList<CollectionList>>> callFarmer = MyRetrofit.getRetrofitAPI().getCollectionList(stringStringMap);
            callFarmer.enqueue(new Callback<BaseRetroResponse<ArrayList<CollectionList>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<CollectionList>>> call, Response<BaseRetroResponse<ArrayList<CollectionList>>> response) {
                    dialog.dismiss();

                    try {

                        // A missing body, as Retrofit gives for an HTTP error status, or a false
                        // status flag counts as no records. The list is emptied, an adapter over
                        // the empty list is set, and the total row is hidden.
                        if (response.body() == null || !response.body().getStatus()) {

                            collectionLists.clear();
                            collectionAdapter = new CollectionAdapter(collectionLists, mcontext);
                            rvCollection.setAdapter(collectionAdapter);
                            collectionAdapter.notifyDataSetChanged();

                            Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                            tbl_total.setVisibility(View.GONE);
                            return;
                        }


                        // The result replaces the field outright, so the previous load's list is
                        // no longer referenced here.
                        collectionLists = response.body().getResult();

                        // A null or empty result takes the else branch, which hides the total row
                        // but leaves the previous load's adapter in place.
                        if (collectionLists != null && collectionLists.size() > 0) {

                            tbl_total.setVisibility(View.VISIBLE);
                            // The adapter keeps a reference to this same list, so removing the
                            // total entry below also removes it from what the adapter shows.
                            collectionAdapter = new CollectionAdapter(collectionLists, mcontext);
                            tvTotalAmount = rootview.findViewById(R.id.tvTotalAmount);
                            // The last entry carries the total amount, not a collection row
                            tvTotalAmount.setText("₹ " + (collectionLists.get(collectionLists.size() - 1).getFld_pc_payment_amount()) + "/-");

                            // Example: a result of four entries shows the fourth entry's amount as
                            // the total and three rows. A result with a single entry shows only a
                            // total and no rows.
                            collectionLists.remove(collectionLists.size() - 1);
                            LinearLayoutManager layoutManager_history = new LinearLayoutManager(getActivity());
                            // A new LinearLayoutManager is attached on each successful load.
                            rvCollection.setLayoutManager(layoutManager_history);
                            rvCollection.setAdapter(collectionAdapter);
                            collectionAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                            tbl_total.setVisibility(View.GONE);
                        }


                    } catch (Exception e) {
                        // Reached if handling the reply throws. The dialog is dismissed again and
                        // the list keeps whatever state it had reached.
                        dialog.dismiss();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<CollectionList>>> call, Throwable t) {
                    // On a network failure the list and total from the previous load are cleared,
                    // and a message is shown.
                    dialog.dismiss();
                    collectionLists = new ArrayList<>();
                    collectionAdapter = new CollectionAdapter(collectionLists, mcontext);
                    rvCollection.setAdapter(collectionAdapter);
                    tbl_total.setVisibility(View.GONE);
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Unable to load data. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (Exception e) {
            // Covers failures while building or enqueuing the call, so the non-cancellable dialog
            // does not stay on screen.
            dialog.dismiss();
            e.printStackTrace();
        }

    }

    /**
     * Opens a full-screen receipt dialog for one collection row. Only the detail block for the
     * row's payment mode is made visible, while the transaction number is written into the cheque,
     * RTGS and NEFT fields alike. The remark row is hidden when the approval remark is empty.
     */
    public void showPaymentDetailsDialog(CollectionList collectionList) {

        popup_dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog.setContentView(R.layout.custom_dialog_collection_receipt);
        popup_dialog.setCanceledOnTouchOutside(false);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // Replaces the theme's window background with a transparent one, so only the layout's own
        // background is drawn.
        popup_dialog.getWindow().setBackgroundDrawable(colorDrawable);
        popup_dialog.show();

        llDealer = popup_dialog.findViewById(R.id.llDealer);
        llRemark = popup_dialog.findViewById(R.id.llRemark);
        llPaymentMode = popup_dialog.findViewById(R.id.llPaymentMode);
        llPaymentAmount = popup_dialog.findViewById(R.id.llPaymentAmount);
        llCheque = popup_dialog.findViewById(R.id.llCheque);
        llRTGSNo = popup_dialog.findViewById(R.id.llRTGSNo);
        llNEFTNo = popup_dialog.findViewById(R.id.llNEFTNo);


        tvDealerName = popup_dialog.findViewById(R.id.tvSalesReturnNo);
        tvPaymentMode = popup_dialog.findViewById(R.id.tvPaymentMode);
        tvPaymentAmount = popup_dialog.findViewById(R.id.tvPaymentAmount);
        tvPaymentDate = popup_dialog.findViewById(R.id.tvPaymentDate);
        tvChequeNo = popup_dialog.findViewById(R.id.tvChequeNo);
        tvChequeDate = popup_dialog.findViewById(R.id.tvChequeDate);
        tvBankName = popup_dialog.findViewById(R.id.tvBankName);
        tvBranchName = popup_dialog.findViewById(R.id.tvBranchName);
        tvDepositBankName = popup_dialog.findViewById(R.id.tvDepositBankName);
        tvDepositBankName = popup_dialog.findViewById(R.id.tvDepositBankName);
        tvRtgsNo = popup_dialog.findViewById(R.id.tvRtgsNo);
        tvNEFTNo = popup_dialog.findViewById(R.id.tvNEFTNo);
        ivClose = popup_dialog.findViewById(R.id.ivClose);
        tvRemark = popup_dialog.findViewById(R.id.tvRemark);
        remarkTitle = popup_dialog.findViewById(R.id.remarkTitle);


        // Touches outside do not cancel this dialog, so the close icon is how the receipt is
        // dismissed on screen.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_dialog.dismiss();

            }
        });


        String mode = collectionList.getFld_pc_payment_mode();
        // matches treats its argument as a regular expression over the whole string. These plain
        // words have no special characters, so each branch needs an exact, case-sensitive match:
        // Cash matches, cash does not.
        if (mode.matches("Cash")) {
            llCheque.setVisibility(View.GONE);
            llRTGSNo.setVisibility(View.GONE);
            llNEFTNo.setVisibility(View.GONE);
        } else if (mode.matches("Cheque")) {

            llCheque.setVisibility(View.VISIBLE);
            llRTGSNo.setVisibility(View.GONE);
            llNEFTNo.setVisibility(View.GONE);
        } else if (mode.matches("RTGS")) {

            llCheque.setVisibility(View.GONE);
            llRTGSNo.setVisibility(View.VISIBLE);
            llNEFTNo.setVisibility(View.GONE);
        } else if (mode.matches("NEFT")) {

            llCheque.setVisibility(View.GONE);
            llRTGSNo.setVisibility(View.GONE);
            llNEFTNo.setVisibility(View.VISIBLE);
        } else {
            llCheque.setVisibility(View.GONE);
            llRTGSNo.setVisibility(View.GONE);
            llNEFTNo.setVisibility(View.GONE);
        }


        tvDealerName.setText(collectionList.getFld_outlet_name());
        tvPaymentMode.setText(collectionList.getFld_pc_payment_mode());
        tvPaymentDate.setText(collectionList.getFld_pc_payment_date());
        tvPaymentAmount.setText("₹ " + collectionList.getFld_pc_payment_amount() + "/-");
        // The same transaction number feeds the cheque, RTGS and NEFT fields; only the block made
        // visible above shows it.
        tvChequeNo.setText(collectionList.getFld_transaction_no());
        tvChequeDate.setText(collectionList.getFld_pc_cheque_date());
        tvBankName.setText(collectionList.getFld_pc_bank_name());
        tvBranchName.setText(collectionList.getFld_pc_branch_name());
        tvDepositBankName.setText(collectionList.getFld_pc_deposit_bank_name());
        tvRtgsNo.setText(collectionList.getFld_transaction_no());
        tvNEFTNo.setText(collectionList.getFld_transaction_no());


        // When the remark is not empty, the row keeps its layout visibility and only its text is
        // set.
        if ((collectionList.getFld_approve_remark()).equals("")) {
            llRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setText(collectionList.getFld_approve_remark());
        }
    }

    @Override
    public void onResume() {
        // The ClassGlobal resume and pause hooks are paired across onResume and onPause, and each
        // is called before the super call.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The dialog is attached to the activity window, so it is closed when the view goes. The
        // static reference is cleared so it no longer holds the old dialog.
        if (popup_dialog != null) {
            popup_dialog.dismiss();
            popup_dialog = null;
        }
        super.onDestroyView();
    }


    /**
     * Binds each CollectionList to a row of list_item_collection_target_achievement. It is an
     * inner class so that rows can call the fragment's showPaymentDetailsDialog.
     */
    public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionClass> {

        Context context;
        ArrayList<CollectionList> collectionList;

        public CollectionAdapter(ArrayList<CollectionList> collectionList, Context context) {
            // The list is stored by reference, not copied, so changes the fragment makes to it are
            // what getItemCount and onBindViewHolder see.
            this.collectionList = collectionList;
            this.context = context;
        }

        @NonNull
        @Override
        public CollectionClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_collection_target_achievement, parent, false);
            return new CollectionClass(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CollectionClass holder, @SuppressLint("RecyclerView") final int position) {
            CollectionList collectionList1 = collectionList.get(position);

            holder.tvCollectionDate.setText(collectionList1.getFld_pc_payment_date());
            holder.tvdealerName.setText(collectionList1.getFld_outlet_name());
            holder.tvCollectionType.setText(collectionList1.getFld_collection_type());
            holder.tvPaymentType.setText(collectionList1.getFld_pc_payment_mode());
            holder.tvCollectionAmount.setText("₹ " + collectionList1.getFld_pc_payment_amount() + "/-");

            String status;
            // A null status becomes "0". That value, and any status other than the three named
            // ones, matches no branch, so a recycled row keeps the status text and dot from its
            // previous binding.
            if (collectionList.get(position).getFld_status() == null) {
                status = "0";
            } else {
                status = collectionList.get(position).getFld_status();
            }

            if (status.equals("Pending")) {
                holder.tvCollectionStatus.setText("Pending");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
            } else if (status.equals("Approved")) {
                holder.tvCollectionStatus.setText("Approved");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_green);
            } else if (status.equals("Cancelled")) {
                holder.tvCollectionStatus.setText("Cancelled");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_red);
            }

            holder.btnCollectionDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // position is the value captured at bind time, and it fetches the row from the
                    // list again when tapped.
                    showPaymentDetailsDialog(collectionList.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list so the RecyclerView shows no rows.
            return collectionList != null ? collectionList.size() : 0;
        }

        /**
         * Looks up each row's views once when the holder is created, so binding only sets text and
         * backgrounds.
         */
        public class CollectionClass extends RecyclerView.ViewHolder {
            TextView tvCollectionDate;
            TextView tvdealerName;
            TextView tvCollectionAmount;
            TextView tvCollectionStatus;
            ImageView ivStatus;
            TextView btnCollectionDetails, tvPaymentType, tvCollectionType;

            public CollectionClass(@NonNull View itemView) {
                super(itemView);
                btnCollectionDetails = itemView.findViewById(R.id.btnCollectionDetails);
                tvCollectionDate = itemView.findViewById(R.id.tvCollectionDate);
                tvCollectionStatus = itemView.findViewById(R.id.tvCollectionStatus);
                tvdealerName = itemView.findViewById(R.id.tvdealerName);
                tvTotalAmount = itemView.findViewById(R.id.tvTotalAmount);
                tvCollectionAmount = itemView.findViewById(R.id.tvCollectionAmount);
                ivStatus = itemView.findViewById(R.id.ivStatus);
                // The payment-type text is shown in the view whose id is tvPaymentMode.
                tvPaymentType = itemView.findViewById(R.id.tvPaymentMode);
                tvCollectionType = itemView.findViewById(R.id.tvCollectionType);
            }
        }
    }
}
