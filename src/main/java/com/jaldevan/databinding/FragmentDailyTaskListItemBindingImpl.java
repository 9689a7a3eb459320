/*
 * Fills the list-item binding's fields from its view tree and implements the DailyTask variable. A
 * static ID-to-slot map drives mapBindings, and the resulting array is handed to the parent
 * constructor in its parameter order. setVariable routes the one known variable ID to setDaily,
 * which only stores the reference. The dirty flag is set by invalidateAll and cleared by
 * executeBindings, which updates no view from the item.
 */
package com.jaldevan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldevan.R;
import com.jaldevan.model.DailyTask;

public class FragmentDailyTaskListItemBindingImpl extends FragmentDailyTaskListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 follow the views' order in this map; slot 0 is kept for the root
        // LinearLayout.
        sViewsWithIds.put(R.id.llSuspect, 1);
        sViewsWithIds.put(R.id.trTitle, 2);
        sViewsWithIds.put(R.id.tvDate, 3);
        sViewsWithIds.put(R.id.tvDailyTask, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.tvMeetingDate, 6);
        sViewsWithIds.put(R.id.tvMeetingTime, 7);
        sViewsWithIds.put(R.id.tvDailyTaskEmployeeName, 8);
        sViewsWithIds.put(R.id.llHideEditClose, 9);
        sViewsWithIds.put(R.id.ivEdit, 10);
        sViewsWithIds.put(R.id.ivClose, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDailyTaskListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 covers the root in slot 0 plus the eleven mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDailyTaskListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the slot order. For example,
        // ivClose comes first and takes bindings[11], since R.id.ivClose was mapped to 11.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TableRow) bindings[2]
            , (com.jaldevan.utils.Class_MyTextView) bindings[4]
            , (com.jaldevan.utils.Class_MyTextView) bindings[8]
            , (com.jaldevan.utils.Class_MyTextView) bindings[3]
            , (com.jaldevan.utils.Class_MyTextView) bindings[5]
            , (com.jaldevan.utils.Class_MyTextView) bindings[6]
            , (com.jaldevan.utils.Class_MyTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flag to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the generated variable id of "daily"
        if (2 == variableId) {
            // The cast throws ClassCastException if the object is not a DailyTask; null passes
            // through and clears the item.
            setDaily((DailyTask) variable);
        }
        else {
            // Any other ID is reported as not handled, so the caller can tell that the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDaily(@Nullable DailyTask Daily) {
        // Only the reference is kept; this neither sets the dirty flag nor requests a rebind.
        this.mDaily = Daily;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect of a rebind is to clear the pending state; the stored DailyTask is
            // not read.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
