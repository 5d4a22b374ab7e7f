/*
 * Binds the change-password layout and routes four clicks to the view model. Construction maps
 * eleven views, assigns the base-class fields and creates four click wrappers, whose ids 1 to 4
 * select the branches of _internalCallbackOnClick. The first executeBindings pass after
 * invalidateAll attaches those wrappers once. After that, each click reads mViewModel at that
 * moment and does nothing while it is null. Setting a new model sets bit 0x1 and requests a
 * rebind, but listeners are attached only for bit 0x2, so they stay in place and call whichever
 * model is current.
 */
package com.alnonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.BR;
import com.alnonia.android.R;
import com.alnonia.android.generated.callback.OnClickListener;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are missing from this table: those four views (back button, save button and
        // both eye icons) carry click expressions and are found by their binding tags, while slots
        // 5 to 10 are found by id.
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.viewPassword, 6);
        sViewsWithIds.put(R.id.viewCurrentPassword, 7);
        sViewsWithIds.put(R.id.edtCurrentPassword, 8);
        sViewsWithIds.put(R.id.viewNewPassword, 9);
        sViewsWithIds.put(R.id.edtNewPassword, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, the four tagged views and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order; for example, the first reads
        // slot 1 and the second slot 4, which the setTag calls below name btnBack and
        // btnChangePassword.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The four tagged views and the root get their binding marker tags cleared once their
        // slots have been read.
        this.btnBack.setTag(null);
        this.btnChangePassword.setTag(null);
        this.imgEyeCurrentPassword.setTag(null);
        this.imgEyeNewPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later lookup on the root view return this instance.
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 4);
        // Wrapper ids map to actions: 1 back, 2 showCurrentPassword, 3 showNewPassword, 4
        // changePassword; the field numbers do not follow the ids.
        mCallback21 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 3);
        mCallback20 = new OnClickListener(this, 1);
        // Called after the wrappers exist, so the scheduled pass, which reads them, attaches real
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that executeBindings tests before attaching listeners;
                // setViewModel uses 0x1.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.alnonia.android.ui.activity.changepassword.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alnonia.android.ui.activity.changepassword.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Or-ing keeps a pending 0x2 from invalidateAll, so listeners are still attached if
            // the model is set before the first pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of BR.viewModel that the model changed, then schedules a pass even
        // though no view reads bit 0x1.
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
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alnonia.android.ui.activity.changepassword.ChangePasswordViewModel viewModel = mViewModel;
        // Runs only on full invalidation; for example, flags of 0x1 after setViewModel give 0x1 &
        // 0x2 = 0, so nothing is re-attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnBack.setOnClickListener(mCallback20);
            this.btnChangePassword.setOnClickListener(mCallback23);
            this.imgEyeCurrentPassword.setOnClickListener(mCallback21);
            this.imgEyeNewPassword.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id of the wrapper that fired; an unknown id matches no case and does
        // nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alnonia.android.ui.activity.changepassword.ChangePasswordViewModel viewModel = mViewModel;



                // Reading mViewModel once into a local means the null check and the call use the
                // same object, even if setViewModel runs in between on another thread.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from btnChangePassword; with no model set the click is ignored.
                    viewModel.changePassword();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alnonia.android.ui.activity.changepassword.ChangePasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from the eye icon of the current-password field.
                    viewModel.showCurrentPassword();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alnonia.android.ui.activity.changepassword.ChangePasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from the eye icon of the new-password field.
                    viewModel.showNewPassword();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alnonia.android.ui.activity.changepassword.ChangePasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from btnBack.
                    viewModel.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
