/*
 * Binds each feedback entry to a row that can show the user's question and the support reply, each
 * with text and a strip of thumbnails built from a comma-separated URL string. convert uses which
 * reply fields are empty to decide which panels are visible, then hands off to setAskView and
 * setReplyView. Those set the text, then either clear the image strip or pass it to setUserImage
 * or setReplyImage. Those two split the URLs and call the matching setLinearLayout...ImageView
 * method, which inflates one tappable thumbnail per URL. Because rows are recycled, every path
 * either rebuilds or empties a strip, so thumbnails from an earlier entry do not remain.
 */
package com.selnerex.panda.adapter.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.model.user.UserMyFeedBackBean;
import com.selnerex.config.tool.image.ImageLoadConfig;
import com.selnerex.config.tool.image.ImageLoader;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class UserMyFeedBackQuickAdapter extends BaseQuickAdapter<UserMyFeedBackBean, BaseViewHolder> {


    public UserMyFeedBackQuickAdapter(int layoutResId, @Nullable List<UserMyFeedBackBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserMyFeedBackBean item) {
        // Both image strips are looked up on each bind and passed down, so the helpers work on
        // this row's own layouts.
        LinearLayout mReplyImageLayout = helper.getView(R.id.linearLayout_kefuImage);

        LinearLayout mAskImageLayout = helper.getView(R.id.linearLayout_askImage);

        // The reply time is hidden when convertCreatetime is empty and shown otherwise; the text
        // is set in both branches so a recycled row never keeps an older date.
        if(TextUtils.isEmpty(item.convertCreatetime)){
            helper.setGone(R.id.textView_replyTime,true)
                    .setText(R.id.textView_replyTime,item.convertCreatetime);
        }else{
            helper.setGone(R.id.textView_replyTime,false)
                    .setText(R.id.textView_replyTime,item.convertCreatetime);
        }

        // With neither reply text nor reply images the entry counts as unanswered: only the
        // question panel and the user's avatar are shown, and the support panel is gone.
        if(TextUtils.isEmpty(item.replyContent)&&TextUtils.isEmpty(item.replyImages)){
            // The avatar is loaded as a circle; a null userInfo gives an empty URL instead of a
            // NullPointerException.
            ImageLoader.Companion.getGlideInstance().load(
                    helper.getView(R.id.circleImageView_user_icon),
                    item.userInfo==null?"":item.userInfo.headimgurl,
                    new ImageLoadConfig.Builder().setLoadType(ImageLoadConfig.LoadType.CIRCLE)
                            .build(),
                    null, null);
            helper.setVisible(R.id.relativeLayout_userAskView,true)
                    .setGone(R.id.relativeLayout_kefuView,true);

            setAskView(helper,item,mAskImageLayout);
        }else{

            // Some reply exists, so the support panel is shown; the question panel is hidden only
            // when the feedback has neither text nor images.
            helper.setVisible(R.id.relativeLayout_kefuView,true);

            if(TextUtils.isEmpty(item.feedbackContent)&&TextUtils.isEmpty(item.feedbackImages)){
                helper.setGone(R.id.relativeLayout_userAskView,true);
            }else{
                ImageLoader.Companion.getGlideInstance().load(
                        helper.getView(R.id.circleImageView_user_icon),
                        item.userInfo==null?"":item.userInfo.headimgurl,
                        new ImageLoadConfig.Builder().setLoadType(ImageLoadConfig.LoadType.CIRCLE)
                                .build(),
                        null, null);
                helper.setVisible(R.id.relativeLayout_userAskView,true);

                setAskView(helper,item,mAskImageLayout);


            }

            // The reply is filled whether or not the question panel is visible.
            setReplyView(helper,item,mReplyImageLayout);

        }

    }

    private void setAskView(@NonNull BaseViewHolder helper,UserMyFeedBackBean item, LinearLayout askImageLayout){
        // An empty feedbackContent hides only the question text; the image strip is handled
        // separately below, so an image-only question still appears.
        if(TextUtils.isEmpty(item.feedbackContent)){
            helper.setGone(R.id.relativeLayout_my_ask_view,true);
        }else{
            helper.setVisible(R.id.relativeLayout_my_ask_view,true)
                    .setText(R.id.textView_user_ask_content,item.feedbackContent);
        }

        if(TextUtils.isEmpty(item.feedbackImages)){
            // Only the children are removed here; the strip's visibility is left as it was.
            askImageLayout.removeAllViews();
        }else{
            setUserImage(item,askImageLayout);
        }
    }


    private void setReplyView(@NonNull BaseViewHolder helper,UserMyFeedBackBean item, LinearLayout mReplyImageLayout){
        // Mirrors setAskView for the support side: the reply text is hidden when empty, and the
        // image strip is cleared or rebuilt.
        if(TextUtils.isEmpty(item.replyContent)){
            helper.setGone(R.id.textView_kefu_content,true);
        }else{
            helper.setVisible(R.id.textView_kefu_content,true)
                    .setText(R.id.textView_kefu_content,item.replyContent);
        }

        if(TextUtils.isEmpty(item.replyImages)){
            mReplyImageLayout.removeAllViews();
        }else{
            setReplyImage(item,mReplyImageLayout);
        }

    }

    private void setReplyImage(UserMyFeedBackBean item, LinearLayout mReplyImageLayout) {
        //客服回复 回复其他图片
        if (!TextUtils.isEmpty(item.replyImages)) {
            // A fresh list per bind is needed because the click listeners created later keep a
            // reference to it for the preview.
            ArrayList<String> mReplyImagelist = new ArrayList<>();
            mReplyImagelist.clear();
            mReplyImageLayout.setVisibility(View.VISIBLE);
            // String.split drops trailing empty strings: "a.jpg,b.jpg" gives two URLs, "a.jpg,"
            // gives one, and ",a.jpg" gives an empty first entry that the click handler answers
            // with a toast.
            String[] imageUrls = item.replyImages.split(",");
            for (int i = 0; i < imageUrls.length; i++) {
                mReplyImagelist.add(imageUrls[i]);
            }

            // The list can still be empty when the value is only commas, because ",".split(",")
            // returns an empty array; the strip is then cleared and hidden.
            if (mReplyImagelist.size() > 0) {
                mReplyImageLayout.setVisibility(View.VISIBLE);
                setLinearLayoutServiceImageView(mReplyImagelist, mReplyImageLayout);

            } else {
                mReplyImageLayout.removeAllViews();
                mReplyImageLayout.setVisibility(View.GONE);

            }
        } else {
            mReplyImageLayout.removeAllViews();
            mReplyImageLayout.setVisibility(View.GONE);
        }
    }

    private void setUserImage(UserMyFeedBackBean item,LinearLayout mUserImageLayout) {
        //用户反馈 反馈的图片
        if (!TextUtils.isEmpty(item.feedbackImages)) {
            ArrayList<String> mUserImagelist = new ArrayList<>();
            mUserImagelist.clear();
            // Same splitting rules as setReplyImage, so "x.png,y.png" yields two thumbnails.
            String[] imageUrls = item.feedbackImages.split(",");
            for (int i = 0; i < imageUrls.length; i++) {
                mUserImagelist.add(imageUrls[i]);
            }

            // Empty only for comma-only values, in which case the strip is cleared and hidden.
            if (mUserImagelist.size() > 0) {
                mUserImageLayout.setVisibility(View.VISIBLE);
                setLinearLayoutUserImageView(mUserImagelist, mUserImageLayout);

            } else {
                mUserImageLayout.removeAllViews();
                mUserImageLayout.setVisibility(View.GONE);

            }
        } else {
            mUserImageLayout.removeAllViews();
            mUserImageLayout.setVisibility(View.GONE);
        }
    }


    private void setLinearLayoutServiceImageView(ArrayList<String> mReplyImagelist, LinearLayout ll_telContainerBottom_images) {
        // Old thumbnails are removed first so that rebinding a recycled row does not append to
        // them.
        ll_telContainerBottom_images.removeAllViews();
        for (int i = 0; i < mReplyImagelist.size(); i++) {
            // position is copied into a final local so each click listener keeps its own index.
            final int position = i;
            // Each thumbnail is a fresh inflate of user_feedback_img_item with no parent; addView
            // below attaches it.
            View view = View.inflate(getContext(), R.layout.user_feedback_img_item, null);
            ImageView mImageView = (ImageView) view.findViewById(R.id.imageView_serviceFeedBackImg);

            GlideLoadUtils.getInstance().glideLoad(getContext(), mReplyImagelist.get(position), mImageView,false);

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty URL opens nothing and shows the picture error toast instead.
                    if(!TextUtils.isEmpty(mReplyImagelist.get(position))){
                        Intent intent = new Intent(getContext(), DynamicPhotoPreviewActivity.class);
                        // The whole list and the tapped index both go to the preview, so tapping
                        // the second of three images starts it at index 1 with all three
                        // available.
                        intent.putExtra("fileNameData",mReplyImagelist);
                        intent.putExtra("position",position);
                        getContext().startActivity(intent);

                    }else{
                        ToastUtils.showShort(getContext().getString(R.string.picture_error_text));
                    }

                }
            });


            ll_telContainerBottom_images.addView(view);
        }
        // Requests a redraw after the children have changed.
        ll_telContainerBottom_images.invalidate();
    }

    private void setLinearLayoutUserImageView(ArrayList<String> mUserImagelist, LinearLayout ll_telContainerBottom_images) {
        // Built the same way as the reply strip, including the shared item layout and image view
        // id, but from the user's own images.
        ll_telContainerBottom_images.removeAllViews();
        for (int i = 0; i < mUserImagelist.size(); i++) {
            final int position = i;
            View view = View.inflate(getContext(), R.layout.user_feedback_img_item, null);
            ImageView mImageView = (ImageView) view.findViewById(R.id.imageView_serviceFeedBackImg);

            GlideLoadUtils.getInstance().glideLoad(getContext(), mUserImagelist.get(position), mImageView,false);

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(mUserImagelist.get(position))){
                        Intent intent = new Intent(getContext(), DynamicPhotoPreviewActivity.class);
                        intent.putExtra("fileNameData",mUserImagelist);
                        intent.putExtra("position",position);
                        getContext().startActivity(intent);

                    }else{
                        ToastUtils.showShort(getContext().getString(R.string.picture_error_text));
                    }

                }
            });


            ll_telContainerBottom_images.addView(view);
        }
        ll_telContainerBottom_images.invalidate();
    }
}
