/*
 * Implements the home binding with no binding expressions. It maps the layout, wraps the included
 * drawer in its own binding and then only tracks dirty flags. setViewModel stores the model
 * without marking a flag or requesting a rebind, and executeBindings just clears mDirtyFlags, so a
 * binding pass never touches a view. The flags still feed hasPendingBindings, which is true
 * between invalidateAll and the next pass.
 */
package com.alnonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.BR;
import com.alnonia.android.R;

/**
 * No view of activity_home uses an expression or a click binding: the activity wires everything
 * in code, so executeBindings only clears the flags.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (the drawer layout); the others are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rcChildren, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.navigationView, 3);
        sViewsWithIds.put(R.id.drawer, 4);
    }

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the root, rcChildren, viewPager, navigationView and the include's
        // root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 holds the include's root view, which is turned into a LayoutHomeDrawerBinding
        // here. If that slot is empty, the drawer field gets null.
        super(bindingComponent, root, 0
            , bindings[4] != null ? com.alnonia.android.databinding.LayoutHomeDrawerBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.alnonia.android.views.CustomNavigationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Only the root was located by tag, so it is the only view whose tag is cleared.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value with 0x2. This class never sets bit
                // 0x1.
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
        boolean variableSet = true;
        // 2: viewModel
        if (BR.viewModel == variableId) {
            // Any id other than BR.viewModel makes setVariable return false.
            setViewModel((com.alnonia.android.ui.activity.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alnonia.android.ui.activity.home.HomeViewModel ViewModel) {
        // No flag is set and no rebind is requested, because no view reads the model. getViewModel
        // still returns this value.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the class has zero local fields and nothing to observe, so
        // every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are not read: whatever was pending, the pass has no view to update.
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
