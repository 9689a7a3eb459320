/*
 * Shows the logged-in employee's profile in a data-bound layout, reading every field from the
 * JALDEVAN shared preferences. onCreateView inflates the binding and onViewCreated then calls
 * init, so every binding field exists before it is filled. The photo is the only thing loaded over
 * the network.
 */
package com.jaldevan.making.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.databinding.FragmentProfileBinding;
import com.jaldevan.utils.DateTimeUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FragmentProfile extends Fragment {

    FragmentProfileBinding fragmentProfileBinding;

    public FragmentProfile() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentProfileBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        return fragmentProfileBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Missing preference keys yield empty strings, so an absent field shows blank rather than
     * failing.
     */
    private void init() {
        TextView toolbar = getActivity().findViewById(R.id.tv_logo);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setText("PROFILE");

        /******** Get the logged-in user's details ********/
        SharedPreferences prefs = getActivity().getSharedPreferences("JALDEVAN", getActivity().MODE_PRIVATE);
        String UserID = prefs.getString("empCode", "");
        String UserName = prefs.getString("user_name", "");
        String designation = prefs.getString("user_designation", "");
        String mobile_no = prefs.getString("user_mob_no", "");
        String emp_code = prefs.getString("user_emp_code", "");
        String joining_date = prefs.getString("user_joining_date", "");
        String report_to = prefs.getString("user_reporting_person", "");
        String photo = prefs.getString("emp_photo", "");

        fragmentProfileBinding.etEmployeeCode.setText(emp_code);
        fragmentProfileBinding.etEmployeeName.setText(UserName);
        fragmentProfileBinding.etEmployeeDesignation.setText(designation);
        fragmentProfileBinding.etEmployeeMobNo.setText(mobile_no);
        // The stored joining date string is parsed by DateTimeUtils and rewritten as
        // day-month-year, e.g. 5 March 2021 is shown as 05-03-2021.
        String formattedDate = DateTimeUtils.getFormattedDate(DateTimeUtils.getDateFromString(null, joining_date), "dd-MM-yyyy");
        fragmentProfileBinding.etEmployeeJoiningDate.setText(formattedDate);
        fragmentProfileBinding.etEmployeeReportingPerson.setText(report_to);

        // The URL is IMAGE_URL plus "emp_photo/" plus the stored file name, e.g. "a.jpg" gives
        // IMAGE_URL + "emp_photo/a.jpg". Picasso loads it asynchronously. The bundled profilepic
        // drawable is shown when loading fails or when no file name is stored.
        if (photo != null && !photo.isEmpty()) {
            String photo_url = ClassGlobal.IMAGE_URL + "emp_photo/" + photo;
            Picasso.get().load(photo_url).into(fragmentProfileBinding.imgProfile, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    fragmentProfileBinding.imgProfile.setImageResource(R.drawable.profilepic);
                }
            });
        } else {
            fragmentProfileBinding.imgProfile.setImageResource(R.drawable.profilepic);
        }
    }

    @Override
    public void onResume() {
        // Runs the same ClassGlobal resume and pause hooks as FragmentPlotObservationDetailsList,
        // each before the framework callback.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }

}
