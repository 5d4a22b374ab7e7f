/*
 * Concrete binding for the add-notification layout: it walks the inflated tree once, hands each
 * found view to the base-class fields, and then keeps only a word of dirty flags. The static table
 * maps 40 view ids to slots 1 to 40 of the array that mapBindings fills. The private constructor
 * reads those slots by number, so a slot changed in one place must change in the other.
 * setViewModel only stores the model, and executeBindings just clears the flags, because no view
 * here reads from the model.
 */
package com.alnonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.BR;
import com.alnonia.android.R;

public class ActivityAddNotificationBindingImpl extends ActivityAddNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no include is resolved through this table; the navigation view is found by
        // id and bound separately in the constructor.
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 holds the root
        // view, which is why the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.rcChildrenNotification, 2);
        sViewsWithIds.put(R.id.tvChoosePlaces, 3);
        sViewsWithIds.put(R.id.mTagContainerLayout, 4);
        sViewsWithIds.put(R.id.tvEveryday, 5);
        sViewsWithIds.put(R.id.layoutSelectDate, 6);
        sViewsWithIds.put(R.id.tvMon, 7);
        sViewsWithIds.put(R.id.tvTu, 8);
        sViewsWithIds.put(R.id.tvWe, 9);
        sViewsWithIds.put(R.id.tvTh, 10);
        sViewsWithIds.put(R.id.tvFr, 11);
        sViewsWithIds.put(R.id.tvSa, 12);
        sViewsWithIds.put(R.id.tvSu, 13);
        sViewsWithIds.put(R.id.btnEntering, 14);
        sViewsWithIds.put(R.id.viewChooseEntering, 15);
        sViewsWithIds.put(R.id.btnAlways, 16);
        sViewsWithIds.put(R.id.tvAllDay, 17);
        sViewsWithIds.put(R.id.btnExactTime, 18);
        sViewsWithIds.put(R.id.tvExactTime, 19);
        sViewsWithIds.put(R.id.btnInterval, 20);
        sViewsWithIds.put(R.id.tvInterval, 21);
        sViewsWithIds.put(R.id.tvNoteEntering, 22);
        sViewsWithIds.put(R.id.viewTimerPickerArrival, 23);
        sViewsWithIds.put(R.id.rulerViewExact, 24);
        sViewsWithIds.put(R.id.viewTimerPickerInterval, 25);
        sViewsWithIds.put(R.id.rulerViewInterval, 26);
        sViewsWithIds.put(R.id.btnExit, 27);
        sViewsWithIds.put(R.id.viewChooseExit, 28);
        sViewsWithIds.put(R.id.btnAlwaysExit, 29);
        sViewsWithIds.put(R.id.tvAllDayExit, 30);
        sViewsWithIds.put(R.id.btnExactTimeExit, 31);
        sViewsWithIds.put(R.id.tvExactTimeExit, 32);
        sViewsWithIds.put(R.id.btnIntervalExit, 33);
        sViewsWithIds.put(R.id.tvIntervalExit, 34);
        sViewsWithIds.put(R.id.tvNoteExit, 35);
        sViewsWithIds.put(R.id.viewTimerPickerExit, 36);
        sViewsWithIds.put(R.id.rulerViewExit, 37);
        sViewsWithIds.put(R.id.viewTimerPickerIntervalExit, 38);
        sViewsWithIds.put(R.id.rulerViewIntervalExit, 39);
        sViewsWithIds.put(R.id.btnSaveNotification, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array size: the root in slot 0 plus the 40 id-mapped views. mapBindings must
        // finish first, because the private constructor only indexes into its result.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityAddNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order; for example
        // btnAlways comes first and reads slot 16, matching the R.id.btnAlways entry above. The 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.Button) bindings[40]
            , (android.widget.LinearLayout) bindings[6]
            , (co.lujun.androidtagview.TagContainerLayout) bindings[4]
            , (bindings[1] != null) ? com.alnonia.android.databinding.LayoutNavigationBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.alnonia.android.views.RulerView) bindings[24]
            , (com.alnonia.android.views.RulerView) bindings[37]
            , (com.alnonia.android.views.RulerView) bindings[26]
            , (com.alnonia.android.views.RulerView) bindings[39]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[38]
            );
        // The root layout has no id entry, so it is taken from slot 0 and kept only in this field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the layout used to flag the root for binding.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns this
        // instance instead of building another one.
        setRootTag(root);
        // Runs after every view is assigned, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; assigning it instead of or-ing it discards the
                // all-ones start value set by the field initializer.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row lead to
        // a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last change; right after
            // construction the value is 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, so the caller can tell that
        // the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a non-null object of another type arrives
            // under this id.
            setViewModel((com.alnonia.android.ui.activity.notificationsettings.add.AddNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alnonia.android.ui.activity.notificationsettings.add.AddNotificationViewModel ViewModel) {
        // Stores the model without setting a flag or notifying BR.viewModel, so no rebind is
        // requested and observers of that property are not told.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so there is no change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, which makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
