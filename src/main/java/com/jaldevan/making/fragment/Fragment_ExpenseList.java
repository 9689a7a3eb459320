/*
 * Shows the signed-in user's expense entries for a date range as a paged list fetched from the
 * server over Retrofit. init wires the views, sets the range to the last seven days and loads the
 * first page when online; the search button, pull-to-refresh and scrolling to the last row all go
 * through getExpenses, which posts both dates, the stored user id and the startLimit offset.
 * startLimit and pendingCall are the shared paging state: offset 0 replaces the held rows, any
 * other offset appends to them, and pendingCall blocks overlapping scroll loads and lets the
 * callbacks ignore a superseded request. The inner adapter and holder bind each Expenses row,
 * turning its status code into a label and a coloured marker.
 */
package com.jaldevan.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.Expenses;
import com.jaldevan.model.GlobalRetroResponse;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.RetrofitAPI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Fragment_ExpenseList extends Fragment {

    /**
     * Inflated layout for this fragment; init looks up the list, date fields, button and refresh
     * layout from it.
     */
    View rootview;

    EditText etFromDate,etToDate;

    /**
     * strFromDate and strToDate are read again from the fields on every getExpenses call; status
     * is rewritten by onBindViewHolder for each row it binds.
     */
    String strFromDate, strToDate,status;

    double sum = 0,daily_allowance,boarding_expenses,travelling_expenses,local_convenience,postage,internet_expenses,miscellaneous_expenses;

    /**
     * Shared by selectDate for both date fields, so the picker opens on the last date chosen in
     * either field, or on today before any choice.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Filled from the "JALDEVAN" preferences in init and sent as userId; it stays empty when no
     * user_id is stored.
     */
    String user_id="";
    Button btnSearch;
    private ClassConnectionDetector cd;

    ArrayList<Expenses> expensesArrayList;
    ExpensesAdapter expensesAdapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Row offset sent as startLimit: 0 asks for the first page, and each scroll load adds 15,
     * giving 0, 15, 30 and so on.
     */
    private long startLimit = 0;
    /**
     * The most recently enqueued request, or null when none is outstanding; getExpenses sets it
     * before enqueueing and its own callback or the outer catch clears it.
     */
    private Call<BaseRetroResponse<ArrayList<Expenses>>> pendingCall;
    SwipeRefreshLayout srlExpenseList;

    /**
     * Each fragment instance builds its own client: lenient Gson parsing, full request and
     * response bodies written to the log under the tag "Retro", and five-minute connect and read
     * timeouts.
     */
    Gson gson = new GsonBuilder().setLenient().create();
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.w("Retro", message)).setLevel(HttpLoggingInterceptor.Level.BODY);
    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES).addInterceptor(interceptor).build();
    Retrofit retrofit = new Retrofit.Builder().baseUrl(ClassGlobal.Base_Url).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build();
    RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.xml_expense_list,container,false);

        // The list is created before init because the adapter built there keeps this same list
        // object, and getExpenses changes it in place rather than replacing it.
        expensesArrayList = new ArrayList<>();

        init();

        return rootview;
    }

    public void init(){

        // The title view lives in the host activity's layout, so that layout must contain tv_logo.
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("EXPENSE LIST");

        cd = new ClassConnectionDetector(getActivity());

        recyclerView = rootview.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        SharedPreferences prefs = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        user_id = prefs.getString("user_id","");

        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        btnSearch = rootview.findViewById(R.id.btnSearch);

        // The same dd-MM-yyyy pattern that selectDate writes, so the server gets one date format
        // whether a date is the default or was picked.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        String todayDate = simpleDateFormat.format(Calendar.getInstance().getTime());

        Calendar cal = Calendar.getInstance();

        // Calendar rolls across month and year ends, so a today early in January gives a from-date
        // late in December of the year before.
        cal.add(Calendar.DAY_OF_YEAR, -7);
        String tenDays = simpleDateFormat.format(cal.getTime());

        srlExpenseList=rootview.findViewById(R.id.srlExpenseList);

        srlExpenseList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);
        // The reload waits three seconds on a main-thread Handler; the getView check skips it if
        // the view was destroyed during the wait. Unlike the search button, refresh does not check
        // connectivity first.
        srlExpenseList.setOnRefreshListener(() -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                srlExpenseList.setRefreshing(false);
                startLimit = 0;
                getExpenses();
            }
        }, 3000));

        // With no input type no keyboard opens, so dates change only through the picker opened by
        // the click listeners.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);

        etFromDate.setText(tenDays);
        etToDate.setText(todayDate);

        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(etFromDate);
            }
        });

        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(etToDate);
            }
        });

        // Nothing happens while offline. A search starts again from the first page.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cd.isConnectingToInternet()) {
                    startLimit = 0;
                    getExpenses();
                }
            }
        });

        // An adapter is attached before the first response arrives, so the list has one even when
        // offline.
        expensesAdapter = new ExpensesAdapter(getActivity(), expensesArrayList);
        recyclerView.setAdapter(expensesAdapter);

        // The first page loads only when a connection is available.
        if(cd.isConnectingToInternet()){
            startLimit = 0;
            getExpenses();
        }


        // Scrolling to the last row moves the offset on and fetches the next page.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isDragging = false;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The last row is on screen when visible children plus the first visible index
                // reach the item count; with 10 rows, first visible 6 and 4 children, 6 + 4 >= 10
                // triggers a load. An empty list gives first visible -1 and is excluded.
                int visibleMessageCount = recyclerView.getLayoutManager().getChildCount();
                int totalMessageCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisableMessage = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                boolean loadMore = ((visibleMessageCount + firstVisableMessage) >= totalMessageCount)  && (firstVisableMessage >= 0);
                // An onScrolled call while the last row is visible, 10 or more rows are held and
                // no request is pending adds 15 to startLimit.
                if (loadMore && expensesArrayList.size() >= 10 && pendingCall == null) {
                    startLimit = startLimit + 15;
                    getExpenses();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        isDragging = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isDragging = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isDragging = false;
                        break;
                }
            }
        });
    }

    /**
     * Posts the current date fields, user id and offset to the expense endpoint and fills the list
     * from the reply; Retrofit runs the callbacks on the main thread, where the view updates are
     * made.
     */
    public void getExpenses(){
        strFromDate = etFromDate.getText().toString().trim();
        strToDate = etToDate.getText().toString().trim();

        // Each call shows its own non-cancelable dialog, which blocks input until it is dismissed
        // in both callbacks and the outer catch.
        ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.app_name);
        pd.setMessage("Wait while loading..!!");
        pd.setCancelable(false);
        pd.show();

        try {
            HashMap<String, String> postParam = new HashMap<>();
            postParam.put("fromDate", strFromDate);
            postParam.put("toDate", strToDate);
            postParam.put("userId", user_id);
            // The offset is sent as text, for example "30" for the third page.
            postParam.put("startLimit", String.valueOf(startLimit));

            Call<BaseRetroResponse<ArrayList<Expenses>>> call = apiService.getExpenses(postParam);
            pendingCall = call;

            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Expenses>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Expenses>>> call, Response<BaseRetroResponse<ArrayList<Expenses>>> response) {
                    // Dismissed before the stale check, so a superseded request still closes its
                    // own dialog.
                    pd.dismiss();
                    // A newer getExpenses call, such as a search pressed during a page load, has
                    // replaced pendingCall, so this older result is dropped.
                    if (call != pendingCall) {
                        return;
                    }
                    pendingCall = null;
                    // pendingCall is already cleared here, so later loads are not blocked after
                    // the fragment detaches.
                    if (getActivity() == null) {
                        return;
                    }

                    // The clear runs before the body is checked, so a first-page request that
                    // fails or returns status false leaves the list empty.
                    if (startLimit == 0) {
                        expensesArrayList.clear();
                    }

                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            String message = response.body().getMessage();
                            // The page is added to the rows held; a new adapter is built below
                            // only for the first page.
                            // A null result throws here and lands in the catch with the error
                            // toast.
                            ArrayList<Expenses> nextPage = response.body().getResult();
                            expensesArrayList.addAll(nextPage);
                            // For the first non-empty page the adapter and layout manager are
                            // rebuilt over the same list; later pages only notify the existing
                            // adapter.
                            if (nextPage.size() > 0) {
                                if (startLimit == 0) {
                                    expensesAdapter = new ExpensesAdapter(getActivity(), expensesArrayList);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                    recyclerView.setLayoutManager(layoutManager);
                                    recyclerView.setAdapter(expensesAdapter);
                                }
                                expensesAdapter.notifyDataSetChanged();
                            } else {
                                // An empty later page adds nothing and shows no toast; only an
                                // empty first page tells the user.
                                if (startLimit == 0) {
                                    Toast.makeText(getActivity(), "No Records found.!", Toast.LENGTH_SHORT).show();
                                }
                                expensesAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // When status is false, rows from earlier pages stay and are shown
                            // again through a new adapter over the same list.
                            if (startLimit == 0) {
                                Toast.makeText(getActivity(), "No Records found.!!!!!!!", Toast.LENGTH_SHORT).show();
                            }
                            expensesAdapter = new ExpensesAdapter(getActivity(), expensesArrayList);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(expensesAdapter);
                            expensesAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        pd.dismiss();
                        if (startLimit == 0) {
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Expenses>>> call, Throwable t) {
                    pd.dismiss();
                    if (call != pendingCall) {
                        return;
                    }
                    pendingCall = null;
                    if (startLimit == 0 && getActivity() != null) {
                        Toast.makeText(getActivity(), "Internal Server Error.! Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            pendingCall = null;
            pd.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes rows from a GlobalRetroResponse: the clear empties the list the current adapter holds,
     * then the field is pointed at the response's list, and a new adapter is built only when that
     * list is non-empty and the message is "Record Found".
     */
    private void parseResponse(GlobalRetroResponse<Expenses> response) {
        boolean isResponse      = response.isResponse();
        expensesArrayList.clear();
        expensesArrayList       = response.getModelArrayList();
        String message          = response.getMessage();

        if(expensesArrayList.size()>0 && message.equals("Record Found")){
            expensesAdapter = new ExpensesAdapter(getActivity(), expensesArrayList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(expensesAdapter);
        }
        else {
            Toast.makeText(getActivity(),"No records found.!",Toast.LENGTH_SHORT).show();
            expensesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens a date picker on the shared calendar and writes the chosen date into the given field;
     * the next getExpenses call reads it, because picking a date does not start a search.
     */
    public void selectDate(EditText editText){
        final EditText editText1 = editText;
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged; day 5
                // of month index 2 is written as "05-03-" followed by the year.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                editText1.setText(sdf.format(calendar.getTime()));

                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            }

        },calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("Select Date");

        datePickerDialog.show();
    }


    /**
     * Binds one row per Expenses entry; its list field keeps the list object it was given, which
     * the fragment fills in place, so notifyDataSetChanged is enough to show new rows.
     */
    public class ExpensesAdapter extends RecyclerView.Adapter<RecyclerViewHolder>{
        ArrayList<Expenses> expensesArrayList;
        private Context context;

        public ExpensesAdapter(Context context,ArrayList<Expenses> expensesArrayList) {
            this.expensesArrayList = expensesArrayList;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_expenses,parent,false);
            return new RecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
            holder.tvDate.setText(expensesArrayList.get(position).getFld_expense_date());

            // Status codes: "0" shows Pending with a yellow marker, "1" Approved with blue, "2"
            // Cancel with red; any other code sets neither.
            status = expensesArrayList.get(position).getFld_status();
            if(status.equals("0")){
                holder.tvStatus.setText("Pending");
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
            }
            else if(status.equals("1")){
                holder.tvStatus.setText("Approved");
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_blue);

            }
            else if(status.equals("2")){
                holder.tvStatus.setText("Cancel");
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_red);
            }

            // The daily total is shown with a " /-" suffix.
            holder.tvDailyAmount.setText(expensesArrayList.get(position).getFld_daily_tot()+" /-");
            holder.tvPlaceVisited.setText(expensesArrayList.get(position).getFld_visited_place());
            holder.tvMode.setText(expensesArrayList.get(position).getFld_travelling_mode());
            holder.tvMapKM.setText(expensesArrayList.get(position).getOn_map_kilometer());
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return expensesArrayList != null ? expensesArrayList.size() : 0;
        }
    }



    /**
     * Looks up the row's views once per holder, so binding only sets their contents.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder{
        TextView tvDate,tvBalanceAmount,tvStatus,tvPlaceVisited,tvDailyAmount,tvMode,tvMapKM;
        View view;
        ImageView imgStatus;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            view=itemView;
            tvDate = itemView.findViewById(R.id.tvDate);
            tvMode = itemView.findViewById(R.id.tvMode);
            tvDailyAmount = itemView.findViewById(R.id.tvDailyAmount);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvPlaceVisited = itemView.findViewById(R.id.tvPlaceVisited);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            tvMapKM = itemView.findViewById(R.id.tvMapKM);
        }
    }


    @Override
    public void onResume() {
        // The ClassGlobal call is made with the activity before super.onResume and is paired with
        // getOnPauseBackground in onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}
