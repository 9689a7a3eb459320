/*
 * Supplies the concrete binding for fragment_suggestion. A static table maps each child view ID to
 * a slot index, and mapBindings walks the root once to fill a 12-slot array. The private
 * constructor then casts those slots into the parent's typed fields. The layout has no variables
 * or observables, so the only state kept is mDirtyFlags: invalidateAll sets it and requests a
 * rebind, and executeBindings just clears it.
 */
package com.jaldevan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldevan.R;

public class FragmentSuggestionBindingImpl extends FragmentSuggestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so child indices run from 1 to 11 and mapBindings is
        // asked for 12 entries. Adding a view needs a new index here and a larger count in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSuggestionForm, 1);
        sViewsWithIds.put(R.id.etEmployeeName, 2);
        sViewsWithIds.put(R.id.radioSuggestion, 3);
        sViewsWithIds.put(R.id.radioComplaint, 4);
        sViewsWithIds.put(R.id.etTitle, 5);
        sViewsWithIds.put(R.id.etDescription, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
        sViewsWithIds.put(R.id.tvSubmit, 8);
        sViewsWithIds.put(R.id.tvSuggestionList, 9);
        sViewsWithIds.put(R.id.llPb, 10);
        sViewsWithIds.put(R.id.pb, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because the layout includes no other bound layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // etDescription comes from slot 6 and etEmployeeName from slot 2, matching the table
        // above.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that the inflated root carried for mapBindings. setRootTag then stores
        // this binding on the root so the library can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because no variables or observables need their own bits.
                mDirtyFlags = 0x1L;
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
        // Reports every variable id as accepted although nothing is stored, so no caller's
        // setVariable ever returns false here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
