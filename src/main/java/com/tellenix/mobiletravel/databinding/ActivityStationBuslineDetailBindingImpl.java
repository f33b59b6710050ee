/*
 * Binds a RelativeLayout screen with a title bar include, a map view, a station panel with name
 * and distance texts, a route image, a number text and a line list. mapBindings fills nine slots:
 * root 0, include 1 and seven ids in slots 2 to 8. The private constructor casts them into the
 * parent's fields in its parameter order. Only the included binding is observed: its full changes
 * set bit 0x1 and invalidateAll sets 0x2. executeBindings clears both bits and runs the child's
 * pending bindings.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityStationBuslineDetailBindingImpl extends ActivityStationBuslineDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Nine slots: root, include and seven mapped ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.tellenix.mobiletravel.R.layout.include_title_bar});
        // Slot numbers here must match the casts below; for example, map_view maps to slot 2, cast
        // as the map view.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.tellenix.mobiletravel.R.id.map_view, 2);
        sViewIds.put(com.tellenix.mobiletravel.R.id.layout_station, 3);
        sViewIds.put(com.tellenix.mobiletravel.R.id.tv_station_name, 4);
        sViewIds.put(com.tellenix.mobiletravel.R.id.tv_distance, 5);
        sViewIds.put(com.tellenix.mobiletravel.R.id.image_route, 6);
        sViewIds.put(com.tellenix.mobiletravel.R.id.line_list, 7);
        sViewIds.put(com.cssq.ad.R.id.tv_number, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityStationBuslineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewIds));
    }
    private ActivityStationBuslineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 6 (image) first,
        // slot 4 (station name) last.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.amap.api.maps.MapView) bindings[2]
            , (IncludeTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the mapping tag on the root.
        this.rootLayout.setTag(null);
        // Makes this binding the container of the title bar binding.
        setContainedBinding(this.TitleBar);
        setRootTag(root);
        // Sets flags to 0x2 from their all-ones start and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; the child is invalidated next anyway.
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
        // Pending work in the title bar also counts as pending here.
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
        // Keeps the include on this binding's lifecycle owner.
        TitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only observed field.
                return onTitleBarChange((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChange(IncludeTitleBarBinding TitleBar, int fieldId) {
        // A single-field change returns false without marking anything.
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
        // Runs the title bar's pending bindings at once.
        androidx.databinding.ViewDataBinding.executeBindingsOn(TitleBar);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
