/*
 * Concrete binding for a layout with an included title bar and two id'd views. mapBindings fills a
 * four-slot array: root, title-bar binding, list, empty-state text. The constructor casts these
 * into fields, adopts the title bar as a contained binding and invalidates both. Dirty state is
 * kept in two bits under the instance lock. Lifecycle owner, invalidation and execution are
 * forwarded to TitleBar after this binding handles its own part.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binds activity_router_plan. */
public class ActivityRouterPlanBindingImpl extends ActivityRouterPlanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 4 is the array size; the include is found under the root (slot 0) and stored at slot
        // 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.tellenix.mobiletravel.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tellenix.mobiletravel.R.id.recyclerView, 2);
        sViewsWithIds.put(com.tellenix.mobiletravel.R.id.tv_empty, 3);
    }

    public ActivityRouterPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRouterPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, stands for the title bar. Casts follow the tables: slot
        // 2 recyclerView, slot 1 TitleBar, slot 3 tvEmpty.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (IncludeTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.TitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, distinct from 0x1, which only onFieldChange sets.
            mDirtyFlags = 0x2L;
        }
        TitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when this binding is clean but the title bar is not.
        return TitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        TitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change to all properties of field 0 ORs in 0x1 and returns true; any other field or
        // property id returns false without touching the flags.
        if (localFieldId == 0 && fieldId == com.tellenix.mobiletravel.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flushes the title bar's own pending bindings after this binding clears its flags.
        androidx.databinding.ViewDataBinding.executeBindingsOn(TitleBar);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
