/*
 * Resolves the views of the dealer list layout into FragmentDealerListBinding's fields and keeps a
 * dirty flag for the data-binding scheduler. A static map gives each view ID a slot number, and
 * mapBindings fills an array by those slots. The constructor passes the array to the parent in its
 * field order, sets the root tag and invalidates once. Rebinding only clears the flag, since no
 * values are bound to the views.
 */
package com.jaldevan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldevan.R;

public class FragmentDealerListBindingImpl extends FragmentDealerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Resource IDs with underscores map to the camel-case fields. For example,
        // R.id.spinner_state_name fills slot 2, which becomes spinnerStateName.
        sViewsWithIds.put(R.id.trState, 1);
        sViewsWithIds.put(R.id.spinner_state_name, 2);
        sViewsWithIds.put(R.id.trDist, 3);
        sViewsWithIds.put(R.id.spinner_dist_name, 4);
        sViewsWithIds.put(R.id.trTal, 5);
        sViewsWithIds.put(R.id.spinner_taluka_name, 6);
        sViewsWithIds.put(R.id.rv_pin_location, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDealerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers the root in slot 0 plus the seven mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDealerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order. For example, rvPinLocation comes
        // first and takes bindings[7], the slot of R.id.rv_pin_location.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TableRow) bindings[3]
            , (android.widget.TableRow) bindings[1]
            , (android.widget.TableRow) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Synchronized writes keep the flag consistent between the thread that invalidates
                // and the one that runs executeBindings.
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
        boolean variableSet = true;
        // No variable is stored, yet true is returned for every ID.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state reported by hasPendingBindings; no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
