/*
 * Concrete binding for the places screen that turns taps on the back button, right button, list
 * tab and map tab into view-model calls. The constructor maps the layout into a ten-slot array and
 * creates four OnClickListener objects. Each listener carries a source id and reports back through
 * _internalCallbackOnClick, after which the constructor invalidates. The next executeBindings
 * attaches the listeners. On a tap, the source id picks onBack, onAddPlace, onOpenList or
 * onOpenMap on whatever view model is current at that moment.
 */
package com.alnonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.BR;
import com.alnonia.android.R;

public class ActivityMyPlacesBindingImpl extends ActivityMyPlacesBinding implements com.alnonia.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Only slots 5 to 9 are keyed by id; slots 1 to 4 hold the four clickable views, whose tags
    // the constructor clears, and slot 0 is the root.
    sViewsWithIds.put(R.id.rcPlaces, 5);
    sViewsWithIds.put(R.id.mapView, 6);
    sViewsWithIds.put(R.id.navBar, 7);
    sViewsWithIds.put(R.id.navTvTitle, 8);
    sViewsWithIds.put(R.id.rcChildren, 9);
  }
  // views
  @NonNull
  private final RelativeLayout mRootView;
  // listeners
  private final View.OnClickListener mCallback3;
  /**
   * Each listener's number is the source id handled in _internalCallbackOnClick: 1 is the back
   * button, 2 the right button, 3 the list tab and 4 the map tab.
   */
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  public ActivityMyPlacesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityMyPlacesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (org.osmdroid.views.MapView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        );
    // The root RelativeLayout sits in slot 0 and is kept privately because the parent class has no
    // field for it.
    this.mRootView = (android.widget.RelativeLayout) bindings[0];
    this.mRootView.setTag(null);
    this.navBtnBack.setTag(null);
    this.navBtnRight.setTag(null);
    this.tabList.setTag(null);
    this.tabMap.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.alnonia.android.generated.callback.OnClickListener(this, 3);
    mCallback4 = new com.alnonia.android.generated.callback.OnClickListener(this, 4);
    mCallback1 = new com.alnonia.android.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.alnonia.android.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      setViewModel((com.alnonia.android.ui.activity.myplaces.MyPlacesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.alnonia.android.ui.activity.myplaces.MyPlacesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks the view model as changed; executeBindings has no work for it because the
      // listeners read mViewModel at click time.
      mDirtyFlags |= 0x1L;
    }
    // The same variable id that setVariable routes to this method.
    notifyPropertyChanged(BR.viewModel);
    // Schedules executeBindings rather than running it immediately.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps any flags set by another thread during the pass
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alnonia.android.ui.activity.myplaces.MyPlacesViewModel viewModel = mViewModel;
    // Listeners are set only on the invalidate-all bit. After the constructor the flags are 0x2,
    // so 0x2 & 0x2 attaches them; a later setViewModel alone leaves 0x1, and 0x1 & 0x2 is 0, so
    // nothing is rebound.
    if ((dirtyFlags & 0x2L) != 0) {
      this.navBtnBack.setOnClickListener(mCallback1);
      this.navBtnRight.setOnClickListener(mCallback2);
      this.tabList.setOnClickListener(mCallback3);
      this.tabMap.setOnClickListener(mCallback4);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the number given to the OnClickListener that fired; the clicked view argument is
    // not used.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnonia.android.ui.activity.myplaces.MyPlacesViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before any view model is set, or after it was set to null, does nothing.
        if (viewModelJavaLangObjectNull) {




          viewModel.onBack();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnonia.android.ui.activity.myplaces.MyPlacesViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onAddPlace();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnonia.android.ui.activity.myplaces.MyPlacesViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onOpenList();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnonia.android.ui.activity.myplaces.MyPlacesViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onOpenMap();
        }
        break;
      }
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so there is never a field change to act on.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): invalidateAll
  */
}
