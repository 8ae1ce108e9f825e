/*
 * Binds recommended artist posts into a list that may have a header. Binding happens in
 * onBindViewHolder rather than convert. It shifts the position past the header and loads the cover
 * image with Glide. It sizes the cover view to the image's aspect ratio within fixed bounds, then
 * fills the avatar, like state, texts, role and related book.
 */
package com.selnerex.panda.adapter.artist;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.qqtheme.framework.util.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.artist.ArtistRecommendBean;
import com.selnerex.panda.R;

import java.util.List;

public class ArtistRecommendQuickAdapter extends BaseQuickAdapter<ArtistRecommendBean, BaseViewHolder> {

    public ArtistRecommendQuickAdapter(int layoutResId, @Nullable List<ArtistRecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemViewType(int position) {
        // The header at position 0 gets the type value that onBindViewHolder skips. Every other
        // row uses its own adapter position as its view type, so no two positions share a type.
        if (hasHeaderLayout()) {
            if (position == 0) {
                // header view type
                return 268435729;
            }
        }
        return position;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ArtistRecommendBean artistRecommendBean) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Header rows are left alone. For data rows, the position is decremented by one when a
        // header exists, then bounds-checked against the data list, so an out-of-range position
        // binds nothing.
        if (holder.getItemViewType() != 268435729) {
            if (hasHeaderLayout())
                position--;
            if (getData() != null && getData().size() > 0 && position >= 0 && position < getData().size()) {
                ArtistRecommendBean alreadyBuyBookshelfEntity = getData().get(position);
                if (!TextUtils.isEmpty(getData().get(position).getInsetUrl())) {
                    holder.setVisible(R.id.imageView_artistPic, true);
                    ImageView imageView_artistPic = holder.getView(R.id.imageView_artistPic);
                    int paddingWidth = (int) getContext().getResources().getDimension(R.dimen.px_21);
                    // Target width is half the screen width minus twice the px_21 padding
                    // dimension.
                    float width = ScreenUtils.widthPixels(getContext()) / 2 - paddingWidth * 2;
                    if (getContext() != null) {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView_artistPic.getLayoutParams();
                        // The bitmap is requested at the target width and the px_759 height and is
                        // kept out of Glide's disk cache; the callback then sizes the view itself.
                        Glide.with(getContext()).asBitmap().load(alreadyBuyBookshelfEntity.getInsetUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).override((int) width, (int) getContext().getResources().getDimension(R.dimen.px_759)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    int height = resource.getHeight();
                                    int weight = resource.getWidth();
                                    // Height is scaled to keep the bitmap's aspect ratio at the
                                    // target width, then clamped: below 284 it uses the px_284
                                    // dimension, above 759 the px_759 one. Example: a width of 500
                                    // and a 1000x600 bitmap give 300, which is kept; a 1000x400
                                    // bitmap gives 200, so px_284 is used.
                                    float scale = width / weight;
                                    float bitmapHeight = height * scale;
                                    if (bitmapHeight < 284.0F)
                                        params.height = (int) getContext().getResources().getDimension(R.dimen.px_284);
                                    else if (bitmapHeight > 759.0F)
                                        params.height = (int) getContext().getResources().getDimension(R.dimen.px_759);
                                    else
                                        params.height = (int) bitmapHeight;
                                    // Width and height are applied before the bitmap is set, and
                                    // CENTER_CROP fills the view when its size differs from the
                                    // bitmap's.
                                    params.width = (int) width;
                                    imageView_artistPic.setLayoutParams(params);
                                    imageView_artistPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    imageView_artistPic.setImageBitmap(resource);
                                }
                            }
                        });
                    }
                } else {
                    // Without a cover URL the image view is hidden entirely.
                    holder.setGone(R.id.imageView_artistPic, true);
                }

                // Without user info the avatar falls back to the bundled default icon.
                if (getData().get(position).getUserInfo() != null)
                    GlideLoadUtils.getInstance().glideMyUserHeadLoad(getContext(), getData().get(position).getUserInfo().headimgurl, holder.getView(R.id.imageView_artistHead));
                else
                    holder.setImageResource(R.id.imageView_artistHead, R.drawable.main_default_avatar_icon);
                // The like view's selected state mirrors the post's like flag, and its text shows
                // the like count.
                holder.getView(R.id.imageView_artistLikeNum).setSelected(getData().get(position).isLike());
                // Missing user info or book info yields an empty string; the role and related-book
                // views are hidden when their text is empty.
                holder.setText(R.id.imageView_artistLikeNum, "" + getData().get(position).getLikeNum())
                        .setText(R.id.imageView_artistTitle, getData().get(position).getInsetTitle())
                        .setText(R.id.imageView_artistDes, getData().get(position).getInsetIntro())
                        .setText(R.id.imageView_artistUserName, getData().get(position).getUserInfo() == null ? "" : getData().get(position).getUserInfo().userName)
                        .setGone(R.id.textView_artistRole, TextUtils.isEmpty(getData().get(position).getRoleName()))
                        .setText(R.id.textView_artistRole, getData().get(position).getRoleName())
                        .setGone(R.id.textView_artistRelationBook, TextUtils.isEmpty(getData().get(position).getBookInfo() == null ? "" : getData().get(position).getBookInfo().getBookTitle()))
                        .setText(R.id.textView_artistRelationBook, getData().get(position).getBookInfo() == null ? "" : getData().get(position).getBookInfo().getBookTitle());
            }
        }
    }
}
