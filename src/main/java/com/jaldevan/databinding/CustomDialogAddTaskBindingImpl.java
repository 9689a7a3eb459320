/*
 * Concrete binding for the add-task dialog layout. It maps each view id to a slot in a ten-entry
 * array and passes those slots to the parent constructor's typed fields. The layout binds no
 * variables and observes no fields. For that reason the dirty-flag cycle, invalidateAll then
 * requestRebind then executeBindings, only sets and clears a single flag under the object's lock.
 */
package com.jaldevan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldevan.R;

public class CustomDialogAddTaskBindingImpl extends CustomDialogAddTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are indexes into the array mapBindings fills; slot 0 is reserved for
        // the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tilatvDealerHint, 1);
        // The atv_emp_name id lands in slot 2, which the constructor casts into the atvEmpName
        // field.
        sViewsWithIds.put(R.id.atv_emp_name, 2);
        sViewsWithIds.put(R.id.tvDealerHint, 3);
        sViewsWithIds.put(R.id.etDailyTask, 4);
        sViewsWithIds.put(R.id.etDescription, 5);
        sViewsWithIds.put(R.id.etMeetingDate, 6);
        sViewsWithIds.put(R.id.etMeetingTime, 7);
        sViewsWithIds.put(R.id.tvCancel, 8);
        sViewsWithIds.put(R.id.tvSubmit, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomDialogAddTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine id-mapped views at 1 through 9; sIncludes is null
        // because the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CustomDialogAddTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so it does not linger on the view after the binding is
        // built.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so later lookups of a binding for that root can
        // find it.
        setRootTag(root);
        // Marks the binding dirty at once, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables, each of which would
                // otherwise need its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method returns true whatever variable id it is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since there are no observable fields to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no expressions exist to evaluate.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, which the constructor's invalidateAll then replaces with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
