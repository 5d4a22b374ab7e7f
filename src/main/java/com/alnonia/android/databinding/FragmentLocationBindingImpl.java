/*
 * Connects the fragment_location view tree to the fields of FragmentLocationBinding. mapBindings
 * fills a 15-slot array, with slot 0 the root FrameLayout and slots 1 to 14 the ids in
 * sViewsWithIds, and the private constructor hands the slots to the superclass, cast, in slot
 * order. viewModel, a LocationViewModel, is the one variable setVariable accepts. mDirtyFlags,
 * guarded by this object's lock, records whether a rebind is pending.
 */
package com.alnonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.BR;
import com.alnonia.android.R;

/**
 * Nothing in fragment_location uses an expression or a click binding: LocationFragment wires its
 * buttons in code, so executeBindings only clears the flags.
 */
public class FragmentLocationBindingImpl extends FragmentLocationBinding  {

    /**
     * No included layouts are bound, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * This is the id-to-slot table. For example, R.id.mapView is slot 12, which the constructor
     * reads as bindings[12] and casts to MapView, so a number changed here must change there too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnAddPlace, 1);
        sViewsWithIds.put(R.id.btnChat, 2);
        sViewsWithIds.put(R.id.btnCurrentLocation, 3);
        sViewsWithIds.put(R.id.btnMapType, 4);
        sViewsWithIds.put(R.id.btnNotification, 5);
        sViewsWithIds.put(R.id.btnSetting, 6);
        sViewsWithIds.put(R.id.btnZoomIn, 7);
        sViewsWithIds.put(R.id.btnZoomOut, 8);
        sViewsWithIds.put(R.id.icChat, 9);
        sViewsWithIds.put(R.id.imgDotChat, 10);
        sViewsWithIds.put(R.id.imgDotNotification, 11);
        sViewsWithIds.put(R.id.mapView, 12);
        sViewsWithIds.put(R.id.tvDistance, 13);
        sViewsWithIds.put(R.id.viewDistance, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus ids numbered 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (org.osmdroid.views.MapView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            );
        // The root here is a FrameLayout, not the LinearLayout of the history and tasks bindings,
        // and a root of any other type would fail this cast.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2L and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L alone marks the layout dirty, and no method here ever sets the viewModel
                // bit 0x1L.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.viewModel; an object of another type throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        // 2: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((com.alnonia.android.ui.fragment.location.LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alnonia.android.ui.fragment.location.LocationViewModel ViewModel) {
        // Only stored: no view reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the 0 passed to super registers no observable field, so
        // false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
