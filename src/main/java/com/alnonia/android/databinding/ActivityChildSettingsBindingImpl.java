/*
 * Concrete binding for the child settings screen: it maps the inflated view tree into the parent
 * class's fields and keeps a dirty-flag word for rebinding. The constructor calls mapBindings,
 * which fills a 14-slot array, placing views with ids by the sViewsWithIds table. It then hands
 * those slots to the parent constructor in that constructor's parameter order. executeBindings
 * sets no view properties and only clears the flags, which invalidateAll, hasPendingBindings and
 * executeBindings share under the object's lock.
 */
package com.alnonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.BR;
import com.alnonia.android.R;

public class ActivityChildSettingsBindingImpl extends ActivityChildSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is the root
        // RelativeLayout and slot 1 holds the navigation include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.imgAvatar, 2);
        sViewsWithIds.put(R.id.viewInfo, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvPhone, 5);
        sViewsWithIds.put(R.id.btnEdit, 6);
        sViewsWithIds.put(R.id.btnUnBind, 7);
        sViewsWithIds.put(R.id.btnBattery, 8);
        sViewsWithIds.put(R.id.btnDisablingGeolocation, 9);
        sViewsWithIds.put(R.id.btnIncorrectSetting, 10);
        sViewsWithIds.put(R.id.btnSetNotification, 11);
        sViewsWithIds.put(R.id.seekBar, 12);
        sViewsWithIds.put(R.id.rcChildrenSettings, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChildSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one more than the highest index in sViewsWithIds (13).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityChildSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position: for example btnBattery comes from slot 8 because
        // R.id.btnBattery maps to 8 above, so the table and this list must change together. The
        // navigation slot is wrapped with LayoutNavigationBinding.bind, or passed as null when
        // mapBindings found no view for it.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (com.alnonia.android.views.RoundedConnerImageView) bindings[2]
            , bindings[1] != null ? com.alnonia.android.databinding.LayoutNavigationBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.alnonia.android.views.CustomSeekBar) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag read during mapping; setRootTag then records this binding on the root so
        // a later DataBindingUtil lookup on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through the base class rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.alnonia.android.ui.activity.childaccountsettings.ChildSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alnonia.android.ui.activity.childaccountsettings.ChildSettingsViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so no change is ever
        // consumed here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all dirty bits, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
