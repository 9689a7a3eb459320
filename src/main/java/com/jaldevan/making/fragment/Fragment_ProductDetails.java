/*
 * Displays a list of products handed in through setMyArrList_product_details. The selected
 * product's name, HTML description and image appear in one of six languages picked from tab
 * labels. inIt binds the views and selects index 0, then setProductInformationData redraws from
 * selectedAdapterPosition and the static SELECTED_LANGUAGE; language taps and list-item taps both
 * call it again. Sharing sends the loaded bitmap, through MediaStore, with the name and the
 * plain-text description. The social dialog fetches links for the static productId through
 * Retrofit and shows a row for each link type returned.
 */
package com.jaldevan.making.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.ProductMaster;
import com.jaldevan.model.SocialMediaForProductDetails;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.Utilities;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Fragment_ProductDetails extends Fragment {
    /**
     * Inflated in onCreateView; every findViewById in inIt searches this view, so inIt can only
     * run after inflation.
     */
    View rootView;

    RecyclerView recycleProducts;
    TextView tvProductName;
    WebView webProductDescription;
    ImageView imgProduct, imgSharesAndDetails, imgShare, imgSocial;
    String productName = "";
    /**
     * Static, so all instances of this fragment share it. It is set when the first product is
     * selected and on each list tap, and getSocialMediaLink sends it as "product_id".
     */
    public static String productId = "";
    View viewEnglish, viewMarathi;
    TextView tvMarathi, tvEnglish, tvHindi, tvKannada, tvTamil, tvTelugu;
    View viewHindi, viewKannada, viewTamil, viewTelugu;

    /**
     * Holds the full image URL built in setProductInformationData, and is later replaced by the
     * MediaStore path returned when an image is shared.
     */
    String img_path;
    Context context;
    String productImage;

    /**
     * Plain text of the current description, with HTML tags removed by Html.fromHtml;
     * imageOnclickShare appends it to the product name.
     */
    String strDetails;
    /**
     * Index into MyArrList_product_details of the product on screen. It must be a valid index
     * whenever setProductInformationData runs, because every branch there calls
     * get(selectedAdapterPosition).
     */
    int selectedAdapterPosition;
    public static Dialog popup_dialog;
    /**
     * Declared with a starting value of 0 and not read by any of the code here.
     */
    private long startLimit = 0;


    /**
     * Must be filled through the setter before the view is created: inIt reads it once to choose
     * between showing the first product and leaving the screen.
     */
    ArrayList<ProductMaster> MyArrList_product_details = new ArrayList<>();

    /**
     * Stores the caller's list reference itself; the adapter created in inIt is handed the same
     * reference.
     */
    public void setMyArrList_product_details(ArrayList<ProductMaster> myArrList_product_details) {
        MyArrList_product_details = myArrList_product_details;
    }

    /**
     * One value for each language tab; setProductInformationData handles each value in its own
     * branch, and the declaration order is not used.
     */
    enum Language {
        MARATHI,
        HINDI,
        ENGLISH,
        KANNADA,
        TAMIL,
        TELUGU,
    }

    /**
     * Static, so a language chosen on one visit is still selected the next time this fragment is
     * shown in the same process; it starts as ENGLISH.
     */
    static Language SELECTED_LANGUAGE = Language.ENGLISH;

    ProductsAdapter productsArrayAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.xml_new_products, container, false);
        inIt();
        return rootView;
    }

    /**
     * Binds every view, fills the screen for product 0, and attaches the listeners. The toolbar
     * title comes from the "crop_name" argument; when there are no arguments, the title is the
     * empty string.
     */
    private void inIt() {
        Bundle bundle = getArguments();
        String img_path = "";
        if (bundle != null) {
            img_path = bundle.getString("crop_name");
        }

        // The title view belongs to the host activity rather than to rootView, so the activity's
        // layout must contain tv_logo.
        TextView toolBarTextview = getActivity().findViewById(R.id.tv_logo);
        toolBarTextview.setVisibility(View.VISIBLE);
        toolBarTextview.setText(img_path);

        imgShare = rootView.findViewById(R.id.imgShare);
        imgSocial = rootView.findViewById(R.id.imgSocial);
        // The general app-share button is hidden, but its listener is still attached below.
        imgShare.setVisibility(View.GONE);
        imgSocial.setOnClickListener(view -> showSocialMedia());
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Harvest Hub");
                    // The message ends with a store link built from this app's package name, so it
                    // points to whichever build is installed.
                    String link = "\nCheckout Harvest Hub for exploring more Agricultural products.\n\n" + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                    sendIntent.putExtra(Intent.EXTRA_TEXT, link);
                    // A chooser asks the user for a target app on every tap; any exception, such
                    // as no app handling the intent, is only printed.
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recycleProducts = rootView.findViewById(R.id.recycleProductImages);

        tvProductName = rootView.findViewById(R.id.tvProductName);
        webProductDescription = rootView.findViewById(R.id.webProductDescription);

        viewEnglish = rootView.findViewById(R.id.viewEnglish);
        viewMarathi = rootView.findViewById(R.id.viewMarathi);

        imgProduct = rootView.findViewById(R.id.imgProduct);
        imgSharesAndDetails = rootView.findViewById(R.id.imgShares);

        tvEnglish = rootView.findViewById(R.id.tvEnglish);
        tvMarathi = rootView.findViewById(R.id.tvMarathi);
        tvHindi = rootView.findViewById(R.id.tvHindi);
        tvKannada = rootView.findViewById(R.id.tvKannada);
        tvTamil = rootView.findViewById(R.id.tvTamil);
        tvTelugu = rootView.findViewById(R.id.tvTelugu);

        viewKannada = rootView.findViewById(R.id.viewKannada);
        viewTamil = rootView.findViewById(R.id.viewTamil);
        viewTelugu = rootView.findViewById(R.id.viewTelugu);
        viewHindi = rootView.findViewById(R.id.viewHindi);

        // Order matters: position and productId are set before setProductInformationData, which
        // reads them. The adapter is attached afterwards, so the detail area is already filled
        // when the list appears.
        if (MyArrList_product_details.size() > 0) {
            selectedAdapterPosition = 0;
            productId = String.valueOf(MyArrList_product_details.get(selectedAdapterPosition).getFld_product_id());
            setProductInformationData();

            // Tells RecyclerView that item changes never change its own size, which saves a layout
            // pass when items update.
            recycleProducts.setHasFixedSize(true);
            productsArrayAdapter = new ProductsAdapter(getActivity(), MyArrList_product_details);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recycleProducts.setLayoutManager(mLayoutManager);
            recycleProducts.setItemAnimator(new DefaultItemAnimator());
            recycleProducts.setAdapter(productsArrayAdapter);
            productsArrayAdapter.notifyDataSetChanged();
        } else {
            // With an empty list, the fragment removes itself from the back stack and shows a
            // toast. Execution still continues, so the listeners below are attached anyway.
            getActivity().getSupportFragmentManager().popBackStack();
            Toast.makeText(getActivity(), "No Match Record Found", Toast.LENGTH_SHORT).show();
        }

        // Each language tab stores its language in the static field and redraws the currently
        // selected product; the list position stays the same.
        tvEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SELECTED_LANGUAGE = Language.ENGLISH;
                setProductInformationData();
            }
        });
        tvMarathi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SELECTED_LANGUAGE = Language.MARATHI;
                setProductInformationData();
            }
        });
        tvKannada.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SELECTED_LANGUAGE = Language.KANNADA;
                setProductInformationData();
            }
        });
        tvTamil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SELECTED_LANGUAGE = Language.TAMIL;
                setProductInformationData();
            }
        });
        tvTelugu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SELECTED_LANGUAGE = Language.TELUGU;
                setProductInformationData();
            }
        });
        tvHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SELECTED_LANGUAGE = Language.HINDI;
                setProductInformationData();
            }
        });

        // Shares the bitmap currently shown in imgProduct. If the drawable is missing or is not a
        // BitmapDrawable, the exception is caught and printed and nothing is shared.
        imgSharesAndDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    BitmapDrawable mBitmapDrawable = (BitmapDrawable) imgProduct.getDrawable();
                    Bitmap mbitmap = null;
                    // A BitmapDrawable can hold a null bitmap before loading finishes; in that
                    // case the toast below asks the user to wait.
                    if (mBitmapDrawable.getBitmap() != null) {
                        mbitmap = mBitmapDrawable.getBitmap();
                    }
                    if (mbitmap != null) {
                        imageOnclickShare(mbitmap);
                    } else {
                        Toast.makeText(getActivity(), "you can share image after image loading", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes the bitmap as PNG to images/image.png under the public Downloads directory and
     * returns that file. Each call overwrites the same name. The quality value 100 is ignored for
     * PNG, which is lossless. Any IOException, including a failed mkdirs that leaves the stream
     * unable to open, returns null.
     */
    public File saveImageToTempFile(Context context, Bitmap bitmap) {
        try {

            File path = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "images");
            if (!path.exists())
                path.mkdirs();
            // The stream is closed only on success; if compress or close throws, the method
            // returns null from the catch block.
            FileOutputStream out = new FileOutputStream(path + "/image.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return new File(path, "image.png");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Redraws the detail area for the product at selectedAdapterPosition in SELECTED_LANGUAGE. The
     * selected tab text becomes white and the others take tabTextColor. Only the selected
     * language's indicator view is visible. strProductId receives the HTML content for that
     * language. The six branches cover all six enum values, so exactly one runs on each call.
     */
    public void setProductInformationData() {
        String strProductId = "";
        if (SELECTED_LANGUAGE == Language.MARATHI) {
            tvMarathi.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvKannada.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvHindi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvTelugu.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvTamil.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));

            viewEnglish.setVisibility(View.GONE);
            viewMarathi.setVisibility(View.VISIBLE);
            viewKannada.setVisibility(View.GONE);
            viewHindi.setVisibility(View.GONE);
            viewTamil.setVisibility(View.GONE);
            viewTelugu.setVisibility(View.GONE);

            // Marathi reads its own name and content fields; English, in its branch below, reads
            // the fields without a language suffix.
            productName = MyArrList_product_details.get(selectedAdapterPosition).getFld_product_name_marathi();
            strProductId = MyArrList_product_details.get(selectedAdapterPosition).getFld_product_content_marathi();
        } else if (SELECTED_LANGUAGE == Language.HINDI) {
            tvMarathi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvKannada.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvTelugu.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvTamil.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvHindi.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

            viewEnglish.setVisibility(View.GONE);
            viewMarathi.setVisibility(View.GONE);
            viewKannada.setVisibility(View.GONE);
            viewTamil.setVisibility(View.GONE);
            viewTelugu.setVisibility(View.GONE);
            viewHindi.setVisibility(View.VISIBLE);
            productName = MyArrList_product_details.get(selectedAdapterPosition).getFld_product_name_hindi();
            strProductId = MyArrList_product_details.get(selectedAdapterPosition).getFld_product_content_hindi();
        } else if (SELECTED_LANGUAGE == Language.TAMIL) {
            tvMarathi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvKannada.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvTelugu.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvTamil.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvHindi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));

            viewEnglish.setVisibility(View.GONE);
            viewMarathi.setVisibility(View.GONE);
            viewKannada.setVisibility(View.GONE);
            viewTamil.setVisibility(View.VISIBLE);
            viewHindi.setVisibility(View.GONE);
            viewTelugu.setVisibility(View.GONE);
            productName = MyArrList_product_details.get(selectedAdapterPosition).getFld_product_name_tamil();
            strProductId = MyArrList_product_details.get(selectedAdapterPosition).getFld_product_content_tamil();
        } else if (SELECTED_LANGUAGE == Language.TELUGU) {
            tvMarathi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvKannada.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvTelugu.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvTamil.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvHindi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));

            viewEnglish.setVisibility(View.GONE);
            viewMarathi.setVisibility(View.GONE);
            viewKannada.setVisibility(View.GONE);
            viewTamil.setVisibility(View.GONE);
            viewHindi.setVisibility(View.GONE);
            viewTelugu.setVisibility(View.VISIBLE);
            productName = MyArrList_product_details.get(selectedAdapterPosition).getFld_product_name_telugu();
            strProductId = MyArrList_product_details.get(selectedAdapterPosition).getFld_product_content_telugu();
        } else if (SELECTED_LANGUAGE == Language.ENGLISH) {
            tvEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvMarathi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvKannada.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvTelugu.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvTamil.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvHindi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));

            viewEnglish.setVisibility(View.VISIBLE);
            viewMarathi.setVisibility(View.GONE);
            viewKannada.setVisibility(View.GONE);
            viewHindi.setVisibility(View.GONE);
            viewTelugu.setVisibility(View.GONE);
            viewTamil.setVisibility(View.GONE);

            productName = MyArrList_product_details.get(selectedAdapterPosition).getFld_product_name();
            strProductId = MyArrList_product_details.get(selectedAdapterPosition).getFld_product_contents();
        } else if (SELECTED_LANGUAGE == Language.KANNADA) {
            tvKannada.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvMarathi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvHindi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvTelugu.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));
            tvTamil.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabTextColor));

            viewKannada.setVisibility(View.VISIBLE);
            viewMarathi.setVisibility(View.GONE);
            viewEnglish.setVisibility(View.GONE);
            viewHindi.setVisibility(View.GONE);
            viewTelugu.setVisibility(View.GONE);
            viewTamil.setVisibility(View.GONE);
            productName = MyArrList_product_details.get(selectedAdapterPosition).getFld_product_name_kannad();
            strProductId = MyArrList_product_details.get(selectedAdapterPosition).getFld_product_content_kannad();
        }
        // The name and content both come from the branch above, so they always match the
        // highlighted tab.
        tvProductName.setText(productName);

        //webview data
        String productDetailsInfo = Base64.encodeToString(strProductId.getBytes(), Base64.NO_PADDING);
        // The content is Base64-encoded before being given to loadData with the "base64" encoding,
        // so characters such as '#' or '%' in the HTML are not read as URL syntax. NO_PADDING
        // drops trailing '=' characters: "ab" becomes "YWI" instead of "YWI=". A null content
        // field makes getBytes throw before the WebView changes.
        webProductDescription.loadData(productDetailsInfo, "text/html; charset=utf-8", "base64");

        // Decoding the same string gives back the original bytes, so the text passed to
        // Html.fromHtml matches what the WebView displays.
        byte[] data = Base64.decode(productDetailsInfo, Base64.DEFAULT);
        String text = null;
        try {
            text = new String(data, "UTF-8");
            // Html.fromHtml removes the markup; for example, "<p>Rich soil</p>" yields "Rich soil"
            // plus paragraph spacing. That result is kept for sharing. If decoding fails,
            // strDetails keeps its previous value.
            strDetails = Html.fromHtml(text).toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        //Dynamic image
        productImage = MyArrList_product_details.get(selectedAdapterPosition).getFld_product_path();
        // Spaces are percent-encoded so the path can sit inside a URL: "seed pack.jpg" becomes
        // "seed%20pack.jpg". This runs before the emptiness check, so a null path throws here.
        productImage = productImage.replaceAll(" ", "%20");

        if (productImage.trim().length() > 0) {
            try {
                // The full URL is the configured image base, then "products/", then the encoded
                // path.
                img_path = ClassGlobal.IMAGE_URL + "products/" + productImage;

                // Picasso loads asynchronously into imgProduct. A failed load falls back to the
                // noimage resource, and success needs no extra step.
                Picasso.get().load(img_path).into(imgProduct, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        imgProduct.setImageResource(R.mipmap.noimage);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener reads the productImage field when tapped, so it opens whichever image
            // was drawn last. The viewer is added over this fragment rather than replacing it, and
            // is put on the back stack so Back returns here.
            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bndl = new Bundle();
                    bndl.putString("imagePath", ClassGlobal.IMAGE_URL + "products/" + productImage);
                    FragmentFullScreenViewImage display_full_image = new FragmentFullScreenViewImage();
                    display_full_image.setArguments(bndl);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.content_frame, display_full_image);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });
        } else {
            imgProduct.setImageResource(R.mipmap.noimage);
        }
    }

    /**
     * Inserts the bitmap into the shared media store, which returns a content URI string or null.
     * On null, a toast appears and nothing is shared. The text extra joins name and description
     * with no separator, so "Urea" and "Rich soil" become "UreaRich soil".
     */
    public void imageOnclickShare(Bitmap mbitmap) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, productName + strDetails);
        String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), mbitmap, "", null);
        if (path == null) {
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
            return;
        }
        Uri imageUri = Uri.parse(path);
        img_path = path;
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.setType("image/*");
        startActivity(Intent.createChooser(share, "Share image via..."));
    }

    /**
     * Rows of the social dialog. They are re-bound each time showSocialMedia builds a dialog, and
     * getSocialMediaLink makes them visible for the link types the server returns.
     */
    TableRow tr_facebook, tr_youtube, tr_instagram, trWhatsApp, trLinked, trTwitter, trTelegram, trSnapchat;
    ImageView ivCancel;
    /**
     * Filled by the getSocialMediaLink response. Until it arrives they stay null from any earlier
     * state, and a tap that parses a null link ends in the row's catch block.
     */
    String facebookLink, youtubeLink, instagramLink, whatsupLink, twitterLink, linkedLink, snapchatLink, telegramLink;
    String FACEBOOK_PAGE_ID;
    private List<SocialMediaForProductDetails> socialMediaList;

    /**
     * Builds a new dialog on every call, binds its rows and attaches a listener to each row. It
     * then starts the link request and shows the dialog at once, so rows appear or change when the
     * asynchronous response arrives.
     */
    private void showSocialMedia() {

        // This local dialog shadows the static popup_dialog field; the cancel button below
        // dismisses this local one.
        Dialog popup_dialog = new Dialog(getActivity());
        popup_dialog.setContentView(R.layout.custom_dialogue_social);
        tr_facebook = popup_dialog.findViewById(R.id.tr_facebook);
        tr_youtube = popup_dialog.findViewById(R.id.tr_youtube);
        tr_instagram = popup_dialog.findViewById(R.id.tv_instagram);
        trWhatsApp = popup_dialog.findViewById(R.id.tr_whatsApp);
        trLinked = popup_dialog.findViewById(R.id.trLinked);
        trTwitter = popup_dialog.findViewById(R.id.trTwitter);
        trTelegram = popup_dialog.findViewById(R.id.trTelegram);
        trSnapchat = popup_dialog.findViewById(R.id.trSnapchat);

        ivCancel = popup_dialog.findViewById(R.id.ivCancel);
        TextView textTitle = popup_dialog.findViewById(R.id.textTitle);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_dialog.dismiss();
            }
        });
        // Rows follow one pattern: first a VIEW intent pinned to the service's app package,
        // carrying the link as text. If no activity matches, the link is opened as a plain VIEW
        // URI. Any other failure shows a warning, but only while the fragment is still attached to
        // an activity.
        tr_facebook.setOnClickListener(view -> {
            try {
                Intent facebookAppIntent;
                facebookAppIntent = new Intent(Intent.ACTION_VIEW);
                facebookAppIntent.setType("text/plain");
                facebookAppIntent.setPackage("com.facebook.katana");

                facebookAppIntent.putExtra(Intent.EXTRA_TEXT, facebookLink);
                try {
                    startActivity(facebookAppIntent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookLink)));
                }
            } catch (Exception e) {
                if (getActivity() != null) {
                    ClassGlobal.showWarningDialog(getActivity(), " Unable To Open Link.....!", null);
                }
            }
        });
        tr_youtube.setOnClickListener(view -> {
            try {
                Intent youtubeIntent;
                youtubeIntent = new Intent(Intent.ACTION_VIEW);
                youtubeIntent.setType("text/plain");
                youtubeIntent.setPackage("com.youtube.android");
                youtubeIntent.putExtra(Intent.EXTRA_TEXT, youtubeLink);
                try {
                    startActivity(youtubeIntent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeLink)));
                }
            } catch (Exception e) {
                if (getActivity() != null) {
                    ClassGlobal.showWarningDialog(getActivity(), " Unable To Open Link.....!", null);
                }
            }
        });
        tr_instagram.setOnClickListener(view -> {
            try {
                Intent instagramintent;
                instagramintent = new Intent(Intent.ACTION_VIEW);
                instagramintent.setType("text/plain");
                instagramintent.setPackage("com.instagram.android");
                instagramintent.putExtra(Intent.EXTRA_TEXT, instagramLink);
                try {
                    startActivity(instagramintent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(instagramLink)));
                }
            } catch (Exception e) {
                if (getActivity() != null) {
                    ClassGlobal.showWarningDialog(getActivity(), " Unable To Open Link.....!", null);
                }
            }
        });
        trWhatsApp.setOnClickListener(view -> {
            try {
                Intent whatsUpIntent;
                whatsUpIntent = new Intent(Intent.ACTION_VIEW);
                whatsUpIntent.setType("text/plain");
                whatsUpIntent.setPackage("com.whatsapp");
                whatsUpIntent.putExtra(Intent.EXTRA_TEXT, whatsupLink);
                try {
                    startActivity(whatsUpIntent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(whatsupLink)));
                }
            } catch (Exception e) {
                if (getActivity() != null) {
                    ClassGlobal.showWarningDialog(getActivity(), " Unable To Open Link.....!", null);
                }
            }
        });
        trLinked.setOnClickListener(view -> {
            try {
                Intent linkedInintent;
                linkedInintent = new Intent(Intent.ACTION_VIEW);
                linkedInintent.setType("text/plain");
                linkedInintent.setPackage("com.linkedin.android");
                linkedInintent.putExtra(Intent.EXTRA_TEXT, linkedLink);
                try {
                    startActivity(linkedInintent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkedLink)));
                }
            } catch (Exception e) {
                if (getActivity() != null) {
                    ClassGlobal.showWarningDialog(getActivity(), " Unable To Open Link.....!", null);
                }
            }
        });
        trTwitter.setOnClickListener(view -> {
            try {
                Intent twitterintent;
                twitterintent = new Intent(Intent.ACTION_VIEW);
                twitterintent.setType("text/plain");
                twitterintent.setPackage("com.twitter.android");
                twitterintent.putExtra(Intent.EXTRA_TEXT, twitterLink);
                try {
                    startActivity(twitterintent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitterLink)));
                }
            } catch (Exception e) {
                if (getActivity() != null) {
                    ClassGlobal.showWarningDialog(getActivity(), " Unable To Open Link.....!", null);
                }
            }
        });
        // Both package lookups must succeed for the first branch to run. Either way, the link
        // opens with the same plain VIEW intent, so the lookups only choose which block runs.
        trTelegram.setOnClickListener(view -> {
            try {
                try {
                    getContext().getPackageManager().getPackageInfo("org.telegram.messenger", 0);
                    getContext().getPackageManager().getPackageInfo("org.thunderdog.challegram", 0);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink));
                    startActivity(intent);
                } catch (PackageManager.NameNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink));
                    startActivity(intent);
                }
            } catch (Exception e) {
                if (getActivity() != null) {
                    ClassGlobal.showWarningDialog(getActivity(), " Unable To Open Link.....!", null);
                }
            }
        });
        // The VIEW intent is pinned to the Snapchat package. Any exception, including a missing
        // app, retries with the same URI and no package, and that retry has no handler of its own.
        trSnapchat.setOnClickListener(view -> {
            try {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(snapchatLink));
                intent.setPackage("com.snapchat.android");
                startActivity(intent);

            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(snapchatLink)));
            }
        });

        // The request starts before show(), but its callback runs later on the main thread, after
        // the dialog is already visible.
        getSocialMediaLink();
        popup_dialog.show();
    }

    @Override
    public void onResume() {
        // Passes the activity to ClassGlobal.getOnResumeBackground on every resume; onPause pairs
        // this with getOnPauseBackground.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }

    /**
     * Posts the static productId as "product_id" and fills the dialog rows from the reply.
     * Retrofit's enqueue runs the callbacks on the main thread, so they can touch views directly.
     * The row fields must already be bound by showSocialMedia, because the callback calls
     * setVisibility on them.
     */
    public void getSocialMediaLink() {
        try {

            HashMap<String, String> map = new HashMap<>();
            map.put("product_id", productId);

            MyRetrofit.getRetrofitAPI().getSocialMediaForProductDetails(map).enqueue(new retrofit2.Callback<BaseRetroResponse<List<SocialMediaForProductDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<SocialMediaForProductDetails>>> call, Response<BaseRetroResponse<List<SocialMediaForProductDetails>>> response) {
                    // Only HTTP 200 is handled. Any other code shows an error dialog if the
                    // fragment is still attached, and a 200 reply with a false status shows a
                    // toast instead.
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getStatus()) {
                            // Hides the keyboard and dismisses Utilities' progress dialog before
                            // the rows are filled.
                            ClassGlobal.hideKeyboard(getActivity());
                            Utilities.dismissProgressDialog();

                            socialMediaList = response.body().getResult();

                            // Types are matched exactly and case-sensitively; unknown types are
                            // skipped. If a type appears twice, the later link replaces the
                            // earlier one. A null type would throw from the string switch.
                            for (SocialMediaForProductDetails socialMediaForProductDetails : socialMediaList) {
                                String type_str = socialMediaForProductDetails.getType();
                                switch (type_str) {
                                    case "YouTube":
                                        tr_youtube.setVisibility(View.VISIBLE);
                                        youtubeLink = socialMediaForProductDetails.getLink();
                                        break;
                                    case "Facebook":
                                        tr_facebook.setVisibility(View.VISIBLE);
                                        facebookLink = socialMediaForProductDetails.getLink();
                                        URI facebook_URL = null;
                                        // A link that is not a valid URI only prints the error;
                                        // the Facebook row is still shown and facebookLink keeps
                                        // the raw string.
                                        try {
                                            facebook_URL = new URI(facebookLink);
                                            FACEBOOK_PAGE_ID = facebook_URL.getPath();
                                        } catch (URISyntaxException e) {
                                            e.printStackTrace();
                                        }

                                        break;
                                    case "Instagram":
                                        tr_instagram.setVisibility(View.VISIBLE);
                                        instagramLink = socialMediaForProductDetails.getLink();
                                        break;
                                    case "Whatsapp":
                                        trWhatsApp.setVisibility(View.VISIBLE);
                                        whatsupLink = socialMediaForProductDetails.getLink();
                                        break;
                                    case "LinkedIn":
                                        trLinked.setVisibility(View.VISIBLE);
                                        linkedLink = socialMediaForProductDetails.getLink();
                                        break;
                                    case "Twitter":
                                        trTwitter.setVisibility(View.VISIBLE);
                                        twitterLink = socialMediaForProductDetails.getLink();
                                        break;
                                    case "Telegram":
                                        trTelegram.setVisibility(View.VISIBLE);
                                        telegramLink = socialMediaForProductDetails.getLink();
                                        break;
                                    case "Snapchat":
                                        trSnapchat.setVisibility(View.VISIBLE);
                                        snapchatLink = socialMediaForProductDetails.getLink();
                                        break;
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "Data Not Found....!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (getActivity() != null) {
                            ClassGlobal.showErrorDialog(getActivity(), " Something went wrong....!", null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<SocialMediaForProductDetails>>> call, Throwable t) {
                    // A network failure only dismisses the progress dialog; no message is shown,
                    // and the rows keep their earlier state.
                    Utilities.dismissProgressDialog();
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or queuing the request, before any callback
            // runs.
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    //Adapter
    private class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.MyViewHolder> {
        /**
         * Adapter for the product list. It holds the same list reference as the fragment and
         * changes the fragment's selection fields when an item is tapped.
         */
        Context mContext;
        ArrayList<ProductMaster> MyArrList_product_details;


        /**
         * mContext is stored here, but binding takes its inflater from the parent view's context.
         */
        ProductsAdapter(Context mContext, ArrayList<ProductMaster> myArrList_product_details) {
            MyArrList_product_details = myArrList_product_details;
            this.mContext = mContext;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_product, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // List rows always show the English name and do not follow SELECTED_LANGUAGE.
            String name = MyArrList_product_details.get(position).getFld_product_name();
            String imagePath = MyArrList_product_details.get(position).getFld_product_path();

            // Uses the same encoding as the detail image, so a path with spaces resolves the same
            // way in both places.
            imagePath = imagePath.replaceAll(" ", "%20");
            holder.tv_product_name.setText(name);

            if (imagePath.trim().length() > 0) {
                imagePath = ClassGlobal.IMAGE_URL + "products/" + imagePath;
                try {
                    // The progress bar stays visible until Picasso reports success or error. It is
                    // copied into a local so the anonymous callback can reach it.
                    holder.progressView.setVisibility(View.VISIBLE);
                    holder.iv_product.setVisibility(View.VISIBLE);
                    ProgressBar progressBar = holder.progressView;
                    Picasso.get().load(imagePath).into(holder.iv_product, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            progressBar.setVisibility(View.GONE);
                            holder.iv_product.setImageResource(R.mipmap.noimage);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no image path, the row shows the placeholder right away and hides the
                // spinner, because no load will finish to hide it.
                holder.iv_product.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
                holder.iv_product.setImageResource(R.mipmap.noimage);
            }

            // Captures the position this row was bound at. A tap sets the fragment's selected
            // index and productId, then redraws the detail area in the current language.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedAdapterPosition = position;

                    productId = String.valueOf(MyArrList_product_details.get(position).getFld_product_id());
                    setProductInformationData();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list reports zero items instead of throwing.
            return MyArrList_product_details != null ? MyArrList_product_details.size() : 0;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_product;
            TextView tv_product_name, tv_short_details;
            int position;
            View view;
            ProgressBar progressView;

            /**
             * Looks up each child view once per holder, so later binds reuse the references
             * without calling findViewById again.
             */
            MyViewHolder(View itemView) {
                super(itemView);

                view = itemView;
                iv_product = itemView.findViewById(R.id.iv_product);
                tv_product_name = itemView.findViewById(R.id.tv_product_name);
                tv_short_details = itemView.findViewById(R.id.tv_short_details);
                progressView = itemView.findViewById(R.id.progressView);
            }
        }
    }
}
