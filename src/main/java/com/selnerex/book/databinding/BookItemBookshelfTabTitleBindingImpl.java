/*
 * Binds the bookshelf title row: the bean's chooseTabType picks which of two tabs is highlighted,
 * setting each tab label's colour and the visibility of two images. Three action views forward
 * clicks to the presenter. Setters and onBeanChanged set bits in mDirtyFlags and ask for a rebind;
 * executeBindings takes and clears the bits under the lock, then updates the views. Click
 * listeners are attached only on a full pass, and each click reads the presenter and bean current
 * at that moment.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.book.BR;
import com.selnerex.book.R;

public class BookItemBookshelfTabTitleBindingImpl extends BookItemBookshelfTabTitleBinding implements ui.click.wrapper.ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by tag: the border at slot 8 and the edit label
        // at slot 9. For that reason tvEdit has no tag cleared below.
        sViewsWithIds.put(R.id.view_border, 8);
        sViewsWithIds.put(R.id.tv_edit, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback25;
    @Nullable
    public final android.view.View.OnClickListener mCallback26;
    @Nullable
    public final android.view.View.OnClickListener mCallback24;

    public BookItemBookshelfTabTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9: the root and two images sit at 0, 1 and 3, and the text and action
        // views at the slots cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public BookItemBookshelfTabTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title bean at id 0. View arguments by slot: tvEdit 9,
        // tvLeft 4, tvRight 2, viewAction1 6, viewBorder 8, viewAction2 7, viewAction3 5.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        this.viewAction1.setTag(null);
        this.viewAction2.setTag(null);
        this.viewAction3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new ui.click.wrapper.ClickListenerWrapper(this, 2);
        mCallback26 = new ui.click.wrapper.ClickListenerWrapper(this, 3);
        mCallback24 = new ui.click.wrapper.ClickListenerWrapper(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all bit 0x8 both passes the 0xd mask and enables the listener block, so the
                // next pass attaches the listeners.
                mDirtyFlags = 0x8L;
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
        // The layout variable named bean is stored as titleBean.
        if (BR.bean == variableId) {
            setTitleBean((com.tellefen.model.book.BookShelfTitleBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleBean(@Nullable com.tellefen.model.book.BookShelfTitleBean TitleBean) {
        // Moves observation to the new bean at local id 0. A null bean stops observation and reads
        // as tab type 0.
        updateRegistration(0, TitleBean);
        this.titleBean = TitleBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is outside both masks in executeBindings, so a new presenter changes no view
            // and is used from the next click on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((com.tellefen.model.book.BookShelfTitleBean) object, fieldId);
        }
        return false;
    }
    public final boolean onBeanChanged(com.tellefen.model.book.BookShelfTitleBean TitleBean, int fieldId) {
        // visible and a whole-bean change share the bean-replaced bit, while chooseTabType gets
        // its own bit. Any other field returns false and does not rebind.
        if (fieldId == BR._all || fieldId == BR.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.chooseTabType) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellefen.model.book.BookShelfTitleBean titleBean = this.titleBean;
        boolean titleBeanChooseTabType302 = false;
        boolean titleBeanChooseTabType303 = false;
        int tvRightAndroidColorTxt333AndroidColorTxt999 = 0;
        int chooseTabType = 0;
        int tvLeftAndroidColorTxt333AndroidColorTxt999 = 0;

        // Example: chooseTabType becomes 302, so 0x4 is set and 0x4 & 0xd is non-zero. Then 303 is
        // false and 302 true: tvLeft gets text_333, tvRight gets text_999, mboundView3 is passed
        // true and mboundView1 false.
        if ((dirtyFlags & 0xdL) != 0) {
            // A null bean counts as 0, which matches neither tab, so both labels turn grey.
            chooseTabType = (titleBean != null) ? titleBean.getChooseTabType() : 0;
            titleBeanChooseTabType303 = chooseTabType == 303;
            titleBeanChooseTabType302 = chooseTabType == 302;
            if((dirtyFlags & 0xdL) != 0) {
                        dirtyFlags |= titleBeanChooseTabType303 ? 0x20L : 0x10L;
            }
            if((dirtyFlags & 0xdL) != 0) {
                        dirtyFlags |= titleBeanChooseTabType302 ? 0x80L : 0x40L;
            }

                    // the selected tab's text is dark, the other one grey
                    tvRightAndroidColorTxt333AndroidColorTxt999 = ((titleBeanChooseTabType303) ? (getColorFromResource(tvRight, R.color.text_333)) : (getColorFromResource(tvRight, R.color.text_999)));
                    tvLeftAndroidColorTxt333AndroidColorTxt999 = ((titleBeanChooseTabType302) ? (getColorFromResource(tvLeft, R.color.text_333)) : (getColorFromResource(tvLeft, R.color.text_999)));
            }

        if ((dirtyFlags & 0xdL) != 0) {
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.mboundView1, titleBeanChooseTabType303);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.mboundView3, titleBeanChooseTabType302);
            this.tvLeft.setTextColor(tvLeftAndroidColorTxt333AndroidColorTxt999);
            this.tvRight.setTextColor(tvRightAndroidColorTxt333AndroidColorTxt999);
        }
        // Only the all bit attaches listeners, so they are set once after construction or after
        // invalidateAll, not on bean or type changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.viewAction1.setOnClickListener(mCallback25);
            this.viewAction2.setOnClickListener(mCallback26);
            this.viewAction3.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases do the same work, so the presenter tells the actions apart by the view
        // passed in, not by sourceId. An unknown id does nothing, as does any click while no
        // presenter is set.
        switch(sourceId) {
            case 2: {
                // presenter
                com.selnerex.config.adapter.ItemClickPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // titleBean
                com.tellefen.model.book.BookShelfTitleBean titleBean = this.titleBean;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, titleBean);
                }
                break;
            }
            case 3: {
                // presenter
                com.selnerex.config.adapter.ItemClickPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // titleBean
                com.tellefen.model.book.BookShelfTitleBean titleBean = this.titleBean;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, titleBean);
                }
                break;
            }
            case 1: {
                // presenter
                com.selnerex.config.adapter.ItemClickPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // titleBean
                com.tellefen.model.book.BookShelfTitleBean titleBean = this.titleBean;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, titleBean);
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 titleBean, 0x2 presenter, 0x4 titleBean.chooseTabType, 0x8 all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
