/*
 * Binds the station bus-line detail row. mapBindings fills a four-slot array with the root in slot
 * 0, tvLineName in slot 1, imagePlay in slot 2 and tvDirection in slot 3. The private constructor
 * passes the root as itemLayout and the other three in the parent's parameter order. With no
 * variables, a single dirty bit drives the cycle, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemStationBuslineDetailBindingImpl extends ItemStationBuslineDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tellenix.mobiletravel.R.id.tvLineName, 1);
        sViewsWithIds.put(com.tellenix.mobiletravel.R.id.imagePlay, 2);
        sViewsWithIds.put(com.tellenix.mobiletravel.R.id.tvDirection, 3);
    }

    public ItemStationBuslineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStationBuslineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is imagePlay (2), root (0), tvDirection (3), tvLineName (1), which follows the
        // parent constructor rather than the slots.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The first frame after construction runs executeBindings because this leaves the bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
