/*
 * Fetches the user's notifications from the server and shows them in a list, with swipe-to-refresh
 * and a share button. init reads the user fields from preferences and wires the views; when a
 * connection is present it calls getNotificationList, which posts a Volley request and passes the
 * reply body to parseResponse. parseResponse fills notificationsArrayList and attaches a
 * RecyclerViewAdapterGrid, which reads that same field by position instead of holding its own
 * copy. The list and the startLimit offset are shared by the fetch, the parse and the adapter, so
 * a refresh resets the offset before fetching again.
 */
package com.jaldevan.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.Notifications;
import com.jaldevan.utils.ClassConnectionDetector;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fragment_Notifications extends Fragment {

    View rootview;
    TextView tvNoRecords;
    ImageView imgShare;

    String userId, userType;
    boolean isLogin;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    ClassConnectionDetector cd;
    SwipeRefreshLayout srlNotificationList;

    /**
     * Single backing list for the adapter: parseResponse writes it and onBindViewHolder and
     * getItemCount read it directly.
     */
    ArrayList<Notifications> notificationsArrayList = new ArrayList<>();

    /**
     * Offset sent as startLimit; the shown code only ever sets it to 0, so each parse clears the
     * list first and the empty-result and error toasts are shown.
     */
    private long startLimit = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_notifications, container, false);
        init();
        return rootview;
    }

    public void init() {

        cd = new ClassConnectionDetector(getActivity());
        // Missing keys fall back to an empty id and type, which are still posted as request
        // fields.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("user_id", "");
        userType = sharedPreferences.getString("user_type", "");
        isLogin = sharedPreferences.getBoolean("is_login", false);

        // tv_logo lives in the host activity's layout, not in rootview, so this needs an attached
        // activity that has that id.
        final TextView tvLogo = getActivity().findViewById(R.id.tv_logo);
        tvLogo.setVisibility(View.VISIBLE);
        tvLogo.setText("NOTIFICATIONS");

        recyclerView = rootview.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        imgShare = rootview.findViewById(R.id.imgShare);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String sAux = String.valueOf(R.string.app_name);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Anand Agro Care");
                    intent.putExtra(Intent.EXTRA_TEXT, "\nCheckout Anand Agro Care for exploring more Agricultural products.\n\n" + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                    startActivity(Intent.createChooser(intent, "choose one"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        srlNotificationList = rootview.findViewById(R.id.srlNotificationList);
        srlNotificationList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);
        // The no-argument Handler posts to the thread that runs this listener, the UI thread, so
        // the delayed work may touch views.
        srlNotificationList.setOnRefreshListener(() -> {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The view may be gone by the time the three-second delay ends; returning here
                    // avoids using views of a destroyed layout.
                    if (getView() == null) {
                        return;
                    }
                    // Stopping the spinner first and resetting the offset to 0 makes the reload
                    // replace the list instead of adding to it.
                    srlNotificationList.setRefreshing(false);
                    startLimit = 0;
                    getNotificationList();
                }
            }, 3000);
        });

        tvNoRecords = rootview.findViewById(R.id.tvNoRecords);

        // Start in the empty state; without a connection no request is made and the empty text
        // stays.
        tvNoRecords.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        if (cd.isConnectingToInternet()) {
            startLimit = 0;
            getNotificationList();
        }
    }

    /**
     * Posts the user fields and offset, then hands the body to parseResponse. The dialog is closed
     * on both success and error; a reply that comes after the screen was left is not shown.
     */
    private void getNotificationList() {

        // Not cancelable, so the dialog covers the screen until the success or error listener
        // dismisses it.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading Notifications...");
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getNotificationList",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        if (getActivity() == null) return;

                        parseResponse(response);
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Internal server error..\nPlease try again..", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", userId);
                params.put("userType", userType);
                // The offset goes as text, e.g. 0 becomes "0".
                params.put("startLimit", String.valueOf(startLimit));
                return params;
            }
        };
        // Adding request to request queue
        int MY_SOCKET_TIMEOUT_MS = 25000;
        // 25000 ms per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A request queue is created from the activity on each call.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);

    }

    private void parseResponse(String response) {

        try {

            // On offset 0 the old rows are dropped so that a refresh does not duplicate them.
            if (startLimit == 0) {
                notificationsArrayList.clear();
            }
            // The body must be a JSON array. Any other body, or a missing key in an item, throws
            // into the catch below. Rows added before the throw stay in the list, and the finally
            // block tells the shown adapter what the list now holds.
            JSONArray jsonArray = new JSONArray(response);

            // Each item must carry all five keys; getString throws on a missing one and ends the
            // loop.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Notifications notifications = new Notifications();
                notifications.setFld_notification_id(jsonObject.getString("fld_notification_id"));
                notifications.setFld_title(jsonObject.getString("fld_title"));
                notifications.setFld_message(jsonObject.getString("fld_message"));
                notifications.setNotificationDate(jsonObject.getString("notificationDate"));
                notifications.setNotificationTime(jsonObject.getString("notificationTime"));

                notificationsArrayList.add(notifications);
            }

            // A new adapter and layout manager are attached on each successful parse; the adapter
            // needs no data passed in because it reads the fragment's list.
            if (notificationsArrayList.size() > 0) {
                tvNoRecords.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                RecyclerView.Adapter adapter = new Fragment_Notifications.RecyclerViewAdapterGrid(getActivity());
                RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(recyclerViewLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            } else {
                // An empty result leaves the empty-state views as they were and only shows a
                // toast.
                if (startLimit == 0)
                    Toast.makeText(getActivity(), "No notifications found..!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            if (startLimit == 0)
                Toast.makeText(getActivity(), "Internal Server Error.!\nPlease Try Later.!", Toast.LENGTH_SHORT).show();
        } finally {
            // Runs after success and failure alike, so an adapter attached earlier redraws
            // whatever the list now holds, including partly parsed rows.
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Inner class, so it reads notificationsArrayList from the enclosing fragment; the context it
     * is given is stored but not read in the shown code.
     */
    public class RecyclerViewAdapterGrid extends RecyclerView.Adapter<RecyclerViewHolder> {

        private Context context;

        public RecyclerViewAdapterGrid(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View rowView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_notifications, viewGroup, false);
            return new RecyclerViewHolder(rowView);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder recyclerViewHolder, final int i) {

            // The serial number is 1-based, e.g. position 0 shows "1".
            recyclerViewHolder.tv_sr_no.setText(String.valueOf((i + 1)));
            // Date and time are joined with one space, e.g. a date and a time value become "date
            // time".
            recyclerViewHolder.tv_noti_date.setText(notificationsArrayList.get(i).getNotificationDate() + " " + notificationsArrayList.get(i).getNotificationTime());
            recyclerViewHolder.tv_noti_title.setText(notificationsArrayList.get(i).getFld_title());
            recyclerViewHolder.tv_noti.setText(notificationsArrayList.get(i).getFld_message());
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null, so a missing list shows no rows.
            return null != notificationsArrayList ? notificationsArrayList.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tv_sr_no, tv_noti, tv_noti_date, tv_noti_title;
        View view;

        public RecyclerViewHolder(View view) {
            super(view);

            tv_sr_no = view.findViewById(R.id.tv_sr_no);
            tv_noti_date = view.findViewById(R.id.tv_noti_date);
            tv_noti_title = view.findViewById(R.id.tv_noti_title);
            tv_noti = view.findViewById(R.id.tv_noti);
            this.view = view;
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
}
