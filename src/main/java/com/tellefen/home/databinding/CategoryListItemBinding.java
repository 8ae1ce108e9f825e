/*
 * Declares the views and bindable variables of a category list item. The image and text views are
 * fixed at construction. The item bean and the click presenter are assigned later and read when a
 * click arrives.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.home.CategoryTabItemBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class CategoryListItemBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView categoryPic;
    @NonNull
    public final TextView categoryText;
    @Bindable
    public CategoryTabItemBean mItem;
    @Bindable
    public ItemClickPresenter mPresenter;

    public CategoryListItemBinding(Object bindingComponent, View root, int localFieldCount
        , ShapeableImageView categoryPic
        , TextView categoryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.categoryPic = categoryPic;
        this.categoryText = categoryText;
    }
    /**
     * Returns the last item stored, or null if no item has been set yet.
     */
    @Nullable
    public com.tellefen.model.home.CategoryTabItemBean getItem() {
        return mItem;
    }
}
