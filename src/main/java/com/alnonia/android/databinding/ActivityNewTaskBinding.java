/*
 * Holds typed references to the views of layout R.layout.activity_new_task, plus the
 * NewTaskViewModel variable that layout binds. Every static factory ends in ViewDataBinding's
 * inflateInternal or bind with that layout id, so the library builds the object and runs the
 * protected constructor. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * setViewModel is abstract; ActivityNewTaskBindingImpl stores the value in mViewModel, which
 * getViewModel returns.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonia.android.R;
import com.alnonia.android.ui.activity.newtask.NewTaskViewModel;

public abstract class ActivityNewTaskBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final AppCompatImageView imgMinus;

  /**
   * A nested binding for the included navigation layout, not a plain view; its own fields reach
   * that layout's views.
   */
  @NonNull
  public final LayoutNavigationBinding include;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rcChildren;

  @NonNull
  public final ImageView switchDeadline;

  @NonNull
  public final ImageView switchNotify;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvNumberReward;

  @NonNull
  public final TextView tvSelectDay;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTomorrow;

  @Bindable
  protected NewTaskViewModel mViewModel;

  protected ActivityNewTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EditText edtMessage, AppCompatImageView imgMinus,
      LayoutNavigationBinding include, LinearLayout layoutTime, LinearLayout linearLayout,
      RecyclerView rcChildren, ImageView switchDeadline, ImageView switchNotify,
      TextView textView2, TextView textView4, TextView tvNumberReward, TextView tvSelectDay,
      TextView tvToday, TextView tvTomorrow) {
    // The base class is set up first, and only then are the fields assigned; each field is final,
    // so the view references stay fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.edtMessage = edtMessage;
    this.imgMinus = imgMinus;
    this.include = include;
    this.layoutTime = layoutTime;
    this.linearLayout = linearLayout;
    this.rcChildren = rcChildren;
    this.switchDeadline = switchDeadline;
    this.switchNotify = switchNotify;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.tvNumberReward = tvNumberReward;
    this.tvSelectDay = tvSelectDay;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
  }

  /**
   * A null argument is accepted and stored, so click handlers must allow for a missing view model.
   */
  public abstract void setViewModel(@Nullable NewTaskViewModel viewModel);

  @Nullable
  public NewTaskViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ActivityNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast target is fixed by the layout id, so passing another layout here would produce the
    // wrong binding type.
    return ViewDataBinding.<ActivityNewTaskBinding>inflateInternal(inflater, R.layout.activity_new_task, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewTaskBinding>inflateInternal(inflater, R.layout.activity_new_task, null, false, component);
  }

  /**
   * For a view already inflated from activity_new_task, for example in an activity that set the
   * content view itself.
   */
  public static ActivityNewTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewTaskBinding)bind(component, view, R.layout.activity_new_task);
  }
}
