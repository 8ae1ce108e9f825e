/*
 * Binds one dynamic post per row: author name, date, text, like/reward/comment counts, badges,
 * avatar, inline comments, attached pictures and an optional linked book. convert drives
 * everything. It fills the inline comments through setCommentView and the pictures through
 * setIllustrationView, which hands a single picture to setImageView to size the view from the
 * loaded bitmap. The picture container's tag remembers the last comma-separated URL string bound
 * to it, so a recycled row is rebuilt only when that string changes.
 */
package com.selnerex.panda.adapter.dynamic;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.qqtheme.framework.util.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.dynamic.DynamicRecommendBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.panda.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 动态推荐列表Adapter
 */
public class DynamicRecommendQuickAdapter extends BaseQuickAdapter<DynamicRecommendBean, BaseViewHolder> {

    public DynamicRecommendQuickAdapter(int layoutResId, @Nullable List<DynamicRecommendBean> data) {
        super(layoutResId, data);
    }

    /**
     * Clears the container first because recycled rows still hold views from earlier items, then
     * inflates one name/content row per comment. An empty list leaves the container empty.
     */
    private void setCommentView(List<DynamicRecommendBean.CommentListBean> commentList, LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        for (DynamicRecommendBean.CommentListBean item : commentList) {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dynamic_comment_out_item, linearLayout, false);
            TextView textView_commentName = rootView.findViewById(R.id.textView_commentName);
            TextView textView_commentContent = rootView.findViewById(R.id.textView_commentContent);
            textView_commentName.setText(item.userName);
            // The content goes through Html.fromHtml after a coloured colon prefix, so any HTML
            // markup inside the comment text is rendered rather than shown literally.
            textView_commentContent.setText(Html.fromHtml("<font color='#72A5E0'>:  </font>" + item.content));
            linearLayout.addView(rootView);
        }
        linearLayout.invalidate();
    }

    /**
     * 动态图片
     */
    private void setIllustrationView(DynamicRecommendBean bean, LinearLayout linearLayout) {
        ArrayList<String> mutiUrl = new ArrayList<>();
        // A URL string with no comma yields a one-element array, which takes the single-picture
        // path below.
        String[] picStrUrlArray = bean.pictureUrl.split(",");
        for (int j = 0; j < picStrUrlArray.length; j++) {
            mutiUrl.add(picStrUrlArray[j]);
        }
        // String.split drops trailing empty strings, so a value made only of commas yields no
        // entries and this guard leaves the previous views in place.
        if (mutiUrl.size() > 0) {
            linearLayout.removeAllViews();
            for (String value : mutiUrl) {
                View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dynamic_illustration_pic_item, linearLayout, false);
                ShapeableImageView shapeableImageView_illustration_pic = rootView.findViewById(R.id.imageView_illustration_pic);
                // A lone picture is sized from its own aspect ratio by setImageView. With two or
                // more, each picture gets the fixed 360px height set below.
                if (mutiUrl.size() == 1) {
                    setImageView(value, shapeableImageView_illustration_pic);
                } else {
                    //设置默认高
                    shapeableImageView_illustration_pic.setMinimumHeight(360);
                    shapeableImageView_illustration_pic.setMaxHeight(360);
                    GlideLoadUtils.getInstance().glideLoad(getContext(), value, shapeableImageView_illustration_pic, false);
                }
                linearLayout.addView(rootView);
            }
            linearLayout.invalidate();
        }
    }

    private void setImageView(String value, ImageView imageViewIllustrationPic) {
        // The params are read before the asynchronous load and changed later in the callback. The
        // cast requires the image view to sit inside a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageViewIllustrationPic.getLayoutParams();
        //计算图片显示宽度
        int width_px_158 = (int) getContext().getResources().getDimension(R.dimen.px_158);
        int width_px_32 = (int) getContext().getResources().getDimension(R.dimen.px_32);
        // Display width is the screen width minus the px_158 and px_32 dimensions. For example, a
        // 1080px screen with those dimensions at 158 and 32 gives 890.
        int width = ScreenUtils.widthPixels(getContext()) - width_px_158 - width_px_32;

        RequestOptions options = new RequestOptions()
                .error(R.drawable.main_place_holder_match_bitmap)
                .placeholder(R.drawable.main_place_holder_match_bitmap);
        // Glide decodes the bitmap no larger than width by px_1026. Error and placeholder share
        // one drawable.
        Glide.with(getContext())
                .asBitmap()
                .load(value)
                .apply(options)
                .override(width, (int) getContext().getResources().getDimension(R.dimen.px_1026))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        // The scale maps the bitmap width onto the display width, and the height
                        // follows it. With width 890, an 800x600 bitmap gives s = 1.1125 and a
                        // height of 667.5, stored as 667. A computed height under 480 uses px_580
                        // instead, and one over 1026 is capped at px_1026.
                        float s = (float) width / (float) imageWidth;
                        float height = s * imageHeight;
                        if (height < 480) {
                            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.px_580);
                        } else if (height > 1026) {
                            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.px_1026);
                        } else {
                            layoutParams.height = (int) height;
                        }
                        layoutParams.width = width;
                        imageViewIllustrationPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageViewIllustrationPic.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicRecommendBean item) {
        // The reward area is shown only when the post's userId differs from the current user id.
        // The VIP badge needs a catUser with vipRank above 0.
        helper.setText(com.tellefen.login.R.id.textView_userName, item.catUser != null ? item.catUser.userName : "")
                .setText(R.id.textView_sendDate, item.convertCreatetime)
                .setText(R.id.textView_sendContent, item.dynamicText)
                .setGone(R.id.textView_sendContent, TextUtils.isEmpty(item.dynamicText))
                .setText(R.id.textView_likeNum, item.likeNum+"")
                .setText(R.id.textView_rewardNum, item.rewardNum+"")
                .setText(R.id.textView_commentNum, item.commentNum+"")
                .setVisible(R.id.linearLayout_rewardView, !UserUtils.getUserId().equals(item.userId))
                .setGone(R.id.imageView_userStatusLevel, item.catUser==null || item.catUser.vipRank<=0)//用户等级
                .setGone(R.id.imageView_userStatusTop, item.isTop != 1);

        LinearLayout linearLayoutCommentView = helper.getView(R.id.linearLayout_commentView);
        if(item.commentList!=null && item.commentList.size() > 0)
        {
            linearLayoutCommentView.setVisibility(View.VISIBLE);
            setCommentView(item.commentList, linearLayoutCommentView);
        }else {
            linearLayoutCommentView.setVisibility(View.GONE);
        }

        LinearLayout linearLayoutIllustrationPic = helper.getView(R.id.linearLayout_illustrationPic);
        if(!TextUtils.isEmpty(item.pictureUrl)) {
            helper.setVisible(R.id.linearLayout_illustrationPic, true);
            String tag = (String) linearLayoutIllustrationPic.getTag();
            // Rebuilds the picture views when the container has no tag or a tag different from
            // this item's pictureUrl. Binding the same URL string again reuses the existing views
            // without re-inflating or reloading.
            if (TextUtils.isEmpty(tag) || (!TextUtils.isEmpty(tag) && !linearLayoutIllustrationPic.getTag().equals(item.pictureUrl))) {
                setIllustrationView(item, linearLayoutIllustrationPic);
            }
            // The tag is set after the check so the next bind of this holder compares against the
            // URLs it now shows.
            linearLayoutIllustrationPic.setTag(item.pictureUrl);
        }else
        {
            // Hiding does not clear the tag, so a later item carrying the same pictureUrl reuses
            // the kept views.
            helper.setGone(R.id.linearLayout_illustrationPic, true);
        }
        // A linked book needs a non-null appBook with a non-empty bookId. The description below
        // also reads appBook.category.name, so category must be non-null here.
        if (item.appBook != null && !TextUtils.isEmpty(item.appBook.bookId)) {

            //书封面
            GlideLoadUtils.getInstance().glideLoad(getContext(), item.appBook.coverUrl, (ImageView) helper.getView(R.id.imageView_tagPic), false);
            //关联书籍
            helper.setVisible(R.id.relativeLayout_bookView, true);
            helper.setText(R.id.textView_tagTitle, item.appBook.bookTitle)
                    .setGone(R.id.textView_tagDes, TextUtils.isEmpty(item.appBook.authorName) && TextUtils.isEmpty(item.appBook.category.name))
                    .setText(R.id.textView_tagDes,
                            !TextUtils.isEmpty(item.appBook.authorName) && !TextUtils.isEmpty(item.appBook.category.name) ?
                                    item.appBook.authorName + "   |   " + item.appBook.category.name :
                                    !TextUtils.isEmpty(item.appBook.authorName) ? item.appBook.authorName : item.appBook.category.name);
        } else {
            helper.setGone(R.id.relativeLayout_bookView, true);
        }

        // isLike == 1 puts the like icon in its selected state, and any other value clears it.
        helper.getView(R.id.imageView_likeIcon).setSelected(item.isLike == 1);

        //用户头像
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(getContext(), item.catUser != null ? item.catUser.headimgurl : "", (ImageView) helper.getView(R.id.circleImageView_userHead));

        // Without a catUser, both badges are hidden. String.valueOf never returns an empty string
        // here, so a present catUser always reaches the switch.
        if(item.catUser == null || TextUtils.isEmpty(String.valueOf(item.catUser.identity))) {
            helper.setGone(com.tellefen.login.R.id.imageView_userStatusAuthor, true)
                    .setGone(com.tellefen.login.R.id.imageView_userStatusDraw, true);
        }else {
            //身份
            switch (item.catUser.identity) {
                // Identity 0 also hides the reward area, overriding the visibility set earlier in
                // convert. Values outside 0 to 3 leave the badges as the recycled holder last had
                // them.
                case 0:
                    helper.setGone(com.tellefen.login.R.id.imageView_userStatusAuthor, true)
                            .setVisible(R.id.linearLayout_rewardView, false)
                            .setGone(com.tellefen.login.R.id.imageView_userStatusDraw, true);
                    break;
                case 1:
                    //创作者
                    helper.setVisible(com.tellefen.login.R.id.imageView_userStatusAuthor, true)
                            .setGone(com.tellefen.login.R.id.imageView_userStatusDraw, true);
                    break;
                case 2:
                    //画师
                    helper.setGone(com.tellefen.login.R.id.imageView_userStatusAuthor, true)
                            .setVisible(com.tellefen.login.R.id.imageView_userStatusDraw, true);
                    break;
                case 3:
                    //创作者、画师
                    helper.setVisible(com.tellefen.login.R.id.imageView_userStatusAuthor, true)
                            .setVisible(com.tellefen.login.R.id.imageView_userStatusDraw, true);
                    break;
            }
        }
    }

}
