/*
 * Shows the login screen and signs a user in by the login type chosen from a chip group: "Farmer"
 * asks for a mobile number and requests an OTP, while every other type asks for a username and
 * password ("Driver" wants a 10-digit mobile number as the username). onCreateView inflates the
 * layout, wires the listeners in init, asks for any missing runtime permissions and builds device
 * description strings. A password login runs sign_up, then LoginUser, which posts a Volley form
 * request and, on success, saves the account into the "JALDEVAN" shared preferences, opens
 * Act_Home and finishes the host activity. A farmer login runs loginFarmer, which calls the
 * Retrofit OTP endpoint and pushes Fragment_Otp. The field loginType, set by the chip listener, is
 * shared state read by validation, the request parameters and the saved preferences.
 */
package com.jaldevan.making.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.BaseResponseRetrofit;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.UpdateMobileInfo;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class Fragment_Login extends Fragment 
{
	ClassConnectionDetector cd;
	LinearLayout xml_login,ll_rules_regulation;
    ArrayList<HashMap<String, Object>> MyArrList_Login;
    /**
     * Trimmed inputs captured by sign_up; the request's getParams and the success handler read
     * them later, so sign_up must set them before LoginUser runs. user_type holds the type
     * returned by a successful login.
     */
    String str_username,str_password,user_type,str_check;
	EditText et_password, et_username;
    Button  btn_sign_up;
	TextView tv_termAndCondition;
	CheckBox checkBox;
	View rootView;
	ProgressDialog dialog;
	ImageView ivUsername,imgVisiblePassword, imgHidePassword;
	public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
	/**
	 * Device description pieces filled by getMobileInfo; firebaseToken is only assigned later,
	 * when the asynchronous token callback succeeds.
	 */
	private String mobileInfo = "",model = "",apkVersion = "",apiVersion = "",sdkVersion = "",firebaseToken = "";
	/**
	 * Text of the checked chip; it stays empty until a chip is checked, and an empty value falls
	 * to the non-Driver checks in sign_up.
	 */
	String loginType = "";
	ChipGroup loginChipGroup;
	LinearLayout llFarmerLogin,llLoginUserPass;
	EditText etMobile;
	Button btnRequestOTP;
	/**
	 * Created on the first login attempt and stopped and cleared in onDestroy.
	 */
	private RequestQueue requestQueue;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.xml_login, container, false);
		cd = new ClassConnectionDetector(getActivity());
		MyArrList_Login = new ArrayList<HashMap<String, Object>>();
		init();
		allowPermissions();
		getMobileInfo();
		return rootView;
    }
	
	private void init() 
	{
		// tv_logo is looked up in the host activity's layout, not in rootView, so the activity
		// must contain that view.
		TextView tvLogo = getActivity().findViewById(R.id.tv_logo);
		tvLogo.setVisibility(View.VISIBLE);
		tvLogo.setText("LOGIN");
		xml_login = rootView.findViewById(R.id.xml_login);
		et_password = rootView.findViewById(R.id.et_password);
		et_username = rootView.findViewById(R.id.et_username);
		btn_sign_up = rootView.findViewById(R.id.btn_sign_up);
		ivUsername = rootView.findViewById(R.id.ivUsername);

		btn_sign_up.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				sign_up();
			}
		});
		
		imgVisiblePassword = rootView.findViewById(R.id.imgVisiblePassword);
		imgHidePassword = rootView.findViewById(R.id.imgHidePassword);
		// The password starts masked, with only the hide icon shown; the two icons swap on each
		// tap.
		imgHidePassword.setVisibility(View.VISIBLE);
		imgVisiblePassword.setVisibility(View.GONE);
		et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
		imgVisiblePassword.setOnClickListener(new View.OnClickListener() 
		{
	        @Override
	        public void onClick(View v)
	        {
	        	imgHidePassword.setVisibility(View.VISIBLE);
				imgVisiblePassword.setVisibility(View.GONE);
	            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
	            // Puts the cursor back at the end of the text after the transformation method
	            // changes.
	            et_password.setSelection(et_password.getText().length());
	        }
	    });
		
		imgHidePassword.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				imgHidePassword.setVisibility(View.GONE);
				imgVisiblePassword.setVisibility(View.VISIBLE);
				et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				et_password.setSelection(et_password.getText().length());
			}
		});
		
		ll_rules_regulation = rootView.findViewById(R.id.ll_rules_and_regulation);
		ll_rules_regulation.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FragmentRulesAndRegulation rules_regulation = new FragmentRulesAndRegulation();
            	FragmentTransaction transaction = getActivity().getSupportFragmentManager()
    			.beginTransaction();
    		
    			transaction.replace(R.id.content_frame, rules_regulation);
    			// Adding to the back stack lets Back return to this login screen from the rules
    			// page.
    			transaction.addToBackStack(null);
    			transaction.commit();
			}
		});
		
		tv_termAndCondition=rootView.findViewById(R.id.tv_termAndCondition);
		
		// The label is built in two parts: "Agree To " in blue, then an underlined green "Rules &
		// Regulations" appended after it.
		Spannable wordToSpan = new SpannableString("Agree To ");        
		wordToSpan.setSpan(new ForegroundColorSpan(Color.BLUE), 0, wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);        
		tv_termAndCondition.setText(wordToSpan);

		Spannable wordToSpan1 = new SpannableString("Rules & Regulations");        
		wordToSpan1.setSpan(new UnderlineSpan(), 0, wordToSpan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		wordToSpan1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 0, wordToSpan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_termAndCondition.append(wordToSpan1);

		//Login Type
		loginChipGroup = rootView.findViewById(R.id.loginChipGroup);
		llFarmerLogin = rootView.findViewById(R.id.llFarmerLogin);
		llLoginUserPass = rootView.findViewById(R.id.llLoginUserPass);
		etMobile = rootView.findViewById(R.id.etMobile);
		btnRequestOTP = rootView.findViewById(R.id.btnRequestOTP);

		// Both input panels stay hidden until a chip is checked.
		llLoginUserPass.setVisibility(View.GONE);
		llFarmerLogin.setVisibility(View.GONE);

		loginChipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(ChipGroup group, int checkedId)
			{
				Chip chip = loginChipGroup.findViewById(checkedId);
				if (chip != null)
				{
					// Clears the fields so values typed under one login type do not carry over to
					// another.
					et_username.setText("");
					et_password.setText("");
					loginType = chip.getText().toString();

					// Branches on the visible chip text, so the labels must read exactly "Farmer"
					// or "Driver" for these cases to match.
					if(chip.getText().toString().equals("Farmer"))
					{
						llLoginUserPass.setVisibility(View.GONE);
						llFarmerLogin.setVisibility(View.VISIBLE);
					}
					else
					{
						llLoginUserPass.setVisibility(View.VISIBLE);
						llFarmerLogin.setVisibility(View.GONE);

						if( chip.getText().toString().equals("Driver"))
						{
							et_username.setHint("Mobile No");
							et_username.setInputType(InputType.TYPE_CLASS_PHONE);
							ivUsername.setImageResource(R.drawable.ic_mobile_new);
						}
						else
						{
							et_username.setHint("Username");
							et_username.setInputType(InputType.TYPE_CLASS_TEXT);
							ivUsername.setImageResource(R.drawable.ic_user);
						}
					}
				}
				else
				{
					// When the lookup finds no chip, both panels are hidden again.
					llLoginUserPass.setVisibility(View.GONE);
					llFarmerLogin.setVisibility(View.GONE);
				}
			}
		});

		btnRequestOTP.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Only numbers shorter than 10 characters are rejected here; longer input is sent
				// as typed.
				if(etMobile.getText().toString().length() < 10)
				{
					Toast.makeText(getActivity(), "Invalid Mobile No..!", Toast.LENGTH_SHORT).show();
				}
				else
				{
					ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
					if(cd.isConnectingToInternet())
					{
						loginFarmer();
					}
					else
					{
						Toast.makeText(getActivity(),"No Internet Connection",Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	private void replaceFragment(Fragment fragment)
	{
		FragmentManager fragmentManager = getFragmentManager();

		// Pops every back-stack entry first, so the new fragment becomes the only entry on the
		// stack.
		fragmentManager.popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.content_frame,fragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	public void sign_up()
	{
		str_username=et_username.getText().toString().trim();
		str_password=et_password.getText().toString().trim();
		// The rules checkbox is looked up again on every call.
		checkBox=rootView.findViewById(R.id.cbRulesAndRegulation);
		// val becomes 1 as soon as any check fails, and only val 0 goes on to the network call.
		int val=0;


		if(loginType.equals("Driver"))
		{
			// Taken together these bounds pass only a length of exactly 10: "98765" or an
			// 11-character value fails, shows the message and clears the field.
			if(str_username.length()>=0  && str_username.length()>=10 &&    str_username.length()<=10)
			{
				if(str_password.length()==0)
				{
					val=1;
					Toast.makeText(getActivity(), "Please Enter Password", Toast.LENGTH_SHORT).show();
				}
				else if(!checkBox.isChecked())
				{
					val=1;
					Toast.makeText(getActivity(), "Please Accept Rules And Regulation", Toast.LENGTH_SHORT).show();
				}
			}
			else
			{
				val=1;
				Toast.makeText(getActivity(), "Please Invalid Mobile No", Toast.LENGTH_SHORT).show();
				et_username.setText("");
			}

		}
		else
		{
			// Checks run in order (username, then password, then checkbox), so only the first
			// failure is reported.
			if(str_username.length()==0)
			{
				val=1;
				Toast.makeText(getActivity(), "Please Enter Username",	Toast.LENGTH_SHORT).show();
			}
			else if(str_password.length()==0)
			{
				val=1;
				Toast.makeText(getActivity(), "Please Enter Password", Toast.LENGTH_SHORT).show();
			}
			else if(!checkBox.isChecked())
			{
				val=1;
				Toast.makeText(getActivity(), "Please Accept Rules And Regulation", Toast.LENGTH_SHORT).show();

			}
		}

		if(val==0)
		{
			if (cd.isConnectingToInternet())
			{
				LoginUser();
			} else
			{
				Toast.makeText(getActivity(),"No Internet Connection",Toast.LENGTH_SHORT).show();
			}
		}
	}
	private void LoginUser() 
	{
		// The dialog cannot be cancelled; both the success and the error listener dismiss it.
		dialog = new ProgressDialog(getActivity());
		dialog.setTitle(R.string.app_name);
		dialog.setMessage("Loading please wait..");
		dialog.setCancelable(false);
		dialog.show();

		// Posts to Base_Url + "user_login"; the form body comes from the getParams override below.
		StringRequest loginRequest = new StringRequest(Request.Method.POST,ClassGlobal.Base_Url+"user_login", new Response.Listener<String>()
		{
			@Override
			public void onResponse(String responce) 
			{
				dialog.dismiss();
				try 
				{
					JSONObject jobj = new JSONObject(responce);
					String login_response = jobj.getString("status");
					if (login_response.equals("success"))
					{
						// Stores the type in the field, which the Dealer and Driver branches below
						// test.
						user_type = jobj.getString("user_type");
					}
					// Any success whose type is neither Dealer nor Driver takes this employee
					// path; if "user_type" is absent, getString throws and the catch shows the
					// server-error toast.
					if(login_response.equals("success") && !jobj.getString("user_type").equals("Dealer")  && !jobj.getString("user_type").equals("Driver")) 
					{
						String user_id = jobj.getString("user_id");
						String user_name = jobj.getString("user_name");
						String user_mobile = jobj.getString("user_mob_no");
						String user_designation = jobj.getString("user_designation");

						String user_code = jobj.getString("user_emp_code");
						String user_date = jobj.getString("user_joining_date");
						String user_photo = jobj.getString("emp_photo");
						String user_reporting_person= jobj.getString("user_reporting_person");
						String user_type = jobj.getString("user_type");
						String user_joining_year = jobj.getString("user_joining_year");

						// getInt and getDouble throw on a missing or non-numeric value; all these
						// reads come before the statics and preferences are written, so such a
						// failure saves nothing.
						int minLocationRadius = jobj.getInt("minLocationRadius");
						int minLocationCheckCount = jobj.getInt("minLocationCheckCount");
						double lastLatitude = jobj.getDouble("lastLatitude");
						double lastLongitude = jobj.getDouble("lastLongitude");
						int locationTryTimeout = jobj.getInt("locationTryTimeout");

						// These are static fields, so the new limits apply to every user of
						// GetLocationUsingGoogleApi in the process.
						GetLocationUsingGoogleApi.MIN_LOCATION_RADIUS = minLocationRadius;
						GetLocationUsingGoogleApi.MIN_LOCATION_CHECK_COUNT = minLocationCheckCount;

						boolean isAttendanceDone = false;
						String attendance_date = "";
						// Without "inPunch", isAttend stays false and attend_date stays empty;
						// with it, the date is today in dd-MM-yyyy form with an English locale.
						if(jobj.has("inPunch"))
						{
							String isAttend = jobj.getString("inPunch");
							// True only when the trimmed value is exactly "true"; any other text
							// counts as not attended.
							isAttendanceDone = isAttend!=null && isAttend.trim().equals("true");

							Calendar cal = Calendar.getInstance();
							SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
							attendance_date = sdf.format(cal.getTime());
						}

						SharedPreferences.Editor editor = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit();
						editor.putString("user_id", user_id);
						editor.putString("user_name", user_name);
						editor.putString("user_type", user_type);
						editor.putBoolean("isAttend",isAttendanceDone);
						editor.putString("attend_date",attendance_date);
						editor.putBoolean("is_login", true);

						editor.putInt("minLocationRadius", minLocationRadius);
						editor.putInt("minLocationCheckCount", minLocationCheckCount);
						editor.putInt("locationTryTimeout", locationTryTimeout);
						// SharedPreferences has no double type, so the coordinates are narrowed to
						// float and lose some precision.
						editor.putFloat("lastLatitude", (float) lastLatitude);
						editor.putFloat("lastLongitude", (float) lastLongitude);
						
						editor.putString("userLoginName", str_username);
						editor.putString("userPassword", str_password);
						editor.putString("user_designation", user_designation);
						editor.putString("user_emp_code", user_code);
						editor.putString("user_mob_no", user_mobile);
						editor.putString("user_joining_date", user_date);
						editor.putString("emp_photo", user_photo);
						editor.putString("user_joining_year", user_joining_year);
						editor.putString("user_reporting_person", user_reporting_person);

						editor.putString("loginType", loginType);
						// commit writes synchronously, so the saved values are on disk before
						// Act_Home starts and reads them.
						editor.commit();

						Intent i = new Intent(getActivity(),Act_Home.class);
						startActivity(i);
						Toast.makeText(getActivity(), "Login Successfully", Toast.LENGTH_SHORT).show();
						// Finishing the host activity keeps Back from returning to the login
						// screen.
						getActivity().finish();
					}
					else if(login_response.equals("success") && user_type.equals("Dealer"))
					{
						String user_id = jobj.getString("user_id");
						String user_name = jobj.getString("user_name");

						SharedPreferences.Editor editor = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit();
						editor.putString("user_id", user_id);
						editor.putString("user_name", user_name);
						editor.putString("user_type", user_type);
						editor.putBoolean("isAttend",false);
						editor.putString("attend_date","");

						editor.putBoolean("is_login", true);
						editor.putString("userLoginName", str_username);
						editor.putString("userPassword", str_password);
						editor.putString("loginType", loginType);
						editor.commit();

						Intent i = new Intent(getActivity(),Act_Home.class);
						startActivity(i);
						Toast.makeText(getActivity(), "Login Successfully", Toast.LENGTH_SHORT).show();
						getActivity().finish();
					}
					else if(login_response.equals("success") && user_type.equals("Driver"))
					{
						// Driver responses use "driver_id" and "driver_name", stored under the
						// same user_id and user_name keys as other users.
						String user_id = jobj.getString("driver_id");
						String user_name = jobj.getString("driver_name");

						SharedPreferences.Editor editor = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit();
						editor.putString("user_id", user_id);
						editor.putString("user_name", user_name);
						editor.putString("user_type", user_type);
						editor.putBoolean("isAttend",false);
						editor.putString("attend_date","");

						editor.putBoolean("is_login", true);
						// Driver credentials go under driver-specific keys rather than
						// userLoginName and userPassword.
						editor.putString("driver_username", str_username);
						editor.putString("driver_password", str_password);
						editor.putString("loginType", loginType);
						editor.commit();

						Intent i = new Intent(getActivity(),Act_Home.class);
						startActivity(i);
						Toast.makeText(getActivity(), "Login Successfully", Toast.LENGTH_SHORT).show();
						getActivity().finish();
					}
					else if (login_response.equals("invalid_user")) 
					{
						Toast.makeText(getActivity(),"Invalid Username or password..!!", Toast.LENGTH_SHORT).show();
					} 
					else if (login_response.equals("error")) 
					{
						Toast.makeText(getActivity(),"Invalid Username or password..!!", Toast.LENGTH_SHORT).show();
					}
					else if (login_response.equals("deactive_user")) 
					{
						Toast.makeText(getActivity(),"Account Activation is required by Admin.!!", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) 
				{
					e.printStackTrace();
					Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error)
			{
				// Reached on a network failure, a timeout or an HTTP error status.
				dialog.dismiss();
				Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
			}
		}) 
		{
			@Override
			protected Map<String, String> getParams()
			{
				Map<String, String> params = new HashMap<String, String>();
				params.put("username",str_username);
				params.put("password",str_password);
				// The device string sent here comes from UpdateMobileInfo, not from this
				// fragment's mobileInfo field.
				params.put("mobileInfo",UpdateMobileInfo.getMobileInfo(getContext()));
				// loginType is sent only for these three values; for any other value, including
				// empty, the parameter is left out.
				if(loginType.equals("Employee"))
				{
					params.put("loginType",loginType);
				}
				else if(loginType.equals("Farmer"))
				{
					params.put("loginType",loginType);
				}
				else if(loginType.equals("Driver"))
				{
					params.put("loginType",loginType);
				}

				return params;
			}
		};
		// Sets a 25-second timeout per attempt and keeps Volley's default retry count and backoff
		// multiplier.
		loginRequest.setRetryPolicy(new DefaultRetryPolicy(25000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// Reuses one queue across attempts; onDestroy clears it, so a later call builds a new one.
		if (requestQueue == null)
		{
			requestQueue = Volley.newRequestQueue(getActivity());
		}
		requestQueue.add(loginRequest);
	}
	
	/**
	 * Asks only for the permissions not yet granted, all in one system dialog under request code
	 * 1; nothing is requested when every permission is already held.
	 */
	private void allowPermissions()
	{
		int callPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
		int storageReadPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
		int storageWritePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int fineLocationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
		int coarseLocationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);

		List<String> listPermissionsNeeded = new ArrayList<>();

		if (storageReadPermission != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		if (storageWritePermission != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (callPermission != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
		}
		if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}
		if (coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
		}

		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(getActivity(),
					listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
					REQUEST_ID_MULTIPLE_PERMISSIONS);
		}
	}

	@Override
	public void onResume() 
	{
		ClassGlobal.getOnResumeBackground(getActivity());
		super.onResume();
	}
	
	@Override
	public void onPause() 
	{
		ClassGlobal.getOnPauseBackground();
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		// Stopping the queue ends its dispatch threads; setting it to null makes LoginUser create
		// a fresh queue if called again.
		if (requestQueue != null)
		{
			requestQueue.stop();
			requestQueue = null;
		}
		super.onDestroy();
	}

	public void getMobileInfo(){

		try {
			String manufacturer = Build.MANUFACTURER;
			String model = Build.MODEL;
			// Avoids repeating the manufacturer when the model already starts with it: a model
			// "Acme X1" from "Acme" gives "MODEL_Acme X1".
			if (model.startsWith(manufacturer)) {
				this.model = "MODEL_" + model;
			} else {
				this.model = "MODEL_" + manufacturer + " " + model;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			PackageInfo pInfo = null;
			// getPackageInfo throws for an unknown package; the catch then leaves apkVersion
			// empty.
			pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
			this.apkVersion = "#APK_" + pInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			this.apiVersion = "#API_" + String.valueOf(android.os.Build.VERSION.SDK_INT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The token arrives asynchronously after this method returns, so it is not part of the
			// mobileInfo string built below.
			FirebaseMessaging.getInstance().getToken()
					.addOnCompleteListener(task -> {
						if (task.isSuccessful()) {
							firebaseToken = task.getResult();
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			this.sdkVersion = "#OS_" + Build.VERSION.RELEASE;
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Joins the pieces with no separator beyond their prefixes, for example "MODEL_X" +
			// "#APK_<name>" + "#API_<level>" + "#OS_<release>"; any piece whose step failed stays
			// empty.
			this.mobileInfo = model + apkVersion + apiVersion + sdkVersion;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loginFarmer()
	{
		ProgressDialog progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle(R.string.app_name);
		progressDialog.setMessage("Wait while loading..!!");
		progressDialog.setCancelable(false);
		progressDialog.show();

		Map<String,String> params = new HashMap<>();
		// The number is sent as typed, without trimming.
		params.put("mobileNo", etMobile.getText().toString());

		MyRetrofit.getRetrofitAPI().createOTP(params).enqueue(new Callback<BaseResponseRetrofit<String>>()
		{
			@Override
			public void onResponse(Call<BaseResponseRetrofit<String>> call, retrofit2.Response<BaseResponseRetrofit<String>> response)
			{
				progressDialog.dismiss();

				try
				{
					String msg = "";
					// Falls back to a generic message when the body or its message is null or
					// empty.
					if(response.body()!= null && response.body().getMessage()!= null && !response.body().getMessage().isEmpty())
					{
						msg = response.body().getMessage();
					}
					else
					{
						msg = "Something went wrong..!";
					}

					// A null body counts as failure and shows the warning dialog.
					if (response.body()!=null && response.body().getStatus())
					{
						// Saves the number so it can be read back after the OTP step.
						SharedPreferences.Editor editor = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit();
						editor.putString("farmerMobileNo", etMobile.getText().toString());
						editor.commit();

						Bundle bundle = new Bundle();
						// Keeps the text after the first "-": "ab-1234" gives "1234", and with no
						// "-", indexOf returns -1, so the whole string is kept.
						bundle.putString("result", response.body().getResult().substring(response.body().getResult().indexOf("-") + 1));
						bundle.putString("mobileNo", etMobile.getText().toString());
						bundle.putString("mobileInfo", UpdateMobileInfo.getMobileInfo(getContext()));
						bundle.putString("farmer_id", response.body().getFarmerId());
						Fragment_Otp otpFragment = new Fragment_Otp();
						otpFragment.setArguments(bundle);
						FragmentTransaction transaction = getFragmentManager().beginTransaction();
						// add rather than replace keeps the login view underneath, and the
						// back-stack entry lets Back return to it.
						transaction.add(R.id.content_frame, otpFragment);
						transaction.addToBackStack(null);
						transaction.commit();
					}
					else
					{
						ClassGlobal.showWarningDialog(getActivity(), msg, null);
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					// Any exception, such as a null result from getResult, shows the generic error
					// dialog instead of crashing.
					ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
				}
			}

			@Override
			public void onFailure(Call<BaseResponseRetrofit<String>> call, Throwable t)
			{
				progressDialog.dismiss();
				// Called on network or conversion failure; the dialog is dismissed first so the
				// screen is usable again.
				ClassGlobal.showResponseError(getActivity(), t, null);
			}
		});
	}
}
