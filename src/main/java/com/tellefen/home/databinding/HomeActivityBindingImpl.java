/*
 * Connects the home screen layout to its views and forwards clicks on its four tab layouts to a
 * Presenter. The constructor gets the views from mapBindings in a 19-slot array, passes them to
 * the superclass, creates one click listener per tab and calls invalidateAll. dirtyFlags, guarded
 * by synchronized(this), records pending work, and executeBindings takes and clears it and
 * attaches the listeners when bit 0x4 is set. Clicks come back through _internalCallbackOnClick,
 * which reads the presenter at click time, so a new presenter needs no rebind to receive them.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.home.BR;
import com.tellefen.home.R;
import com.tellefen.home.viewmodel.HomeViewModel;

import com.tellefen.home.generated.callback.InternalClickListener;

public class HomeActivityBindingImpl extends HomeActivityBinding implements InternalClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, e.g. R.id.fl_home to slot 5 and
     * R.id.limitedTimePreferentialFv to slot 18. Slots 0 to 4 have no entry here; the constructor
     * reads them as the root and as the views whose tags it clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_home, 5);
        sViewsWithIds.put(R.id.sl_bottom, 6);
        sViewsWithIds.put(R.id.linearLayout_bottom, 7);
        sViewsWithIds.put(R.id.imageView_artist, 8);
        sViewsWithIds.put(R.id.textView_artist, 9);
        sViewsWithIds.put(R.id.imageView_libraries, 10);
        sViewsWithIds.put(R.id.textView_libraries, 11);
        sViewsWithIds.put(R.id.imageView_category, 12);
        sViewsWithIds.put(R.id.textView_category, 13);
        sViewsWithIds.put(R.id.linearLayout_myView, 14);
        sViewsWithIds.put(R.id.imageView_mine, 15);
        sViewsWithIds.put(R.id.textView_mine, 16);
        sViewsWithIds.put(R.id.imageView_msgPoint, 17);
        sViewsWithIds.put(R.id.limitedTimePreferentialFv, 18);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // list of changed ids
    public long dirtyFlags = -1L;

    public HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match sViewsWithIds and each cast must match the superclass field type, or
     * construction throws ClassCastException. The 0 passed to super means no observable fields are
     * tracked.
     */
    public HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (com.tellefen.common.view.LimitedTimePreferentialFloatView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        this.secondTabLayout.setTag(null);
        this.firstTabLayout.setTag(null);
        this.fourthTabLayout.setTag(null);
        this.thirdTabLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mInternalCallback4 = new InternalClickListener(this, 4);
        mInternalCallback2 = new InternalClickListener(this, 2);
        mInternalCallback3 = new InternalClickListener(this, 3);
        mInternalCallback1 = new InternalClickListener(this, 1);
        // Runs after the four listeners exist, since the rebind it requests passes them to
        // setOnClickListener; each listener carries its id, 1 to 4, back to
        // _internalCallbackOnClick.
        invalidateAll();
    }

    /**
     * Overwrites all flags with 0x4, the only bit executeBindings acts on, then schedules a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.viewModel and BR.presenter, and other ids change nothing. A value
     * of the wrong class throws ClassCastException, while null passes the cast and clears the
     * field.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.tellefen.home.viewmodel.HomeViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    /**
     * Sets bit 0x2, which executeBindings ignores, so the listeners are not reattached; clicks
     * still reach the new presenter because they read mPresenter when they fire.
     */
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a change made during this pass stays for the
     * next one. With bit 0x4 set, each tab gets the listener of its own number, from the first tab
     * with id 1 to the fourth tab with id 4.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.secondTabLayout.setOnClickListener(mInternalCallback2);
            this.firstTabLayout.setOnClickListener(mInternalCallback1);
            this.fourthTabLayout.setOnClickListener(mInternalCallback4);
            this.thirdTabLayout.setOnClickListener(mInternalCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // The presenter is copied to a local before the null check, so it cannot turn null
            // between the check and the call; with no presenter the click is dropped.
            case 1: {
                com.selnerex.config.base.Presenter presenter = mPresenter;
                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // All four cases pass the clicked view to the same onClick, so the presenter tells the
            // tabs apart by that view; a sourceId outside 1 to 4 does nothing.
            case 2: {
                com.selnerex.config.base.Presenter presenter = mPresenter;
                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.selnerex.config.base.Presenter presenter = mPresenter;
                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.selnerex.config.base.Presenter presenter = mPresenter;
                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // Listeners
    @Nullable
    public final View.OnClickListener mInternalCallback4;
    /**
     * Final and assigned once in the constructor, like mInternalCallback4 above; executeBindings
     * hands each one to its tab.
     */
    @Nullable
    public final View.OnClickListener mInternalCallback2;
    @Nullable
    public final View.OnClickListener mInternalCallback3;
    @Nullable
    public final View.OnClickListener mInternalCallback1;
}
