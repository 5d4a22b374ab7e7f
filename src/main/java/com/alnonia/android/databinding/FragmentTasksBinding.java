/*
 * Holds the views of the fragment_tasks layout plus a bindable TasksViewModel, and supplies static
 * factories that turn that layout or an existing view into a binding. Each inflate and bind
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards
 * to its overload that takes a component. That overload hands R.layout.fragment_tasks to the data
 * binding library, which creates the concrete subclass that calls the protected constructor and
 * implements setViewModel. The view fields are final and set once in that constructor, while
 * mViewModel can change later.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnonia.android.R;
import com.alnonia.android.ui.fragment.tasks.TasksViewModel;

public abstract class FragmentTasksBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView btnAddNewTask;

  @NonNull
  public final RecyclerView rcArchive;

  @NonNull
  public final RecyclerView rcTopical;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvArchive;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTopical;

  @Bindable
  protected TasksViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the view arguments arrive already resolved
   * from the inflated hierarchy and are stored as given, without checks.
   */
  protected FragmentTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatImageView btnAddNewTask,
      RecyclerView rcArchive, RecyclerView rcTopical, SwipeRefreshLayout swipeRefresh,
      TextView tvArchive, TextView tvNoData, TextView tvTopical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.btnAddNewTask = btnAddNewTask;
    this.rcArchive = rcArchive;
    this.rcTopical = rcTopical;
    this.swipeRefresh = swipeRefresh;
    this.tvArchive = tvArchive;
    this.tvNoData = tvNoData;
    this.tvTopical = tvTopical;
  }

  /**
   * Left to the concrete subclass, which decides how a new model, or null, is applied to the bound
   * views.
   */
  public abstract void setViewModel(@Nullable TasksViewModel viewModel);

  /**
   * Returns whatever mViewModel holds at the moment, which is null until something assigns a
   * model.
   */
  @Nullable
  public TasksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The data binding library inflates fragment_tasks against parent, attaches it only when
    // attachToParent is true, and returns the matching binding instance.
    return ViewDataBinding.<FragmentTasksBinding>inflateInternal(inflater, R.layout.fragment_tasks, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attachment, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentTasksBinding>inflateInternal(inflater, R.layout.fragment_tasks, null, false, component);
  }

  @NonNull
  public static FragmentTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTasksBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_tasks layout; the cast narrows the
    // library's general binding result to this type.
    return (FragmentTasksBinding)bind(component, view, R.layout.fragment_tasks);
  }
}
