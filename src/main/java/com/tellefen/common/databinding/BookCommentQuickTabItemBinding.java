/*
 * Abstract data-binding class for the book_comment_quick_tab_item layout. It holds the layout's
 * text view and a bindable item, and its static inflate and bind methods create the concrete
 * binding for that layout. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards the call. As a result, all four inflate calls
 * end in ViewDataBinding.inflateInternal and both bind calls end in ViewDataBinding.bind. The item
 * lives in mItem and getItem reads it back; setItem is abstract and left to the concrete binding.
 */
package com.tellefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellefen.common.R;
import com.tellefen.model.user.UserFragmentBottomBean;

  /**
   * Base binding for book_comment_quick_tab_item: one quick comment tag and its bindable item.
   */
  public abstract class BookCommentQuickTabItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView bookCommentQuickTabText;

    @Bindable
    public UserFragmentBottomBean.ListBean mItem;

    /**
     * Called by the concrete binding with the view it found for the text id. _localFieldCount is
     * passed to ViewDataBinding unchanged.
     */
    public BookCommentQuickTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView bookCommentQuickTabText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCommentQuickTabText = bookCommentQuickTabText;
    }
    public abstract void setItem(@Nullable UserFragmentBottomBean.ListBean item);
    @Nullable
    public UserFragmentBottomBean.ListBean getItem() {
        return mItem;
    }

    @NonNull
    public static BookCommentQuickTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookCommentQuickTabItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BookCommentQuickTabItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.book_comment_quick_tab_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BookCommentQuickTabItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.book_comment_quick_tab_item, null, false, component);
    }

    public static BookCommentQuickTabItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookCommentQuickTabItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (BookCommentQuickTabItemBinding)bind(component, view, R.layout.book_comment_quick_tab_item);
    }
  }
