/*
 * Shows message rows in one of two layouts, chosen by the action passed at construction rather
 * than per item. Action 4 gives a notice layout with only the reply text and date, and any other
 * action gives a reward layout. For a reward row, convert fills the right-hand cover through
 * setRightImage, then the main and secondary text through setContentView, which may call
 * setReplyContent and setMessageDes. It then sets the user name, date and avatar, and finally the
 * click handler. What a row shows depends on three item fields read together: messageType,
 * contentType (1 book, 2 inset, 3 dynamic) and commentType, where commentType 2 selects the
 * reply-to-my-comment style.
 */
package com.selnerex.panda.adapter.user;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.comment.BookCommentDelBottomDialog;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.user.UserMyMessageBean;
import com.selnerex.panda.R;

import java.util.ArrayList;
import java.util.List;

public class UserMyMessageQuickAdapter extends BaseQuickAdapter<UserMyMessageBean, BaseViewHolder>  {
    /**
     * Fixed at construction and the only input to getItemViewType.
     */
    private int mAction;
    /**
     * View-type ids returned by getItemViewType and handled by onCreateViewHolder.
     */
    public static final int TYPE_REWARD = 0, TYPE_NOTICE = 1;

    public UserMyMessageQuickAdapter(int layoutResId, @Nullable List<UserMyMessageBean> data, BookCommentDelBottomDialog.MyMessageItemClickView onMyMessageItemClickView, int action) {
        super(layoutResId, data);
        mAction = action;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so all rows of one adapter share a single type.
        if(mAction==4)return TYPE_NOTICE;//消息通知界面
        return TYPE_REWARD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own row layout against the parent without attaching it, as
        // RecyclerView requires.
        LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());
        View view;
        switch (viewType) {
            case TYPE_NOTICE:
                view = mLayoutInflater.inflate(R.layout.user_message_notice_item, parent, false);
                return new BaseViewHolder(view);
            case TYPE_REWARD:
                view = mLayoutInflater.inflate(R.layout.user_message_reward_item, parent, false);
                return new BaseViewHolder(view);
        }
        return null;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, UserMyMessageBean item) {

        // getItemViewType ignores its argument, so the type always follows mAction, whatever
        // position is found for item.
        int itemViewType = getItemViewType(getItemPosition(item));
            switch (itemViewType) {
                case TYPE_REWARD:
                    setRightImage(helper, item);

                    setContentView(helper, item);

                    // A null userInfo shows an empty name rather than failing.
                    helper.setText(com.tellefen.login.R.id.textView_userName, item.getUserInfo()==null?"":item.getUserInfo().getUserName())
                            .setText(R.id.textView_messageDate, item.convertCreatetime);

                    // The avatar URL uses the same null handling, falling back to an empty string.
                    GlideLoadUtils.getInstance().glideMyUserHeadLoad(getContext(), item.getUserInfo()==null?"":item.getUserInfo().getHeadimgurl(),  helper.getView(R.id.imageView_userHead));

                    // The listener is set on every bind, replacing any listener a recycled view
                    // held.
                    setItemClick(helper, item);
                    break;
                case TYPE_NOTICE:
                    helper.setText(R.id.textView_messageContent, item.getReplyContent())
                            .setText(R.id.textView_messageDate, item.convertCreatetime);
                    break;
            }

    }

    private void setItemClick(@NonNull BaseViewHolder helper, UserMyMessageBean item) {
        helper.getView(R.id.constraintLayout_message_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only book content (contentType 1) navigates, routing to /reading/core with the
                // book id; taps on other content types do nothing.
                if(item.getContentType()==1){
                    Bundle bundle = new Bundle();
                    bundle.putString("bookId", item.getContentId());
                    ARouter.getInstance().build("/reading/core").with(bundle).navigation();

                }
            }
        });
    }

    private void setContentView(@NonNull BaseViewHolder helper, UserMyMessageBean item) {
        // contentType: 1 book, 2 inset, 3 dynamic
        switch (item.getMessageType()) {
            case 1:
                helper.setVisible(R.id.textView_messageDes,true);

                // getCommentType is checked for null before the comparison with 2, because
                // comparing a null Integer with an int would unbox it and throw.
                if(item.getCommentType()!=null&&item.getCommentType()==2){
                    //回复我的评论的设计稿
                    setReplyContent(helper,item);
                    helper.setText(R.id.textView_messageDes,item.getCommentContent());
                }else{
                    // Here the reply text is plain, and the description comes from the content's
                    // title or text.
                    helper.setText(R.id.textView_messageRewardContent,  item.getReplyContent());
                    setMessageDes(helper, item);
                }

                break;
            case 2:
                helper.setText(R.id.textView_messageRewardContent,  item.getReplyContent());
                // Any non-null commentType shows the comment content as the description; only
                // without one does contentType decide.
                if (item.getCommentType() != null) {
                    helper.setVisible(R.id.textView_messageDes,true);
                    helper.setText(R.id.textView_messageDes,  item.getCommentContent());
                } else {
                    switch (item.getContentType()) {
                        case 1:
                            // Book and inset content hide the description; a dynamic shows its
                            // text, or an empty string when dynamicInfo is null.
                            helper.setGone(R.id.textView_messageDes,true);
                            break;
                        case 2:
                            helper.setGone(R.id.textView_messageDes,true);
                            break;
                        case 3:
                            helper.setVisible(R.id.textView_messageDes,true);
                            helper.setText(R.id.textView_messageDes,  item.getDynamicInfo()==null?"":item.getDynamicInfo().getDynamicText());
                            break;
                    }
                }
                break;
            case 3:
                // Handled like the non-reply branch of messageType 1, with the description forced
                // visible.
                helper.setVisible(R.id.textView_messageDes,true);
                helper.setText(R.id.textView_messageRewardContent,  item.getReplyContent());
                setMessageDes(helper, item);
                break;
        }
    }

    private void setReplyContent(@NonNull BaseViewHolder helper, UserMyMessageBean item) {
        // Example: reviewUserName "Ann" and reply "ok" give "@Ann  ok", and the color span covers
        // indices 0 to 4, exactly "@Ann", leaving the two spaces and the reply uncolored.
        if(!TextUtils.isEmpty(item.getReviewUserName())){
            String splitUserName = "@" + item.getReviewUserName();
            String splitStr = splitUserName+"  ";
            String replyContent = item.getReplyContent();

            String str = splitStr+replyContent;
            SpannableString spannableString = new SpannableString(str);
            //设置颜色
            ForegroundColorSpan colorSpan21D4CF = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_21D4CF));

            spannableString.setSpan(colorSpan21D4CF,0, splitUserName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            TextView mTextView = helper.getView(R.id.textView_messageRewardContent);
            mTextView.setText(spannableString);
        }else{
            // Without a reviewer name the reply is shown without styling.
            helper.setText(R.id.textView_messageRewardContent,  item.getReplyContent());
        }

    }

    private void setRightImage(@NonNull BaseViewHolder helper, UserMyMessageBean item) {
        //回复我的评论的样式
        if (item.getCommentType() != null&&item.getCommentType()==2) {
            helper.setGone(R.id.imageView_dynamicProductCover,true);
        } else {
            switch (item.getContentType()) {
                case 1:
                    // The cover is gone when bookInfo is null or its coverUrl is empty; the load
                    // runs either way, with an empty URL when bookInfo is null.
                    helper.setGone(R.id.imageView_dynamicProductCover,item.getBookInfo()==null?true:TextUtils.isEmpty(item.getBookInfo().coverUrl));
                    GlideLoadUtils.getInstance().glideLoad(getContext(), item.getBookInfo()==null?"":item.getBookInfo().coverUrl, helper.getView(R.id.imageView_dynamicProductCover), false);
                    break;
                case 2:
                    // Same rule, using the inset's URL.
                    helper.setGone(R.id.imageView_dynamicProductCover,item.getInsetInfo()==null?true:TextUtils.isEmpty(item.getInsetInfo().getInsetUrl()));
                    GlideLoadUtils.getInstance().glideLoad(getContext(), item.getInsetInfo()==null?"":item.getInsetInfo().getInsetUrl(), helper.getView(R.id.imageView_dynamicProductCover), false);
                    break;
                case 3:
                    // A dynamic hides the cover when there is no dynamicInfo or no picture URL.
                    if(item.getDynamicInfo()==null?true:TextUtils.isEmpty(item.getDynamicInfo().getPictureUrl())){
                        helper.setGone(R.id.imageView_dynamicProductCover,true);
                    }else{
                        helper.setGone(R.id.imageView_dynamicProductCover,false);
                        ArrayList<String> mImageList = new ArrayList<>();
                        // pictureUrl may hold several comma-separated URLs and only the first is
                        // shown, so "p1.jpg,p2.jpg" loads p1.jpg.
                        String[] imageUrls = item.getDynamicInfo().getPictureUrl().split(",");
                        for (int i = 0; i < imageUrls.length; i++) {
                            mImageList.add(imageUrls[i]);
                        }
                        GlideLoadUtils.getInstance().glideLoad(getContext(), mImageList.get(0), helper.getView(R.id.imageView_dynamicProductCover), false);
                    }
                    break;
            }
        }
    }

    /**
     * Fills the description with the book title, inset title or dynamic text according to
     * contentType, using an empty string when that info object is null; other content types leave
     * it as it is.
     */
    private void setMessageDes(@NonNull BaseViewHolder helper, UserMyMessageBean item) {
        switch (item.getContentType()) {
            case 1:
                helper.setText(R.id.textView_messageDes,  item.getBookInfo()==null?"":item.getBookInfo().bookTitle);
                break;
            case 2:
                helper.setText(R.id.textView_messageDes,  item.getInsetInfo()==null?"":item.getInsetInfo().getInsetTitle());
                break;
            case 3:
                helper.setText(R.id.textView_messageDes,  item.getDynamicInfo()==null?"":item.getDynamicInfo().getDynamicText());
                break;
        }
    }

}
