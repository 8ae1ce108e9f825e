/*
 * Keeps typed handles to one gallery card item's views (the card container, a free badge, a cover
 * image and a title) and two bindable variables, a user read record and an item click presenter.
 * The constructor forwards the binding component, root and field count to ViewDataBinding before
 * it stores the four views.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.user.UserReadRecordBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookstoreCardtitleGalleryitemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final ImageView freeIcon;

  @NonNull
  public final ShapeableImageView bookPic;

  @NonNull
  public final TextView bookTitle;

  @Bindable
  public UserReadRecordBean mUserReadRecord;

  @Bindable
  public ItemClickPresenter mPresenter;

  public BookstoreCardtitleGalleryitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cardLayout, ImageView freeIcon, ShapeableImageView bookPic,
      TextView bookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.freeIcon = freeIcon;
    this.bookPic = bookPic;
    this.bookTitle = bookTitle;
  }
}
