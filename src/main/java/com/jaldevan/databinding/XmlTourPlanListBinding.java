/*
 * Binds the xml_tour_plan_list layout to typed fields: a LinearLayout root holding from and to
 * date EditTexts, a search ImageView, a RecyclerView, a SwipeRefreshLayout and a TextView. inflate
 * creates the view tree, and bind resolves the six children in declaration order. bind returns a
 * binding only when all six exist and otherwise throws with the first missing id. The fields are
 * final, so one binding always refers to the same view instances.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlTourPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srlTourPlanList;

  @NonNull
  public final TextView tvAddDailyTask;

  /**
   * Only bind calls this constructor, after confirming that each view is non-null.
   */
  private XmlTourPlanListBinding(@NonNull LinearLayout rootView, @NonNull EditText etFromDate,
      @NonNull EditText etToDate, @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout srlTourPlanList, @NonNull TextView tvAddDailyTask) {
    this.rootView = rootView;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.srlTourPlanList = srlTourPlanList;
    this.tvAddDailyTask = tvAddDailyTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlTourPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlTourPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the parent's layout
    // params while leaving the attach decision to attachToParent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.xml_tour_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlTourPlanListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.etFromDate;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etToDate;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookup goes by id under rootView rather than by position, so the refresh layout can sit at
      // any depth as long as it carries srlTourPlanList.
      id = R.id.srlTourPlanList;
      SwipeRefreshLayout srlTourPlanList = ViewBindings.findChildViewById(rootView, id);
      if (srlTourPlanList == null) {
        break missingId;
      }

      id = R.id.tvAddDailyTask;
      TextView tvAddDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDailyTask == null) {
        break missingId;
      }

      return new XmlTourPlanListBinding((LinearLayout) rootView, etFromDate, etToDate, ivSearch,
          recyclerView, srlTourPlanList, tvAddDailyTask);
    }
    // getResourceName turns the failed id into a readable package:type/entry string such as
    // com.jaldevan:id/tvAddDailyTask. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
