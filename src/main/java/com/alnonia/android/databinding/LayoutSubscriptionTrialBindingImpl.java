/*
 * Connects the three plan option rows of the trial layout to the view model. The constructor
 * places the thirteen views, clears the tags on the option rows and creates callbacks with source
 * ids 1 to 3. It then calls invalidateAll, and the next executeBindings attaches those callbacks.
 * A click routes through _internalCallbackOnClick to on1Month, on3Month or onForever on whichever
 * model mViewModel holds at that moment. mDirtyFlags, locked on this, holds 0x1 for a new view
 * model and 0x2 for a full refresh.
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

public class LayoutSubscriptionTrialBindingImpl extends LayoutSubscriptionTrialBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 12 hold the views found by id. Slot 0 is the root and slots 1 to 3 are the
        // option rows that the constructor later untags, so the array needs 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 4);
        sViewsWithIds.put(R.id.rcSubscription, 5);
        sViewsWithIds.put(R.id.planLayout, 6);
        sViewsWithIds.put(R.id.tv_1_month, 7);
        sViewsWithIds.put(R.id.tv_3_months, 8);
        sViewsWithIds.put(R.id.tv_year, 9);
        sViewsWithIds.put(R.id.btnBuy, 10);
        sViewsWithIds.put(R.id.layout_web_view, 11);
        sViewsWithIds.put(R.id.web_view, 12);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutSubscriptionTrialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutSubscriptionTrialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot mapping: bindings[10] becomes btnBuy, [1] to [3] btnOption1 to
        // btnOption3, [4] layoutMain, [11] layoutWebView, [6] planLayout, [5] rcSubscription, [7]
        // to [9] the three period labels and [12] webView. The leading 0 means that no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.webkit.WebView) bindings[12]
            );
        // Clears the view tags now that mapBindings has used them to place the option rows.
        this.btnOption1.setTag(null);
        this.btnOption2.setTag(null);
        this.btnOption3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so that a later lookup on the root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Must follow callback creation, because the first binding pass attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which is the only bit that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and leave the state unchanged.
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
            // executeBindings ignores 0x1, so this alone attaches no listeners. The callbacks
            // still reach the new model because they read mViewModel when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered in the constructor, so no field change needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock keeps a flag set during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alnonia.android.ui.activity.subscription.SubscriptionViewModel viewModel = mViewModel;
        // Example: the constructor leaves the flags at 0x2, so the first pass attaches all three
        // listeners. A later setViewModel leaves 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnOption1.setOnClickListener(mCallback1);
            this.btnOption2.setOnClickListener(mCallback2);
            // btnOption3 gets mCallback3, so it triggers source id 3 and therefore onForever.
            this.btnOption3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNotNull = false;
        // viewModel
        com.alnonia.android.ui.activity.subscription.SubscriptionViewModel viewModel = mViewModel;



        // The source id is the number given to each OnClickListener; an id outside 1 to 3 falls
        // through and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                // A click made before any view model is set is ignored instead of throwing.
                if (viewModelJavaLangObjectNotNull) {
                    // invoke event in VM
                    viewModel.on1Month();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNotNull) {
                    // invoke event in VM
                    viewModel.on3Month();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNotNull) {
                    // invoke event in VM
                    viewModel.onForever();
                }
                break;
            }
        }
    }
}
