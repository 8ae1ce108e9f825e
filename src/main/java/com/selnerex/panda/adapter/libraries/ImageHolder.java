/*
 * Holds a row whose whole item view is a ShapeableImageView, keeping it in a public field so
 * binding code can set the image without looking it up again.
 */
package com.selnerex.panda.adapter.libraries;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ShapeableImageView imageView;

    //item的根视图本身就是ShapeableImageView，直接强转使用。
    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        // A root view of any other type makes this cast throw ClassCastException.
        imageView = (ShapeableImageView) itemView;
    }
}
