/*
 * Binds each photo folder row: the cover through Glide, the folder name, the image count and a
 * check mark that mirrors the bean's check flag. Tapping a row that is not yet checked clears the
 * flag on every bean, sets it on this one and redraws the whole list, so exactly one folder ends
 * up checked. Every tap, whether or not the row was already checked, then passes the folder's
 * image list and name to the folder click callback.
 */
package com.selnerex.panda.adapter.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.model.dynamic.DynamicPhotoPickerBean;
import com.selnerex.panda.R;
import com.selnerex.panda.view.HomeContract;

import java.util.List;

/**
 * 动态文件夹适配器
 */

public class DynamicImageFoldersAdapter extends BaseQuickAdapter<DynamicPhotoPickerBean, BaseViewHolder> {

	/**
	 * Receives folder taps. It is set once in the constructor.
	 */
	private HomeContract.DynamicFolderClickView mView;

	public DynamicImageFoldersAdapter(int layoutResId, @Nullable List<DynamicPhotoPickerBean> data, HomeContract.DynamicFolderClickView view) {
		super(layoutResId, data);
		this.mView = view;
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, final DynamicPhotoPickerBean item) {
		ImageView coverImageView = helper.getView(R.id.iv_item_imageCover);
		ImageView checkImageView = helper.getView(R.id.iv_item_check);
		RelativeLayout imageFolderItem = helper.getView(R.id.relativeLayout_photoFolderItem);

		// The selected state drives the check image, and it is set both ways because recycled
		// holders keep their old state.
		if (item.isCheck()) {
			checkImageView.setSelected(true);
		} else {
			checkImageView.setSelected(false);
		}

		imageFolderItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!item.isCheck()) {
					for (DynamicPhotoPickerBean bean : getData()) {
						bean.setCheck(false);
					}
					// getItemPosition finds the bean in the data, so this sets the flag on the
					// tapped bean itself.
					getData().get(getItemPosition(item)).setCheck(true);
					// The whole list is redrawn because the row that was checked before must lose
					// its mark too.
					notifyDataSetChanged();
				}
				mView.folderItemClick(item.getList(), item.getFolderName());
			}
		});

		helper.setText(R.id.tv_item_folderName, item.getFolderName());
		// For example, a folder with 12 images shows "12" followed by the sheet_text string.
		helper.setText(R.id.tv_item_imageSize, item.getList().size() + getContext().getString(R.string.sheet_text));
		Glide.with(getContext()).load(item.getFolderCover()).into(coverImageView);
	}
}
