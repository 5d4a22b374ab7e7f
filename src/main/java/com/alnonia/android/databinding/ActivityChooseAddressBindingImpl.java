/*
 * Concrete binding for the address chooser: it maps the inflated views into the parent's fields
 * and wires four click targets to the view model. The constructor builds four OnClickListener
 * objects, each tagged with a source id from 1 to 4, then invalidateAll schedules executeBindings.
 * executeBindings attaches those listeners while the 0x2 bit is set. A click comes back through
 * _internalCallbackOnClick with its source id, reads mViewModel at that moment and calls onSave,
 * onBack or showMap. setViewModel, invalidateAll and executeBindings share mDirtyFlags under the
 * object's lock.
 */
package com.alnonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnonia.android.BR;
import com.alnonia.android.R;

public class ActivityChooseAddressBindingImpl extends ActivityChooseAddressBinding implements com.alnonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with ids are listed; slots 0 to 4 are absent here because mapBindings finds
        // those views by their binding tags.
        sViewsWithIds.put(R.id.rcAddresses, 5);
        sViewsWithIds.put(R.id.layoutMap, 6);
        sViewsWithIds.put(R.id.mapView, 7);
        sViewsWithIds.put(R.id.viewPin, 8);
        sViewsWithIds.put(R.id.imgMarker, 9);
        sViewsWithIds.put(R.id.layoutPlaceDetail, 10);
        sViewsWithIds.put(R.id.tvAddress, 11);
        sViewsWithIds.put(R.id.navBar, 12);
        sViewsWithIds.put(R.id.navLayoutSearch, 13);
        sViewsWithIds.put(R.id.navEdtSearch, 14);
    }

    public ActivityChooseAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indices 0 to 14, the highest being navEdtSearch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityChooseAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position into the parent constructor; contentView comes from slot 0
        // and the four clickable views from slots 1 to 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (org.osmdroid.views.MapView) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[8]
            );
        // Clears the binding tags mapBindings used to locate these views.
        this.btnSave.setTag(null);
        this.contentView.setTag(null);
        this.navBtnBack.setTag(null);
        this.navBtnBack2.setTag(null);
        this.navBtnMap.setTag(null);
        // Records this binding on the root so a later lookup on that view returns it.
        setRootTag(root);
        // listeners
        mCallback10 = new com.alnonia.android.generated.callback.OnClickListener(this, 3);
        // Each listener's second argument is the source id passed back on click (mCallback10 above
        // uses 3, these use 4, 2 and 1); the switch in _internalCallbackOnClick must use the same
        // numbers.
        mCallback11 = new com.alnonia.android.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.alnonia.android.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.alnonia.android.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests before attaching the click listeners.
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
        // Only BR.viewModel is accepted; any other id leaves variableSet false so the caller knows
        // nothing was stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.alnonia.android.ui.activity.myplaces.chooseaddress.ChooseAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alnonia.android.ui.activity.myplaces.chooseaddress.ChooseAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; it does not re-attach listeners, which needs
            // 0x2, and the handlers read mViewModel at click time anyway.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is nothing to react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so a change made during the rest of
            // this pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alnonia.android.ui.activity.myplaces.chooseaddress.ChooseAddressViewModel viewModel = mViewModel;
        // Example: after invalidateAll the word is 0x2 and the test passes; after only
        // setViewModel it is 0x1 and the listeners are not set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSave.setOnClickListener(mCallback8);
            this.navBtnBack.setOnClickListener(mCallback9);
            this.navBtnBack2.setOnClickListener(mCallback10);
            this.navBtnMap.setOnClickListener(mCallback11);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the listener's constructor: 1 is btnSave, 2 navBtnBack,
        // 3 navBtnBack2 and 4 navBtnMap.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.alnonia.android.ui.activity.myplaces.chooseaddress.ChooseAddressViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Clicks before a model is set, or after it is cleared, do nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSave();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.alnonia.android.ui.activity.myplaces.chooseaddress.ChooseAddressViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBack();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.alnonia.android.ui.activity.myplaces.chooseaddress.ChooseAddressViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // navBtnBack2 calls the same handler as navBtnBack.
                    viewModel.onBack();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.alnonia.android.ui.activity.myplaces.chooseaddress.ChooseAddressViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Handled by the view model; this binding changes no map view itself.
                    viewModel.showMap();
                }
                break;
            }
        }
    }
    // Listeners
    private final View.OnClickListener mCallback10;
    /**
     * The four listeners are final and created in the constructor, so each pass that attaches them
     * reuses the same objects.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback8;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
