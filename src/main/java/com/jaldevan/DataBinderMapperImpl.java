/*
 * Maps Android layout resource ids and root-view tags to the binding classes that wrap inflated
 * views for twelve layouts. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local code,
 * which getDataBinder switches on, and the view's tag must then match that layout's expected
 * string before a binding is built. getLayoutId runs the reverse path, from tag string to resource
 * id, through InnerLayoutIdLookup. convertBrIdToString turns a variable id into its name through
 * InnerBrLookup, and collectDependencies returns the data binding library's base-adapters mapper
 * as the one dependency.
 */
package com.jaldevan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldevan.databinding.CustomDialogAddTaskBindingImpl;
import com.jaldevan.databinding.CustomDialogSuggetionBindingImpl;
import com.jaldevan.databinding.CustomDialogSuggetionListItemBindingImpl;
import com.jaldevan.databinding.CustomDialogselectstateBindingImpl;
import com.jaldevan.databinding.FragmentAwardAndRewardBindingImpl;
import com.jaldevan.databinding.FragmentDailyTaskBindingImpl;
import com.jaldevan.databinding.FragmentDailyTaskListItemBindingImpl;
import com.jaldevan.databinding.FragmentDealerListBindingImpl;
import com.jaldevan.databinding.FragmentProfileBindingImpl;
import com.jaldevan.databinding.FragmentSuggestionBindingImpl;
import com.jaldevan.databinding.ListItemAwardAndRewardBindingImpl;
import com.jaldevan.databinding.XmlDealerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the resource id is not one of these layouts; both getDataBinder overloads rely on this
   * through their "> 0" test.
   */
  private static final int LAYOUT_CUSTOMDIALOGADDTASK = 1;

  private static final int LAYOUT_CUSTOMDIALOGSUGGETION = 2;

  private static final int LAYOUT_CUSTOMDIALOGSUGGETIONLISTITEM = 3;

  private static final int LAYOUT_CUSTOMDIALOGSELECTSTATE = 4;

  private static final int LAYOUT_FRAGMENTAWARDANDREWARD = 5;

  private static final int LAYOUT_FRAGMENTDAILYTASK = 6;

  private static final int LAYOUT_FRAGMENTDAILYTASKLISTITEM = 7;

  private static final int LAYOUT_FRAGMENTDEALERLIST = 8;

  private static final int LAYOUT_FRAGMENTPROFILE = 9;

  private static final int LAYOUT_FRAGMENTSUGGESTION = 10;

  private static final int LAYOUT_LISTITEMAWARDANDREWARD = 11;

  private static final int LAYOUT_XMLDEALER = 12;

  /**
   * Keyed by R.layout resource id and valued by the local codes above; the capacity of 12 matches
   * the twelve entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_add_task, LAYOUT_CUSTOMDIALOGADDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_suggetion, LAYOUT_CUSTOMDIALOGSUGGETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_suggetion_list_item, LAYOUT_CUSTOMDIALOGSUGGETIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialogselectstate, LAYOUT_CUSTOMDIALOGSELECTSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_award_and_reward, LAYOUT_FRAGMENTAWARDANDREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_task, LAYOUT_FRAGMENTDAILYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_task_list_item, LAYOUT_FRAGMENTDAILYTASKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dealer_list, LAYOUT_FRAGMENTDEALERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggestion, LAYOUT_FRAGMENTSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_award_and_reward, LAYOUT_LISTITEMAWARDANDREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xml_dealer, LAYOUT_XMLDEALER);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.fragment_profile maps to 9, the
   * tag must equal "layout/fragment_profile_0", and a FragmentProfileBindingImpl is returned; any
   * other tag throws IllegalArgumentException naming the received tag. An unknown resource id maps
   * to 0 and the method returns null without reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws, while an unknown layout returns null, so the
      // two failures stay distinguishable to callers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMDIALOGADDTASK: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // match and reaches the throw below instead of causing a ClassCastException; the same
          // holds for every case.
          if ("layout/custom_dialog_add_task_0".equals(tag)) {
            return new CustomDialogAddTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_add_task is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGSUGGETION: {
          if ("layout/custom_dialog_suggetion_0".equals(tag)) {
            return new CustomDialogSuggetionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_suggetion is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGSUGGETIONLISTITEM: {
          if ("layout/custom_dialog_suggetion_list_item_0".equals(tag)) {
            return new CustomDialogSuggetionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_suggetion_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGSELECTSTATE: {
          if ("layout/custom_dialogselectstate_0".equals(tag)) {
            return new CustomDialogselectstateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialogselectstate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAWARDANDREWARD: {
          if ("layout/fragment_award_and_reward_0".equals(tag)) {
            return new FragmentAwardAndRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_award_and_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYTASK: {
          if ("layout/fragment_daily_task_0".equals(tag)) {
            return new FragmentDailyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYTASKLISTITEM: {
          if ("layout/fragment_daily_task_list_item_0".equals(tag)) {
            return new FragmentDailyTaskListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_task_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEALERLIST: {
          if ("layout/fragment_dealer_list_0".equals(tag)) {
            return new FragmentDealerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dealer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUGGESTION: {
          if ("layout/fragment_suggestion_0".equals(tag)) {
            return new FragmentSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAWARDANDREWARD: {
          if ("layout/list_item_award_and_reward_0".equals(tag)) {
            return new ListItemAwardAndRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_award_and_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_XMLDEALER: {
          if ("layout/xml_dealer_0".equals(tag)) {
            return new XmlDealerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xml_dealer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Array form: a null or empty array returns null before any lookup, and only views[0]'s tag is
   * inspected, so a known layout whose first view is untagged throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the lookup in getDataBinder: a tag such as "layout/xml_dealer_0" gives
   * R.layout.xml_dealer. A null or unknown tag gives 0, and the Integer is unboxed only after its
   * null check, so a missing key cannot throw.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric id, for example 1 gives "award"; ids outside 0 to 2
   * give null because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new base-adapters mapper instance is created on each call, in a list sized for that single
   * entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is filled only when convertBrIdToString first touches it,
   * since Java initializes a static nested class on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "award");
      sKeys.put(2, "daily");
    }
  }

  /**
   * Keys are the exact tag strings the switch in getDataBinder compares against, so renaming a tag
   * means changing both places, or getLayoutId and getDataBinder will disagree about the same
   * layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/custom_dialog_add_task_0", com.jaldevan.R.layout.custom_dialog_add_task);
      sKeys.put("layout/custom_dialog_suggetion_0", com.jaldevan.R.layout.custom_dialog_suggetion);
      sKeys.put("layout/custom_dialog_suggetion_list_item_0", com.jaldevan.R.layout.custom_dialog_suggetion_list_item);
      sKeys.put("layout/custom_dialogselectstate_0", com.jaldevan.R.layout.custom_dialogselectstate);
      sKeys.put("layout/fragment_award_and_reward_0", com.jaldevan.R.layout.fragment_award_and_reward);
      sKeys.put("layout/fragment_daily_task_0", com.jaldevan.R.layout.fragment_daily_task);
      sKeys.put("layout/fragment_daily_task_list_item_0", com.jaldevan.R.layout.fragment_daily_task_list_item);
      sKeys.put("layout/fragment_dealer_list_0", com.jaldevan.R.layout.fragment_dealer_list);
      sKeys.put("layout/fragment_profile_0", com.jaldevan.R.layout.fragment_profile);
      sKeys.put("layout/fragment_suggestion_0", com.jaldevan.R.layout.fragment_suggestion);
      sKeys.put("layout/list_item_award_and_reward_0", com.jaldevan.R.layout.list_item_award_and_reward);
      sKeys.put("layout/xml_dealer_0", com.jaldevan.R.layout.xml_dealer);
    }
  }
}
