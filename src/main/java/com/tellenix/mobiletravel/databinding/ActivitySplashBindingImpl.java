/*
 * Binds a splash layout whose root LinearLayout contains one included loading layout and no other
 * mapped views. mapBindings fills two slots, the root in 0 and the include's binding in 1, and
 * both go to the parent constructor. dirtyFlags tracks the include's full changes (0x1) and
 * explicit invalidation (0x2). A binding pass clears them and executes the include's bindings.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Two slots only: root and include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_splash_layout_loading"},
            new int[] {1},
            new int[] {com.tellenix.mobiletravel.R.layout.include_splash_layout_loading});
        // No view ids are mapped, so slots beyond 1 do not exist.
        sViewIds = null;
    }

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed up to the parent, which holds it as rootLayout instead of a private
        // field here.
        super(bindingComponent, root, 1
            , (IncludeSplashLayoutLoadingBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Links the include's binding to this one before the root tag is cleared; the two steps do
        // not depend on each other.
        setContainedBinding(this.SplashLayoutLoading);
        // Clears the tag used to locate the root while mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces all ones with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidates the included loading binding as well.
        SplashLayoutLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (SplashLayoutLoading.hasPendingBindings()) {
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
        // Propagates the owner into the included layout.
        SplashLayoutLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSplashLayoutLoadingChange((IncludeSplashLayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSplashLayoutLoadingChange(IncludeSplashLayoutLoadingBinding SplashLayoutLoading, int fieldId) {
        // Only a change of all fields marks this binding dirty.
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
            this.dirtyFlags = 0;
        }
        // Executes the include's pending bindings in this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(SplashLayoutLoading);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SplashLayoutLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
