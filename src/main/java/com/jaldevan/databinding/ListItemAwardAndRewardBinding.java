/*
 * Base binding for one row of the award list: it exposes the row's two cards, images, PDF row,
 * progress bar and texts as final fields, and it declares the bindable award variable that the
 * subclass applies.
 */
package com.jaldevan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldevan.model.AwardReward;

/**
 * Base for list_item_award_and_reward. It has nine view fields and one layout variable, award,
 * set through setAward.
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

  /**
   * Views arrive in parameter order; the two CardViews, two ImageViews and three TextViews each
   * share a type, so a swapped argument compiles but wires the wrong view.
   */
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

  /**
   * Nullable: a row can be bound with no award.
   */
  public abstract void setAward(@Nullable AwardReward award);
}
