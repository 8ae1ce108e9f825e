/*
 * Declares the six views and the bindable book of a small reader-bottom layout. The constructor
 * stores each view once, the abstract setBook leaves storing and observing the book to a concrete
 * class, and getBook returns mBook, which stays null until a book is set.
 */
package com.selnerex.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.book.BookBriefBean;

abstract public class ReadingExtraMiniReaderBottomBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivBookShelf;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final View viewBottomArea;

  @NonNull
  public final View viewSlideArea;

  @Bindable
  public BookBriefBean mBook;

  public ReadingExtraMiniReaderBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ImageView ivBookShelf, TextView tvTitle, TextView tvAuthor,
      View viewBottomArea, View viewSlideArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivBookShelf = ivBookShelf;
    this.tvTitle = tvTitle;
    this.tvAuthor = tvAuthor;
    this.viewBottomArea = viewBottomArea;
    this.viewSlideArea = viewSlideArea;
  }

  /**
   * This class itself never writes to the views, so rendering the book falls entirely to the
   * implementation of this method.
   */
  public abstract void setBook(@Nullable BookBriefBean book);

    @Nullable
    public BookBriefBean getBook() {
        return mBook;
    }
}
