/*
 * Connects an AwardReward model to the views of an award-and-reward list item, using a dirty-flag
 * field shared under synchronized(this). The constructor gets its views from mapBindings, clears
 * their tags and calls invalidateAll, so the first binding pass runs even if no award is ever set.
 * setAward, or setVariable with id 1, stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags, reads the description and title, and writes
 * each of them into two text views.
 */
package com.jaldevan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldevan.R;
import com.jaldevan.model.AwardReward;

public class ListItemAwardAndRewardBindingImpl extends ListItemAwardAndRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into slots 5 to 10 of the array that mapBindings fills; slots 0 to
        // 4 hold the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvImageView, 5);
        sViewsWithIds.put(R.id.ivImage, 6);
        sViewsWithIds.put(R.id.cvPdfView, 7);
        sViewsWithIds.put(R.id.llPdf, 8);
        sViewsWithIds.put(R.id.ivpdf, 9);
        sViewsWithIds.put(R.id.progressViewPdf, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ListItemAwardAndRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: one more than the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemAwardAndRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange always returns
        // false. The casts must follow the order of the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view has its tag cleared once it is taken from the array; setRootTag then
        // ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDescription.setTag(null);
        this.tvPdfName.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, and narrows the flags to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces any pending bits with 0x2. That is
                // enough because executeBindings tests the mask 0x3, so every text is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, from setAward or invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 (award) is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        // 1 is the variable id of award
        if (1 == variableId) {
            setAward((com.jaldevan.model.AwardReward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAward(@Nullable AwardReward Award) {
        this.mAward = Award;
        synchronized(this) {
            // OR keeps a still-pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setAward that arrives while the
            // texts are written sets a fresh bit and so causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String awardDescription = null;
        java.lang.String awardTitle = null;
        com.jaldevan.model.AwardReward award = mAward;
        java.lang.String awardFldDescriptionTvpdfDe = null;
        java.lang.String awardFldAwardRewardTitle = null;

        // The mask 0x3 covers award (0x1) and invalidateAll (0x2). Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the texts are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null award both strings stay null, and null is what all four views are
                // given.
                if (award != null) {
                    // read award.fldDescription
                    awardDescription = award.getFldDescription();
                    // read award.fldAwardRewardTitle
                    awardTitle = award.getFldAwardRewardTitle();
                }


                awardFldDescriptionTvpdfDe = awardDescription;
                awardFldAwardRewardTitle = awardTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description goes to both mboundView4 and tvDescription; the title goes to both
            // tvPdfName and tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, awardFldDescriptionTvpdfDe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, awardFldDescriptionTvpdfDe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPdfName, awardFldAwardRewardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, awardFldAwardRewardTitle);
        }
    }
    /**
     * Every bit is set at first, so anything checking before invalidateAll runs sees pending work.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): award
        flag 1 (0x2L): null
    flag mapping end*/
}
