/*
 * Holds the six views of a mini-reader layout and the bound book bean; a subclass implements
 * setBookBrief to store, observe and apply the bean.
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

public abstract class ReadingExtraMiniReaderLastBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView slideIcon;

  @NonNull
  public final TextView bookShelfText;

  @NonNull
  public final TextView slideText;

  @NonNull
  public final View bookShelfArea;

  @NonNull
  public final View readArea;

  /**
   * Written by the subclass setter; getBookBrief returns it as stored, so it is null until a book
   * is set.
   */
  @Bindable
  public BookBriefBean mBookBrief;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will register.
   */
  public ReadingExtraMiniReaderLastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addIcon, ImageView slideIcon, TextView bookShelfText,
      TextView slideText, View bookShelfArea, View readArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.slideIcon = slideIcon;
    this.bookShelfText = bookShelfText;
    this.slideText = slideText;
    this.bookShelfArea = bookShelfArea;
    this.readArea = readArea;
  }

  /**
   * Implementations must store the bean in mBookBrief, because getBookBrief reads only that field.
   */
  public abstract void setBookBrief(@Nullable BookBriefBean bookBrief);

    @Nullable
    public BookBriefBean getBookBrief() {
        return mBookBrief;
    }
}
