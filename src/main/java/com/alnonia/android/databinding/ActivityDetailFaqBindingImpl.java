/*
 * Concrete binding for the FAQ detail layout: it finds the layout's views, hands them to
 * ActivityDetailFaqBinding, and wires the back button to FaqDetailViewModel.onBack. A 64-bit dirty
 * mask, guarded by synchronizing on the binding, records pending work. invalidateAll and
 * setViewModel set bits and request a rebind, and executeBindings takes the mask and clears it
 * before acting. Clicks return through _internalCallbackOnClick carrying the id the listener was
 * created with, and they act only when a view model is set.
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
 * Binds the FAQ detail layout. The back button calls the view model.
 */
public class ActivityDetailFaqBindingImpl extends ActivityDetailFaqBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers become indexes into the array that mapBindings returns. Slot 0 is the
        // root, and slot 1, navBtnBack, is not listed here because mapBindings finds it through
        // the view's own tag.
        sViewsWithIds.put(R.id.navBar, 2);
        sViewsWithIds.put(R.id.navTvTitle, 3);
        sViewsWithIds.put(R.id.rcFaqDetail, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    public ActivityDetailFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns 5 slots, indexes 0 to 4, one for each view
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDetailFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast into the superclass's parameter order: bindings[2] becomes navBar,
        // bindings[1] becomes navBtnBack, then 3 and 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the marker tag that located this view, leaving the tag free for app code.
        this.navBtnBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, which is how a later bind or getBinding
        // on that view finds it.
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        // This first invalidation guarantees that the first executeBindings attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed, replacing the all-ones starting value;
                // 0x2 is the bit that executeBindings tests before it sets the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, when the mask is all ones, until executeBindings
            // clears the mask. There are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and stores nothing, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.alnonia.android.ui.activity.faq.detail.FaqDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alnonia.android.ui.activity.faq.detail.FaqDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is set, but executeBindings tests only 0x2, so a new model does not reattach
            // the listener.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable viewModel property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a bit set while the rest of this
            // method runs triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full rebind only; each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.navBtnBack.setOnClickListener(mCallback43);
        }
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
                com.alnonia.android.ui.activity.faq.detail.FaqDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // For example, with no model set, tapping navBtnBack skips this call and does
                    // nothing.
                    viewModel.onBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
