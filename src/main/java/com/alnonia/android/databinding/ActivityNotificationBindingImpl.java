/*
 * Binds the notification layout's views to NotificationViewModel, with one click path: navBtnBack
 * calls onBack. The constructor maps the view tree into an 8-slot array, sets the parent's fields,
 * makes one listener with id 1, and calls invalidateAll to mark bit 0x2. executeBindings attaches
 * the listener only when that bit is dirty. On a click, _internalCallbackOnClick reads the current
 * mViewModel and does nothing when it is null. mDirtyFlags is only touched under
 * synchronized(this).
 */
package com.alnonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnonia.android.BR;
import com.alnonia.android.R;
import com.alnonia.android.generated.callback.OnClickListener;

public class ActivityNotificationBindingImpl extends ActivityNotificationBinding implements com.alnonia.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Fills slots 2 to 7 by view id; slot 0 is the root FrameLayout and slot 1 is navBtnBack, the
    // two views whose tags the constructor clears.
    sViewsWithIds.put(R.id.navBar, 2);
    sViewsWithIds.put(R.id.navTvTitle, 3);
    sViewsWithIds.put(R.id.navBtnDelete, 4);
    sViewsWithIds.put(R.id.rcNotification, 5);
    sViewsWithIds.put(R.id.tvNoData, 6);
    sViewsWithIds.put(R.id.rcChildren, 7);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // listeners
  private final View.OnClickListener mCallback36;

  public ActivityNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots, indices 0 to 7; adding an id above 7 needs this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.TextView) bindings[6]
      );
    // Kept only so its binding tag can be cleared; nothing else uses it.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.navBtnBack.setTag(null);
    setRootTag(root);
    // listeners
    mCallback36 = new OnClickListener(this, 1);
    // Sets bit 0x2 so the first executeBindings attaches the back-button listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces the all-ones initial value with exactly 0x2.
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
      setViewModel((com.alnonia.android.ui.activity.notification.NotificationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.alnonia.android.ui.activity.notification.NotificationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only records the change; the back listener fetches mViewModel on each click, so no
      // listener needs re-attaching.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copied and cleared under the lock, so a bit set during binding waits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alnonia.android.ui.activity.notification.NotificationViewModel viewModel = mViewModel;
    // Skipped after a bare setViewModel, where dirtyFlags is 0x1 and 0x1 & 0x2 is 0.
    if ((dirtyFlags & 0x2L) != 0) {

      this.navBtnBack.setOnClickListener(mCallback36);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // only one click callback is registered, so sourceId is not checked
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.alnonia.android.ui.activity.notification.NotificationViewModel viewModel = mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      // Runs only with a non-null view model; a back click before setViewModel is ignored.
      viewModel.onBack();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
