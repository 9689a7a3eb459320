/*
 * Concrete binding for the xml_dealer layout, with no variables and no observable fields. The
 * public constructor has mapBindings collect the root and the tagged child views into a
 * fifteen-slot array, using the static table that maps ids to slots. The private constructor then
 * casts each slot into the base class fields. The dirty flags record whether a rebind is pending:
 * invalidateAll raises them and asks for a rebind, and executeBindings, which has no expressions
 * to evaluate, only clears them.
 */
package com.jaldevan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldevan.R;

public class XmlDealerBindingImpl extends XmlDealerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // holder for activeCount, flag state
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each child's resource id to its slot in the array that mapBindings fills; slot 0 is
        // not listed and is read back as the root CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llmainlay, 1);
        sViewsWithIds.put(R.id.lldata, 2);
        sViewsWithIds.put(R.id.ivFirm, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.imgEdit, 5);
        sViewsWithIds.put(R.id.ivUser, 6);
        sViewsWithIds.put(R.id.tv_owner, 7);
        sViewsWithIds.put(R.id.imgpinloc, 8);
        sViewsWithIds.put(R.id.ivcall, 9);
        sViewsWithIds.put(R.id.tv_owner_mobile, 10);
        sViewsWithIds.put(R.id.ivAddress, 11);
        sViewsWithIds.put(R.id.tv_outletloc, 12);
        sViewsWithIds.put(R.id.ll_add_call, 13);
        sViewsWithIds.put(R.id.iv_call, 14);
    }

    public XmlDealerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private XmlDealerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base that no observable fields are tracked, and the slots passed must
        // match the table above; for example R.id.imgEdit maps to 5, so bindings[5] becomes
        // imgEdit.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the CardView's tag; setRootTag then tags root with this binding, and
        // invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1 and is set to 0x1 by invalidateAll, so this returns true
            // from construction until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
