/*
 * Connects the fragment_history view tree to the typed fields of FragmentHistoryBinding.
 * mapBindings walks the tree once into a 28-slot array, with slot 0 the root LinearLayout and
 * slots 1 to 27 the views listed in sViewsWithIds, and the private constructor passes those slots
 * to the superclass in slot order. The one variable, viewModel, reaches setViewModel through
 * setVariable. Pending work is tracked in mDirtyFlags: invalidateAll sets a bit and requests a
 * rebind, and hasPendingBindings reports any set bit.
 */
package com.alnonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.BR;
import com.alnonia.android.R;

/**
 * Nothing in fragment_history uses an expression or a click binding: HistoryFragment wires its
 * controls in code, so executeBindings only clears the flags.
 */
public class FragmentHistoryBindingImpl extends FragmentHistoryBinding  {

    /**
     * Null because the layout binds no included layouts, so mapBindings creates no nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, and a slot number must equal the index cast to that view's
     * type in the constructor, e.g. R.id.mapView is slot 14, read as bindings[14] and cast to
     * MapView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnAllDay, 1);
        sViewsWithIds.put(R.id.btnCalendar, 2);
        sViewsWithIds.put(R.id.btnExactTime, 3);
        sViewsWithIds.put(R.id.btnInterval, 4);
        sViewsWithIds.put(R.id.btnSetting, 5);
        sViewsWithIds.put(R.id.btnShowList, 6);
        sViewsWithIds.put(R.id.btnShowMap, 7);
        sViewsWithIds.put(R.id.btnTextCalendar, 8);
        sViewsWithIds.put(R.id.btnToday, 9);
        sViewsWithIds.put(R.id.btnYesterday, 10);
        sViewsWithIds.put(R.id.imvDeleteCalendar, 11);
        sViewsWithIds.put(R.id.imvShowList, 12);
        sViewsWithIds.put(R.id.imvShowMap, 13);
        sViewsWithIds.put(R.id.mapView, 14);
        sViewsWithIds.put(R.id.rcHistoryMovements, 15);
        sViewsWithIds.put(R.id.rulerView, 16);
        sViewsWithIds.put(R.id.rulerViewInterval, 17);
        sViewsWithIds.put(R.id.tvAllDay, 18);
        sViewsWithIds.put(R.id.tvExacTime, 19);
        sViewsWithIds.put(R.id.tvInterval, 20);
        sViewsWithIds.put(R.id.tvTime, 21);
        sViewsWithIds.put(R.id.tvToday, 22);
        sViewsWithIds.put(R.id.tvYesterday, 23);
        sViewsWithIds.put(R.id.viewHistoryMovements, 24);
        sViewsWithIds.put(R.id.viewTemp, 25);
        sViewsWithIds.put(R.id.viewTimerPicker, 26);
        sViewsWithIds.put(R.id.viewTimerPickerInterval, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size: the root in slot 0 plus the 27 id slots, the highest being 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (org.osmdroid.views.MapView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.alnonia.android.views.RulerView) bindings[16]
            , (com.alnonia.android.views.RulerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, which is how DataBindingUtil.getBinding
        // later finds it.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2L and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x1L, the viewModel bit, is never set by any
                // method here, so after construction only 0x2L or 0 can be held.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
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

    /**
     * Returns false for any id but BR.viewModel so callers can tell this layout lacks the
     * variable; a value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((com.alnonia.android.ui.fragment.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * It sets no dirty bit and requests no rebind, so hasPendingBindings is unchanged by it.
     */
    @Override
    public void setViewModel(@Nullable com.alnonia.android.ui.fragment.history.HistoryViewModel ViewModel) {
        // Only stored: no view reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
