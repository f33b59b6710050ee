/*
 * Binds a list screen made of a title bar include and one RecyclerView. mapBindings fills a
 * three-slot array: root in 0, the title bar's binding in 1 and line_list in 2. The title bar is
 * the sole observed field, so dirtyFlags tracks only its full changes (0x1) and explicit
 * invalidation (0x2). executeBindings clears the flags and then runs the child's pending bindings.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchBuslineMoreBindingImpl extends ActivitySearchBuslineMoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Three slots: root, include and the single mapped id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.tellenix.mobiletravel.R.layout.include_title_bar});
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.tellenix.mobiletravel.R.id.line_list, 2);
    }
    // views
    @NonNull
    private final com.allen.library.shape.ShapeLinearLayout rootLayout;

    public ActivitySearchBuslineMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private ActivitySearchBuslineMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the included binding at local id 0; slot 2 becomes the
        // RecyclerView argument.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (IncludeTitleBarBinding) bindings[1]
            );
        this.rootLayout = (com.allen.library.shape.ShapeLinearLayout) bindings[0];
        // Clears the tag that identified the root while mapping.
        this.rootLayout.setTag(null);
        // Registers this as the title bar binding's container.
        setContainedBinding(this.TitleBar);
        setRootTag(root);
        // Replaces the all-ones start with 0x2 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidates the child too, so both rebind together.
        TitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags first; the child's state is checked outside the lock.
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
        // Passes the owner down so the include observes LiveData with the same lifecycle.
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
        // Ignores changes to single fields; only a full change sets 0x1.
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
            // Both bits are cleared together, as nothing here reads them.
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
