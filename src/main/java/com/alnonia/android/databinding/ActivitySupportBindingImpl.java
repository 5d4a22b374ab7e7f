/*
 * Connects the support chat layout to SupportViewModel through four click callbacks. mapBindings
 * fills 15 slots: slots 0 to 4 by binding tag (root, back, attachment, microphone, tips) and slots
 * 5 to 14 by id from sViewsWithIds. The private constructor casts them into the base fields,
 * clears the tags and builds one OnClickListener per clickable view. mDirtyFlags uses bit 0x1 for
 * the view model and 0x2 for a full rebind, and executeBindings attaches the listeners only when
 * 0x2 is set. Each click re-reads mViewModel, so the model may be set before or after the first
 * bind.
 */
package com.alnonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.BR;
import com.alnonia.android.R;
import com.alnonia.android.generated.callback.OnClickListener;

/**
 * The four tagged views (back, attachment, microphone, tips) route their clicks through
 * _internalCallbackOnClick by source id, as in ActivityChatBindingImpl.
 */
public class ActivitySupportBindingImpl extends ActivitySupportBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only tags and ids place views into slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navBar, 5);
        sViewsWithIds.put(R.id.navTvTitle, 6);
        sViewsWithIds.put(R.id.rcChat, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.tvNoData, 9);
        sViewsWithIds.put(R.id.tvQuickChat, 10);
        sViewsWithIds.put(R.id.layoutInput, 11);
        sViewsWithIds.put(R.id.edtChat, 12);
        sViewsWithIds.put(R.id.btnSend, 13);
        sViewsWithIds.put(R.id.icBtnSend, 14);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    public ActivitySupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 5 tagged views plus 10 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (com.alnonia.android.views.QuickActionTextView) bindings[10]
            );
        this.btnMic.setTag(null);
        this.btnSendAttachment.setTag(null);
        this.btnShowTip.setTag(null);
        this.navBtnBack.setTag(null);
        // Slot 0, the outer RelativeLayout, is the tagged root; setRootTag then ties the root view
        // to this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new OnClickListener(this, 1);
        mCallback61 = new OnClickListener(this, 2);
        mCallback62 = new OnClickListener(this, 3);
        mCallback63 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; assigning it replaces a pending 0x1.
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
        // Only BR.viewModel is accepted; other ids return false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.alnonia.android.ui.activity.support.SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alnonia.android.ui.activity.support.SupportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests 0x1, so this rebind changes no views; the new model is
            // read at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the pass trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alnonia.android.ui.activity.support.SupportViewModel viewModel = mViewModel;
        // Listeners are attached only on full invalidation; clicks read mViewModel when they happen.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each listener's id picks its case: tapping btnMic runs mCallback62, whose id 3
            // reaches viewModel.onMic().
            this.btnMic.setOnClickListener(mCallback62);
            this.btnSendAttachment.setOnClickListener(mCallback61);
            this.btnShowTip.setOnClickListener(mCallback63);
            this.navBtnBack.setOnClickListener(mCallback60);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener; an id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alnonia.android.ui.activity.support.SupportViewModel viewModel = mViewModel;

                // The check runs on the local copy: a tap before setViewModel, or after the model
                // is set to null, is ignored, and the same holds for every case below.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBack();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alnonia.android.ui.activity.support.SupportViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Reached from btnSendAttachment through mCallback61.
                    viewModel.onAttachmentTapped();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alnonia.android.ui.activity.support.SupportViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMic();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alnonia.android.ui.activity.support.SupportViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Reached from btnShowTip (id 4); what gets shown or hidden is left to the
                    // view model.
                    viewModel.showHideTip();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
