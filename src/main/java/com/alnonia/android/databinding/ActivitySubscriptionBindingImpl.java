/*
 * Connects the subscription layout to its view model through a slot table, a dirty mask and one
 * click callback. mapBindings uses the static tables to fill 7 slots. The private constructor
 * casts them into the base fields, makes this binding the container of the two include bindings,
 * and calls invalidateAll to schedule the first pass. invalidateAll, setViewModel and change
 * events from the includes set bits in mDirtyFlags under the object's lock. executeBindings takes
 * a snapshot, clears the mask, attaches the back listener on a full pass and then runs the
 * includes. A back tap returns to _internalCallbackOnClick as source id 1.
 */
package com.alnonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.BR;
import com.alnonia.android.R;
import com.alnonia.android.generated.callback.OnClickListener;

/**
 * Binds the subscription layout. Slot 2 hosts the two includes, which land in slots 3 and 4; the
 * back button calls the view model.
 */
public class ActivitySubscriptionBindingImpl extends ActivitySubscriptionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 is the total slot count, the same number the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The three arrays are parallel: index 0 pairs the trial tag with slot 3 and its layout
        // id, and index 1 pairs the management tag with slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"layout_subscription_trial", "layout_subscription_management"},
            new int[] {3, 4},
            new int[] {R.layout.layout_subscription_trial,
                R.layout.layout_subscription_management});
        // Views that have ids but no binding expression get slots after the tagged ones: navBar
        // takes 5 and navTvTitle takes 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navBar, 5);
        sViewsWithIds.put(R.id.navTvTitle, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The include container from slot 2, held so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public ActivitySubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1, which onFieldChange maps to the trial and
        // management bindings.
        super(bindingComponent, root, 2
            , (com.alnonia.android.databinding.LayoutSubscriptionManagementBinding) bindings[4]
            , (com.alnonia.android.databinding.LayoutSubscriptionTrialBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The layout tags are cleared once the slots are filled; setRootTag then links the root
        // view to this binding.
        this.navBtnBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding as the container of each include, so the includes' rebind
        // requests go through this binding.
        setContainedBinding(this.layoutTrialSubscription);
        setContainedBinding(this.layoutManageSubscription);
        setRootTag(root);
        // listeners
        mCallback44 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and the only bit executeBindings tests; assigning it
                // replaces any partial bits.
                mDirtyFlags = 0x8L;
        }
        // The includes are reset as well, so executeBindingsOn later redoes their bindings.
        layoutTrialSubscription.invalidateAll();
        layoutManageSubscription.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTrialSubscription.hasPendingBindings()) {
            return true;
        }
        if (layoutManageSubscription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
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
            // Bit 0x4 marks the model; because executeBindings tests only 0x8, a new model takes
            // effect at the next click rather than through a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so LiveData in its expressions is observed against
        // this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTrialSubscription.setLifecycleOwner(lifecycleOwner);
        layoutManageSubscription.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 and 1 are tracked; any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTrialSubscription((com.alnonia.android.databinding.LayoutSubscriptionTrialBinding) object, fieldId);
            case 1 :
                return onChangeLayoutManageSubscription((com.alnonia.android.databinding.LayoutSubscriptionManagementBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTrialSubscription(com.alnonia.android.databinding.LayoutSubscriptionTrialBinding LayoutTrialSubscription, int fieldId) {
        // fieldId 0 is BR._all, a change to the whole include; returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutManageSubscription(com.alnonia.android.databinding.LayoutSubscriptionManagementBinding LayoutManageSubscription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask inside the lock means a bit set during this pass starts
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full rebind only; each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x8L) != 0) {
            this.navBtnBack.setOnClickListener(mCallback44);
        }
        // The includes bind after this layout, in the same pass.
        executeBindingsOn(layoutTrialSubscription);
        executeBindingsOn(layoutManageSubscription);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alnonia.android.ui.activity.subscription.SubscriptionViewModel viewModel = mViewModel;



                // A click before setViewModel, or after the model is set to null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTrialSubscription
        flag 1 (0x2L): layoutManageSubscription
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
