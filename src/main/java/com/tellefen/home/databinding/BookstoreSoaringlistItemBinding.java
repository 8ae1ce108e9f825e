/*
 * Abstract binding for a bookstore soaring-list row. It holds nine view fields for the cover,
 * badge icons and texts, the root ConstraintLayout, and bindable presenter and book bean fields.
 * All ten views are final and are set once, in parameter order, by the constructor from what a
 * subclass supplies. Only the book bean has a getter, and it returns the field as is, null before
 * any value is set.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookstoreSoaringlistItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView isFreeIcon;
    @NonNull
    public final TextView bookName;
    @NonNull
    public final TextView centerText;
    @NonNull
    public final TextView score;
    @NonNull
    public final ShapeableImageView bookPic;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView everyDayIcon;
    @NonNull
    public final ImageView soleIcon;

    /**
     * The root is held in this base class and is passed in by the subclass like the other views.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    public ItemClickPresenter mPresenter;
    @Bindable
    public BookStoreBookListBean mBookListBean;


    /**
     * The parameter order is the contract with the subclass. Swapping two TextView arguments still
     * compiles but binds the wrong views.
     */
    public BookstoreSoaringlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView isFreeIcon, TextView bookName, TextView centerText, TextView score, ShapeableImageView bookPic, TextView bottomText, TextView titleText, ImageView everyDayIcon, ImageView soleIcon, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.isFreeIcon = isFreeIcon;
        this.bookName = bookName;
        this.centerText = centerText;
        this.score = score;
        this.bookPic = bookPic;
        this.bottomText = bottomText;
        this.titleText = titleText;
        this.everyDayIcon = everyDayIcon;
        this.soleIcon = soleIcon;
        this.rootLayout = rootLayout;
    }

    @Nullable
    public BookStoreBookListBean getBookListBean() {
        return mBookListBean;
    }
}
