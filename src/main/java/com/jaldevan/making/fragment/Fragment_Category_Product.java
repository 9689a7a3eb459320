/*
 * Shows product categories in a two-column grid, loaded from a server endpoint on first use and
 * from a SharedPreferences copy afterwards. init picks the source from the isGetProduct flag. Both
 * paths end in ParseJSON_category_product, which fills the shared category list and then does one
 * of three things: opens Fragment_ProductDetails for a lone category, builds CategoryAdapter for
 * several, or toasts and pops back for none. Tapping a grid cell hands that category's id, name
 * and product list to Fragment_ProductDetails. init also wires a share button and shows the host
 * activity's toolbar views.
 */
package com.jaldevan.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.ProductCategory;
import com.jaldevan.model.ProductMaster;
import com.jaldevan.utils.ClassConnectionDetector;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fragment_Category_Product extends Fragment {

    View rootview;
    RecyclerView rv_category;
    /**
     * Filled only by ParseJSON_category_product; CategoryAdapter is given this same list object.
     */
    ArrayList<ProductCategory> MyArrList_category_details ;

    ProgressDialog dialog;
    CategoryAdapter categoryArrayAdapter;

    ClassConnectionDetector cd;

    /**
     * Holds the cached JSON text read from preferences on later opens.
     */
    String products;
    ImageView imgShare;
    /**
     * Read once in init; true means the categories must still be fetched from the server.
     */
    boolean isGetProduct;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootview must be set before init runs, because init finds imgShare and rv_category
        // through it.
        rootview = inflater.inflate( R.layout.xml_category_crop, container, false);
        init();
        return  rootview;
    }

    public void init()
    {
        // Looked up on the host activity rather than rootview, so the activity layout must contain
        // tv_logo or setVisibility fails on null.
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("Products");

        imgShare = rootview.findViewById(R.id.imgShare);

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Harvest Mate");
                    String shareMessage= "\nCheckout Harvest Mate for exploring more Agricultural products.\n\n";
                    // The link is built from the running app's package name, so it follows
                    // whatever applicationId the build uses.
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

                    // A chooser is shown every time, and any failure is only printed, so the tap
                    // then does nothing visible.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
        SharedPreferences preferences =  getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        // The default of true makes a fresh install, or one with cleared data, take the server
        // path.
        isGetProduct = preferences.getBoolean("isGetProduct",true);
        ClassGlobal.ll_appbar.setVisibility(View.VISIBLE);

        LinearLayout ll_logo = getActivity().findViewById(R.id.ll_logo);
        LinearLayout ll_menu = getActivity().findViewById(R.id.ll_menu);
        ll_menu.setVisibility(View.VISIBLE);

        ll_logo.setVisibility(View.VISIBLE);

        MyArrList_category_details = new ArrayList<>();
        rv_category = rootview.findViewById(R.id.rv_category);
        cd = new ClassConnectionDetector(getActivity());

        // Fetch from the server once, afterwards use the cached response
        if (isGetProduct) {

            // With no connection on this path nothing is requested and no message is shown, so the
            // grid stays empty.
            if (cd.isConnectingToInternet())
                getCategoryProduct();
        }else{
            products = preferences.getString("products", "");
            // If the stored value is missing or not a JSON array, parsing throws, the list stays
            // empty, and the screen toasts and pops back.
            ParseJSON_category_product(products);
        }
    }



    private  void getCategoryProduct()
    {

        // This local dialog is the one both listeners dismiss. Being non-cancelable, it blocks the
        // screen until Volley answers or gives up.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();

        // The endpoint name is appended directly to the shared base URL, so Base_Url must end with
        // a separator.
        String Url = ClassGlobal.Base_Url+"get_category_product_details";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        dialog.dismiss();
                        // The response is parsed before it is stored, and cached only when it gave
                        // categories; otherwise the next open asks the server again.
                        ParseJSON_category_product(response);
                        if (MyArrList_category_details.isEmpty()) {
                            return;
                        }
                        // The file name must match the one init reads, or the cache and flag would
                        // never be found.
                        SharedPreferences preferences =  getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("products",response);
                        // The flag turns false only after a usable response, so every later
                        // open of this screen reads the cached JSON and never calls the server
                        // again from here.
                        editor.putBoolean("isGetProduct",false);
                        // commit writes synchronously before the listener returns, so a screen
                        // opened right after already sees the flag as false.
                        editor.commit();


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        //Showing toast
                        dialog.dismiss();
                        // Neither the cache nor the flag is touched on failure, so the next open
                        // asks the server again.
                        Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                // The POST carries no form fields; the endpoint returns every category.
                return new HashMap<>();
            }
        };

        // The first attempt waits 25 seconds; Volley's default retry count and backoff multiplier
        // apply after that.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // A new queue is created on every call rather than reusing a shared one.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());

        requestQueue.add(stringRequest);
    }

    ///////////////////////////////////////// GET CATEGORY PRODUCT //////////////////////////////////////////////
    private void ParseJSON_category_product(String urlResuestSNI)
    {
        JSONArray arrSniRequest = null ;

        try
        {
            // The text must be a top-level array whose elements are category objects, each holding
            // a "product" array.
            arrSniRequest =new JSONArray(urlResuestSNI);
            // The list is cleared only when the array has elements. An empty array leaves it
            // unchanged, which from init means empty, so the toast branch runs.
            if(arrSniRequest.length()>0)
            {
                MyArrList_category_details.clear();

                for(int i=0;i<arrSniRequest.length();i++)
                {
                    JSONObject jsonObjectSni = arrSniRequest.getJSONObject(i);

                    // A missing "product" key, or any missing product field, throws and ends the
                    // whole loop. Categories added before that stay, so if the third category is
                    // broken, the first two are still shown.
                    JSONArray JSON_ARR_products = jsonObjectSni.getJSONArray("product");
                    ArrayList<ProductMaster> Arr_product_details =  new ArrayList<>();
                    for(int j=0;j<JSON_ARR_products.length();j++) {


                        // Arguments follow the order of the ProductMaster constructor: the id is
                        // read as a long and the fifteen text fields as strings.
                        Arr_product_details.add(new ProductMaster(  JSON_ARR_products.getJSONObject(j).getLong("fld_product_id"),
                                JSON_ARR_products.getJSONObject(j).getString("fld_product_name"),
                                JSON_ARR_products.getJSONObject(j).getString("fld_product_path"),
                                JSON_ARR_products.getJSONObject(j).getString("fld_product_contents"),
                                JSON_ARR_products.getJSONObject(j).getString("fld_product_dosage"),
                                JSON_ARR_products.getJSONObject(j).getString("fld_product_short_details"),
                                JSON_ARR_products.getJSONObject(j).getString("fld_product_content_hindi"),
                                JSON_ARR_products.getJSONObject(j).getString("fld_product_content_marathi"),
                                JSON_ARR_products.getJSONObject(j).getString("fld_product_name_marathi"),
                                JSON_ARR_products.getJSONObject(j).getString("fld_product_name_hindi"),
                                JSON_ARR_products.getJSONObject(j).getString("fld_product_content_kannad"),
                                JSON_ARR_products.getJSONObject(j).getString("fld_product_name_kannad"),
                                JSON_ARR_products.getJSONObject(j).getString("fld_product_content_tamil"),
                                JSON_ARR_products.getJSONObject(j).getString("fld_product_name_tamil"),
                                JSON_ARR_products.getJSONObject(j).getString("fld_product_content_telugu"),
                                JSON_ARR_products.getJSONObject(j).getString("fld_product_name_telugu")));
                    }

                    // The category's products are fully built before the category is added, so a
                    // failure inside the inner loop drops that category entirely.
                    MyArrList_category_details.add(new ProductCategory(

                            jsonObjectSni.getInt("fld_category_id"),
                            jsonObjectSni.getString("fld_category_name"),
                            jsonObjectSni.getString("fld_category_path"),
                            Arr_product_details
                    ));


                }
            }



        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
        // The branch is chosen from whatever the list holds after parsing, including a partial
        // list left by an exception.
        if (MyArrList_category_details.size() >0) {

            // A single category opens its products directly
            if (MyArrList_category_details.size()==1){
                int fld_category_id = MyArrList_category_details.get(0).getFld_category_id();
                String fld_category_name = MyArrList_category_details.get(0).getFld_category_name();
                ArrayList<ProductMaster> Arr_product_details = MyArrList_category_details.get(0).getProduct();
                Bundle b = new Bundle();
                b.putString("crop_id", String.valueOf(fld_category_id));
                b.putString("crop_name", fld_category_name);
                Fragment_ProductDetails fragment = new Fragment_ProductDetails();
                fragment.setMyArrList_product_details(Arr_product_details);
                fragment.setArguments(b);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The details screen is added over this one in content_frame. Unlike the grid tap,
                // it is not put on the back stack.
                fragmentTransaction.add(R.id.content_frame, fragment);
                fragmentTransaction.commit();
            }else {
                rv_category.setHasFixedSize(true);
                // Two cells per row; with five categories that makes three rows, the last holding
                // one cell.
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                categoryArrayAdapter = new CategoryAdapter(getActivity(), MyArrList_category_details);
                rv_category.setLayoutManager(layoutManager);
                rv_category.setItemAnimator(new DefaultItemAnimator());
                rv_category.setAdapter(categoryArrayAdapter);
            }
        }else{
            Toast.makeText(getActivity(),"No Match Record Found",Toast.LENGTH_SHORT).show();
            // Removes the most recent back-stack entry, taking the user back to wherever that
            // transaction came from.
            getActivity().getSupportFragmentManager().popBackStack();
        }

    }
///////////////////////////////////////////END GET CATEGORY PRODUCT ///////////////////////////////////////////

    private class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

        Context mContext;
        /**
         * Refers to the fragment's list, so clearing or refilling that list changes what this
         * adapter shows.
         */
        ArrayList<ProductCategory> MyArrList_category_details ;

        public CategoryAdapter(Context context, ArrayList<ProductCategory> MyArrList) {
            this.MyArrList_category_details = MyArrList;
            this.mContext = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            final String fld_product_category = MyArrList_category_details.get(position).getFld_category_name();
            final int fld_crop_id =  MyArrList_category_details.get(position).getFld_category_id();
            final String fld_category_path =  MyArrList_category_details.get(position).getFld_category_path();
            final ArrayList<ProductMaster> productMasterArrayList =  MyArrList_category_details.get(position).getProduct();

            // Spaces are escaped for the URL, so a path "seed kit.png" becomes IMAGE_URL +
            // "category/seed%20kit.png".
            String _fld_category_path = fld_category_path.replaceAll(" ","%20");

            // The blank check uses the raw path trimmed, so a path of only spaces falls to the
            // placeholder branch.
            if (fld_category_path.trim().length()>0) {
                String Crop_Img_Url = ClassGlobal.IMAGE_URL + "category/" + _fld_category_path;

                try {
                    // The spinner stays visible until Picasso reports back; both callbacks hide
                    // it.
                    holder.progressView.setVisibility(View.VISIBLE);
                    holder.iv_product.setVisibility(View.VISIBLE);
                    Picasso.get().load(Crop_Img_Url).into(holder.iv_product, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progressView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.progressView.setVisibility(View.GONE);
                            // A failed download leaves the placeholder image in place of the
                            // category picture.
                            holder.iv_product.setImageResource(R.mipmap.noimage);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else {
                // Both views are reset here because recycled holders may still carry visibility
                // from an earlier binding.
                holder.iv_product.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
                holder.iv_product.setImageResource(R.mipmap.noimage);
            }

            holder.tv_category_name.setText(fld_product_category);


            // The listener uses the values captured for this position, so each cell opens its own
            // category.
            holder.llCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle b = new Bundle();
                    b.putString("crop_id", String.valueOf(fld_crop_id));
                    b.putString("crop_name", fld_product_category);
                    Fragment_ProductDetails fragment = new Fragment_ProductDetails();
                    fragment.setMyArrList_product_details(productMasterArrayList);
                    fragment.setArguments(b);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.content_frame, fragment);
                    // Pushed on the back stack so Back removes the details screen and shows this
                    // grid again.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();


                }
            });
        }
        @Override
        public int getItemCount() {
            // Guards against a null list so the RecyclerView sees zero items instead of failing.
            return MyArrList_category_details != null ? MyArrList_category_details.size() : 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView tv_category_name;
            public ImageView iv_product;
            LinearLayout llCategory;
            ProgressBar progressView;

            public MyViewHolder(View view) {
                super(view);

                tv_category_name = view.findViewById(R.id.tv_category_name);
                iv_product = view.findViewById(R.id.iv_product);
                llCategory = view.findViewById(R.id.llCategory);
                progressView = view.findViewById(R.id.progressView);

            }
        }
    }

    @Override
    public void onResume() {
        // The shared ClassGlobal hook gets the host activity before the framework's own resume
        // runs.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        // Its counterpart runs before the framework's pause.
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}
