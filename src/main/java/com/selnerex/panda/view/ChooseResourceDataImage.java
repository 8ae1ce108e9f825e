/*
 * Sets row icons. A remote image is loaded and placed as the title's top compound drawable, and a
 * category icon is chosen from two local drawables by the sign of its id.
 */
package com.selnerex.panda.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selnerex.panda.R;

/**
 * Puts the icon of a list row in place: the server's image above a row title, or the local picture
 * of a reading category.
 */
public class ChooseResourceDataImage {

    /** Loads imageUrl and shows it above the title's text. */
    public void UserFragmentBottomIcon(@Nullable String imageUrl, TextView title) {
        // Without a url, the title keeps whatever drawable it already has.
        if (imageUrl == null || imageUrl.isEmpty()) {
            return;
        }
        // Glide.with(title) ties the load to the view's lifetime; a CustomTarget with no size
        // loads the image at its original size, and the drawable is used at its intrinsic bounds.
        Glide.with(title).load(imageUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                title.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // When the request is cleared, the top drawable is replaced so the released image
                // is no longer shown.
                title.setCompoundDrawablesWithIntrinsicBounds(null, placeholder, null, null);
            }
        });
    }

    /** Shows the picture of a category; -1 (no category) shows the empty picture. */
    public void UserCategoryIcon(int categoryId, ImageView imageView) {
        // Every id of 0 or more gets the same banner placeholder; only the sign of the id matters.
        imageView.setImageResource(categoryId < 0 ? R.drawable.default_empty_data : R.drawable.img_placeholder_banner);
    }
}
