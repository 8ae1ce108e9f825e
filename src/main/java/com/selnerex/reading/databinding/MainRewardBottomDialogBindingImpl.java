/*
 * Binds a layout of twelve mapped views to a reward view model and a click presenter.
 * setViewModel, setPresenter and the field-change callbacks set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the instance lock and redoes
 * only the steps the bits select. The reward count reaches the screen as text in textView2, and
 * later changes to that ObservableInt return through onFieldChange once it is registered. Two
 * click listeners on imageView1 and imageView3 pass taps to whatever presenter is set at the
 * moment of the tap.
 */
package com.selnerex.reading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.reading.BR;
import com.selnerex.reading.R;

import com.selnerex.reading.generated.callback.ClickDispatcher;

public class MainRewardBottomDialogBindingImpl extends MainRewardBottomDialogBinding implements ClickDispatcher.ClickCallback {

    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; executeBindings never touches these
     * views, they are only looked up by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Both listeners are final and built once in the constructor; mCallback7 carries source id 2
     * and mCallback6 carries source id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * The root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Id-mapped views fill slots 4 to 11, and slots 0 to 3 go to the tagged root, imageView1,
        // textView2 and imageView3, which is why the array passed to mapBindings has 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_bg, 4);
        sViewsWithIds.put(R.id.iv_header_bg, 5);
        sViewsWithIds.put(R.id.iv_header, 6);
        sViewsWithIds.put(R.id.tv_author_name, 7);
        sViewsWithIds.put(R.id.tv_author_thanks, 8);
        sViewsWithIds.put(R.id.recyclerView_rewardList, 9);
        sViewsWithIds.put(R.id.textView_rewardBtn, 10);
        sViewsWithIds.put(R.id.textView_rewardNumTitle, 11);
    }

    public MainRewardBottomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and puts each view in its slot, so the second
        // constructor can pick views by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public MainRewardBottomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots and matches the two cases of onFieldChange; each
        // cast picks the slot for one superclass parameter, so argument order must follow that
        // constructor's parameter order.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        // Clears the tag each bound view carried for the lookup in mapBindings.
        this.imageView1.setTag(null);
        this.imageView3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new ClickDispatcher(this, 2);
        mCallback6 = new ClickDispatcher(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with the invalidate-all bit, so the
        // first pass attaches the listeners and writes the count text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside both masks tested by executeBindings (0x15 and 0x10), so this
                // single bit reruns every step.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one set after the last pass took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell the value was not used; an object of
        // the wrong type for a known id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selnerex.reading.viewmodel.RewardViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.selnerex.config.global.bean.AccountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selnerex.reading.viewmodel.RewardViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind reads the new model; 0x4 is
        // inside mask 0x15, so only the count and text step reruns, not the listener setup.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAc(@Nullable com.selnerex.config.global.bean.AccountBean Account) {
        this.mAccount = Account;
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No step in executeBindings tests 0x8, because _internalCallbackOnClick reads
            // mPresenter at tap time, so a new presenter takes effect on the next tap.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, with 0 for the reward counter; a
        // true result means a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeRewardNum((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeAc((com.selnerex.config.global.bean.AccountBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRewardNum(androidx.databinding.ObservableInt RewardNum, int fieldId) {
        // Only property id BR._all marks the count dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAc(com.selnerex.config.global.bean.AccountBean Account, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that lands during
            // the pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt RewardNum = null;
        int rewardNumA = 0;
        java.lang.String rewardNumConvertString = null;
        // Read once into a local, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        com.selnerex.reading.viewmodel.RewardViewModel viewModel = mViewModel;

        // 0x15 is 0x10 | 0x4 | 0x1: full invalidation, a new model, or a changed count. For
        // example, a count going from 3 to 8 sets 0x1 through onChangeRewardNum, 0x1 & 0x15 is
        // non-zero, and textView2 shows "8".
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.RewardNum
                    RewardNum = viewModel.getRewardCount();
                }
                // This runs even when RewardNum is null, which drops any counter held in slot 0,
                // so an old model's counter no longer marks this binding dirty.
                updateRegistration(0, RewardNum);


                if (RewardNum != null) {
                    // read viewModel.RewardNum.a
                    rewardNumA = RewardNum.get();
                }


                // read String.valueOf(viewModel.RewardNum.a)
                rewardNumConvertString = java.lang.String.valueOf(rewardNumA);
        }
        // Runs only after invalidateAll; the listeners are final objects, so attaching them once
        // per full invalidation is enough.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imageView1.setOnClickListener(mCallback6);
            this.imageView3.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, rewardNumConvertString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.selnerex.config.base.Presenter presenter = mPresenter;



        // Both source ids do the same thing, so the presenter tells the two images apart only
        // through the view it receives.
        switch(sourceId) {
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rewardNum.a
        flag 1 (0x2L): account
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): presenter
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
