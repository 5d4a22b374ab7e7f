/*
 * Binds the new-task layout's views to NewTaskViewModel, wiring seven clickable views to its
 * handler methods. The constructor maps the view tree into a 17-slot array, hands the slots to the
 * parent's fields, creates one OnClickListener per source id 1 to 7, and calls invalidateAll.
 * executeBindings later attaches the listeners when bit 0x2 is dirty. Each click reaches
 * _internalCallbackOnClick, which reads mViewModel at that moment and calls the matching method
 * only when it is non-null. mDirtyFlags is the shared state, always read and written under
 * synchronized(this).
 */
package com.alnonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnonia.android.BR;
import com.alnonia.android.R;
import com.alnonia.android.generated.callback.OnClickListener;

public class ActivityNewTaskBindingImpl extends ActivityNewTaskBinding implements com.alnonia.android.generated.callback.OnClickListener.Listener {

  /**
   * Null, so mapBindings gets no included-layout table; the include is bound by hand in the
   * constructor from slot 8.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to array slots 8 to 16. Slots 0 to 7 hold the root and the views with binding
   * tags, the same eight whose tags the constructor clears.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.include, 8);
    sViewsWithIds.put(R.id.rcChildren, 9);
    sViewsWithIds.put(R.id.edtMessage, 10);
    sViewsWithIds.put(R.id.textView2, 11);
    sViewsWithIds.put(R.id.linearLayout, 12);
    sViewsWithIds.put(R.id.tvNumberReward, 13);
    sViewsWithIds.put(R.id.textView4, 14);
    sViewsWithIds.put(R.id.layoutTime, 15);
    sViewsWithIds.put(R.id.button, 16);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Has no public field; it is kept only so executeBindings can give it the listener that leads to
   * onPlus.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView2;
  // listeners
  private final View.OnClickListener mCallback39;
  private final View.OnClickListener mCallback45;
  private final View.OnClickListener mCallback43;
  private final View.OnClickListener mCallback44;
  private final View.OnClickListener mCallback41;
  private final View.OnClickListener mCallback42;
  private final View.OnClickListener mCallback40;

  public ActivityNewTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is one more than the highest slot, 16; a new slot in sViewsWithIds needs this count
    // raised too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityNewTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // simply returns false. Slot 8 goes through LayoutNavigationBinding.bind instead of a cast.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[16]
      , (android.widget.EditText) bindings[10]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (bindings[8] != null) ? com.alnonia.android.databinding.LayoutNavigationBinding.bind((android.view.View) bindings[8]) : null
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.LinearLayout) bindings[12]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      );
    // Clears the tags mapBindings used to find bound views, after which setRootTag marks the root
    // with this binding.
    this.imgMinus.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.switchDeadline.setTag(null);
    this.switchNotify.setTag(null);
    this.tvSelectDay.setTag(null);
    this.tvToday.setTag(null);
    this.tvTomorrow.setTag(null);
    setRootTag(root);
    // listeners
    mCallback39 = new OnClickListener(this, 1);
    mCallback45 = new OnClickListener(this, 7);
    mCallback43 = new OnClickListener(this, 5);
    mCallback44 = new OnClickListener(this, 6);
    mCallback41 = new OnClickListener(this, 3);
    mCallback42 = new OnClickListener(this, 4);
    mCallback40 = new OnClickListener(this, 2);
    // Without this, the first executeBindings would see no 0x2 bit and attach no listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR, so the initial all-ones value of mDirtyFlags is replaced by
        // 0x2 alone, the only bit executeBindings tests for listeners.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, whether 0x1 from setViewModel or 0x2 from invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((com.alnonia.android.ui.activity.newtask.NewTaskViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.alnonia.android.ui.activity.newtask.NewTaskViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks a view model change. On its own it attaches nothing, since listeners fetch
      // mViewModel when clicked rather than holding it.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers registered on this binding that the viewModel property changed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no watched fields, no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so bits set by another thread during
      // binding stay for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alnonia.android.ui.activity.newtask.NewTaskViewModel viewModel = mViewModel;
    // True only after invalidateAll. After a bare setViewModel, dirtyFlags is 0x1 and 0x1 & 0x2 is
    // 0, so nothing is re-attached.
    if ((dirtyFlags & 0x2L) != 0) {

      this.imgMinus.setOnClickListener(mCallback39);
      this.mboundView2.setOnClickListener(mCallback40);
      this.switchDeadline.setOnClickListener(mCallback41);
      this.switchNotify.setOnClickListener(mCallback45);
      this.tvSelectDay.setOnClickListener(mCallback44);
      this.tvToday.setOnClickListener(mCallback42);
      this.tvTomorrow.setOnClickListener(mCallback43);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    switch(sourceId) {
      // Case numbers follow the listener ids: 1 imgMinus, 2 mboundView2, 3 switchDeadline, 4
      // tvToday, 5 tvTomorrow, 6 tvSelectDay, 7 switchNotify. Any other id matches no case and
      // does nothing.
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnonia.android.ui.activity.newtask.NewTaskViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before setViewModel, or after it is set to null, is dropped silently.
        if (viewModelJavaLangObjectNull) {



          viewModel.onMinus();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnonia.android.ui.activity.newtask.NewTaskViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onPlus();
        }
        break;
      }
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnonia.android.ui.activity.newtask.NewTaskViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onSwitchDeadLine();
        }
        break;
      }
      case 4: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnonia.android.ui.activity.newtask.NewTaskViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onTvToday();
        }
        break;
      }
      case 5: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnonia.android.ui.activity.newtask.NewTaskViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onTvTomorrow();
        }
        break;
      }
      case 6: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnonia.android.ui.activity.newtask.NewTaskViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onTvSelectDay();
        }
        break;
      }
      case 7: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnonia.android.ui.activity.newtask.NewTaskViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // Reached from switchNotify, which holds mCallback45, the listener created with id 7.
          viewModel.onSwitchNotify();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
