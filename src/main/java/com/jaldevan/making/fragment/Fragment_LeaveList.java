/*
 * Shows the signed-in user's leave requests as a paged, pull-to-refresh list with a coloured
 * status marker on each row. onCreateView sets up the list, the refresh gesture and a scroll
 * listener, and all three call getLeaveDetails. That method posts the user id and the startLimit
 * offset; its callback replaces the rows when startLimit is 0 and appends them for any other
 * value. The fields startLimit, isLoading and leaveList are shared between the scroll listener and
 * the callbacks. Because startLimit is read again when the reply arrives, it has to stay unchanged
 * while a request is in flight, and the scroll listener checks isLoading before it moves it.
 */
package com.jaldevan.making.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.jaldevan.model.Leave;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.RetrofitAPI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Fragment_LeaveList extends Fragment {
    View rootview;
    RetrofitAPI apiService;
    String userId;

    Retrofit retrofit;
    SwipeRefreshLayout srlLeaveList;
    /**
     * Row offset sent with each request. A value of 0 means the first page: the callbacks then
     * clear the list, build a new adapter and show toasts. Scroll paging adds 15 per page.
     */
    private long startLimit = 0;
    /** True while a page is being fetched, so scrolling asks for no other page meanwhile. */
    private boolean isLoading = false;
    private ClassConnectionDetector cd;
    /**
     * Rows on screen. The adapter is given this same list instance, so addAll followed by
     * notifyDataSetChanged shows new rows without building a new adapter.
     */
    private ArrayList<Leave> leaveList = new ArrayList<>();
    /**
     * Scratch value that onBindViewHolder overwrites for each row it binds.
     */
    String status;
    Calendar calendar = Calendar.getInstance();
    /**
     * Lenient Gson accepts reply JSON that is not strictly well formed instead of failing the
     * parse.
     */
    Gson gson = new GsonBuilder().setLenient().create();

    /**
     * Logs full request and response bodies at warning level under the tag "Retro".
     */
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.w("Retro", message)).setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * With five-minute connect and read timeouts, a stalled request can keep the non-cancelable
     * progress dialog up for that long before onFailure runs.
     */
    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .addInterceptor(interceptor)
            .build();

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    /**
     * Retrofit is built when the fragment is constructed, so apiService is ready before
     * onCreateView makes its first request.
     */
    public Fragment_LeaveList() {
        retrofit = new Retrofit.Builder()
                .baseUrl(ClassGlobal.Base_Url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson)).build();
        apiService = retrofit.create(RetrofitAPI.class);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_leave_list, container, false);
        recyclerView = rootview.findViewById(R.id.recyclerView);
        // Kept in a field because the scroll listener reads its child and item counts.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        cd = new ClassConnectionDetector(getActivity());
        // An empty string is used when no user id is stored, and that value is sent to the server
        // as it is.
        userId = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).getString("user_id", "");
        // tv_logo is looked up in the hosting activity's layout, not in this fragment's, so the
        // activity must contain it.
        TextView tvLogo = getActivity().findViewById(R.id.tv_logo);
        tvLogo.setVisibility(View.VISIBLE);
        tvLogo.setText("LEAVE LIST");


        srlLeaveList = rootview.findViewById(R.id.srlLeaveList);
        srlLeaveList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);
        // After a 3-second delay the spinner stops and startLimit goes back to 0, so the reply
        // replaces the list. Unlike the first load, this path does not check connectivity.
        srlLeaveList.setOnRefreshListener(() -> {
            // This method performs the actual data-refresh operation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed runnable can run after the view is destroyed; in that case it
                    // does nothing.
                    if (getView() == null) {
                        return;
                    }
                    srlLeaveList.setRefreshing(false);
                    startLimit = 0;
                    getLeaveDetails();
                }
            }, 3000);
        });
        // Without a connection nothing loads here, and the list stays empty until the user pulls
        // to refresh.
        if (cd.isConnectingToInternet()) {
            startLimit = 0;
            getLeaveDetails();
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean  isDragging=false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();

                // Example: 15 rows loaded, 8 visible, first visible at 7, so 8 + 7 >= 15 and the
                // next page is requested. A first page with fewer than 10 rows stops paging.
                // getLeaveDetails sets isLoading synchronously, so later onScrolled calls skip
                // until the reply comes.
                if (!isLoading && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0
                        && leaveList.size() >= 10 ) {
                    // For example, 0 becomes 15 and then 30. The new value is sent with the next
                    // request and also decides whether that reply appends or replaces.
                    startLimit = startLimit + 15;
                    getLeaveDetails();

                }
            }
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                    /*IDLE = 0, DRAGGING = 1 and SETTLING = 2*/
                if(RecyclerView.SCROLL_STATE_IDLE == newState){
                    isDragging = false;
                }else if(RecyclerView.SCROLL_STATE_DRAGGING == newState){
                    isDragging = true;
                }else if(RecyclerView.SCROLL_STATE_SETTLING == newState){
                    isDragging = false;
                }
            }
        });

        return rootview;
    }

    @SuppressLint("SetTextI18n")
    public void getLeaveDetails() {
        try {
            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();
            // Set before enqueueing so that scroll events during the request do not start a second
            // page request.
            isLoading = true;

            HashMap<String, String> data = new HashMap<>();
            data.put("userId", userId);
            // Sent as a string because the request map holds only strings.
            data.put("startLimit", String.valueOf(startLimit));

            Call<BaseRetroResponse<ArrayList<Leave>>> result = apiService.getLeaveDetails(data);
            result.enqueue(new Callback<BaseRetroResponse<ArrayList<Leave>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<Leave>>> call, @NonNull Response<BaseRetroResponse<ArrayList<Leave>>> response) {
                    // The dialog is dismissed and isLoading cleared before the activity check, so
                    // a reply that arrives after the screen is left still releases them.
                    dialog.dismiss();
                    isLoading = false;
                    // A reply that comes after the screen was left is not shown.
                    if (getActivity() == null) return;
                    // A first-page reply discards the earlier rows; later pages keep them.
                    if (startLimit == 0) {
                        leaveList.clear();
                    }
                    try {
                        // A status of false is handled the same as an empty first page.
                        if (response.body() != null && response.body().getStatus()) {

                            ArrayList<Leave> nextPage = response.body().getResult();
                            // An empty later page adds nothing and shows no toast, while
                            // startLimit stays advanced; the next scroll to the bottom asks for
                            // the following offset.
                            if (nextPage != null && nextPage.size() > 0) {
                                leaveList.addAll(nextPage);
                                // A later page is added to the shown rows, which keep their place
                                // and the layout manager that the scroll listener reads.
                                if (startLimit == 0 || recyclerView.getAdapter() == null) {
                                    // The new adapter shares leaveList by reference, so rows
                                    // appended later appear after notifyDataSetChanged.
                                    FollowUpAdpter followUpAdpter = new FollowUpAdpter(getActivity(), leaveList);
                                    recyclerView.setAdapter(followUpAdpter);
                                }
                                recyclerView.getAdapter().notifyDataSetChanged();
                            } else if (startLimit == 0) {
                                Toast.makeText(getActivity(), "No Records found.!", Toast.LENGTH_SHORT).show();
                            }
                        } else if (startLimit == 0) {
                            Toast.makeText(getActivity(), "No Records found.!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // Runs when handling the reply throws, for example while reading the body
                        // or updating the list.
                        dialog.dismiss();
                        if (startLimit == 0) {
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<Leave>>> call, @NonNull Throwable t) {
                    dialog.dismiss();
                    // Cleared so that a later scroll to the bottom can retry the same offset.
                    isLoading = false;
                    if (getActivity() == null) return;
                    if (startLimit == 0) {
                        Toast.makeText(getActivity(), "Internal Server Error.! Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Reached if building the dialog or enqueueing throws. Clearing isLoading here keeps
            // paging from staying blocked.
            isLoading = false;
            if (startLimit == 0) {
                Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Looks up the row's views once when a row is inflated, so binding does not search the layout
     * again.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvFromDate, tvToDate, tvReason, tvStatus;
        ImageView imgStatus;
        View view;

        public RecyclerViewHolder(View v) {
            super(v);
            view = v;
            tvFromDate = view.findViewById(R.id.tvFromDate);
            tvToDate = view.findViewById(R.id.tvToDate);
            tvReason = view.findViewById(R.id.tvReason);
            tvStatus = view.findViewById(R.id.tvStatus);
            imgStatus = view.findViewById(R.id.ivStatus);

        }
    }

    /**
     * Holds the same list reference as the fragment's leaveList, so appending to the fragment's
     * list changes what this adapter shows.
     */
    public class FollowUpAdpter extends RecyclerView.Adapter<RecyclerViewHolder> {
        ArrayList<Leave> leaveList;
        private Context context;

        public FollowUpAdpter(Context context, ArrayList<Leave> leaveList) {
            this.context = context;
            this.leaveList = leaveList;
        }

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view;
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            view = layoutInflater.inflate(R.layout.list_item_leave_list, viewGroup, false);
            return new RecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            viewHolder.tvFromDate.setText(leaveList.get(i).getFld_from_date());
            viewHolder.tvToDate.setText(leaveList.get(i).getFld_to_date());
            viewHolder.tvReason.setText(leaveList.get(i).getFld_remark());
            // Codes "0", "1" and "2" map to yellow Pending, green Approved and red Rejected. Any
            // other value changes neither view, so a recycled row keeps what it showed before.
            status = leaveList.get(i).getFld_status();
            if (status.equals("0")){
                viewHolder.imgStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
                viewHolder.tvStatus.setText("Pending");
            }else if (status.equals("1")){
                viewHolder.imgStatus.setBackgroundResource(R.drawable.circular_shape_green);
                viewHolder.tvStatus.setText("Approved");
            }else if (status.equals("2")){
                viewHolder.imgStatus.setBackgroundResource(R.drawable.circular_shape_red);
                viewHolder.tvStatus.setText("Rejected");
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, so an adapter built without a list shows no rows.
            return leaveList != null ? leaveList.size() : 0;
        }
    }
    @Override
    public void onResume() {
        // The ClassGlobal hook is called before super.onResume, with the hosting activity.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        // The ClassGlobal pause hook is called before super.onPause.
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}
