/*
 * Declares the abstract data-binding holder for the award and reward fragment layout, exposing a
 * FrameLayout, an ImageView, a RelativeLayout and a RecyclerView as final fields. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload into ViewDataBinding's bind, both returning the concrete subclass. Overloads without a
 * component substitute DataBindingUtil's default component.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;

public abstract class FragmentAwardAndRewardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLayoutRecyclerView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout rlLayoutNoRecord;

  @NonNull
  public final RecyclerView rvTargetAchievementIncentive;

  /**
   * _localFieldCount sizes ViewDataBinding's tracking of observed fields and is forwarded
   * unchanged. The implementing subclass passes 0.
   */
  protected FragmentAwardAndRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLayoutRecyclerView, ImageView image, RelativeLayout rlLayoutNoRecord,
      RecyclerView rvTargetAchievementIncentive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayoutRecyclerView = flLayoutRecyclerView;
    this.image = image;
    this.rlLayoutNoRecord = rlLayoutNoRecord;
    this.rvTargetAchievementIncentive = rvTargetAchievementIncentive;
  }

  @NonNull
  public static FragmentAwardAndRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default component DataBindingUtil currently holds, which may be null
    // when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAwardAndRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what makes inflateInternal return the binding registered for
    // fragment_award_and_reward, so the generic cast to this type holds.
    return ViewDataBinding.<FragmentAwardAndRewardBinding>inflateInternal(inflater, R.layout.fragment_award_and_reward, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAwardAndRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAwardAndRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument path with no parent and no attachment, so the caller must add
    // getRoot to a container itself.
    return ViewDataBinding.<FragmentAwardAndRewardBinding>inflateInternal(inflater, R.layout.fragment_award_and_reward, null, false, component);
  }

  @NonNull
  public static FragmentAwardAndRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAwardAndRewardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_award_and_reward; ViewDataBinding's bind
    // resolves the binding for that layout id.
    return (FragmentAwardAndRewardBinding)bind(component, view, R.layout.fragment_award_and_reward);
  }
}
