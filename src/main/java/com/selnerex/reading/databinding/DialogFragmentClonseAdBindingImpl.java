/*
 * Binds a four-button dialog that also has an image, a title, a content text and a button row.
 * Each of the four clickable views gets its own click dispatcher, and every click goes to the one
 * Presenter, which receives the clicked View. mDirtyFlags uses 0x1 for a presenter change and 0x2
 * for a full invalidation, and only 0x2 attaches the listeners in executeBindings. No text or
 * image content is bound, and clicks are dropped while no presenter is set.
 */
package com.selnerex.reading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnerex.reading.BR;
import com.selnerex.reading.R;
import com.selnerex.reading.generated.callback.ClickDispatcher;

public class DialogFragmentClonseAdBindingImpl extends DialogFragmentClonseAdBinding implements ClickDispatcher.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title, content text and button row are found by id, into slots 5 to 7; slots 1 to 4
        // are not listed here.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.content_tv, 6);
        sViewsWithIds.put(R.id.btn_layout, 7);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    public final android.view.View.OnClickListener fourthClickListener;
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;

    public DialogFragmentClonseAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root layout plus seven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DialogFragmentClonseAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent constructor in its parameter order, which in slot terms is 2, 7,
        // 1, 6, 3, 4, 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        // Tags are cleared only on the root and the four clickable views; the three views found by
        // id are left as they are.
        this.secondButton.setTag(null);
        this.firstButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        setRootTag(root);
        // listeners
        thirdClickListener = new ClickDispatcher(this, 3);
        // Each dispatcher id, 1 to 4, matches a case in _internalCallbackOnClick. The creation
        // order does not matter because every id is fixed at construction.
        fourthClickListener = new ClickDispatcher(this, 4);
        firstClickListener = new ClickDispatcher(this, 1);
        secondClickListener = new ClickDispatcher(this, 2);
        // Must come after all four listener fields are assigned, because the pass it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and assigning it drops a pending 0x1 bit that
                // executeBindings does not test anyway.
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
        // Only presenter is accepted; any other variable id returns false.
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 alone triggers no view work. The new presenter takes effect on the next
            // click because each click reads mPresenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed under the same lock the setters use, so a change made
            // during the pass sets bits for the next pass.
            mDirtyFlags = 0;
        }
        // With flags 0x2 after construction, all four listeners are attached. With flags 0x1 after
        // setPresenter alone, 0x1 & 0x2 is 0 and nothing is attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.secondButton.setOnClickListener(secondClickListener);
            this.firstButton.setOnClickListener(firstClickListener);
            this.thirdButton.setOnClickListener(thirdClickListener);
            this.fourthButton.setOnClickListener(fourthClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four cases run identical code and the id is not passed on, so the presenter must
        // tell the buttons apart by the View argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;
                // Presenter
                com.selnerex.config.base.Presenter Presenter = mPresenter;



                // The local copy of mPresenter gives the check and the call one reference; when it
                // is null the click does nothing.
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    Presenter.onClick(callbackArg_0);
                }
            }
            break;
            case 2: {
                // localize variables for thread safety
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;
                // Presenter
                com.selnerex.config.base.Presenter Presenter = mPresenter;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    Presenter.onClick(callbackArg_0);
                }
            }
            break;
            case 3: {
                // localize variables for thread safety
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;
                // Presenter
                com.selnerex.config.base.Presenter Presenter = mPresenter;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    Presenter.onClick(callbackArg_0);
                }
            }
            break;
            case 4: {
                // localize variables for thread safety
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;
                // Presenter
                com.selnerex.config.base.Presenter Presenter = mPresenter;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    Presenter.onClick(callbackArg_0);
                }
            }
            break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
