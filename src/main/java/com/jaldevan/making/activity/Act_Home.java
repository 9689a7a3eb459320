/*
 * Runs the main screen. onCreate binds the layouts, starts the location helpers and reads the user
 * type from preferences. It then hides every drawer row and dashboard card, and lets wireScreens
 * attach openers and show only what that user type may use. Each screen replaces content_frame and
 * goes on the back stack, and fragment lifecycle callbacks show the dashboard only while
 * content_frame is empty. Activity and permission results are routed here: observation pictures
 * are handled in this class, the selfie result goes to PunchDialog, and the rest go to the
 * fragment in content_frame. Static fields share the location helpers and picture paths with other
 * screens.
 */
package com.jaldevan.making.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.databinding.AppBarActHomeBinding;
import com.jaldevan.databinding.XmlHeaderBinding;
import com.jaldevan.databinding.XmlHomeBinding;
import com.jaldevan.making.fragment.FragmentAwardAndReward;
import com.jaldevan.making.fragment.FragmentCreateCompanyPleadge;
import com.jaldevan.making.fragment.FragmentCrops;
import com.jaldevan.making.fragment.FragmentDailyTask;
import com.jaldevan.making.fragment.FragmentDailyTaskList;
import com.jaldevan.making.fragment.FragmentDispatchQtyWise;
import com.jaldevan.making.fragment.FragmentDocuments;
import com.jaldevan.making.fragment.FragmentEmpTargetAchievement;
import com.jaldevan.making.fragment.FragmentEmployeeDailyReport;
import com.jaldevan.making.fragment.FragmentExpenseMaster;
import com.jaldevan.making.fragment.FragmentGalleryUpdated;
import com.jaldevan.making.fragment.FragmentHolidayDetails;
import com.jaldevan.making.fragment.FragmentLeave;
import com.jaldevan.making.fragment.FragmentLeaveList;
import com.jaldevan.making.fragment.FragmentPlotList;
import com.jaldevan.making.fragment.FragmentPlotObservationDetails;
import com.jaldevan.making.fragment.FragmentProductVerifyBarcode;
import com.jaldevan.making.fragment.FragmentProfile;
import com.jaldevan.making.fragment.FragmentReceivedDailyTaskList;
import com.jaldevan.making.fragment.FragmentSocialLink;
import com.jaldevan.making.fragment.FragmentSuggestion;
import com.jaldevan.making.fragment.FragmentTrialVisitList;
import com.jaldevan.making.fragment.Fragment_About_US;
import com.jaldevan.making.fragment.Fragment_AddStock;
import com.jaldevan.making.fragment.Fragment_Category_Product;
import com.jaldevan.making.fragment.Fragment_Collection_Form;
import com.jaldevan.making.fragment.Fragment_Collection_List;
import com.jaldevan.making.fragment.Fragment_Contact_Us;
import com.jaldevan.making.fragment.Fragment_Daily_Report_Form;
import com.jaldevan.making.fragment.Fragment_Daily_Report_Form_List;
import com.jaldevan.making.fragment.Fragment_DealerOutstandingReport;
import com.jaldevan.making.fragment.Fragment_DealerwiseOutstanding;
import com.jaldevan.making.fragment.Fragment_Edit_Farmer;
import com.jaldevan.making.fragment.Fragment_ExpenseList;
import com.jaldevan.making.fragment.Fragment_License;
import com.jaldevan.making.fragment.Fragment_Login;
import com.jaldevan.making.fragment.Fragment_Notifications;
import com.jaldevan.making.fragment.Fragment_OrderHistoryList;
import com.jaldevan.making.fragment.Fragment_Organization_Chart;
import com.jaldevan.making.fragment.Fragment_Pin_Location;
import com.jaldevan.making.fragment.Fragment_PlaceOrderAddProducts;
import com.jaldevan.making.fragment.Fragment_Schemes;
import com.jaldevan.making.fragment.Fragment_TargetAchievement;
import com.jaldevan.making.fragment.Map_Fragment;
import com.jaldevan.model.DailyTask;
import com.jaldevan.model.ObservationAttachmentPath;
import com.jaldevan.redeem.DealerList;
import com.jaldevan.redeem.FragmentDriverQrScan;
import com.jaldevan.redeem.FragmentFarmerProfile;
import com.jaldevan.redeem.FragmentRedeemBarcode;
import com.jaldevan.redeem.Fragment_Redeem;
import com.jaldevan.utils.FilePath;
import com.jaldevan.utils.FragmentCallback;
import com.jaldevan.utils.GPSTracker;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.SharedPreferencesGlobal;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

/**
 * The main screen: a drawer of menu rows and, before any screen is opened, the dashboard of the
 * signed-in user type (or the one for visitors). Every screen opens as a fragment in content_frame.
 */
public class Act_Home extends AppCompatActivity implements FragmentCallback {

    /**
     * Static so other screens can reach the current location helper; replaced each time onCreate
     * runs.
     */
    public static GetLocationUsingGoogleApi getLocationUsingGoogleApi;
    public static GPSTracker gpsTracker;
    /**
     * Filled by keepObservationImage with the paths of observation pictures, so the observation
     * screen can read them from here.
     */
    public static ObservationAttachmentPath observationAttachmentPath = new ObservationAttachmentPath();
    /**
     * Set by openCamera before the camera starts, and read when the camera result comes back,
     * since the camera returns no path of its own.
     */
    public static String imageStoragePath;
    public static boolean isSelfieTaken;
    public static int Flag;

    /**
     * The only values userType takes; the sets passed to showFor are built from them.
     */
    static final String VISITOR = "Visitor", EMPLOYEE = "Employee", DEALER = "Dealer", DRIVER = "Driver", FARMER = "Farmer";

    private XmlHomeBinding binding;
    private AppBarActHomeBinding appBar;
    private XmlHeaderBinding header;
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XmlHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appBar = AppBarActHomeBinding.bind(findViewById(R.id.app_bar_act_home));
        header = XmlHeaderBinding.bind(findViewById(R.id.xml_header));
        ClassGlobal.ll_appbar = appBar.llAppbar;
        getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(this, this);
        gpsTracker = new GPSTracker(this);

        header.llMenu.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        header.ivCall.setOnClickListener(v -> {
            String emergencyNo = SharedPreferencesGlobal.getInstance(this).getEmergencyCallNo();
            if (!emergencyNo.isEmpty()) {
                ClassGlobal.startCall(this, emergencyNo);
            }
        });
        binding.trHome.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            showHome();
        });
        binding.trEmployeeOptions.setOnClickListener(v -> toggle(binding.llEmployeeOptions, binding.ivEmployeeArrow));
        binding.trDealerOptions.setOnClickListener(v -> toggle(binding.llDealerOptions, binding.ivDealerArrow));

        // The false argument limits these callbacks to fragments of this manager, not their child
        // fragments. Every time a screen's view appears or goes away, the dashboard visibility is
        // checked again, which covers Back as well as openScreen.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                updateHomeVisibility();
            }

            @Override
            public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                updateHomeVisibility();
            }
        }, false);

        // userType must be set before wireScreens runs, because showFor reads it.
        userType = currentUserType();
        // Runs before wireScreens so its GONE calls cannot undo the VISIBLE that showFor sets.
        hideMenu();
        // Home is a TableRow and its divider a plain View, so hideMenu hid them too; they are
        // shown again here for every user type.
        binding.trHome.setVisibility(View.VISIBLE);
        binding.viewHome.setVisibility(View.VISIBLE);
        wireScreens();

        try {
            // Reads this app's own package info; if that fails, the version label is left as it
            // is.
            binding.tvNavAppVersionNo.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showDashboard();
        // Removes any screen the fragment manager restored, so a recreated activity, for example
        // after rotation, starts on the dashboard.
        showHome();
    }

    /**
     * Opens each screen from its drawer row and dashboard card, and shows those to the user types
     * that use the screen.
     */
    private void wireScreens() {
        // Only employees see the two option groups; the dealer options row is shown to employees
        // only.
        showFor(types(EMPLOYEE), binding.trEmployeeOptions, binding.viewEmployeeOptions, binding.trDealerOptions,
                binding.viewEmployeeEnquiry);
        // Sign-in, profile and the organisation's pages
        onOpen(Fragment_Login::new, binding.trLogin);
        // Only visitors, who are not signed in, see the sign-in row.
        showFor(types(VISITOR), binding.trLogin, binding.viewLogin);
        onOpen(Fragment_About_US::new, binding.trAboutUs, appBar.cvAboutUs, appBar.cvFarmerAboutUs);
        onOpen(Fragment_Contact_Us::new, binding.trContactus, appBar.cvContactUs, appBar.cvFarmerContactUs);
        onOpen(FragmentCreateCompanyPleadge::new, binding.trCreateCompanyPleadge);
        onOpen(FragmentProfile::new, binding.trEmpProfile);
        showFor(types(EMPLOYEE), binding.trEmpProfile, binding.viewEmpProfile);
        // All five types are listed, so these rows and cards are shown to every user.
        showFor(types(VISITOR, EMPLOYEE, DEALER, DRIVER, FARMER), binding.trAboutUs, binding.viewAboutUs, binding.trContactus,
                binding.viewContactUs, binding.trCreateCompanyPleadge, appBar.cvAboutUs, appBar.cvContactUs,
                appBar.cvFarmerAboutUs, appBar.cvFarmerContactUs);
        // Farmers
        onOpen(Fragment_Edit_Farmer::new, binding.trFarmer, appBar.cvFarmerVisit);
        // Creating and editing farmers is for employees only.
        showFor(types(EMPLOYEE), binding.trFarmer, binding.viewFarmer, appBar.cvFarmerVisit);
        onOpen(FragmentFarmerProfile::new, binding.trFarmerProfile);
        showFor(types(FARMER), binding.trFarmerProfile, binding.viewFarmerProfile);
        // Dealers and visits
        binding.trInOut.setOnClickListener(v -> {
            // In and Out opens a dialog rather than a screen, so the drawer is closed here and not
            // through openScreen.
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            showCustomSelfieDialog();
        });
        // The dashboard card sits outside the drawer, so no drawer needs closing.
        appBar.cvInOutPunch.setOnClickListener(v -> showCustomSelfieDialog());
        onOpen(Fragment_Pin_Location::new, binding.trDealerEnquiry, appBar.cvDealerVisit);
        // A method reference, so the map is built at click time from the newest location fix.
        onOpen(this::shareLocationMap, binding.trShareLocation, appBar.cvShareLocation);
        onOpen(DealerList::new, binding.trAuthDealerList, appBar.cvAuthDealerList);
        showFor(types(EMPLOYEE), binding.trInOut, binding.viewInOut, appBar.cvInOutPunch, binding.trDealerEnquiry,
                binding.viewDealerEnquiry, appBar.cvDealerVisit, binding.trShareLocation, binding.viewShareLocation,
                appBar.cvShareLocation);
        // The authorised dealer list is for visitors and farmers only.
        showFor(types(VISITOR, FARMER), binding.trAuthDealerList, binding.viewAuthDealerList, appBar.cvAuthDealerList);
        // Sets the punch labels at start; onPunched sets them again after each punch.
        showPunchState();
        // Products and orders
        onOpen(Fragment_Category_Product::new, binding.trProducts, appBar.cvProduct, appBar.cvFarmerProduct);
        showFor(types(VISITOR, EMPLOYEE, DEALER, DRIVER, FARMER), binding.trProducts, appBar.cvProduct, appBar.cvFarmerProduct);
        onOpen(Fragment_PlaceOrderAddProducts::new, binding.trSalesOrder, appBar.cvPlaceOrder);
        onOpen(Fragment_OrderHistoryList::new, binding.trOrderHistory, appBar.cvOrderHistory);
        // Placing orders and order history are for employees and dealers.
        showFor(types(EMPLOYEE, DEALER), binding.trSalesOrder, binding.viewSalesOrder, binding.trOrderHistory,
                binding.viewOrderHistory, appBar.cvPlaceOrder, appBar.cvOrderHistory);
        // Collections, outstanding reports, schemes and targets
        onOpen(Fragment_Collection_Form::new, binding.trCollectionForm, appBar.cvCollectionForm);
        onOpen(Fragment_Collection_List::new, binding.trCollectionList, appBar.cvCollectionList);
        showFor(types(EMPLOYEE), binding.trCollectionForm, binding.viewCollectionForm, appBar.cvCollectionForm,
                binding.trCollectionList, binding.viewCollectionList, appBar.cvCollectionList);
        // A dealer sees his own orders' outstanding, an employee his dealers'.
        onOpen(() -> userType.equals(DEALER) ? new Fragment_DealerOutstandingReport() : new Fragment_DealerwiseOutstanding(),
                binding.trOutstanding);
        onOpen(Fragment_Schemes::new, binding.trSchemes);
        // Outstanding and schemes share the same two user types; the outstanding screen itself is
        // chosen by type at click time.
        showFor(types(EMPLOYEE, DEALER), binding.trOutstanding, binding.viewOutstanding, binding.trSchemes, binding.viewSchemes);
        // An employee sees his own targets; a manager (whom nobody is named to report to) his team's.
        onOpen(() -> getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).getString("user_reporting_person", "").isEmpty()
                ? new Fragment_TargetAchievement() : new FragmentEmpTargetAchievement(), binding.trTargetAchieve);
        // Targets are for employees only; which target screen opens is decided from preferences at
        // click time.
        showFor(types(EMPLOYEE), binding.trTargetAchieve, binding.viewTargetAchieve);
        // Expenses, leave and holidays
        onOpen(FragmentExpenseMaster::new, binding.trExpensesMaster);
        onOpen(Fragment_ExpenseList::new, binding.trExpensesList);
        onOpen(FragmentLeave::new, binding.trLeave);
        onOpen(FragmentLeaveList::new, binding.trLeaveList);
        onOpen(FragmentHolidayDetails::new, binding.trHolidayList, appBar.cvHolidayLists, appBar.cvHolidayLists222);
        // cvHolidayLists is the only holiday card listed here, so it is shown only to employees.
        showFor(types(EMPLOYEE), binding.trExpensesMaster, binding.viewExpensesMaster, binding.trExpensesList,
                binding.viewExpensesList, binding.trLeave, binding.viewAddLeave, binding.trLeaveList, binding.viewLeaveList,
                binding.trHolidayList, binding.viewHoliday, appBar.cvHolidayLists);
        // Daily tasks, daily reports, organisation chart and suggestions
        onOpen(FragmentDailyTask::new, binding.trDailyTask, appBar.cvDailyTask);
        onOpen(FragmentDailyTaskList::new, binding.trDailyTaskList, appBar.cvDailyTaskList);
        onOpen(FragmentReceivedDailyTaskList::new, binding.trGivenDailyTaskList, appBar.cvReceivedDailyTask);
        onOpen(Fragment_Daily_Report_Form::new, binding.trDailyReportForm, appBar.cvDailyReportForm);
        onOpen(Fragment_Daily_Report_Form_List::new, binding.trDailyReport, appBar.cvDailyReport);
        onOpen(FragmentEmployeeDailyReport::new, binding.trEmpReport, appBar.cvEmployeeReport);
        onOpen(Fragment_Organization_Chart::new, binding.trOrganizationChart, appBar.cvOrganizationChart);
        onOpen(FragmentSuggestion::new, binding.trEmpSuggestion);
        // The whole daily work group is employee-only.
        showFor(types(EMPLOYEE), binding.trDailyTask, binding.viewDailyTask, binding.trDailyTaskList, binding.viewDailyTaskList,
                binding.trGivenDailyTaskList, binding.viewGivenDailyTaskList, binding.trDailyReportForm, binding.viewDailyReportForm,
                binding.trDailyReport, binding.viewDailyReport, binding.trEmpReport, binding.viewEmpReport,
                binding.trOrganizationChart, binding.viewOrganizationChart, binding.trEmpSuggestion, binding.viewEmpSuggestion,
                appBar.cvDailyTask, appBar.cvDailyTaskList, appBar.cvReceivedDailyTask, appBar.cvDailyReportForm,
                appBar.cvDailyReport, appBar.cvEmployeeReport, appBar.cvOrganizationChart);
        // Trial plots, trial visits and crops
        onOpen(FragmentPlotList::new, binding.trTrialPlot, appBar.cvTrialPlot);
        onOpen(FragmentTrialVisitList::new, binding.trTrialVisitList);
        showFor(types(EMPLOYEE), binding.trTrialPlot, binding.viewTrialPlot, binding.trTrialVisitList, binding.viewTrialVisitList,
                appBar.cvTrialPlot);
        // Three dashboard cards and one drawer row all open the crop schedule.
        onOpen(FragmentCrops::new, binding.trCropSchedule, appBar.cvCropSchedule, appBar.cvCropScheduleAftereLogin,
                appBar.cvCropScheduleBeforeLogin);
        // Shown to every user type.
        showFor(types(VISITOR, EMPLOYEE, DEALER, DRIVER, FARMER), binding.trCropSchedule, binding.vieCropSchedule,
                appBar.cvCropSchedule, appBar.cvCropScheduleAftereLogin, appBar.cvCropScheduleBeforeLogin);
        // Stock, dispatch and product verification
        onOpen(Fragment_AddStock::new, binding.trAddStock, appBar.cvAddStock);
        // Adding stock is for employees only.
        showFor(types(EMPLOYEE), binding.trAddStock, binding.viewAddStock, appBar.cvAddStock);
        onOpen(FragmentDispatchQtyWise::new, binding.trDispatchDetails);
        // Dispatch details are for employees and dealers.
        showFor(types(EMPLOYEE, DEALER), binding.trDispatchDetails, binding.viewDispatchDetails);
        onOpen(FragmentProductVerifyBarcode::new, binding.trBarCode, appBar.cvQRScan, appBar.cvFarmerProductVerify);
        // Product verification by barcode is shown to every user type.
        showFor(types(VISITOR, EMPLOYEE, DEALER, DRIVER, FARMER), binding.trBarCode, binding.viewBarCode, appBar.cvQRScan,
                appBar.cvFarmerProductVerify);
        // Gallery, documents, licences, notifications, social links and awards
        onOpen(FragmentGalleryUpdated::new, binding.trGallery, appBar.cvGallery, appBar.cvFarmerGallery);
        // The header's notification icon also opens this screen; the header is not part of
        // hideMenu or showFor, so its visibility comes from its layout.
        onOpen(Fragment_Notifications::new, binding.trNotifications, appBar.cvNotification, appBar.cvFarmerNotification,
                header.ivNotificationCount);
        onOpen(FragmentSocialLink::new, binding.trSocialMedia);
        showFor(types(VISITOR, EMPLOYEE, DEALER, DRIVER, FARMER), binding.trGallery, appBar.cvGallery, appBar.cvFarmerGallery,
                binding.trNotifications, binding.viewNotification, appBar.cvNotification, appBar.cvFarmerNotification,
                binding.trSocialMedia);
        onOpen(FragmentDocuments::new, binding.trDocuments);
        onOpen(Fragment_License::new, binding.trLicense, appBar.cvLicense);
        onOpen(FragmentAwardAndReward::new, binding.trAwardAndReward);
        // Documents, licences and awards are employee-only.
        showFor(types(EMPLOYEE), binding.trDocuments, binding.viewDocuments, binding.trLicense, binding.viewLicense,
                appBar.cvLicense, binding.trAwardAndReward);
        // Farmer points, redemption and delivery scan
        onOpen(Fragment_Redeem::new, binding.trEarnPoint, appBar.cvEarnPoint, appBar.cvFarmerEarnPoint);
        // cvQrScan is a separate card from cvQRScan below; it opens barcode redeeming.
        onOpen(FragmentRedeemBarcode::new, appBar.cvQrScan);
        // Earning and redeeming points is for farmers only.
        showFor(types(FARMER), binding.trEarnPoint, binding.viewEarnPoint, appBar.cvEarnPoint, appBar.cvFarmerEarnPoint,
                appBar.cvQrScan);
        onOpen(FragmentDriverQrScan::new, binding.trDriverScan, appBar.cvQRScan1);
        // The delivery scan is for drivers only.
        showFor(types(DRIVER), binding.trDriverScan, binding.viewDriverScan, appBar.cvQRScan1);
    }

    /** Share Location's map from the user's current fix (its built-in points while there is none). */
    private Fragment shareLocationMap() {
        Map_Fragment map = new Map_Fragment();
        Location fix = getLocationUsingGoogleApi.getLocation();
        // There may be no fix yet; then the map gets no arguments.
        if (fix != null) {
            Bundle point = new Bundle();
            point.putDouble("latitude", fix.getLatitude());
            point.putDouble("longitude", fix.getLongitude());
            map.setArguments(point);
        }
        return map;
    }

    /** Clicking any of the views opens the screen in content_frame; Back returns here. */
    private void onOpen(Supplier<Fragment> screen, View... views) {
        // Each view gets its own listener, and screen.get() runs on every click, so each click
        // opens a new fragment rather than reusing one.
        for (View view : views) {
            view.setOnClickListener(v -> openScreen(screen.get()));
        }
    }

    public void openScreen(Fragment fragment) {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        // replace with addToBackStack(null) lets Back undo it: Back shows the previous screen, or
        // the dashboard once content_frame is empty again. commit is asynchronous, so the fragment
        // is not attached yet when this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
    }

    /** Shows the views (rows, dividers, cards) only to the given user types. */
    private void showFor(Set<String> types, View... views) {
        for (View view : views) {
            // Evaluated once, while wiring; for example, a DEALER with types {EMPLOYEE, DEALER}
            // gets VISIBLE. A change of user type shows only after onCreate runs again.
            view.setVisibility(types.contains(userType) ? View.VISIBLE : View.GONE);
        }
    }

    private static Set<String> types(String... types) {
        // A set, so showFor can test membership directly.
        return new HashSet<>(Arrays.asList(types));
    }

    /** VISITOR when nobody is signed in, else FARMER, DEALER, DRIVER or EMPLOYEE. */
    private String currentUserType() {
        SharedPreferences prefs = getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        // Signed-out users are visitors, whatever the other keys hold.
        if (!prefs.getBoolean("is_login", false)) {
            return VISITOR;
        }
        // The Farmer login type is checked before user_type, so it wins over it.
        if ("Farmer".equals(prefs.getString("loginType", ""))) {
            return FARMER;
        }
        String type = prefs.getString("user_type", "");
        // Any user_type other than Dealer or Driver, including an empty one, counts as EMPLOYEE;
        // for example, "Admin" gives EMPLOYEE.
        return type.equals("Dealer") ? DEALER : type.equals("Driver") ? DRIVER : EMPLOYEE;
    }

    /** Every row and card starts hidden; wireScreens shows those of the screens the user has. */
    private void hideMenu() {
        // The first group is the container holding the employee options list, which is the
        // drawer's row list. Only the direct children of these six groups are visited, so deeper
        // layouts are left alone.
        for (ViewGroup group : new ViewGroup[]{(ViewGroup) binding.llEmployeeOptions.getParent(), binding.llEmployeeOptions,
                binding.llDealerOptions, appBar.llDashboardBeforeLogin, appBar.llDashboardAfterLogin, appBar.llDashboardFarmerLogin}) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // TableRow and CardView match by instanceof, subclasses included, but plain
                // divider Views only match by exact class, so TextViews and other View subclasses
                // stay visible.
                if (child instanceof TableRow || child instanceof CardView || child.getClass() == View.class) {
                    child.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so home content stored while another screen was in front shows
        // on return.
        String home = SharedPreferencesGlobal.getInstance(this).getHomeData();
        appBar.webviewHome.loadDataWithBaseURL(null, home, "text/html", "utf-8", null);
    }

    private void toggle(View options, ImageView arrow) {
        // Opens the group when it is GONE or INVISIBLE, and closes it when it is VISIBLE.
        boolean open = options.getVisibility() != View.VISIBLE;
        options.setVisibility(open ? View.VISIBLE : View.GONE);
        arrow.setImageResource(open ? R.drawable.ic_round_keyboard_arrow_up_24 : R.drawable.ic_round_keyboard_arrow_down_24);
    }

    /** Shows the dashboard of the signed-in user type, or the visitors' one when signed out. */
    private void showDashboard() {
        SharedPreferences prefs = getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        // Visitors get a blank name instead of a name that may be left in preferences.
        binding.tvNavUserName.setText(userType.equals(VISITOR) ? "" : prefs.getString("user_name", ""));
        appBar.llDashboardBeforeLogin.setVisibility(userType.equals(VISITOR) ? View.VISIBLE : View.GONE);
        // Employees, dealers and drivers share the after-login dashboard; farmers and visitors
        // each have their own.
        appBar.llDashboardAfterLogin.setVisibility(types(EMPLOYEE, DEALER, DRIVER).contains(userType) ? View.VISIBLE : View.GONE);
        appBar.llDashboardFarmerLogin.setVisibility(userType.equals(FARMER) ? View.VISIBLE : View.GONE);
    }

    /** Leaves every opened screen and shows the dashboard. */
    private void showHome() {
        // With a null name and INCLUSIVE, every back stack entry is popped, and Immediate does it
        // before the next line runs.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (current != null) {
            // A fragment can sit in content_frame without a back stack entry, for example one
            // restored after recreation, so it is removed explicitly; commitNow lets
            // updateHomeVisibility see content_frame empty.
            getSupportFragmentManager().beginTransaction().remove(current).commitNow();
        }
        header.tvLogo.setText(R.string.app_name);
        header.tvLogo.setVisibility(View.VISIBLE);
        updateHomeVisibility();
    }

    /** The dashboard shows only while no screen is open in content_frame. */
    private void updateHomeVisibility() {
        boolean screenOpen = getSupportFragmentManager().findFragmentById(R.id.content_frame) != null;
        // svHome is looked up by id on each call, since this can run from the fragment callbacks.
        findViewById(R.id.svHome).setVisibility(screenOpen ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only with the drawer closed does it pop a screen or
        // leave the activity.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /** Results of requests the activity started for a screen go on to that screen. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Observation pictures are taken first, and only on RESULT_OK; a cancelled observation
        // request falls through and is forwarded to the open screen.
        if (resultCode == RESULT_OK && keepObservationImage(requestCode, data)) {
            return;
        }
        // The selfie result goes to the dialog whether or not the user finished the photo; with no
        // dialog ever opened, it goes on to the screen.
        if (requestCode == PunchDialog.REQUEST_SELFIE && punchDialog != null) {
            punchDialog.onSelfie(resultCode == RESULT_OK);
            return;
        }
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (current != null) {
            // Requests started through the activity's startActivityForResult come back only to the
            // activity, so the open screen is handed the result here.
            current.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The location helper sees every permission result first, then the open screen gets it.
        getLocationUsingGoogleApi.onRequestPermissionsResult(requestCode);
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (current != null) {
            current.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** A screen's result for the screen open in content_frame, when it takes one. */
    @Override
    public void sendMessageToParent(boolean message) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A screen that does not implement FragmentCallback does not get the message.
        if (current instanceof FragmentCallback) {
            ((FragmentCallback) current).sendMessageToParent(message);
        }
    }

    @Override
    public void sendDailyTaskDetails(ArrayList<DailyTask> dailyTaskArrayList) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (current instanceof FragmentCallback) {
            ((FragmentCallback) current).sendDailyTaskDetails(dailyTaskArrayList);
        }
    }

    /** Lets the user pick a picture; the result goes to the screen open in content_frame. */
    public void openImage(int requestCode) throws IOException {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /** Takes a photo into a new file under Pictures, whose path is kept in imageStoragePath. */
    public void openCamera(int requestCode) throws IOException {
        // createTempFile puts random digits between the IMG_ prefix and the .jpg suffix, in the
        // app's own Pictures folder, so each photo has a new file.
        File photo = File.createTempFile("IMG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        imageStoragePath = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes through a content URI; the authority must match the FileProvider
        // this app declares with the packageName + ".provider" name.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", photo));
        // Grants the camera app write access to that URI for this one request.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Pictures that FragmentPlotObservationDetails asks for (it has no onActivityResult): the path
     * is kept in observationAttachmentPath and the picture shown in the screen's view. False for
     * other requests.
     */
    private boolean keepObservationImage(int requestCode, @Nullable Intent data) {
        boolean camera = requestCode == ClassGlobal.OBSERVATIONAL_FARMER_IMAGE || requestCode == ClassGlobal.OBSERVATIONAL_EMPLOYEE_IMAGE;
        // Treats every request code from OBSERVATIONAL_IMAGE_1 through OBSERVATIONAL_IMAGE_4
        // inclusive as a gallery pick.
        boolean picked = requestCode >= ClassGlobal.OBSERVATIONAL_IMAGE_1 && requestCode <= ClassGlobal.OBSERVATIONAL_IMAGE_4;
        // A pick that returns no URI is not handled here, so it falls through to the other
        // handlers.
        if (!camera && !(picked && data != null && data.getData() != null)) {
            return false;
        }
        // Camera requests use the path openCamera saved; picks resolve the returned content URI to
        // a file path, which may be null.
        String path = camera ? imageStoragePath : FilePath.getPath(this, data.getData());
        ImageView view;
        if (requestCode == ClassGlobal.OBSERVATIONAL_IMAGE_1) {
            observationAttachmentPath.setObservationalImage1(path);
            view = FragmentPlotObservationDetails.ivTreatedImage1;
        } else if (requestCode == ClassGlobal.OBSERVATIONAL_IMAGE_2) {
            observationAttachmentPath.setObservationalImage2(path);
            view = FragmentPlotObservationDetails.ivTreatedImage2;
        } else if (requestCode == ClassGlobal.OBSERVATIONAL_IMAGE_3) {
            observationAttachmentPath.setObservationalImage3(path);
            view = FragmentPlotObservationDetails.ivTreatedImage3;
        } else if (requestCode == ClassGlobal.OBSERVATIONAL_IMAGE_4) {
            observationAttachmentPath.setObservationalImage4(path);
            view = FragmentPlotObservationDetails.ivTreatedImage4;
        } else if (requestCode == ClassGlobal.OBSERVATIONAL_FARMER_IMAGE) {
            observationAttachmentPath.setFarmerImage(path);
            view = FragmentPlotObservationDetails.ivFarmerImage;
        } else {
            observationAttachmentPath.setEmployeeImage(path);
            view = FragmentPlotObservationDetails.ivEmployeeImage;
        }
        // The screen's image views are static and null while that screen has no view; a null path
        // is still stored, but nothing is shown.
        if (view != null && path != null) {
            view.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        // Returns true even when nothing could be shown, so the result is not passed on to the
        // open screen.
        return true;
    }

    /**
     * Kept so onActivityResult can deliver the selfie result to the dialog that asked for it.
     */
    private PunchDialog punchDialog;

    /** The IN punch, or the OUT punch while punched in, with a selfie (see PunchDialog). */
    public void showCustomSelfieDialog() {
        // Each call makes a new dialog and drops the reference to the last one, so a later selfie
        // result goes only to the newest dialog.
        punchDialog = new PunchDialog(this);
    }

    /** After a punch: the labels say the next punch, and the open screen reads the punch again. */
    void onPunched() {
        showPunchState();
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (current != null) {
            // Detaching and then attaching rebuilds the fragment's view on the same instance, so
            // it reads the punch state again. Each step is committed at once so that they run in
            // order, and the view callbacks also recheck the dashboard visibility.
            getSupportFragmentManager().beginTransaction().detach(current).commitNow();
            getSupportFragmentManager().beginTransaction().attach(current).commitNow();
        }
    }

    private void showPunchState() {
        // While the user is punched in, the labels offer OUT; otherwise they offer IN.
        String next = ClassGlobal.isInPunched(this) ? "OUT PUNCH" : "IN PUNCH";
        appBar.tvInOutPunch.setText(next);
        binding.tvInOut.setText(next);
    }
}
