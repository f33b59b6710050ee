/*
 * Binds a search screen's inflated layout to typed view fields. A static table assigns each of 19
 * view ids a fixed slot in a 21-entry bindings array, and the private constructor casts every slot
 * into the parent's fields. The included title-bar binding is the only observed field: its
 * full-change events set bit 0x1 of dirtyFlags, and invalidateAll sets bit 0x2, both under the
 * lock on this. No view has a bound expression, so executeBindings only clears the bits and runs
 * the child's pending work. hasPendingBindings and setLifecycleOwner also pass through to the
 * child.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Slot 0 is the root, slot 1 the included title bar and slots 2 to 20 the ids below, for
        // 21 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The view in slot 0 holds one include, found by the include_title_bar layout name, whose
        // binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.tellenix.mobiletravel.R.layout.include_title_bar});
        // Each value is the slot the constructor casts from, so changing a slot here needs the
        // matching cast changed too; for example, edit_keyword maps to slot 3, passed on as the
        // AppCompatEditText.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.tellenix.mobiletravel.R.id.layout_search, 2);
        sViewIds.put(com.tellenix.mobiletravel.R.id.edit_keyword, 3);
        sViewIds.put(com.cssq.ad.R.id.tv_search, 4);
        sViewIds.put(com.tellenix.mobiletravel.R.id.tv_history_title, 5);
        sViewIds.put(com.tellenix.mobiletravel.R.id.image_clear, 6);
        sViewIds.put(com.tellenix.mobiletravel.R.id.scroll_result, 7);
        sViewIds.put(com.tellenix.mobiletravel.R.id.layout_lines, 8);
        sViewIds.put(com.tellenix.mobiletravel.R.id.tv_line_more, 9);
        sViewIds.put(com.tellenix.mobiletravel.R.id.line_result_list, 10);
        sViewIds.put(com.tellenix.mobiletravel.R.id.layout_destination, 11);
        sViewIds.put(com.tellenix.mobiletravel.R.id.tv_destination_more, 12);
        sViewIds.put(com.tellenix.mobiletravel.R.id.destination_list, 13);
        sViewIds.put(com.tellenix.mobiletravel.R.id.layout_stations, 14);
        sViewIds.put(com.tellenix.mobiletravel.R.id.tv_station_more, 15);
        sViewIds.put(com.tellenix.mobiletravel.R.id.station_list, 16);
        sViewIds.put(com.tellenix.mobiletravel.R.id.layout_history, 17);
        sViewIds.put(com.tellenix.mobiletravel.R.id.history_list, 18);
        sViewIds.put(com.tellenix.mobiletravel.R.id.layout_empty, 19);
        sViewIds.put(com.tellenix.mobiletravel.R.id.tv_empty, 20);
    }
    // views
    @NonNull
    private final com.allen.library.shape.ShapeLinearLayout rootLayout;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the included binding at local id 0. Arguments follow the
        // parent's parameter order, not slot order: slot 13 comes first.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (IncludeTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (com.allen.library.shape.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (com.allen.library.shape.ShapeLinearLayout) bindings[0];
        // Clears the plain tag the layout used to find the root during mapping.
        this.rootLayout.setTag(null);
        // Makes this binding the container of the title bar's binding, so the child's rebind
        // requests route through it.
        setContainedBinding(this.TitleBar);
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is overwritten; the child is
                // invalidated on the next line regardless.
                dirtyFlags = 0x2L;
        }
        TitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        TitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0 exists; any other id reports no change.
                return onTitleBarChange((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChange(IncludeTitleBarBinding TitleBar, int fieldId) {
        // A single-field change returns false, so only a full change of the child marks this
        // binding dirty.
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
        // Runs the title bar's pending bindings at once, inside this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(TitleBar);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
