package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldevan.R;
import com.jaldevan.model.AwardReward;

/**
 * Base for list_item_award_and_reward. It has nine view fields and one layout variable, award,
 * exposed through setAward and getAward.
 */
public abstract class ListItemAwardAndRewardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImageView;

  @NonNull
  public final CardView cvPdfView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivpdf;

  @NonNull
  public final LinearLayout llPdf;

  @NonNull
  public final ProgressBar progressViewPdf;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPdfName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The backing field for award. Only the subclass's setAward writes it.
   */
  @Bindable
  protected AwardReward mAward;

  protected ListItemAwardAndRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvImageView, CardView cvPdfView, ImageView ivImage,
      ImageView ivpdf, LinearLayout llPdf, ProgressBar progressViewPdf, TextView tvDescription,
      TextView tvPdfName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImageView = cvImageView;
    this.cvPdfView = cvPdfView;
    this.ivImage = ivImage;
    this.ivpdf = ivpdf;
    this.llPdf = llPdf;
    this.progressViewPdf = progressViewPdf;
    this.tvDescription = tvDescription;
    this.tvPdfName = tvPdfName;
    this.tvTitle = tvTitle;
  }

  public abstract void setAward(@Nullable AwardReward award);

  @Nullable
  public AwardReward getAward() {
    return mAward;
  }

  @NonNull
  public static ListItemAwardAndRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemAwardAndRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAwardAndRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAwardAndRewardBinding>inflateInternal(inflater, R.layout.list_item_award_and_reward, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemAwardAndRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAwardAndRewardBinding>inflateInternal(inflater, R.layout.list_item_award_and_reward, null, false, component);
  }

  public static ListItemAwardAndRewardBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAwardAndRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemAwardAndRewardBinding)bind(component, view, R.layout.list_item_award_and_reward);
  }
}
