/*
 * Binds the reward dialog layout to a RewardDialogViewModel and a Presenter. The layout's twelve
 * views are located once through mapBindings, and three of them get click listeners that forward
 * to the presenter. Setters and LiveData change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the same lock, then
 * refreshes only the views whose bits are set. The head URL, name and selected-tab LiveData
 * objects are observed in registration slots 0, 1 and 3. They are fetched and registered again
 * whenever the view model bit is dirty.
 */
package com.selnerex.read.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.read.BR;
import com.selnerex.read.R;

import ui.click.adapter.ClickListenerAdapter;

public class ReadDialogFragmentRewardBindingImpl extends ReadDialogFragmentRewardBinding implements ClickListenerAdapter.AdapterClickCallback {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by resource id and put at bindings slots 7 to 11; mapBindings
        // fills slots 0 to 6 with the remaining views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_head, 7);
        sViewsWithIds.put(R.id.tv_nick_name_tab, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.tv_reward_num_tips, 10);
        sViewsWithIds.put(R.id.bottom_line, 11);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once in the constructor and never replaced, so rebinding reattaches the same listener
     * objects.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    // Dirty flags: 0x1 viewModel.imageUrl, 0x2 viewModel.title, 0x4 ac, 0x8 viewModel.rewardCount,
    // 0x10 viewModel, 0x20 presenter, 0x40 all views
    public long mDirtyFlags = -1L;

    public ReadDialogFragmentRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: one slot for each view index 0 to 11 cast in the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ReadDialogFragmentRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observation slots; ids 0 to 3 are the ones passed to
        // updateLiveDataRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 4
                , (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[7]
                );
        // mapBindings used the tags to locate these views; once the views are held in fields the
        // tags are cleared.
        this.ivClose.setTag(null);
        this.ivReward.setTag(null);
        this.ivUserIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNickName.setTag(null);
        this.tvRecharge.setTag(null);
        this.tvRewardCount.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // listeners
        mCallback1 = new ui.click.adapter.ClickListenerAdapter(this, 3);
        mCallback2 = new ui.click.adapter.ClickListenerAdapter(this, 1);
        mCallback3 = new ui.click.adapter.ClickListenerAdapter(this, 2);
        // Sets the all-views bit so the first executeBindings attaches the listeners and fills
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 is inside every mask tested in
                // executeBindings (0x5b, 0x51, 0x52, 0x58 and 0x40), so a full invalidation
                // re-reads and rewrites every bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed; the read is locked because setters
            // and change callbacks write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not use, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selnerex.read.viewmodel.RewardDialogViewModel) variable);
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
    public void setViewModel(@Nullable com.selnerex.read.viewmodel.RewardDialogViewModel ViewModel) {
        // Bit 0x10 is part of masks 0x51, 0x52 and 0x58. The next pass therefore fetches all three
        // LiveData from the new model and moves the observers onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Only stores the account. No dirty bit is set and no rebind is requested, so no view changes
     * from this call alone.
     */
    public void setAc(@Nullable com.selnerex.config.global.bean.AccountBean Account) {
        this.mAccount = Account;
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        // Bit 0x20 appears in none of the masks tested in executeBindings. The presenter is read
        // when a click arrives, not while binding.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that the object was registered under. Ids outside 0 to 3 report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAc((com.selnerex.config.global.bean.AccountBean) object, fieldId);
            case 3 :
                return onChangeRewardCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRewardCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRewardCount, int fieldId) {
        // Only the whole-object change id marks the bit and returns true. Any other field id
        // returns false, so the change is not treated as affecting the views.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAc(com.selnerex.config.global.bean.AccountBean Account, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock. A change arriving while the views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelRewardCountString = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRewardCount = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelImageUrl = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle = null;
        java.lang.String ViewModelImageUrlGetValue = null;
        java.lang.String ViewModelTitleGetValue = null;
        com.selnerex.read.viewmodel.RewardDialogViewModel viewModel = mViewModel;
        java.lang.Integer ViewModelRewardCountGetValue = null;

        // 0x5b is the union of the three read masks. For example, if only the reward count changed
        // (0x8): 0x8 & 0x51 and 0x8 & 0x52 are 0, and 0x8 & 0x58 is nonzero, so only the count is
        // re-read.
        if ((dirtyFlags & 0x5bL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    ViewModelImageUrl = viewModel.getAuthorHeadUrlLive();
                }
                // Registration runs even when the model is null. Passing null drops the observer
                // held in slot 0, so an old LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, ViewModelImageUrl);

                if (ViewModelImageUrl != null) {
                    // read viewModel.imageUrl.getValue()
                    ViewModelImageUrlGetValue = ViewModelImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    ViewModelTitle = viewModel.getAuthorNameLive();
                }
                // Slot 1 must differ from the other slots so that onFieldChange can route the
                // title change to bit 0x2.
                updateLiveDataRegistration(1, ViewModelTitle);

                if (ViewModelTitle != null) {
                    // read viewModel.title.getValue()
                    ViewModelTitleGetValue = ViewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rewardCount
                    ViewModelRewardCount = viewModel.getSelectedTab();
                }
                // Slot 3 routes changes of this LiveData to onChangeRewardCount, which sets bit
                // 0x8.
                updateLiveDataRegistration(3, ViewModelRewardCount);

                if (ViewModelRewardCount != null) {
                    // read viewModel.rewardCount.getValue()
                    ViewModelRewardCountGetValue = ViewModelRewardCount.getValue();
                }

                // read "" + viewModel.rewardCount.getValue()
                ViewModelRewardCountString = "" + ViewModelRewardCountGetValue;
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // The count text is written whenever bit 0x8, 0x10 or 0x40 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardCount, ViewModelRewardCountString);
        }
        // Listeners are attached only on a full invalidation; setting the presenter alone does not
        // reach this branch.
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivClose.setOnClickListener(mCallback2);
            this.ivReward.setOnClickListener(mCallback3);
            this.tvRecharge.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Loads the head URL into ivUserIcon with the CIRCLE load type and every other option
            // null. A null URL is passed through unchanged.
            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.ivUserIcon, ViewModelImageUrlGetValue, null, null, null, com.selnerex.config.tool.image.ImageLoadConfig.LoadType.CIRCLE, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, ViewModelTitleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, the click is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // All three source ids make the same call, so the presenter tells the buttons apart
            // only by the view it receives.
            switch(sourceId) {
                case 1:
                case 2:
                case 3: {
                    presenter.onClick(callbackArg_0);
                    break;
                }
            }
        }
    }
}
