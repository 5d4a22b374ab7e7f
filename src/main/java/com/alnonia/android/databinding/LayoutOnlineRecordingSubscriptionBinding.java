/*
 * Declares the data binding type for layout_online_recording_subscription: an abstract
 * ViewDataBinding exposing seven views, among them a WebView, all assigned once in the
 * constructor. The public inflate and bind overloads fetch DataBindingUtil.getDefaultComponent()
 * and forward to deprecated overloads that take an explicit component. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_online_recording_subscription. The library produces the concrete instance from
 * that layout id.
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.R;

public abstract class LayoutOnlineRecordingSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final Button btnBuy;
    @NonNull
    public final LinearLayout btnOption1;
    @NonNull
    public final LinearLayout btnOption2;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ConstraintLayout layoutSelection;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final WebView webView;
    /**
     * The first three arguments go to ViewDataBinding unchanged; the remaining seven are stored as
     * the public final view fields.
     */
    protected LayoutOnlineRecordingSubscriptionBinding(Object _bindingComponent, View _root,
                                                       int _localFieldCount, Button btnBuy, LinearLayout btnOption1, LinearLayout btnOption2,
                                                       ImageView ivBack, ConstraintLayout layoutSelection, TextView textView6, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.btnOption1 = btnOption1;
        this.btnOption2 = btnOption2;
        this.ivBack = ivBack;
        this.layoutSelection = layoutSelection;
        this.textView6 = textView6;
        this.webView = webView;
    }

    @NonNull
    public static LayoutOnlineRecordingSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Picks up the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutOnlineRecordingSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are forwarded as given, so attaching is decided inside the
        // library's inflate rather than by an explicit addView.
        return ViewDataBinding.<LayoutOnlineRecordingSubscriptionBinding>inflateInternal(inflater, R.layout.layout_online_recording_subscription, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutOnlineRecordingSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutOnlineRecordingSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        // Same as the four-argument overload with root null and attachToRoot false, so the result
        // is detached.
        return ViewDataBinding.<LayoutOnlineRecordingSubscriptionBinding>inflateInternal(inflater, R.layout.layout_online_recording_subscription, null, false, component);
    }

    public static LayoutOnlineRecordingSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOnlineRecordingSubscriptionBinding bind(@NonNull View view,
                                                                @Nullable Object component) {
        // ViewDataBinding.bind returns the library's binding for the layout id; the cast narrows
        // it to this abstract type.
        return (LayoutOnlineRecordingSubscriptionBinding)bind(component, view, R.layout.layout_online_recording_subscription);
    }
}
