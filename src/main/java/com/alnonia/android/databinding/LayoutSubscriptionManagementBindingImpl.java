/*
 * Connects the subscription management layout's two action buttons to the view model. The
 * constructor places the views, clears their tags and creates two click callbacks with source ids
 * 1 and 2. It then calls invalidateAll, which schedules executeBindings, and that pass attaches
 * the callbacks. A click comes back through _internalCallbackOnClick, which reads mViewModel at
 * click time, so a model set later still receives the clicks. mDirtyFlags, guarded by
 * synchronized(this), records pending work: 0x1 means a new view model and 0x2 means a full
 * refresh.
 */
package com.alnonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.BR;
import com.alnonia.android.R;
import com.alnonia.android.generated.callback.OnClickListener;

public class LayoutSubscriptionManagementBindingImpl extends LayoutSubscriptionManagementBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id get fixed slots in the bindings array: the valid-date label gets slot
        // 3 and the buy-minute button gets slot 4. Slot 0 is the root and slots 1 and 2 are the
        // two tagged buttons, which gives the array size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_subscription_valid_date, 3);
        sViewsWithIds.put(R.id.btn_buy_minute, 4);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public LayoutSubscriptionManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the 5-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSubscriptionManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot order: bindings[4] becomes btnBuyMinute, [1] btnCancelAutoRenewal,
        // [2] btnRemoveSubscripton and [3] tvSubscriptionValidDate. The 0 passed first is the
        // count of observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the view tags now that mapBindings has placed these views in their slots.
        this.btnCancelAutoRenewal.setTag(null);
        this.btnRemoveSubscripton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so that a later lookup on the root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 2);
        // Must come after the callbacks are created, because the first executeBindings attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of OR-ing it, so a pending 0x1 bit is replaced. 0x2 is
                // the only bit that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.alnonia.android.ui.activity.subscription.SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alnonia.android.ui.activity.subscription.SubscriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests only 0x2, so a rebind caused by this bit alone attaches
            // nothing. Clicks still reach the new model because the callback reads mViewModel when
            // it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock keeps a flag set during binding for
            // the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alnonia.android.ui.activity.subscription.SubscriptionViewModel viewModel = mViewModel;
        // Example: after construction the flags equal 0x2, so the first pass attaches both
        // listeners. After only setViewModel they equal 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancelAutoRenewal.setOnClickListener(mCallback28);
            this.btnRemoveSubscripton.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNotNull = false;
        // viewModel
        com.alnonia.android.ui.activity.subscription.SubscriptionViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                // With no view model set, the click does nothing instead of throwing.
                if (viewModelJavaLangObjectNotNull) {
                    // invoke event in VM
                    viewModel.onCancelRenewal();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNotNull) {
                    // invoke event in VM
                    viewModel.onDeleteSubscription();
                }
                break;
            }
        }
    }
}
