/*
 * Gathers the views of the app_bar_act_home layout into typed final fields, so callers can reach
 * each one without repeated findViewById calls. Both inflate overloads lead into bind, which looks
 * up every child ID in a fixed order beneath the root and then hands the results to the private
 * constructor. If any lookup fails, bind stops at that view and throws instead of returning a
 * partly filled binding. The binding only holds references: it sets no visibility, listeners or
 * content on the views.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.jaldevan.utils.MovableFloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field refers to a
 * view found under the same root. The fields are final and set once, so a binding never mixes
 * views from two inflations; a fresh inflation needs a fresh binding.
 */
public final class AppBarActHomeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it is given to that type before
   * construction; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MovableFloatingActionButton btnFab;

  /**
   * Bound from R.id.content_frame, not from an ID spelled like the field, so a search of the
   * layout XML must use the underscored name.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * This and each CardView field below is matched to the R.id constant of the same name in bind,
   * and none is null once a binding exists.
   */
  @NonNull
  public final CardView cvAboutUs;

  @NonNull
  public final CardView cvAddStock;

  @NonNull
  public final CardView cvAuthDealerList;

  @NonNull
  public final CardView cvCollectionForm;

  @NonNull
  public final CardView cvCollectionList;

  @NonNull
  public final CardView cvContactUs;

  @NonNull
  public final CardView cvCropSchedule;

  @NonNull
  public final CardView cvCropScheduleAftereLogin;

  @NonNull
  public final CardView cvCropScheduleBeforeLogin;

  @NonNull
  public final CardView cvDailyReport;

  @NonNull
  public final CardView cvDailyReportForm;

  @NonNull
  public final CardView cvDailyTask;

  @NonNull
  public final CardView cvDailyTaskList;

  @NonNull
  public final CardView cvDealerVisit;

  @NonNull
  public final CardView cvEarnPoint;

  @NonNull
  public final CardView cvEmployeeReport;

  @NonNull
  public final CardView cvFarmerAboutUs;

  @NonNull
  public final CardView cvFarmerContactUs;

  @NonNull
  public final CardView cvFarmerEarnPoint;

  @NonNull
  public final CardView cvFarmerGallery;

  @NonNull
  public final CardView cvFarmerNotification;

  @NonNull
  public final CardView cvFarmerProduct;

  @NonNull
  public final CardView cvFarmerProductVerify;

  @NonNull
  public final CardView cvFarmerVisit;

  @NonNull
  public final CardView cvGallery;

  @NonNull
  public final CardView cvHolidayLists;

  @NonNull
  public final CardView cvHolidayLists222;

  @NonNull
  public final CardView cvInOutPunch;

  @NonNull
  public final CardView cvLicense;

  @NonNull
  public final CardView cvNotification;

  @NonNull
  public final CardView cvOrderHistory;

  @NonNull
  public final CardView cvOrganizationChart;

  @NonNull
  public final CardView cvPlaceOrder;

  @NonNull
  public final CardView cvProduct;

  /**
   * cvQRScan, cvQRScan1 and cvQrScan are three separate fields bound to three separate ID
   * constants. cvQRScan and cvQrScan differ only in letter case, so renaming or removing one in
   * the layout must be matched to the right field.
   */
  @NonNull
  public final CardView cvQRScan;

  @NonNull
  public final CardView cvQRScan1;

  @NonNull
  public final CardView cvQrScan;

  @NonNull
  public final CardView cvReceivedDailyTask;

  @NonNull
  public final CardView cvReceivedDailyTaskss;

  @NonNull
  public final CardView cvShareLocation;

  @NonNull
  public final CardView cvTrialPlot;

  @NonNull
  public final ImageView imgShare;

  /**
   * Bound from R.id.ll_appbar; the field name is the camel-case form of that ID, so the XML uses
   * the underscored spelling.
   */
  @NonNull
  public final AppBarLayout llAppbar;

  /**
   * The three dashboard containers are all bound together, whatever login state the app is in.
   * bind requires each of them to exist in the layout and does not choose which one is shown.
   */
  @NonNull
  public final LinearLayout llDashboardAfterLogin;

  @NonNull
  public final LinearLayout llDashboardBeforeLogin;

  @NonNull
  public final LinearLayout llDashboardFarmerLogin;

  @NonNull
  public final TextView tvInOutPunch;

  /**
   * bind only locates this WebView; no settings, client or URL are applied to it in this class.
   */
  @NonNull
  public final WebView webviewHome;

  /**
   * Stores each reference with no checks of its own, relying on bind having already excluded
   * nulls. The call in bind passes arguments by position, and most parameters share the type
   * CardView. Swapping two of them would still compile but would attach the wrong card to a field,
   * so the parameter order and the call order must change together.
   */
  private AppBarActHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MovableFloatingActionButton btnFab, @NonNull FrameLayout contentFrame,
      @NonNull CardView cvAboutUs, @NonNull CardView cvAddStock, @NonNull CardView cvAuthDealerList,
      @NonNull CardView cvCollectionForm, @NonNull CardView cvCollectionList,
      @NonNull CardView cvContactUs, @NonNull CardView cvCropSchedule,
      @NonNull CardView cvCropScheduleAftereLogin, @NonNull CardView cvCropScheduleBeforeLogin,
      @NonNull CardView cvDailyReport, @NonNull CardView cvDailyReportForm,
      @NonNull CardView cvDailyTask, @NonNull CardView cvDailyTaskList,
      @NonNull CardView cvDealerVisit, @NonNull CardView cvEarnPoint,
      @NonNull CardView cvEmployeeReport, @NonNull CardView cvFarmerAboutUs,
      @NonNull CardView cvFarmerContactUs, @NonNull CardView cvFarmerEarnPoint,
      @NonNull CardView cvFarmerGallery, @NonNull CardView cvFarmerNotification,
      @NonNull CardView cvFarmerProduct, @NonNull CardView cvFarmerProductVerify,
      @NonNull CardView cvFarmerVisit, @NonNull CardView cvGallery,
      @NonNull CardView cvHolidayLists, @NonNull CardView cvHolidayLists222,
      @NonNull CardView cvInOutPunch, @NonNull CardView cvLicense,
      @NonNull CardView cvNotification, @NonNull CardView cvOrderHistory,
      @NonNull CardView cvOrganizationChart, @NonNull CardView cvPlaceOrder,
      @NonNull CardView cvProduct, @NonNull CardView cvQRScan, @NonNull CardView cvQRScan1,
      @NonNull CardView cvQrScan, @NonNull CardView cvReceivedDailyTask,
      @NonNull CardView cvReceivedDailyTaskss, @NonNull CardView cvShareLocation,
      @NonNull CardView cvTrialPlot, @NonNull ImageView imgShare, @NonNull AppBarLayout llAppbar,
      @NonNull LinearLayout llDashboardAfterLogin, @NonNull LinearLayout llDashboardBeforeLogin,
      @NonNull LinearLayout llDashboardFarmerLogin, @NonNull TextView tvInOutPunch,
      @NonNull WebView webviewHome) {
    this.rootView = rootView;
    this.btnFab = btnFab;
    this.contentFrame = contentFrame;
    this.cvAboutUs = cvAboutUs;
    this.cvAddStock = cvAddStock;
    this.cvAuthDealerList = cvAuthDealerList;
    this.cvCollectionForm = cvCollectionForm;
    this.cvCollectionList = cvCollectionList;
    this.cvContactUs = cvContactUs;
    this.cvCropSchedule = cvCropSchedule;
    this.cvCropScheduleAftereLogin = cvCropScheduleAftereLogin;
    this.cvCropScheduleBeforeLogin = cvCropScheduleBeforeLogin;
    this.cvDailyReport = cvDailyReport;
    this.cvDailyReportForm = cvDailyReportForm;
    this.cvDailyTask = cvDailyTask;
    this.cvDailyTaskList = cvDailyTaskList;
    this.cvDealerVisit = cvDealerVisit;
    this.cvEarnPoint = cvEarnPoint;
    this.cvEmployeeReport = cvEmployeeReport;
    this.cvFarmerAboutUs = cvFarmerAboutUs;
    this.cvFarmerContactUs = cvFarmerContactUs;
    this.cvFarmerEarnPoint = cvFarmerEarnPoint;
    this.cvFarmerGallery = cvFarmerGallery;
    this.cvFarmerNotification = cvFarmerNotification;
    this.cvFarmerProduct = cvFarmerProduct;
    this.cvFarmerProductVerify = cvFarmerProductVerify;
    this.cvFarmerVisit = cvFarmerVisit;
    this.cvGallery = cvGallery;
    this.cvHolidayLists = cvHolidayLists;
    this.cvHolidayLists222 = cvHolidayLists222;
    this.cvInOutPunch = cvInOutPunch;
    this.cvLicense = cvLicense;
    this.cvNotification = cvNotification;
    this.cvOrderHistory = cvOrderHistory;
    this.cvOrganizationChart = cvOrganizationChart;
    this.cvPlaceOrder = cvPlaceOrder;
    this.cvProduct = cvProduct;
    this.cvQRScan = cvQRScan;
    this.cvQRScan1 = cvQRScan1;
    this.cvQrScan = cvQrScan;
    this.cvReceivedDailyTask = cvReceivedDailyTask;
    this.cvReceivedDailyTaskss = cvReceivedDailyTaskss;
    this.cvShareLocation = cvShareLocation;
    this.cvTrialPlot = cvTrialPlot;
    this.imgShare = imgShare;
    this.llAppbar = llAppbar;
    this.llDashboardAfterLogin = llDashboardAfterLogin;
    this.llDashboardBeforeLogin = llDashboardBeforeLogin;
    this.llDashboardFarmerLogin = llDashboardFarmerLogin;
    this.tvInOutPunch = tvInOutPunch;
    this.webviewHome = webviewHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarActHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarActHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, whatever the caller asked for, makes LayoutInflater return the layout's
    // own root rather than the parent. bind needs that root, since it searches beneath it and
    // casts it to LinearLayout. Attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.app_bar_act_home, parent, false);
    if (attachToParent) {
      // Appends the new root as the parent's last child, so it follows any children the parent
      // already has.
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AppBarActHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported below.
    int id;
    // The labeled block is the only path to the throw below. Success returns from inside it, and
    // every failed lookup uses break missingId to jump past the return.
    missingId: {
      id = R.id.btnFab;
      // findChildViewById is generic, so the result is cast to the declared variable type. If the
      // layout gives this ID to a view of a different class, a ClassCastException is thrown at
      // this assignment rather than the missing-view exception.
      MovableFloatingActionButton btnFab = ViewBindings.findChildViewById(rootView, id);
      if (btnFab == null) {
        break missingId;
      }

      // Uses the underscored ID content_frame, the same mismatch between field and ID names noted
      // on the contentFrame field.
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.cvAboutUs;
      CardView cvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (cvAboutUs == null) {
        break missingId;
      }

      id = R.id.cvAddStock;
      CardView cvAddStock = ViewBindings.findChildViewById(rootView, id);
      if (cvAddStock == null) {
        break missingId;
      }

      id = R.id.cvAuthDealerList;
      CardView cvAuthDealerList = ViewBindings.findChildViewById(rootView, id);
      if (cvAuthDealerList == null) {
        break missingId;
      }

      id = R.id.cvCollectionForm;
      CardView cvCollectionForm = ViewBindings.findChildViewById(rootView, id);
      if (cvCollectionForm == null) {
        break missingId;
      }

      id = R.id.cvCollectionList;
      CardView cvCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (cvCollectionList == null) {
        break missingId;
      }

      id = R.id.cvContactUs;
      CardView cvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (cvContactUs == null) {
        break missingId;
      }

      id = R.id.cvCropSchedule;
      CardView cvCropSchedule = ViewBindings.findChildViewById(rootView, id);
      if (cvCropSchedule == null) {
        break missingId;
      }

      // Looks up the ID spelled exactly as the field, cvCropScheduleAftereLogin, so the layout XML
      // must use that spelling for the lookup to succeed.
      id = R.id.cvCropScheduleAftereLogin;
      CardView cvCropScheduleAftereLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvCropScheduleAftereLogin == null) {
        break missingId;
      }

      id = R.id.cvCropScheduleBeforeLogin;
      CardView cvCropScheduleBeforeLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvCropScheduleBeforeLogin == null) {
        break missingId;
      }

      id = R.id.cvDailyReport;
      CardView cvDailyReport = ViewBindings.findChildViewById(rootView, id);
      if (cvDailyReport == null) {
        break missingId;
      }

      id = R.id.cvDailyReportForm;
      CardView cvDailyReportForm = ViewBindings.findChildViewById(rootView, id);
      if (cvDailyReportForm == null) {
        break missingId;
      }

      id = R.id.cvDailyTask;
      CardView cvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (cvDailyTask == null) {
        break missingId;
      }

      id = R.id.cvDailyTaskList;
      CardView cvDailyTaskList = ViewBindings.findChildViewById(rootView, id);
      if (cvDailyTaskList == null) {
        break missingId;
      }

      id = R.id.cvDealerVisit;
      CardView cvDealerVisit = ViewBindings.findChildViewById(rootView, id);
      if (cvDealerVisit == null) {
        break missingId;
      }

      id = R.id.cvEarnPoint;
      CardView cvEarnPoint = ViewBindings.findChildViewById(rootView, id);
      if (cvEarnPoint == null) {
        break missingId;
      }

      id = R.id.cvEmployeeReport;
      CardView cvEmployeeReport = ViewBindings.findChildViewById(rootView, id);
      if (cvEmployeeReport == null) {
        break missingId;
      }

      id = R.id.cvFarmerAboutUs;
      CardView cvFarmerAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (cvFarmerAboutUs == null) {
        break missingId;
      }

      id = R.id.cvFarmerContactUs;
      CardView cvFarmerContactUs = ViewBindings.findChildViewById(rootView, id);
      if (cvFarmerContactUs == null) {
        break missingId;
      }

      id = R.id.cvFarmerEarnPoint;
      CardView cvFarmerEarnPoint = ViewBindings.findChildViewById(rootView, id);
      if (cvFarmerEarnPoint == null) {
        break missingId;
      }

      id = R.id.cvFarmerGallery;
      CardView cvFarmerGallery = ViewBindings.findChildViewById(rootView, id);
      if (cvFarmerGallery == null) {
        break missingId;
      }

      id = R.id.cvFarmerNotification;
      CardView cvFarmerNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvFarmerNotification == null) {
        break missingId;
      }

      id = R.id.cvFarmerProduct;
      CardView cvFarmerProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvFarmerProduct == null) {
        break missingId;
      }

      id = R.id.cvFarmerProductVerify;
      CardView cvFarmerProductVerify = ViewBindings.findChildViewById(rootView, id);
      if (cvFarmerProductVerify == null) {
        break missingId;
      }

      id = R.id.cvFarmerVisit;
      CardView cvFarmerVisit = ViewBindings.findChildViewById(rootView, id);
      if (cvFarmerVisit == null) {
        break missingId;
      }

      id = R.id.cvGallery;
      CardView cvGallery = ViewBindings.findChildViewById(rootView, id);
      if (cvGallery == null) {
        break missingId;
      }

      id = R.id.cvHolidayLists;
      CardView cvHolidayLists = ViewBindings.findChildViewById(rootView, id);
      if (cvHolidayLists == null) {
        break missingId;
      }

      id = R.id.cvHolidayLists222;
      CardView cvHolidayLists222 = ViewBindings.findChildViewById(rootView, id);
      if (cvHolidayLists222 == null) {
        break missingId;
      }

      id = R.id.cvInOutPunch;
      CardView cvInOutPunch = ViewBindings.findChildViewById(rootView, id);
      if (cvInOutPunch == null) {
        break missingId;
      }

      id = R.id.cvLicense;
      CardView cvLicense = ViewBindings.findChildViewById(rootView, id);
      if (cvLicense == null) {
        break missingId;
      }

      id = R.id.cvNotification;
      CardView cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }

      id = R.id.cvOrderHistory;
      CardView cvOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderHistory == null) {
        break missingId;
      }

      id = R.id.cvOrganizationChart;
      CardView cvOrganizationChart = ViewBindings.findChildViewById(rootView, id);
      if (cvOrganizationChart == null) {
        break missingId;
      }

      id = R.id.cvPlaceOrder;
      CardView cvPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (cvPlaceOrder == null) {
        break missingId;
      }

      id = R.id.cvProduct;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      // This lookup and the cvQrScan lookup two steps later use different constants, even though
      // their names differ only in case; each needs its own view in the layout.
      id = R.id.cvQRScan;
      CardView cvQRScan = ViewBindings.findChildViewById(rootView, id);
      if (cvQRScan == null) {
        break missingId;
      }

      id = R.id.cvQRScan1;
      CardView cvQRScan1 = ViewBindings.findChildViewById(rootView, id);
      if (cvQRScan1 == null) {
        break missingId;
      }

      id = R.id.cvQrScan;
      CardView cvQrScan = ViewBindings.findChildViewById(rootView, id);
      if (cvQrScan == null) {
        break missingId;
      }

      id = R.id.cvReceivedDailyTask;
      CardView cvReceivedDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (cvReceivedDailyTask == null) {
        break missingId;
      }

      id = R.id.cvReceivedDailyTaskss;
      CardView cvReceivedDailyTaskss = ViewBindings.findChildViewById(rootView, id);
      if (cvReceivedDailyTaskss == null) {
        break missingId;
      }

      id = R.id.cvShareLocation;
      CardView cvShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (cvShareLocation == null) {
        break missingId;
      }

      id = R.id.cvTrialPlot;
      CardView cvTrialPlot = ViewBindings.findChildViewById(rootView, id);
      if (cvTrialPlot == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // The only AppBarLayout lookup. Its ID is ll_appbar, while the local variable and the field
      // are named llAppbar.
      id = R.id.ll_appbar;
      AppBarLayout llAppbar = ViewBindings.findChildViewById(rootView, id);
      if (llAppbar == null) {
        break missingId;
      }

      // All three dashboard containers are required here, so a layout variant that omits any one
      // of them makes bind throw instead of leaving that field null.
      id = R.id.llDashboardAfterLogin;
      LinearLayout llDashboardAfterLogin = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardAfterLogin == null) {
        break missingId;
      }

      id = R.id.llDashboardBeforeLogin;
      LinearLayout llDashboardBeforeLogin = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardBeforeLogin == null) {
        break missingId;
      }

      id = R.id.llDashboardFarmerLogin;
      LinearLayout llDashboardFarmerLogin = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardFarmerLogin == null) {
        break missingId;
      }

      id = R.id.tvInOutPunch;
      TextView tvInOutPunch = ViewBindings.findChildViewById(rootView, id);
      if (tvInOutPunch == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every earlier lookup in the block found its
      // view.
      id = R.id.webviewHome;
      WebView webviewHome = ViewBindings.findChildViewById(rootView, id);
      if (webviewHome == null) {
        break missingId;
      }

      // The cast of rootView happens only here, and the arguments follow the constructor's
      // parameter order one for one. If the root is not a LinearLayout, this throws a
      // ClassCastException rather than the missing-view error.
      return new AppBarActHomeBinding((LinearLayout) rootView, btnFab, contentFrame, cvAboutUs,
          cvAddStock, cvAuthDealerList, cvCollectionForm, cvCollectionList, cvContactUs,
          cvCropSchedule, cvCropScheduleAftereLogin, cvCropScheduleBeforeLogin, cvDailyReport,
          cvDailyReportForm, cvDailyTask, cvDailyTaskList, cvDealerVisit, cvEarnPoint,
          cvEmployeeReport, cvFarmerAboutUs, cvFarmerContactUs, cvFarmerEarnPoint, cvFarmerGallery,
          cvFarmerNotification, cvFarmerProduct, cvFarmerProductVerify, cvFarmerVisit, cvGallery,
          cvHolidayLists, cvHolidayLists222, cvInOutPunch, cvLicense, cvNotification, cvOrderHistory,
          cvOrganizationChart, cvPlaceOrder, cvProduct, cvQRScan, cvQRScan1, cvQrScan,
          cvReceivedDailyTask, cvReceivedDailyTaskss, cvShareLocation, cvTrialPlot, imgShare,
          llAppbar, llDashboardAfterLogin, llDashboardBeforeLogin, llDashboardFarmerLogin,
          tvInOutPunch, webviewHome);
    }
    // This turns the numeric ID into its resource name in package:type/entry form. For example, if
    // btnFab is missing, the message ends with "com.jaldevan:id/btnFab".
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the constant from the lookup that broke out of the block, so the message
    // names exactly one view. For example, if both cvGallery and webviewHome are missing, only
    // cvGallery is reported, because its lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
