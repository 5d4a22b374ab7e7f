/*
 * Declares the data binding type for the layout_online_recording layout: an abstract
 * ViewDataBinding whose constructor sets four public views once. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_online_recording. Both bind overloads go
 * through ViewDataBinding.bind with the same id, so the library creates the concrete instance.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.alnonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class LayoutOnlineRecordingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnBalance;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvConnecting;
    /**
     * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding; only the four
     * view references are stored here.
     */
    protected LayoutOnlineRecordingBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, LinearLayout btnBalance, LinearProgressIndicator progressIndicator,
                                           TextView tvBalance, TextView tvConnecting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBalance = btnBalance;
        this.progressIndicator = progressIndicator;
        this.tvBalance = tvBalance;
        this.tvConnecting = tvConnecting;
    }

    @NonNull
    public static LayoutOnlineRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component, then delegates to the four-argument overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutOnlineRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are forwarded as given; the layout id fixes which binding is
        // produced.
        return ViewDataBinding.<LayoutOnlineRecordingBinding>inflateInternal(inflater, R.layout.layout_online_recording, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutOnlineRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutOnlineRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to root null and attachToRoot false: the view is inflated detached.
        return ViewDataBinding.<LayoutOnlineRecordingBinding>inflateInternal(inflater, R.layout.layout_online_recording, null, false, component);
    }
    public static LayoutOnlineRecordingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutOnlineRecordingBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a general ViewDataBinding for the layout id; the cast narrows
        // it to this type.
        return (LayoutOnlineRecordingBinding)bind(component, view, R.layout.layout_online_recording);
    }
}
