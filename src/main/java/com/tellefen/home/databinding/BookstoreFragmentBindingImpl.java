/*
 * Concrete binding for the bookstore fragment: it locates sixteen views in the inflated layout,
 * wires three click callbacks and forwards every click to the bound Presenter. mapBindings fills
 * an array indexed by binding slot. Slots 4 to 15 come from sViewsWithIds, and slots 0 to 3 are
 * views tagged in the layout, which is why the constructor clears those four tags. Setting the
 * presenter marks a dirty bit and requests a rebind, while executeBindings attaches the click
 * listeners only on a full rebind. Clicks reach _internalCallbackOnClick through ClickCallback,
 * which reads mPresenter at that moment.
 */
package com.tellefen.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tellefen.home.BR;
import com.tellefen.home.R;
import com.tellefen.home.generated.callback.ClickCallback;
import com.tellefen.home.viewmodel.BookStoreViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.magicindicator.MagicIndicator;
import com.selnerex.widget.view.SlipViewPager;

public class BookstoreFragmentBindingImpl extends BookstoreFragmentBinding implements ClickCallback.Listener {
    // 0x2L: presenter changed, 0x4L: full rebind
    public long mDirtyFlags = -1;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // click listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are absent because
        // mapBindings finds those views by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magicIndicator, 4);
        sViewsWithIds.put(R.id.bookstore_viewPager, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.frameLayout_libiaryReadOpenView, 7);
        sViewsWithIds.put(R.id.view_readBgView, 8);
        sViewsWithIds.put(R.id.bgV, 9);
        sViewsWithIds.put(R.id.textView_readImageLately, 10);
        sViewsWithIds.put(R.id.textView_readTitleLately, 11);
        sViewsWithIds.put(R.id.textView_readChapterLately, 12);
        sViewsWithIds.put(R.id.textView_readContinueLately, 13);
        sViewsWithIds.put(R.id.imageview_closeReadView, 14);
        sViewsWithIds.put(R.id.ll_continueRead, 15);
    }

    public BookstoreFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root and three tagged views (0 to 3), plus the twelve id-mapped views (4
        // to 15).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public BookstoreFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base-class parameters out of numeric order. For example, slot 2 becomes
        // leftImageView and slot 1 becomes rightImageView, and slot 9 is bgView while slot 8 is
        // readBgView. Reordering sViewsWithIds or these arguments changes which view each field
        // holds.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[3], (View) bindings[9], (ImageView) bindings[2], (ImageView) bindings[1], (SlipViewPager) bindings[5], (FrameLayout) bindings[7],
                (ImageView) bindings[14], (LinearLayout) bindings[15], (MagicIndicator) bindings[4], (Space) bindings[6], (TextView) bindings[12], (TextView) bindings[13], (ShapeableImageView) bindings[10],
                (TextView) bindings[11], (View) bindings[8]);
        // Clears the binding tags on the three tagged views now that they are resolved.
        this.lottieView.setTag(null);
        this.leftImageView.setTag(null);
        this.rightImageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // The callbacks are created before invalidateAll, so the listeners exist when the first
        // executeBindings attaches them.
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);

        // Sets the full-rebind bit and schedules the first executeBindings, which attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any dirty bit is set, for example right after setPresenter ORs in 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by generated variable id and returns false for ids this layout does not
        // declare. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BookStoreViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookStoreViewModel ViewModel) {
        // Stored without a dirty bit or a rebind request.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses, so a change made
            // during a pass is kept for the next pass rather than wiped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        // Schedules executeBindings, but that pass acts only on 0x4. The new presenter takes
        // effect because clicks read mPresenter when they happen, not because the listeners are
        // attached again.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step. Bits set after this point stay in mDirtyFlags
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners. A presenter-only pass (dirtyFlags 0x2) skips
        // this block, because the callbacks already exist and look up the presenter when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.lottieView.setOnClickListener(mCallback3);
            // The left image gets callback 2 and the right image gets callback 1, following the
            // slot assignment in the constructor.
            this.leftImageView.setOnClickListener(mCallback2);
            this.rightImageView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied once, so the branch that runs sees a single presenter even if setPresenter runs
        // during the click.
        Presenter presenter = mPresenter;
        boolean presenterJavaLangObjectNotNull = false;

        // sourceId is the id each ClickCallback was created with
        switch(sourceId) {
            // All three ids make the same call, so the presenter learns which view was clicked
            // only from the View argument. An id other than 1 to 3 does nothing.
            case 1: {
                // presenter != null
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
