/*
 * Connects the fragment_records layout to a RecordsViewModel. It locates every view in one pass,
 * attaches two click listeners that forward to the view model, and keeps the two included bindings
 * in step with its own state. A long bitmask, mDirtyFlags, records what changed: setters and
 * child-change callbacks set bits and request a rebind, and executeBindings later clears the mask
 * and acts only on the bits that gate work. Clicks arrive in _internalCallbackOnClick with a
 * source id that selects the view-model method to run. The model is read at click time, so a later
 * setViewModel takes effect without reattaching listeners. Invalidation, pending-binding checks
 * and the lifecycle owner are passed on to both included bindings.
 */
package com.alnonia.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.BR;
import com.alnonia.android.R;

public class FragmentRecordsBindingImpl extends FragmentRecordsBinding implements com.alnonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 slots match the array size that mapBindings fills. The ConstraintLayout in slot 1
        // holds two includes whose bindings land in slots 4 and 5, which the constructor casts to
        // the two included binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_online_recording", "layout_online_recording_subscription"},
            new int[] {4, 5},
            new int[] {R.layout.layout_online_recording,
                R.layout.layout_online_recording_subscription});
        // Id-to-slot table for views found by id. For example, R.id.loadingView maps to 16, and
        // the constructor casts bindings[16] to SpinKitView. Slots 0 to 3 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imvMenu, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.guideLine1, 8);
        sViewsWithIds.put(R.id.layoutRecordSound, 9);
        sViewsWithIds.put(R.id.layout_online_recording, 10);
        sViewsWithIds.put(R.id.tvRecordingHistory, 11);
        sViewsWithIds.put(R.id.frameLayout, 12);
        sViewsWithIds.put(R.id.swipeRefresh, 13);
        sViewsWithIds.put(R.id.rcRecordingHistory, 14);
        sViewsWithIds.put(R.id.tvNoData, 15);
        sViewsWithIds.put(R.id.loadingView, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The root FrameLayout in slot 0 and the ConstraintLayout in slot 1. Within this class both
     * are used only in the constructor, where their tags are cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Both listeners are built once in the constructor, mCallback13 with id 2 and mCallback12 with
     * id 1. Those ids are what _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    /**
     * mapBindings walks root and fills a 17-slot array using sIncludes and sViewsWithIds, then
     * passes it to the private constructor.
     */
    public FragmentRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the local field count, one for each included binding, matching
        // localFieldId 0 and 1 in onFieldChange. Indexes follow the slot tables: bindings[3]
        // becomes btnOnlineRecording and bindings[2] becomes btnRecordSoundAroundBaby.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[16]
            , (com.alnonia.android.databinding.LayoutOnlineRecordingBinding) bindings[4]
            , (com.alnonia.android.databinding.LayoutOnlineRecordingSubscriptionBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            );
        // Slots 0 to 3, which are absent from sViewsWithIds, have their tags cleared once the
        // views are held in fields.
        this.btnOnlineRecording.setTag(null);
        this.btnRecordSoundAroundBaby.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of each included binding, so their changes report to
        // this binding and their rebinds are driven from here.
        setContainedBinding(this.onlinerecordingLayout1);
        setContainedBinding(this.onlinerecordingLayout2);
        // Tags root with this binding so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.alnonia.android.generated.callback.OnClickListener(this, 2);
        // Id 1 routes to startRecording; mCallback13 above uses id 2 for startOnlineRecording.
        mCallback12 = new com.alnonia.android.generated.callback.OnClickListener(this, 1);
        // Sets flag 3 and invalidates the children, so the first executeBindings attaches both
        // click listeners and runs both included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set. Here it is overwritten with 0x8, flag 3,
                // which is the only bit that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        onlinerecordingLayout1.invalidateAll();
        onlinerecordingLayout2.invalidateAll();
        // The children were invalidated first, so the single rebind requested here runs them as
        // well through executeBindingsOn.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the ones executeBindings does not test.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also makes this binding pending, because they
        // run from its executeBindings.
        if (onlinerecordingLayout1.hasPendingBindings()) {
            return true;
        }
        if (onlinerecordingLayout2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((com.alnonia.android.ui.fragment.records.RecordsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alnonia.android.ui.fragment.records.RecordsViewModel ViewModel) {
        // Stores the model, sets flag 2, notifies observers of BR.viewModel and requests a rebind.
        // Flag 2 gates no work in executeBindings; the new model is simply picked up by the next
        // click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to both included bindings so they observe with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        onlinerecordingLayout1.setLifecycleOwner(lifecycleOwner);
        onlinerecordingLayout2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the two included bindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOnlinerecordingLayout1((com.alnonia.android.databinding.LayoutOnlineRecordingBinding) object, fieldId);
            case 1 :
                return onChangeOnlinerecordingLayout2((com.alnonia.android.databinding.LayoutOnlineRecordingSubscriptionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnlinerecordingLayout1(com.alnonia.android.databinding.LayoutOnlineRecordingBinding OnlinerecordingLayout1, int fieldId) {
        // Only fieldId 0 counts as a change of the first include. It sets flag 0 and returns true,
        // and any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnlinerecordingLayout2(com.alnonia.android.databinding.LayoutOnlineRecordingSubscriptionBinding OnlinerecordingLayout2, int fieldId) {
        // Same rule for the second include, setting flag 1 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change made during the rest of this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alnonia.android.ui.fragment.records.RecordsViewModel viewModel = mViewModel;
        // Only flag 3 gates work here, so listeners are attached after invalidateAll but not on
        // later passes. For example, setViewModel alone leaves dirtyFlags at 0x4, and 0x4 & 0x8 is
        // 0, so the listeners are not touched.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnOnlineRecording.setOnClickListener(mCallback13);
            this.btnRecordSoundAroundBaby.setOnClickListener(mCallback12);
        }
        // Both included bindings are executed on every pass regardless of this mask; each one
        // decides from its own state whether there is work.
        executeBindingsOn(onlinerecordingLayout1);
        executeBindingsOn(onlinerecordingLayout2);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the listener was built with: 2 for btnOnlineRecording and 1 for
        // btnRecordSoundAroundBaby. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.alnonia.android.ui.fragment.records.RecordsViewModel viewModel1 = mViewModel;


                // mViewModel is copied to a local and null-checked, so a click before
                // setViewModel, or after it has been set to null, is ignored.
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.startOnlineRecording();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.alnonia.android.ui.fragment.records.RecordsViewModel viewModel1 = mViewModel;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    // Same null-guarded pattern, here calling startRecording for the
                    // sound-recording button.
                    viewModel1.startRecording();
                }
                break;
            }
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onlinerecordingLayout1
        flag 1 (0x2L): onlinerecordingLayout2
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
