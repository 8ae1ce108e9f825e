/*
 * Wires a paragraph-comment dialog layout's views to the binding's fields and sends clicks on the
 * empty-state layout to the bound presenter. The constructor maps the views, creates one shared
 * click dispatcher and calls invalidateAll, so the first executeBindings attaches that dispatcher.
 * Setters record variables; only the presenter setter marks a dirty bit and requests a rebind.
 * Clicks read the presenter at click time through _internalCallbackOnClick.
 */
package com.selnerex.reading.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.config.base.Presenter;
import com.selnerex.reading.BR;
import com.selnerex.reading.R;
import com.selnerex.reading.viewmodel.ParagraphCommentViewModel;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

import com.selnerex.reading.generated.callback.ClickDispatcher;

public class ReadingParagraphCommentDialogBindingImpl extends ReadingParagraphCommentDialogBinding implements ClickDispatcher.ClickCallback {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.paragraph_comment, 7);
		sViewsWithIds.put(R.id.textView_commentCountTitle, 2);
		sViewsWithIds.put(R.id.smartRefreshLayout_bookReaderParagraph, 3);
		sViewsWithIds.put(R.id.recycleView_commentList, 4);
		sViewsWithIds.put(R.id.textView_inputView, 5);
		sViewsWithIds.put(R.id.textView_send, 6);
	}

	@Nullable
	public final View.OnClickListener mClickListener;
	// dirty flag
	public long mDirtyFlags = -1;

	public ReadingParagraphCommentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Eight slots cover indices 0 through 7 used by the casting constructor below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	public ReadingParagraphCommentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[7]
				, (RelativeLayout) bindings[0]
				, (RecyclerView) bindings[4]
				, (RelativeLayout) bindings[1]
				, (MySmartRefreshLayout) bindings[3]
				, (TextView) bindings[6]
				, (TextView) bindings[5]
				, (TextView) bindings[2]
		);
		this.contentLayout.setTag(null);
		this.emptyLayout.setTag(null);

		setRootTag(root);
		// listeners
		mClickListener = new ClickDispatcher(this, 1);
		invalidateAll();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// The presenter is read on each click, so a later setPresenter takes effect without
		// re-attaching the listener, and a null presenter makes the click do nothing.
		Presenter presenterTemp = this.presenter;
		// presenter.onClick(view)
		boolean presenterJavaLangObjectNull = false;
		// presenter != null
		presenterJavaLangObjectNull = (presenterTemp) != (null);

		if (presenterJavaLangObjectNull) {


			presenterTemp.onClick(callbackArg_0);
		}
	}

	@Override
	public void setViewModel(@Nullable ParagraphCommentViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The flags are copied and cleared under the lock so that a flag set during the view
			// work below schedules another pass and is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Only bit 0x4 leads to view work, so the listener is attached after invalidateAll and not
		// on a presenter change alone.
		if ((dirtyFlags & 0x4L) != 0) {
			this.emptyLayout.setOnClickListener(mClickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public void setPresenter(@Nullable Presenter presenter) {
		this.presenter = presenter;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.presenter);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Returns false for an unknown variable id so the caller can tell it was not applied.
		if (BR.viewModel == variableId) {
			setViewModel((ParagraphCommentViewModel) variable);
		} else if (BR.presenter == variableId) {
			setPresenter((Presenter) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so every field change is reported as unhandled.
		switch (localFieldId) {
			default:
				return false;
		}
	}
}
