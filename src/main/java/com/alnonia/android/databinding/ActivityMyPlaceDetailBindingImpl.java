/*
 * Concrete binding for the place-detail layout. The public constructor has mapBindings walk the
 * root view into a ten-slot array, indexed by the numbers in sViewsWithIds, with slot 0 holding
 * the root. The private constructor then casts those slots into the parent's fields and marks
 * everything dirty. No view reads the view model, so executeBindings only clears the dirty flags.
 */
package com.alnonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.BR;
import com.alnonia.android.R;

public class ActivityMyPlaceDetailBindingImpl extends ActivityMyPlaceDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // Maps each view id to an array slot; the ids use slots 1 to 9 and the root takes slot 0,
    // which is why mapBindings is asked for 10 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navigation, 1);
    sViewsWithIds.put(R.id.mapView, 2);
    sViewsWithIds.put(R.id.layoutPlaceDetail, 3);
    sViewsWithIds.put(R.id.rcChildren, 4);
    sViewsWithIds.put(R.id.textLayoutTitle, 5);
    sViewsWithIds.put(R.id.edtTitle, 6);
    sViewsWithIds.put(R.id.textLayoutAddress, 7);
    sViewsWithIds.put(R.id.edtAddress, 8);
    sViewsWithIds.put(R.id.btnSave, 9);
  }

  public ActivityMyPlaceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityMyPlaceDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the root of the included navigation layout, wrapped in its own binding; if that
    // view was not found, the field receives null.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (org.osmdroid.views.MapView) bindings[2]
        , bindings[1] != null ? LayoutNavigationBinding.bind((android.view.View) bindings[1]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        );
    // contentView is the root in slot 0; clearing its tag and then calling setRootTag ties the
    // root view to this binding for later lookups through bind(view).
    this.contentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with the invalidate-all bit, so hasPendingBindings
        // reports true until executeBindings clears it.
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
    // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.alnonia.android.ui.activity.myplaces.detail.MyPlaceDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.alnonia.android.ui.activity.myplaces.detail.MyPlaceDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, resetting the flags is the whole pass.
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is ever registered and there is never a change
    // to act on.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
