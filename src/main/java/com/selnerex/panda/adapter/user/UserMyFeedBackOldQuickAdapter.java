/*
 * Shows a feedback conversation with three kinds of rows, chosen by each bean's type: 0 for a date
 * header, 1 for a support reply, and any other value for a user message. getItemViewType reads
 * that type, onCreateViewHolder inflates the layout for each kind, and convert rebinds by working
 * out the type again from the item's position. Reply rows and user rows show either an image or a
 * text bubble, depending on whether the image URL is empty, and hide the other. Taps on the image
 * pass its URL to the imageClick callback.
 */
package com.selnerex.panda.adapter.user;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.model.user.UserMyFeedBackOldBean;
import com.selnerex.panda.R;
import com.selnerex.panda.view.HomeContract;

import java.util.List;

/**
 * 我的反馈适配器
 */

public class UserMyFeedBackOldQuickAdapter extends BaseQuickAdapter<UserMyFeedBackOldBean.ListBean, BaseViewHolder> {

	/**
	 * These view-type ids are shared by getItemViewType, onCreateViewHolder and convert.
	 */
	public static final int TYPE_DATE = 0;
	public static final int TYPE_KEFU = 1;
	public static final int TYPE_USER = 2;
	/**
	 * Receives image taps from reply rows and user rows.
	 */
	private HomeContract.FeedBackItemImageClickView mView;

	public UserMyFeedBackOldQuickAdapter(int layoutResId, @Nullable List<UserMyFeedBackOldBean.ListBean> data, HomeContract.FeedBackItemImageClickView view) {
		super(layoutResId, data);
		this.mView = view;
	}

	@Override
	public int getItemViewType(int position) {
		// Any type other than 0 or 1 falls through to a user row; for example, type 2 or type 5
		// shows as the user's own message.
		if (getData() != null && getData().get(position).getType() == 0) {
			return TYPE_DATE;
		} else if (getData() != null && getData().get(position).getType() == 1) {
			return TYPE_KEFU;
		} else {
			return TYPE_USER;
		}
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, final UserMyFeedBackOldBean.ListBean item) {
		// The row kind is found again from the item's position, so it matches the layout that
		// onCreateViewHolder inflated for that position.
		switch (getItemViewType(getItemPosition(item))) {
			case TYPE_DATE:
				TextView dateTextView = helper.getView(R.id.textView_replyTime);
				dateTextView.setText(item.getDate());

				break;
			case TYPE_KEFU:
				TextView kefuNickName = helper.getView(R.id.textView_kefu_content);
				final ImageView imageView = helper.getView(R.id.imageView_kefu_ask_img);

				// A non-empty image URL wins over the text content. Each branch sets both
				// visibilities because a recycled holder may still show the other form.
				if (!TextUtils.isEmpty(item.getImageUrl())) {
					Glide.with(getContext()).load(item.getImageUrl()).into(imageView);
					helper.setGone(R.id.relativeLayout_kefu_reply_view, true);
					helper.setVisible(R.id.imageView_kefu_ask_img, true);
				} else {
					kefuNickName.setText(item.getContent());
					helper.setVisible(R.id.relativeLayout_kefu_reply_view, true);
					helper.setGone(R.id.imageView_kefu_ask_img, true);
				}
				// The listener is attached even for text-only rows, but there the image is gone
				// and cannot be tapped.
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mView.imageClick(item.getImageUrl());
					}
				});
				break;
			case TYPE_USER:
				TextView myNickName = helper.getView(R.id.textView_user_ask_content);
				final ImageView myImage = helper.getView(R.id.imageView_user_ask_img);

				// This mirrors the reply row: an image URL hides the text bubble, and text shows
				// only when the URL is empty or null.
				if (!TextUtils.isEmpty(item.getImageUrl())) {
					Glide.with(getContext()).load(item.getImageUrl()).into(myImage);
					helper.setGone(R.id.relativeLayout_my_ask_view, true);
					helper.setVisible(R.id.imageView_user_ask_img, true);
				} else {
					myNickName.setText(item.getContent());
					helper.setVisible(R.id.relativeLayout_my_ask_view, true);
					helper.setGone(R.id.imageView_user_ask_img, true);
				}

				// The tap sends the same URL that Glide loaded for this row.
				myImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mView.imageClick(item.getImageUrl());
					}
				});
				break;
			default:
				break;
		}
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		switch (viewType) {
			// Each row kind has its own layout, so onCreateViewHolder is overridden instead of
			// using the single layout passed to the constructor.
			case TYPE_DATE:
				view = layoutInflater.inflate(R.layout.user_feedback_date_item, parent, false);
				return new BaseViewHolder(view);
			case TYPE_KEFU:
				view = layoutInflater.inflate(R.layout.user_feedback_kefu_reply_item, parent, false);
				return new BaseViewHolder(view);
			case TYPE_USER:
				view = layoutInflater.inflate(R.layout.user_feedback_my_ask_item, parent, false);
				return new BaseViewHolder(view);
			default:
				return null;
		}
	}
}
