/*
 * Wraps the inflated home drawer layout so callers reach each named child view through a final
 * field instead of calling findViewById themselves. Control always ends in bind: the inflate
 * overloads build the view tree from R.layout.xml_home and hand its root to bind. bind looks up
 * every required child by its R.id value, stops at the first one it cannot find, and throws with
 * that resource's name. Only when every lookup succeeds does it call the private constructor,
 * which copies each reference into its field. After that the binding holds no changing state; it
 * only keeps references into one view tree.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Implements ViewBinding, so getRoot must return the top view of the bound tree. The constructor
 * is private, so instances come only from inflate or bind. Because bind refuses to build a binding
 * while any child is missing, a caller who gets an instance can read any field without a null
 * check.
 */
public final class XmlHomeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind passes the same cast root as both this and
   * drawerLayout, so the two fields always point at one DrawerLayout object.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Public handle on the same object as rootView. It is the root itself, not a child, so bind runs
   * no id lookup and no missing-view check for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Found through R.id.imgNavHeader. findChildViewById is generic, so the cast to ImageView
   * happens where bind assigns the result; a view of another class with this id throws
   * ClassCastException there rather than a missing-view error.
   */
  @NonNull
  public final ImageView imgNavHeader;

  /**
   * One of the two arrow images; bind requires it, with its employee counterpart declared just
   * below, to be present before any binding exists.
   */
  @NonNull
  public final ImageView ivDealerArrow;

  @NonNull
  public final ImageView ivEmployeeArrow;

  /**
   * Typed as LinearLayout, so the layout element carrying R.id.llDealerOptions must be a
   * LinearLayout or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llDealerOptions;

  @NonNull
  public final LinearLayout llEmployeeOptions;

  /**
   * Looked up by R.id.nav_view; the field name is the camel-case form of the snake-case id, which
   * is the pattern to follow when matching a field to its layout id.
   */
  @NonNull
  public final NavigationView navView;

  /**
   * Bound from R.id.tr_about_us. The TableRow fields that follow each need a TableRow, or a
   * subclass, with the matching id somewhere under the root.
   */
  @NonNull
  public final TableRow trAboutUs;

  @NonNull
  public final TableRow trAddStock;

  @NonNull
  public final TableRow trAuthDealerList;

  @NonNull
  public final TableRow trAwardAndReward;

  @NonNull
  public final TableRow trBarCode;

  @NonNull
  public final TableRow trCollectionForm;

  @NonNull
  public final TableRow trCollectionList;

  @NonNull
  public final TableRow trContactus;

  /**
   * The field keeps the exact spelling of its id, R.id.tr_createCompanyPleadge, turned to camel
   * case; renaming the id in the layout would also change the R.id constant that bind reads.
   */
  @NonNull
  public final TableRow trCreateCompanyPleadge;

  @NonNull
  public final TableRow trCropSchedule;

  @NonNull
  public final TableRow trDailyReport;

  @NonNull
  public final TableRow trDailyReportForm;

  @NonNull
  public final TableRow trDailyTask;

  @NonNull
  public final TableRow trDailyTaskList;

  @NonNull
  public final TableRow trDealerEnquiry;

  @NonNull
  public final TableRow trDealerOptions;

  @NonNull
  public final TableRow trDispatchDetails;

  @NonNull
  public final TableRow trDocuments;

  @NonNull
  public final TableRow trDriverScan;

  @NonNull
  public final TableRow trEarnPoint;

  @NonNull
  public final TableRow trEmpProfile;

  @NonNull
  public final TableRow trEmpReport;

  @NonNull
  public final TableRow trEmpSuggestion;

  @NonNull
  public final TableRow trEmployeeOptions;

  @NonNull
  public final TableRow trExpensesList;

  @NonNull
  public final TableRow trExpensesMaster;

  @NonNull
  public final TableRow trFarmer;

  @NonNull
  public final TableRow trFarmerProfile;

  @NonNull
  public final TableRow trGallery;

  @NonNull
  public final TableRow trGivenDailyTaskList;

  @NonNull
  public final TableRow trHolidayList;

  @NonNull
  public final TableRow trHome;

  @NonNull
  public final TableRow trInOut;

  @NonNull
  public final TableRow trLeave;

  @NonNull
  public final TableRow trLeaveList;

  @NonNull
  public final TableRow trLicense;

  @NonNull
  public final TableRow trLogin;

  @NonNull
  public final TableRow trNotifications;

  @NonNull
  public final TableRow trOForm;

  @NonNull
  public final TableRow trOrderHistory;

  @NonNull
  public final TableRow trOrganizationChart;

  @NonNull
  public final TableRow trOutstanding;

  @NonNull
  public final TableRow trProducts;

  @NonNull
  public final TableRow trSalesOrder;

  @NonNull
  public final TableRow trSchemes;

  @NonNull
  public final TableRow trShareLocation;

  @NonNull
  public final TableRow trSocialMedia;

  @NonNull
  public final TableRow trTargetAchieve;

  @NonNull
  public final TableRow trTrialPlot;

  @NonNull
  public final TableRow trTrialVisitList;

  /**
   * The TextView fields start here. Like the other typed fields, each one throws
   * ClassCastException in bind if its id belongs to a view that is not a TextView.
   */
  @NonNull
  public final TextView tvInOut;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNavAppVersionNo;

  @NonNull
  public final TextView tvNavUserName;

  @NonNull
  public final TextView tvOutstanding;

  /**
   * From here on the fields are typed as plain View, so bind accepts any view class under these
   * ids and never fails on a type mismatch for them, only on absence.
   */
  @NonNull
  public final View vieCropSchedule;

  @NonNull
  public final View viewAboutUs;

  @NonNull
  public final View viewAddLeave;

  @NonNull
  public final View viewAddStock;

  @NonNull
  public final View viewAuthDealerList;

  @NonNull
  public final View viewBarCode;

  @NonNull
  public final View viewCollectionForm;

  @NonNull
  public final View viewCollectionList;

  @NonNull
  public final View viewContactUs;

  @NonNull
  public final View viewDailyReport;

  @NonNull
  public final View viewDailyReportForm;

  @NonNull
  public final View viewDailyTask;

  @NonNull
  public final View viewDailyTaskList;

  @NonNull
  public final View viewDealerEnquiry;

  @NonNull
  public final View viewDispatchDetails;

  @NonNull
  public final View viewDocuments;

  @NonNull
  public final View viewDriverScan;

  @NonNull
  public final View viewEarnPoint;

  @NonNull
  public final View viewEmpProfile;

  @NonNull
  public final View viewEmpReport;

  @NonNull
  public final View viewEmpSuggestion;

  @NonNull
  public final View viewEmployeeEnquiry;

  @NonNull
  public final View viewEmployeeOptions;

  @NonNull
  public final View viewExpensesList;

  @NonNull
  public final View viewExpensesMaster;

  @NonNull
  public final View viewFarmer;

  @NonNull
  public final View viewFarmerProfile;

  @NonNull
  public final View viewGivenDailyTaskList;

  @NonNull
  public final View viewHoliday;

  @NonNull
  public final View viewHome;

  @NonNull
  public final View viewInOut;

  @NonNull
  public final View viewLeaveList;

  @NonNull
  public final View viewLicense;

  @NonNull
  public final View viewLogin;

  @NonNull
  public final View viewNotification;

  @NonNull
  public final View viewOrderHistory;

  @NonNull
  public final View viewOrganizationChart;

  @NonNull
  public final View viewOutstanding;

  @NonNull
  public final View viewSalesOrder;

  @NonNull
  public final View viewSchemes;

  @NonNull
  public final View viewShareLocation;

  @NonNull
  public final View viewTargetAchieve;

  @NonNull
  public final View viewTrialPlot;

  @NonNull
  public final View viewTrialVisitList;

  /**
   * Assigns arguments in the order they arrive. Many parameters share a type, so bind's argument
   * list must line up with this one position by position: swapping two TableRow arguments would
   * still compile but would put each row in the other's field.
   */
  private XmlHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imgNavHeader, @NonNull ImageView ivDealerArrow,
      @NonNull ImageView ivEmployeeArrow, @NonNull LinearLayout llDealerOptions,
      @NonNull LinearLayout llEmployeeOptions, @NonNull NavigationView navView,
      @NonNull TableRow trAboutUs, @NonNull TableRow trAddStock, @NonNull TableRow trAuthDealerList,
      @NonNull TableRow trAwardAndReward, @NonNull TableRow trBarCode,
      @NonNull TableRow trCollectionForm, @NonNull TableRow trCollectionList,
      @NonNull TableRow trContactus, @NonNull TableRow trCreateCompanyPleadge,
      @NonNull TableRow trCropSchedule, @NonNull TableRow trDailyReport,
      @NonNull TableRow trDailyReportForm, @NonNull TableRow trDailyTask,
      @NonNull TableRow trDailyTaskList, @NonNull TableRow trDealerEnquiry,
      @NonNull TableRow trDealerOptions, @NonNull TableRow trDispatchDetails,
      @NonNull TableRow trDocuments, @NonNull TableRow trDriverScan, @NonNull TableRow trEarnPoint,
      @NonNull TableRow trEmpProfile, @NonNull TableRow trEmpReport,
      @NonNull TableRow trEmpSuggestion, @NonNull TableRow trEmployeeOptions,
      @NonNull TableRow trExpensesList, @NonNull TableRow trExpensesMaster,
      @NonNull TableRow trFarmer, @NonNull TableRow trFarmerProfile, @NonNull TableRow trGallery,
      @NonNull TableRow trGivenDailyTaskList, @NonNull TableRow trHolidayList,
      @NonNull TableRow trHome, @NonNull TableRow trInOut, @NonNull TableRow trLeave,
      @NonNull TableRow trLeaveList, @NonNull TableRow trLicense, @NonNull TableRow trLogin,
      @NonNull TableRow trNotifications, @NonNull TableRow trOForm,
      @NonNull TableRow trOrderHistory, @NonNull TableRow trOrganizationChart,
      @NonNull TableRow trOutstanding, @NonNull TableRow trProducts,
      @NonNull TableRow trSalesOrder, @NonNull TableRow trSchemes,
      @NonNull TableRow trShareLocation, @NonNull TableRow trSocialMedia,
      @NonNull TableRow trTargetAchieve, @NonNull TableRow trTrialPlot,
      @NonNull TableRow trTrialVisitList, @NonNull TextView tvInOut, @NonNull TextView tvLogin,
      @NonNull TextView tvNavAppVersionNo, @NonNull TextView tvNavUserName,
      @NonNull TextView tvOutstanding, @NonNull View vieCropSchedule, @NonNull View viewAboutUs,
      @NonNull View viewAddLeave, @NonNull View viewAddStock, @NonNull View viewAuthDealerList,
      @NonNull View viewBarCode, @NonNull View viewCollectionForm, @NonNull View viewCollectionList,
      @NonNull View viewContactUs, @NonNull View viewDailyReport,
      @NonNull View viewDailyReportForm, @NonNull View viewDailyTask,
      @NonNull View viewDailyTaskList, @NonNull View viewDealerEnquiry,
      @NonNull View viewDispatchDetails, @NonNull View viewDocuments, @NonNull View viewDriverScan,
      @NonNull View viewEarnPoint, @NonNull View viewEmpProfile, @NonNull View viewEmpReport,
      @NonNull View viewEmpSuggestion, @NonNull View viewEmployeeEnquiry,
      @NonNull View viewEmployeeOptions, @NonNull View viewExpensesList,
      @NonNull View viewExpensesMaster, @NonNull View viewFarmer, @NonNull View viewFarmerProfile,
      @NonNull View viewGivenDailyTaskList, @NonNull View viewHoliday, @NonNull View viewHome,
      @NonNull View viewInOut, @NonNull View viewLeaveList, @NonNull View viewLicense,
      @NonNull View viewLogin, @NonNull View viewNotification, @NonNull View viewOrderHistory,
      @NonNull View viewOrganizationChart, @NonNull View viewOutstanding,
      @NonNull View viewSalesOrder, @NonNull View viewSchemes, @NonNull View viewShareLocation,
      @NonNull View viewTargetAchieve, @NonNull View viewTrialPlot, @NonNull View viewTrialVisitList) {
    // rootView and drawerLayout receive the same DrawerLayout from bind, so two of the stored
    // references are one object.
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.imgNavHeader = imgNavHeader;
    this.ivDealerArrow = ivDealerArrow;
    this.ivEmployeeArrow = ivEmployeeArrow;
    this.llDealerOptions = llDealerOptions;
    this.llEmployeeOptions = llEmployeeOptions;
    this.navView = navView;
    this.trAboutUs = trAboutUs;
    this.trAddStock = trAddStock;
    this.trAuthDealerList = trAuthDealerList;
    this.trAwardAndReward = trAwardAndReward;
    this.trBarCode = trBarCode;
    this.trCollectionForm = trCollectionForm;
    this.trCollectionList = trCollectionList;
    this.trContactus = trContactus;
    this.trCreateCompanyPleadge = trCreateCompanyPleadge;
    this.trCropSchedule = trCropSchedule;
    this.trDailyReport = trDailyReport;
    this.trDailyReportForm = trDailyReportForm;
    this.trDailyTask = trDailyTask;
    this.trDailyTaskList = trDailyTaskList;
    this.trDealerEnquiry = trDealerEnquiry;
    this.trDealerOptions = trDealerOptions;
    this.trDispatchDetails = trDispatchDetails;
    this.trDocuments = trDocuments;
    this.trDriverScan = trDriverScan;
    this.trEarnPoint = trEarnPoint;
    this.trEmpProfile = trEmpProfile;
    this.trEmpReport = trEmpReport;
    this.trEmpSuggestion = trEmpSuggestion;
    this.trEmployeeOptions = trEmployeeOptions;
    this.trExpensesList = trExpensesList;
    this.trExpensesMaster = trExpensesMaster;
    this.trFarmer = trFarmer;
    this.trFarmerProfile = trFarmerProfile;
    this.trGallery = trGallery;
    this.trGivenDailyTaskList = trGivenDailyTaskList;
    this.trHolidayList = trHolidayList;
    this.trHome = trHome;
    this.trInOut = trInOut;
    this.trLeave = trLeave;
    this.trLeaveList = trLeaveList;
    this.trLicense = trLicense;
    this.trLogin = trLogin;
    this.trNotifications = trNotifications;
    this.trOForm = trOForm;
    this.trOrderHistory = trOrderHistory;
    this.trOrganizationChart = trOrganizationChart;
    this.trOutstanding = trOutstanding;
    this.trProducts = trProducts;
    this.trSalesOrder = trSalesOrder;
    this.trSchemes = trSchemes;
    this.trShareLocation = trShareLocation;
    this.trSocialMedia = trSocialMedia;
    this.trTargetAchieve = trTargetAchieve;
    this.trTrialPlot = trTrialPlot;
    this.trTrialVisitList = trTrialVisitList;
    this.tvInOut = tvInOut;
    this.tvLogin = tvLogin;
    this.tvNavAppVersionNo = tvNavAppVersionNo;
    this.tvNavUserName = tvNavUserName;
    this.tvOutstanding = tvOutstanding;
    this.vieCropSchedule = vieCropSchedule;
    this.viewAboutUs = viewAboutUs;
    this.viewAddLeave = viewAddLeave;
    this.viewAddStock = viewAddStock;
    this.viewAuthDealerList = viewAuthDealerList;
    this.viewBarCode = viewBarCode;
    this.viewCollectionForm = viewCollectionForm;
    this.viewCollectionList = viewCollectionList;
    this.viewContactUs = viewContactUs;
    this.viewDailyReport = viewDailyReport;
    this.viewDailyReportForm = viewDailyReportForm;
    this.viewDailyTask = viewDailyTask;
    this.viewDailyTaskList = viewDailyTaskList;
    this.viewDealerEnquiry = viewDealerEnquiry;
    this.viewDispatchDetails = viewDispatchDetails;
    this.viewDocuments = viewDocuments;
    this.viewDriverScan = viewDriverScan;
    this.viewEarnPoint = viewEarnPoint;
    this.viewEmpProfile = viewEmpProfile;
    this.viewEmpReport = viewEmpReport;
    this.viewEmpSuggestion = viewEmpSuggestion;
    this.viewEmployeeEnquiry = viewEmployeeEnquiry;
    this.viewEmployeeOptions = viewEmployeeOptions;
    this.viewExpensesList = viewExpensesList;
    this.viewExpensesMaster = viewExpensesMaster;
    this.viewFarmer = viewFarmer;
    this.viewFarmerProfile = viewFarmerProfile;
    this.viewGivenDailyTaskList = viewGivenDailyTaskList;
    this.viewHoliday = viewHoliday;
    this.viewHome = viewHome;
    this.viewInOut = viewInOut;
    this.viewLeaveList = viewLeaveList;
    this.viewLicense = viewLicense;
    this.viewLogin = viewLogin;
    this.viewNotification = viewNotification;
    this.viewOrderHistory = viewOrderHistory;
    this.viewOrganizationChart = viewOrganizationChart;
    this.viewOutstanding = viewOutstanding;
    this.viewSalesOrder = viewSalesOrder;
    this.viewSchemes = viewSchemes;
    this.viewShareLocation = viewShareLocation;
    this.viewTargetAchieve = viewTargetAchieve;
    this.viewTrialPlot = viewTrialPlot;
    this.viewTrialVisitList = viewTrialVisitList;
  }

  /**
   * Returns the stored root, which is the object bind cast to DrawerLayout. This is the view a
   * caller hands to setContentView or returns from a fragment's view-creating method.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the new tree is detached and gets no layout params
   * generated from a parent.
   */
  @NonNull
  public static XmlHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which skips the addView branch in the
    // overload below.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the method calls addView on it
   * directly. With attachToParent false, parent may be null or non-null.
   */
  @NonNull
  public static XmlHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to LayoutInflater even when attaching, so inflate returns the inflated root
    // rather than parent. A non-null parent still lets the inflater generate layout params for the
    // root from it.
    View root = inflater.inflate(R.layout.xml_home, parent, false);
    // Attaching by hand after inflation keeps root pointing at the xml_home root, which bind needs
    // to cast to DrawerLayout; letting the inflater attach would make it return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing child still throws even when the
    // tree has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view tree built any way, not only through inflate, as long as its root is a
   * DrawerLayout and every required id exists beneath it. On success it returns a new binding each
   * call; on failure it throws and returns nothing.
   */
  @NonNull
  public static XmlHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The label lets every failed lookup jump straight past the constructor call to the error code
    // after the block. The String declared later with the same name does not clash, because Java
    // keeps labels and local variables in separate namespaces.
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any missing-view error could be reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // id is set before each lookup, not after, so at a break it still holds the id that was just
      // searched for. Example: if ivDealerArrow is absent but imgNavHeader is present, the break
      // leaves id equal to R.id.ivDealerArrow.
      id = R.id.imgNavHeader;
      // Searches the views under rootView for the given id; a null result means no such view
      // exists there, and that is the only failure this step checks.
      ImageView imgNavHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgNavHeader == null) {
        break missingId;
      }

      id = R.id.ivDealerArrow;
      ImageView ivDealerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDealerArrow == null) {
        break missingId;
      }

      id = R.id.ivEmployeeArrow;
      ImageView ivEmployeeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployeeArrow == null) {
        break missingId;
      }

      id = R.id.llDealerOptions;
      LinearLayout llDealerOptions = ViewBindings.findChildViewById(rootView, id);
      if (llDealerOptions == null) {
        break missingId;
      }

      id = R.id.llEmployeeOptions;
      LinearLayout llEmployeeOptions = ViewBindings.findChildViewById(rootView, id);
      if (llEmployeeOptions == null) {
        break missingId;
      }

      // The id here is R.id.nav_view, while the local and field are navView; the error text after
      // a break would show the resource name, nav_view, not the field name.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // From here on, lookups run in a fixed order, and only the first failing one is reported. If
      // both tr_about_us and trBarCode are missing, the error names tr_about_us, so reordering
      // these steps changes which id a failure reports.
      id = R.id.tr_about_us;
      TableRow trAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (trAboutUs == null) {
        break missingId;
      }

      id = R.id.trAddStock;
      TableRow trAddStock = ViewBindings.findChildViewById(rootView, id);
      if (trAddStock == null) {
        break missingId;
      }

      id = R.id.trAuthDealerList;
      TableRow trAuthDealerList = ViewBindings.findChildViewById(rootView, id);
      if (trAuthDealerList == null) {
        break missingId;
      }

      id = R.id.trAwardAndReward;
      TableRow trAwardAndReward = ViewBindings.findChildViewById(rootView, id);
      if (trAwardAndReward == null) {
        break missingId;
      }

      id = R.id.trBarCode;
      TableRow trBarCode = ViewBindings.findChildViewById(rootView, id);
      if (trBarCode == null) {
        break missingId;
      }

      id = R.id.trCollectionForm;
      TableRow trCollectionForm = ViewBindings.findChildViewById(rootView, id);
      if (trCollectionForm == null) {
        break missingId;
      }

      id = R.id.trCollectionList;
      TableRow trCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (trCollectionList == null) {
        break missingId;
      }

      id = R.id.tr_contactus;
      TableRow trContactus = ViewBindings.findChildViewById(rootView, id);
      if (trContactus == null) {
        break missingId;
      }

      id = R.id.tr_createCompanyPleadge;
      TableRow trCreateCompanyPleadge = ViewBindings.findChildViewById(rootView, id);
      if (trCreateCompanyPleadge == null) {
        break missingId;
      }

      id = R.id.trCropSchedule;
      TableRow trCropSchedule = ViewBindings.findChildViewById(rootView, id);
      if (trCropSchedule == null) {
        break missingId;
      }

      id = R.id.trDailyReport;
      TableRow trDailyReport = ViewBindings.findChildViewById(rootView, id);
      if (trDailyReport == null) {
        break missingId;
      }

      id = R.id.trDailyReportForm;
      TableRow trDailyReportForm = ViewBindings.findChildViewById(rootView, id);
      if (trDailyReportForm == null) {
        break missingId;
      }

      id = R.id.trDailyTask;
      TableRow trDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (trDailyTask == null) {
        break missingId;
      }

      id = R.id.trDailyTaskList;
      TableRow trDailyTaskList = ViewBindings.findChildViewById(rootView, id);
      if (trDailyTaskList == null) {
        break missingId;
      }

      id = R.id.tr_dealer_enquiry;
      TableRow trDealerEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (trDealerEnquiry == null) {
        break missingId;
      }

      // Each local stays in scope only inside the labeled block; none of them exists after a
      // break, so the error path can use only id.
      id = R.id.trDealerOptions;
      TableRow trDealerOptions = ViewBindings.findChildViewById(rootView, id);
      if (trDealerOptions == null) {
        break missingId;
      }

      id = R.id.tr_dispatch_details;
      TableRow trDispatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (trDispatchDetails == null) {
        break missingId;
      }

      id = R.id.trDocuments;
      TableRow trDocuments = ViewBindings.findChildViewById(rootView, id);
      if (trDocuments == null) {
        break missingId;
      }

      id = R.id.trDriverScan;
      TableRow trDriverScan = ViewBindings.findChildViewById(rootView, id);
      if (trDriverScan == null) {
        break missingId;
      }

      id = R.id.trEarnPoint;
      TableRow trEarnPoint = ViewBindings.findChildViewById(rootView, id);
      if (trEarnPoint == null) {
        break missingId;
      }

      id = R.id.trEmpProfile;
      TableRow trEmpProfile = ViewBindings.findChildViewById(rootView, id);
      if (trEmpProfile == null) {
        break missingId;
      }

      id = R.id.trEmpReport;
      TableRow trEmpReport = ViewBindings.findChildViewById(rootView, id);
      if (trEmpReport == null) {
        break missingId;
      }

      id = R.id.trEmpSuggestion;
      TableRow trEmpSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (trEmpSuggestion == null) {
        break missingId;
      }

      id = R.id.trEmployeeOptions;
      TableRow trEmployeeOptions = ViewBindings.findChildViewById(rootView, id);
      if (trEmployeeOptions == null) {
        break missingId;
      }

      id = R.id.tr_expenses_list;
      TableRow trExpensesList = ViewBindings.findChildViewById(rootView, id);
      if (trExpensesList == null) {
        break missingId;
      }

      id = R.id.tr_expenses_master;
      TableRow trExpensesMaster = ViewBindings.findChildViewById(rootView, id);
      if (trExpensesMaster == null) {
        break missingId;
      }

      id = R.id.tr_farmer;
      TableRow trFarmer = ViewBindings.findChildViewById(rootView, id);
      if (trFarmer == null) {
        break missingId;
      }

      id = R.id.trFarmerProfile;
      TableRow trFarmerProfile = ViewBindings.findChildViewById(rootView, id);
      if (trFarmerProfile == null) {
        break missingId;
      }

      id = R.id.tr_gallery;
      TableRow trGallery = ViewBindings.findChildViewById(rootView, id);
      if (trGallery == null) {
        break missingId;
      }

      // Lookups never retry or substitute a default: one null ends the whole bind call, and no
      // partial binding is handed out.
      id = R.id.trGivenDailyTaskList;
      TableRow trGivenDailyTaskList = ViewBindings.findChildViewById(rootView, id);
      if (trGivenDailyTaskList == null) {
        break missingId;
      }

      id = R.id.trHolidayList;
      TableRow trHolidayList = ViewBindings.findChildViewById(rootView, id);
      if (trHolidayList == null) {
        break missingId;
      }

      id = R.id.tr_home;
      TableRow trHome = ViewBindings.findChildViewById(rootView, id);
      if (trHome == null) {
        break missingId;
      }

      id = R.id.tr_in_out;
      TableRow trInOut = ViewBindings.findChildViewById(rootView, id);
      if (trInOut == null) {
        break missingId;
      }

      id = R.id.trLeave;
      TableRow trLeave = ViewBindings.findChildViewById(rootView, id);
      if (trLeave == null) {
        break missingId;
      }

      id = R.id.trLeaveList;
      TableRow trLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (trLeaveList == null) {
        break missingId;
      }

      id = R.id.trLicense;
      TableRow trLicense = ViewBindings.findChildViewById(rootView, id);
      if (trLicense == null) {
        break missingId;
      }

      id = R.id.tr_login;
      TableRow trLogin = ViewBindings.findChildViewById(rootView, id);
      if (trLogin == null) {
        break missingId;
      }

      id = R.id.tr_notifications;
      TableRow trNotifications = ViewBindings.findChildViewById(rootView, id);
      if (trNotifications == null) {
        break missingId;
      }

      id = R.id.tr_oForm;
      TableRow trOForm = ViewBindings.findChildViewById(rootView, id);
      if (trOForm == null) {
        break missingId;
      }

      id = R.id.trOrderHistory;
      TableRow trOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (trOrderHistory == null) {
        break missingId;
      }

      id = R.id.trOrganizationChart;
      TableRow trOrganizationChart = ViewBindings.findChildViewById(rootView, id);
      if (trOrganizationChart == null) {
        break missingId;
      }

      id = R.id.trOutstanding;
      TableRow trOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (trOutstanding == null) {
        break missingId;
      }

      id = R.id.tr_products;
      TableRow trProducts = ViewBindings.findChildViewById(rootView, id);
      if (trProducts == null) {
        break missingId;
      }

      id = R.id.trSalesOrder;
      TableRow trSalesOrder = ViewBindings.findChildViewById(rootView, id);
      if (trSalesOrder == null) {
        break missingId;
      }

      id = R.id.trSchemes;
      TableRow trSchemes = ViewBindings.findChildViewById(rootView, id);
      if (trSchemes == null) {
        break missingId;
      }

      id = R.id.trShareLocation;
      TableRow trShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (trShareLocation == null) {
        break missingId;
      }

      id = R.id.tr_socialMedia;
      TableRow trSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (trSocialMedia == null) {
        break missingId;
      }

      id = R.id.tr_target_achieve;
      TableRow trTargetAchieve = ViewBindings.findChildViewById(rootView, id);
      if (trTargetAchieve == null) {
        break missingId;
      }

      id = R.id.trTrialPlot;
      TableRow trTrialPlot = ViewBindings.findChildViewById(rootView, id);
      if (trTrialPlot == null) {
        break missingId;
      }

      id = R.id.trTrialVisitList;
      TableRow trTrialVisitList = ViewBindings.findChildViewById(rootView, id);
      if (trTrialVisitList == null) {
        break missingId;
      }

      // The TextView lookups start here; their ids mix snake case such as tv_in_out and camel case
      // such as tvNavAppVersionNo, and each constant has to match its layout id exactly.
      id = R.id.tv_in_out;
      TextView tvInOut = ViewBindings.findChildViewById(rootView, id);
      if (tvInOut == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvNavAppVersionNo;
      TextView tvNavAppVersionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNavAppVersionNo == null) {
        break missingId;
      }

      id = R.id.tv_navUserName;
      TextView tvNavUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvNavUserName == null) {
        break missingId;
      }

      id = R.id.tvOutstanding;
      TextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstanding == null) {
        break missingId;
      }

      // From this step on, the locals are typed as View, so these lookups fail only when the id is
      // absent, never on the class of the view found.
      id = R.id.vieCropSchedule;
      View vieCropSchedule = ViewBindings.findChildViewById(rootView, id);
      if (vieCropSchedule == null) {
        break missingId;
      }

      id = R.id.view_about_us;
      View viewAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutUs == null) {
        break missingId;
      }

      id = R.id.viewAddLeave;
      View viewAddLeave = ViewBindings.findChildViewById(rootView, id);
      if (viewAddLeave == null) {
        break missingId;
      }

      id = R.id.viewAddStock;
      View viewAddStock = ViewBindings.findChildViewById(rootView, id);
      if (viewAddStock == null) {
        break missingId;
      }

      id = R.id.viewAuthDealerList;
      View viewAuthDealerList = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthDealerList == null) {
        break missingId;
      }

      id = R.id.viewBarCode;
      View viewBarCode = ViewBindings.findChildViewById(rootView, id);
      if (viewBarCode == null) {
        break missingId;
      }

      id = R.id.viewCollectionForm;
      View viewCollectionForm = ViewBindings.findChildViewById(rootView, id);
      if (viewCollectionForm == null) {
        break missingId;
      }

      id = R.id.viewCollectionList;
      View viewCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (viewCollectionList == null) {
        break missingId;
      }

      id = R.id.view_contact_us;
      View viewContactUs = ViewBindings.findChildViewById(rootView, id);
      if (viewContactUs == null) {
        break missingId;
      }

      id = R.id.viewDailyReport;
      View viewDailyReport = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyReport == null) {
        break missingId;
      }

      id = R.id.viewDailyReportForm;
      View viewDailyReportForm = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyReportForm == null) {
        break missingId;
      }

      id = R.id.viewDailyTask;
      View viewDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyTask == null) {
        break missingId;
      }

      id = R.id.viewDailyTaskList;
      View viewDailyTaskList = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyTaskList == null) {
        break missingId;
      }

      id = R.id.view_dealer_enquiry;
      View viewDealerEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (viewDealerEnquiry == null) {
        break missingId;
      }

      id = R.id.viewDispatchDetails;
      View viewDispatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDispatchDetails == null) {
        break missingId;
      }

      id = R.id.viewDocuments;
      View viewDocuments = ViewBindings.findChildViewById(rootView, id);
      if (viewDocuments == null) {
        break missingId;
      }

      id = R.id.viewDriverScan;
      View viewDriverScan = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverScan == null) {
        break missingId;
      }

      id = R.id.viewEarnPoint;
      View viewEarnPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewEarnPoint == null) {
        break missingId;
      }

      id = R.id.viewEmpProfile;
      View viewEmpProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpProfile == null) {
        break missingId;
      }

      id = R.id.viewEmpReport;
      View viewEmpReport = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpReport == null) {
        break missingId;
      }

      id = R.id.viewEmpSuggestion;
      View viewEmpSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpSuggestion == null) {
        break missingId;
      }

      // Uses R.id.view_employee_enquiry while the lookup just below uses R.id.viewEmployeeOptions;
      // both spellings occur, and each R.id constant must match its own layout id.
      id = R.id.view_employee_enquiry;
      View viewEmployeeEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (viewEmployeeEnquiry == null) {
        break missingId;
      }

      id = R.id.viewEmployeeOptions;
      View viewEmployeeOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewEmployeeOptions == null) {
        break missingId;
      }

      id = R.id.view_expenses_list;
      View viewExpensesList = ViewBindings.findChildViewById(rootView, id);
      if (viewExpensesList == null) {
        break missingId;
      }

      id = R.id.view_expenses_master;
      View viewExpensesMaster = ViewBindings.findChildViewById(rootView, id);
      if (viewExpensesMaster == null) {
        break missingId;
      }

      id = R.id.view_farmer;
      View viewFarmer = ViewBindings.findChildViewById(rootView, id);
      if (viewFarmer == null) {
        break missingId;
      }

      id = R.id.viewFarmerProfile;
      View viewFarmerProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewFarmerProfile == null) {
        break missingId;
      }

      id = R.id.viewGivenDailyTaskList;
      View viewGivenDailyTaskList = ViewBindings.findChildViewById(rootView, id);
      if (viewGivenDailyTaskList == null) {
        break missingId;
      }

      id = R.id.viewHoliday;
      View viewHoliday = ViewBindings.findChildViewById(rootView, id);
      if (viewHoliday == null) {
        break missingId;
      }

      id = R.id.view_home;
      View viewHome = ViewBindings.findChildViewById(rootView, id);
      if (viewHome == null) {
        break missingId;
      }

      id = R.id.view_in_out;
      View viewInOut = ViewBindings.findChildViewById(rootView, id);
      if (viewInOut == null) {
        break missingId;
      }

      id = R.id.viewLeaveList;
      View viewLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (viewLeaveList == null) {
        break missingId;
      }

      id = R.id.viewLicense;
      View viewLicense = ViewBindings.findChildViewById(rootView, id);
      if (viewLicense == null) {
        break missingId;
      }

      id = R.id.view_login;
      View viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.view_notification;
      View viewNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewNotification == null) {
        break missingId;
      }

      id = R.id.viewOrderHistory;
      View viewOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderHistory == null) {
        break missingId;
      }

      id = R.id.viewOrganizationChart;
      View viewOrganizationChart = ViewBindings.findChildViewById(rootView, id);
      if (viewOrganizationChart == null) {
        break missingId;
      }

      id = R.id.viewOutstanding;
      View viewOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (viewOutstanding == null) {
        break missingId;
      }

      id = R.id.viewSalesOrder;
      View viewSalesOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewSalesOrder == null) {
        break missingId;
      }

      id = R.id.viewSchemes;
      View viewSchemes = ViewBindings.findChildViewById(rootView, id);
      if (viewSchemes == null) {
        break missingId;
      }

      id = R.id.viewShareLocation;
      View viewShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewShareLocation == null) {
        break missingId;
      }

      id = R.id.view_target_achieve;
      View viewTargetAchieve = ViewBindings.findChildViewById(rootView, id);
      if (viewTargetAchieve == null) {
        break missingId;
      }

      id = R.id.viewTrialPlot;
      View viewTrialPlot = ViewBindings.findChildViewById(rootView, id);
      if (viewTrialPlot == null) {
        break missingId;
      }

      // This is the last check. Passing it means every local above is non-null, which is what lets
      // the fields carry the NonNull annotation.
      id = R.id.viewTrialVisitList;
      View viewTrialVisitList = ViewBindings.findChildViewById(rootView, id);
      if (viewTrialVisitList == null) {
        break missingId;
      }

      // The root is cast again for the first parameter and drawerLayout goes in as the second, so
      // both fields receive the same object. The argument order mirrors the constructor's
      // parameter list one for one.
      return new XmlHomeBinding((DrawerLayout) rootView, drawerLayout, imgNavHeader, ivDealerArrow,
          ivEmployeeArrow, llDealerOptions, llEmployeeOptions, navView, trAboutUs, trAddStock,
          trAuthDealerList, trAwardAndReward, trBarCode, trCollectionForm, trCollectionList,
          trContactus, trCreateCompanyPleadge, trCropSchedule, trDailyReport, trDailyReportForm,
          trDailyTask, trDailyTaskList, trDealerEnquiry, trDealerOptions,
          trDispatchDetails, trDocuments, trDriverScan, trEarnPoint, trEmpProfile, trEmpReport, trEmpSuggestion,
          trEmployeeOptions, trExpensesList, trExpensesMaster, trFarmer, trFarmerProfile, trGallery,
          trGivenDailyTaskList, trHolidayList, trHome, trInOut, trLeave, trLeaveList, trLicense,
          trLogin, trNotifications, trOForm, trOrderHistory, trOrganizationChart, trOutstanding,
          trProducts, trSalesOrder, trSchemes, trShareLocation, trSocialMedia, trTargetAchieve, trTrialPlot,
          trTrialVisitList, tvInOut, tvLogin, tvNavAppVersionNo, tvNavUserName, tvOutstanding, vieCropSchedule,
          viewAboutUs, viewAddLeave, viewAddStock, viewAuthDealerList, viewBarCode,
          viewCollectionForm, viewCollectionList, viewContactUs, viewDailyReport,
          viewDailyReportForm, viewDailyTask, viewDailyTaskList, viewDealerEnquiry,
          viewDispatchDetails, viewDocuments, viewDriverScan, viewEarnPoint, viewEmpProfile,
          viewEmpReport, viewEmpSuggestion, viewEmployeeEnquiry, viewEmployeeOptions,
          viewExpensesList, viewExpensesMaster, viewFarmer, viewFarmerProfile,
          viewGivenDailyTaskList, viewHoliday, viewHome, viewInOut, viewLeaveList,
          viewLicense, viewLogin, viewNotification, viewOrderHistory, viewOrganizationChart,
          viewOutstanding, viewSalesOrder, viewSchemes, viewShareLocation, viewTargetAchieve,
          viewTrialPlot, viewTrialVisitList);
    }
    // This line is reached only through a break, so id is always a value taken from R.id.
    // getResourceName gives the package-qualified name, for example
    // "com.jaldevan:id/trBarCode" if that row were the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown whichever view is missing. Its message is the fixed prefix joined to
    // the resource name, for instance "Missing required view with ID:
    // com.jaldevan:id/ivDealerArrow" for the case traced at the first lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
