/*
 * Binds a screen with a title bar include, a SmartRefreshLayout in slot 2 and a station_list
 * RecyclerView in slot 3. The four-slot array from mapBindings feeds the private constructor,
 * which casts each slot to the parent's field types. dirtyFlags records full changes of the
 * included binding as 0x1 and explicit invalidation as 0x2, guarded by this. executeBindings
 * resets the bits and forwards to the child, as nothing on this screen is bound by expression.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchStationMoreBindingImpl extends ActivitySearchStationMoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Four slots: root, include, refreshLayout and station_list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.tellenix.mobiletravel.R.layout.include_title_bar});
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.tellenix.mobiletravel.R.id.refreshLayout, 2);
        sViewIds.put(com.tellenix.mobiletravel.R.id.station_list, 3);
    }
    // views
    @NonNull
    private final com.allen.library.shape.ShapeLinearLayout rootLayout;

    public ActivitySearchStationMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    private ActivitySearchStationMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and parameter order agree: refresh layout, then list, then the include
        // from slot 1.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (IncludeTitleBarBinding) bindings[1]
            );
        this.rootLayout = (com.allen.library.shape.ShapeLinearLayout) bindings[0];
        // Drops the mapping tag from the root view.
        this.rootLayout.setTag(null);
        // Makes this binding the container of the included one.
        setContainedBinding(this.TitleBar);
        setRootTag(root);
        // Turns the all-ones starting value into 0x2 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidates the include, so its views rebind in the same pass.
        TitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's bits under the lock, then the child's.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (TitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagates the owner to the included layout.
        TitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChange((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChange(IncludeTitleBarBinding TitleBar, int fieldId) {
        // Full changes only; a single-field change is ignored.
        if (fieldId == com.tellenix.mobiletravel.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit before the child runs.
            this.dirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(TitleBar);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
