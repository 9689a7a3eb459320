/*
 * Shows one gallery category as a vertical list. onCreateView inflates the layout and then calls
 * init. init reads the category parcelable from the fragment arguments and passes its gallery
 * details and type to GalleryImagesAdapterNew, which fills the RecyclerView. onResume and onPause
 * call ClassGlobal's background hooks before calling super.
 */
package com.jaldevan.making.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.adapter.GalleryImagesAdapterNew;
import com.jaldevan.model.ImageCategoryWise;
import com.jaldevan.model.ImageDetails;

import java.util.ArrayList;
import java.util.List;

public class GalleryImgVideoFragment extends Fragment {

    /**
     * Set only from the "category" argument, and init dereferences it straight away, so the caller
     * must supply that argument before the view is created.
     */
    private ImageCategoryWise category;
    ImageView ivFragmentHeader;
    List<ImageDetails> imageDetailsList=new ArrayList<>();
    RecyclerView rvImages;
    TextView txtImageName;
    GalleryImagesAdapterNew galleryImagesAdapter;

    private View view;

    public GalleryImgVideoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_gallery_img_video, container, false);
        // init must run after inflation because each findViewById in it searches this inflated
        // view.
        init();
        return view;
    }

    private void init() {
        txtImageName=view.findViewById(R.id.txtImageName);
        imageDetailsList=new ArrayList<>();
        Bundle bundle = getArguments();
        if(bundle!=null)
        {
            category = bundle.getParcelable("category");
        }
        txtImageName.setText(category.getFldCropName());
        // The crop name is written before the view is hidden, so making the view visible again is
        // enough to show it.
        txtImageName.setVisibility(View.GONE);
        rvImages=view.findViewById(R.id.rvImagesList);
        galleryImagesAdapter=new GalleryImagesAdapterNew(getActivity(),category.getGallary_details(),category.getType());
        // LinearLayoutManager defaults to vertical orientation, so the list shows one gallery item
        // per row.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvImages.setLayoutManager(layoutManager);
        rvImages.setAdapter(galleryImagesAdapter);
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
