/*
 * Concrete binding for the new-password screen that turns taps on the back button and the two eye
 * icons into view-model calls. The constructor maps the layout into a ten-slot array and creates
 * three OnClickListener objects, each carrying a source id that comes back through
 * _internalCallbackOnClick. It then invalidates, and the next executeBindings attaches the
 * listeners. A tap calls finish, showPassword or showRepeatPassword on whatever view model is
 * current.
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

public class ActivityNewPasswordBindingImpl extends ActivityNewPasswordBinding implements com.alnonia.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 9 are keyed by id; slots 1 to 3 hold the back button and the two eye icons, whose
    // tags the constructor clears, and slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.viewPassword, 4);
    sViewsWithIds.put(R.id.inputLayoutPassword, 5);
    sViewsWithIds.put(R.id.edtPassword, 6);
    sViewsWithIds.put(R.id.inputLayoutRepeatPassword, 7);
    sViewsWithIds.put(R.id.edtRepeatPassword, 8);
    sViewsWithIds.put(R.id.btnCreatePassword, 9);
  }
  // views
  @NonNull
  private final LinearLayout mRootView;
  // listeners
  private final View.OnClickListener mCallback3;
  /**
   * Source ids are 1 for the back button, 2 for the password eye and 3 for the repeat-password
   * eye; the order of creation below does not matter.
   */
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  public ActivityNewPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityNewPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.Button) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        );
    // Clearing these tags and the root's before setRootTag ties the root view to this binding.
    this.btnBack.setTag(null);
    this.imgEyePassword.setTag(null);
    this.imgEyeRepeatPassword.setTag(null);
    // The root LinearLayout in slot 0 has no parent field, so it is kept here.
    this.mRootView = (android.widget.LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.alnonia.android.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.alnonia.android.generated.callback.OnClickListener(this, 3);
    mCallback1 = new com.alnonia.android.generated.callback.OnClickListener(this, 1);
    // Runs after the listeners exist, so the scheduled pass attaches non-null listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate-all bit, discarding the initial all-ones value.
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
      setViewModel((com.alnonia.android.ui.activity.newpassword.NewPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.alnonia.android.ui.activity.newpassword.NewPasswordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 records the view-model change, which keeps hasPendingBindings true until the next
      // pass, even though that pass binds nothing for it.
      mDirtyFlags |= 0x1L;
    }
    // The same variable id that setVariable routes to this method.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy then clear under the lock, so bits set during the pass survive to the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alnonia.android.ui.activity.newpassword.NewPasswordViewModel viewModel = mViewModel;
    // Listeners are attached only on the invalidate-all bit: a setViewModel alone leaves 0x1, and
    // 0x1 & 0x2 is 0, since each tap reads mViewModel itself.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnBack.setOnClickListener(mCallback1);
      this.imgEyePassword.setOnClickListener(mCallback2);
      this.imgEyeRepeatPassword.setOnClickListener(mCallback3);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The clicked view argument is unused; only the source id decides the action.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnonia.android.ui.activity.newpassword.NewPasswordViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Taps before a view model is set, or after it is set to null, are ignored.
        if (viewModelJavaLangObjectNull) {




          viewModel.finish();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnonia.android.ui.activity.newpassword.NewPasswordViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.showPassword();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnonia.android.ui.activity.newpassword.NewPasswordViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.showRepeatPassword();
        }
        break;
      }
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never reports a change.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): invalidateAll
  */
}
