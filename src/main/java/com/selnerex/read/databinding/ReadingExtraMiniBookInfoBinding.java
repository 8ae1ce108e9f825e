/*
 * Declares the views and the bindable book of a compact book-info layout. The constructor stores
 * each view reference once in a final field, and setBook is left abstract for a concrete class to
 * store and observe the book and schedule a rebind. getBook only returns mBook, which stays null
 * until a book is set.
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

abstract public class ReadingExtraMiniBookInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBookShelfIcon;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookShelf;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIntroSub;

  @NonNull
  public final TextView tvSlide;

  @NonNull
  public final TextView viewBookInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBookShelfArea;

  @NonNull
  public final View viewBottomArea;

  @NonNull
  public final View viewSlideArea;

  @Bindable
  public BookBriefBean mBook;

  /**
   * _localFieldCount is the number of observable slots the concrete class registers. The view
   * arguments arrive already cast from the bindings array.
   */
  public ReadingExtraMiniBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBookShelfIcon, ImageView ivCover, ImageView ivSlide, TextView tvAuthor,
      TextView tvBookShelf, TextView tvCategory, TextView tvIntro, TextView tvIntroSub,
      TextView tvSlide, TextView viewBookInfo, TextView tvTitle, View viewBookShelfArea,
      View viewBottomArea, View viewSlideArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookShelfIcon = ivBookShelfIcon;
    this.ivCover = ivCover;
    this.ivSlide = ivSlide;
    this.tvAuthor = tvAuthor;
    this.tvBookShelf = tvBookShelf;
    this.tvCategory = tvCategory;
    this.tvIntro = tvIntro;
    this.tvIntroSub = tvIntroSub;
    this.tvSlide = tvSlide;
    this.viewBookInfo = viewBookInfo;
    this.tvTitle = tvTitle;
    this.viewBookShelfArea = viewBookShelfArea;
    this.viewBottomArea = viewBottomArea;
    this.viewSlideArea = viewSlideArea;
  }

  /**
   * Implementations must assign mBook so that getBook returns the same book.
   */
  public abstract void setBook(@Nullable BookBriefBean book);

    @Nullable
    public BookBriefBean getBook() {
        return mBook;
    }
}
