/*
 * Keeps the reading-coins screen in step with a ReadingGiveCoinsViewModel and a Presenter through
 * the Android data binding library. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the three LiveData values, and pushes text and visibility only to views whose
 * bits changed. The first pass comes from invalidateAll in the constructor, and that pass also
 * wires the back-button listener and the status-bar padding. Clicks reach the presenter through
 * _internalCallbackOnClick, which reads the current presenter at click time.
 */
package com.tellefen.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;
import com.tellefen.usercenter.generated.callback.OnClickListener;

public class ReadingGiveCoinsActivityBindingImpl extends ReadingGiveCoinsActivityBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slots in the bindings array;
        // slots 0 to 6 are found through layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_today_readend, 7);
        sViewsWithIds.put(R.id.layout_reading_time, 8);
        sViewsWithIds.put(R.id.tv_today_refresh, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ReadingGiveCoinsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into an array of 11 slots, indices 0 to 10, which the private
        // constructor unpacks by fixed position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReadingGiveCoinsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed LiveData fields, matching the local ids 0, 1 and 2 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            );
        // Clears the lookup tag each bound view carried in the layout, now that mapBindings has
        // found it.
        this.ivBack.setTag(null);
        this.ivReadingAgainTimeBg.setTag(null);
        this.layoutReadingAgainTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.viewStatusbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits; 0x20 alone is enough because
                // every mask in executeBindings includes 0x20, so all views are refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable was not applied; a value of
        // the wrong type fails the cast with a ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.tellefen.usercenter.viewmodel.ReadingGiveCoinsViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.tellefen.usercenter.viewmodel.ReadingGiveCoinsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three value masks, so a new view model reloads every LiveData and
            // moves the observers to the new instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 appears in no mask in executeBindings, so a presenter change updates no
            // view; the click handler simply reads the new value when a click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateLiveDataRegistration; any other id returns
        // false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmReadTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmReadTimeFinish((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmSurplusReadTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmReadTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmReadTime, int fieldId) {
        // LiveData reports changes with BR._all; returning true makes the base class schedule a
        // rebind, which then recomputes only the readTime text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReadTimeFinish(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmReadTimeFinish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSurplusReadTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSurplusReadTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means bits set by another thread during
        // this pass survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmReadTime = null;
        boolean vmReadTimeFinishInverse = false;
        java.lang.String stringValueOfVmReadTime = null;
        java.lang.String stringValueOfVmSurplusReadTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmReadTimeFinish = null;
        java.lang.Boolean vmReadTimeFinishGetValue = null;
        com.tellefen.usercenter.viewmodel.ReadingGiveCoinsViewModel vm = mVm;
        java.lang.Integer vmReadTimeGetValue = null;
        java.lang.Integer vmSurplusReadTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmSurplusReadTime = null;

        // 0x2f is the union of the three value masks below, so the block is skipped when only the
        // presenter bit 0x10 is set.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is 0x20, 0x8 and 0x1: a full refresh, a new view model or a readTime change.
            // For example, after invalidateAll the flags are 0x20, and 0x20 & 0x29 = 0x20, so this
            // block runs.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.readTime
                        vmReadTime = vm.getReadTime();
                    }
                    // Called even when vm is null; passing null clears any observer left on an
                    // earlier view model's readTime.
                    updateLiveDataRegistration(0, vmReadTime);


                    if (vmReadTime != null) {
                        // read vm.readTime.getValue()
                        vmReadTimeGetValue = vmReadTime.getValue();
                    }


                    // A null view model, LiveData or value leaves the string null, and that null
                    // is what reaches mboundView3.
                    if (vmReadTimeGetValue != null) {
                        // read (vm.readTime.getValue()).toString()
                        stringValueOfVmReadTime = (vmReadTimeGetValue).toString();
                    }
            }
            // 0x2a covers a full refresh, a new view model and readTimeFinish. safeUnbox turns a
            // null Boolean into false, so with no view model or no value yet the inverse is true;
            // only an explicit true value yields false.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.readTimeFinish
                        vmReadTimeFinish = vm.getReadTimeFinish();
                    }
                    updateLiveDataRegistration(1, vmReadTimeFinish);


                    if (vmReadTimeFinish != null) {
                        // read vm.readTimeFinish.getValue()
                        vmReadTimeFinishGetValue = vmReadTimeFinish.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.readTimeFinish.getValue())
                    vmReadTimeFinishInverse = androidx.databinding.ViewDataBinding.safeUnbox(vmReadTimeFinishGetValue);

                // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.readTimeFinish.getValue())
                vmReadTimeFinishInverse = !vmReadTimeFinishInverse;
            }
            // 0x2c covers a full refresh, a new view model and surplusReadTime; the result feeds
            // mboundView6 the same way readTime feeds mboundView3.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.surplusReadTime
                        vmSurplusReadTime = vm.getSurplusReadTime();
                    }
                    updateLiveDataRegistration(2, vmSurplusReadTime);


                    if (vmSurplusReadTime != null) {
                        // read vm.surplusReadTime.getValue()
                        vmSurplusReadTimeGetValue = vmSurplusReadTime.getValue();
                    }


                    if (vmSurplusReadTimeGetValue != null) {
                        // read (vm.surplusReadTime.getValue()).toString()
                        stringValueOfVmSurplusReadTime = (vmSurplusReadTimeGetValue).toString();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // These two depend on no variable, so they run only on a full refresh (bit 0x20),
            // which the constructor triggers.
            this.ivBack.setOnClickListener(mCallback20);
            com.selnerex.config.tool.BindingToolKt.addStatusBarHeight(this.viewStatusbar, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Both views receive the same inverted flag, so they are always driven together.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.ivReadingAgainTimeBg, vmReadTimeFinishInverse);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.layoutReadingAgainTime, vmReadTimeFinishInverse);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfVmReadTime);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfVmSurplusReadTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, the click is dropped silently.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.readTime
        flag 1 (0x2L): vm.readTimeFinish
        flag 2 (0x4L): vm.surplusReadTime
        flag 3 (0x8L): vm
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
