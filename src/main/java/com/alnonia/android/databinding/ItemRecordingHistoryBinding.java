/*
 * Binds the item_recording_history layout. Its SwipeRevealLayout root holds two FrameLayouts, an
 * ImageView, a SpinKitView, a CustomSeekBar and three text views. inflate builds the tree, and
 * bind resolves every child once into a final field or throws naming the first missing one. The
 * swipeRevealLayout field is the root itself, so it and getRoot return the same object.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonia.android.R;
import com.alnonia.android.views.CustomSeekBar;
import com.alnonia.android.views.SwipeRevealLayout;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ItemRecordingHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final SpinKitView loadingView;

  /**
   * Typed as CustomSeekBar, so the view under R.id.progressRecording must be of that class. A view
   * of another class under this id makes bind fail with ClassCastException at the assignment.
   */
  @NonNull
  public final CustomSeekBar progressRecording;

  /**
   * Never looked up as a child: bind fills it with the root, so it is the same object as rootView.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout viewMain;

  private ItemRecordingHistoryBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout btnDelete, @NonNull ImageView btnPlay, @NonNull SpinKitView loadingView,
      @NonNull CustomSeekBar progressRecording, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull TextView tvDate, @NonNull TextView tvRecordingTime, @NonNull TextView tvTime,
      @NonNull FrameLayout viewMain) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPlay = btnPlay;
    this.loadingView = loadingView;
    this.progressRecording = progressRecording;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvDate = tvDate;
    this.tvRecordingTime = tvRecordingTime;
    this.tvTime = tvTime;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the SwipeRevealLayout root that bind
    // expects. When attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_recording_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordingHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in field order and stop at the first null. If loadingView is missing, id
    // is R.id.loadingView, and progressRecording and all later views are never searched.
    missingId: {
      FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, R.id.btnDelete);
      if (btnDelete == null) {
        id = R.id.btnDelete;
        break missingId;
      }

      ImageView btnPlay = ViewBindings.findChildViewById(rootView, R.id.btnPlay);
      if (btnPlay == null) {
        id = R.id.btnPlay;
        break missingId;
      }

      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        id = R.id.loadingView;
        break missingId;
      }

      CustomSeekBar progressRecording = ViewBindings.findChildViewById(rootView, R.id.progressRecording);
      if (progressRecording == null) {
        id = R.id.progressRecording;
        break missingId;
      }

      // A cast rather than a search. It throws ClassCastException for a root of another type, and
      // is reached only once the four earlier lookups have succeeded.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        id = R.id.tvDate;
        break missingId;
      }

      TextView tvRecordingTime = ViewBindings.findChildViewById(rootView, R.id.tvRecordingTime);
      if (tvRecordingTime == null) {
        id = R.id.tvRecordingTime;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      FrameLayout viewMain = ViewBindings.findChildViewById(rootView, R.id.viewMain);
      if (viewMain == null) {
        id = R.id.viewMain;
        break missingId;
      }

      return new ItemRecordingHistoryBinding((SwipeRevealLayout) rootView, btnDelete, btnPlay,
          loadingView, progressRecording, swipeRevealLayout, tvDate, tvRecordingTime, tvTime,
          viewMain);
    }
    // Maps the id to a name such as package:id/loadingView for the exception message, so the
    // failure names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
