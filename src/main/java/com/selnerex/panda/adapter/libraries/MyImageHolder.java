package com.selnerex.panda.adapter.libraries;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The item view passed in must itself be a ShapeableImageView; any other view fails the cast here.
 */
public class MyImageHolder extends RecyclerView.ViewHolder {

    public ShapeableImageView imageView;

    //item的根视图本身就是ShapeableImageView，直接强转使用。
    public MyImageHolder(@NonNull View itemView) {
        super(itemView);
        imageView = (ShapeableImageView) itemView;
    }
}
