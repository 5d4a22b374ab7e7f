/*
 * Routes the landing screen's sign-up and login taps to LandingViewModel through two
 * OnClickListener wrappers, one per source id. The constructor maps four slots, gives the buttons
 * and list to the base fields, builds the wrappers and calls invalidateAll. The first pass
 * therefore sees flag 0x2 and attaches both listeners. Later setViewModel calls set 0x1, notify
 * observers and request a pass that attaches nothing new, because each click reads the current
 * mViewModel instead. mDirtyFlags is read and written only under the instance lock.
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
 * Binds the landing layout. The sign-up and login buttons call the view model.
 */
public class ActivityLandingBindingImpl extends ActivityLandingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list is found by id. The root and both buttons fill slots 0 to 2 through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rcLanding, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ActivityLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root, the sign-up button, the login button and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Both buttons and the root were found by tag, so their tags are cleared once the views
        // are held in fields.
        this.btnLogin.setTag(null);
        this.btnSignUp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 1);
        mCallback46 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets 0x2 alone and drops any pending 0x1, which the pass would
                // skip anyway. The all-ones starting value is replaced here too.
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
        // Only the viewModel id is accepted. The cast throws if the value is not a
        // LandingViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.alnonia.android.ui.activity.landing.LandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alnonia.android.ui.activity.landing.LandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2, so a model set before the first pass does not cancel
            // listener attachment.
            mDirtyFlags |= 0x1L;
        }
        // The base's property callbacks hear of the change first. The rebind that follows has
        // nothing to redraw when only 0x1 is set.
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
            // Copying and zeroing together under the lock lets a flag set mid-pass trigger another
            // pass instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full rebind only; each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after the constructor plus one setViewModel call the flags are 0x3, which
            // still includes 0x2. So the login button gets mCallback46 and sign-up gets
            // mCallback45.
            this.btnLogin.setOnClickListener(mCallback46);
            this.btnSignUp.setOnClickListener(mCallback45);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids follow the wrappers built in the constructor: 1 is sign-up (mCallback45) and
        // 2 is login (mCallback46).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alnonia.android.ui.activity.landing.LandingViewModel viewModel = mViewModel;



                // A sign-up tap with no model set fails this check and is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSignUp();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alnonia.android.ui.activity.landing.LandingViewModel viewModel = mViewModel;



                // The model is read again on each click, so after a model is replaced, the newer
                // model's onLogin runs.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLogin();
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
