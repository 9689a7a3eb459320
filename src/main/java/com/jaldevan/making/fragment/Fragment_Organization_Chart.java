/*
 * Loads the organization chart entries for the signed-in user from the server and lists them, with
 * the row whose id matches that user shown in the primary color. onCreateView reads user_id from
 * the "JALDEVAN" preferences and then calls init, which sets the host activity's title and starts
 * one asynchronous request through MyRetrofit. The callback puts an adapter over the returned
 * list, or over an emptied list, into the RecyclerView. A blocking progress dialog is shown before
 * the call and dismissed on each callback path. The inner adapter reads strUserId, a field of the
 * fragment, so that value must be set before any row is bound.
 */
package com.jaldevan.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.OrganizationChart;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.RetrofitAPI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Fragment_Organization_Chart extends Fragment {

    Context mcontext;

    View rootview;
    /**
     * strUserId holds the signed-in user's id; strUserIdCheck is overwritten with each row's id as
     * rows are bound.
     */
    String strUserId,strUserIdCheck,status;
    private ClassConnectionDetector cd;
    RecyclerView rvOrganizationChart;
    RecyclerView.LayoutManager layoutManager;
    SwipeRefreshLayout srlOrganizationList;
    boolean refreshList = false;
    /**
     * Starts as an empty list so that the clear() on an unsuccessful response has a list to clear
     * on the first call; a successful response replaces it with the server's list.
     */
    private ArrayList<OrganizationChart> organizationList = new ArrayList<>();
    private ArrayList<OrganizationChart> organizationList1 = new ArrayList<>();
    private ArrayList<OrganizationChart> organizationList2 = new ArrayList<>();
    private ArrayList<OrganizationChart> organizationListLoginUser = new ArrayList<>();
    OrganizationReportAdapter organizationReportAdapter;
    int l=0,m=0;
    TextView idTvnode;
    Calendar calendar = Calendar.getInstance();
    /**
     * Lenient parsing relaxes Gson's strict JSON rules when response bodies are converted.
     */
    Gson gson = new GsonBuilder()
            .setLenient()
            .create();
    /**
     * Logs full request and response bodies, including headers, at warning level under the tag
     * "Retro".
     */
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.w("Retro", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * Connect and read timeouts are five minutes each, so a stalled request waits that long before
     * failing.
     */
    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES).addInterceptor(interceptor).build();
    /**
     * Combines the base URL, the logging client and the lenient Gson converter into a Retrofit
     * instance.
     */
    Retrofit retrofit = new Retrofit.Builder().baseUrl(ClassGlobal.Base_Url).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build();
    RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);
    private long startLimit = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment__organization__chart, container, false);
        // If no user_id is stored, the empty string is used, and that value is sent as the
        // request's user_id.
        SharedPreferences sp = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        strUserId = sp.getString("user_id", "");

        init();
        return rootview;
    }

    public void init() {

        rvOrganizationChart = rootview.findViewById(R.id.rvOrganizationChart);
        // The title view belongs to the host activity's layout, so the activity must contain
        // tv_logo or setVisibility throws.
        TextView tvModeTitle = getActivity().findViewById(R.id.tv_logo);
        tvModeTitle.setVisibility(View.VISIBLE);
        tvModeTitle.setText("Organization Chart");

        // Runs each time the view is created, so returning to this fragment fetches the list
        // again.
        getOrganizationList();


    }


    private void getOrganizationList() {
        // Not cancelable, so the user cannot dismiss it; it goes away only through one of the
        // dismiss calls below.
        final ProgressDialog progressdialog = new ProgressDialog(getActivity());
        progressdialog.setTitle(R.string.app_name);
        progressdialog.setMessage("Wait while loading..!!");
        progressdialog.setCancelable(false);
        progressdialog.show();
        try {
            Map<String, String> requestMap;
            requestMap = new HashMap<>();
            requestMap.put("user_id", strUserId);
            // enqueue returns at once; Retrofit delivers onResponse and onFailure on the Android
            // main thread, which is why views can be changed there.
            MyRetrofit.getRetrofitAPI().getOrganizationReportList(requestMap).enqueue(new Callback<BaseRetroResponse<ArrayList<OrganizationChart>>>() {

                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<OrganizationChart>>> call, Response<BaseRetroResponse<ArrayList<OrganizationChart>>> response) {
                    progressdialog.dismiss();

                    try {

                        // A null body or a false status both take the else branch, which empties
                        // the list on screen.
                        if (response.body() != null && response.body().getStatus()) {

                                organizationList = response.body().getResult();
                                // A successful status with an empty or null result only shows the
                                // toast; the adapter already in place is left as it was.
                                if (organizationList != null && organizationList.size() > 0) {

                                    organizationReportAdapter = new OrganizationReportAdapter(organizationList, mcontext);
                                    // The layout manager is set only on this branch, together with
                                    // the adapter.
                                    LinearLayoutManager llmProduct = new LinearLayoutManager(getActivity());
                                    rvOrganizationChart.setLayoutManager(llmProduct);
                                    rvOrganizationChart.setAdapter(organizationReportAdapter);
                                    organizationReportAdapter.notifyDataSetChanged();

                                } else {
                                    Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                                }
                            } else {

                            // Clears the list that organizationList refers to at this point, then
                            // binds a new adapter to it so any rows shown earlier disappear.
                            organizationList.clear();
                            organizationReportAdapter = new OrganizationReportAdapter(organizationList, mcontext);
                            rvOrganizationChart.setAdapter(organizationReportAdapter);
                            organizationReportAdapter.notifyDataSetChanged();

                            Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Catches exceptions thrown while the response is handled; the dialog has
                        // already been dismissed at the top of onResponse.
                        progressdialog.dismiss();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<OrganizationChart>>> call, Throwable t) {
                    // A network or conversion failure closes the dialog and shows nothing else.
                    progressdialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while the call is built or enqueued, before any callback
            // could dismiss the dialog.
            progressdialog.dismiss();
            e.printStackTrace();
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
     * Holds the same list object it was given, so calling notifyDataSetChanged after that list
     * changes shows the change.
     */
    public class OrganizationReportAdapter extends RecyclerView.Adapter<OrganizationReportAdapter.OrganizationReportClass> {

        ArrayList<OrganizationChart> organizationReportList;
        Context context;

        public OrganizationReportAdapter(ArrayList<OrganizationChart> organizationReportList, Context context) {
            this.organizationReportList = organizationReportList;
            this.context = context;
        }

        @Override
        public OrganizationReportClass onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with getActivity(), so it needs the fragment to be attached when rows are
            // created.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_organization_report, parent, false);
            return new OrganizationReportClass(view);
        }

        @Override
        public void onBindViewHolder(OrganizationReportClass holder, int position) {

            final OrganizationChart organizationReport = organizationReportList.get(position);
            holder.tvName.setText(organizationReport.getFld_ad_name());
            // The match is an exact string comparison, e.g. an id of "12" matches a stored "12"
            // but not "012".
            strUserIdCheck=organizationReport.getFld_id();
            organizationReport.getFld_position_status();
            // highlight the row of the logged-in user
            if(strUserIdCheck.equals(strUserId)){
                holder.tvName.setTextColor(getActivity().getResources().getColor(R.color.white));
                holder.relariveLayot.setBackground(new ColorDrawable(getActivity().getResources().getColor(R.color.colorPrimary)));
                } else {
                // Resets the colors saved when the holder was created, because holders are
                // recycled; without this reset, a highlighted holder reused for another row would
                // keep the highlight.
                holder.tvName.setTextColor(holder.defaultTextColors);
                holder.relariveLayot.setBackground(holder.defaultBackground);
                }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, so the RecyclerView shows no rows.
            return organizationReportList != null ? organizationReportList.size() : 0;
        }

        public class OrganizationReportClass extends RecyclerView.ViewHolder {

            TextView tvName;
            RelativeLayout relariveLayot;
            /**
             * Captured once in the constructor, before any binding changes them, so they hold the
             * layout's own colors.
             */
            ColorStateList defaultTextColors;
            Drawable defaultBackground;
            public OrganizationReportClass(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvName);
                relariveLayot = itemView.findViewById(R.id.relariveLayot);
                defaultTextColors = tvName.getTextColors();
                defaultBackground = relariveLayot.getBackground();
            }
        }
    }
}
