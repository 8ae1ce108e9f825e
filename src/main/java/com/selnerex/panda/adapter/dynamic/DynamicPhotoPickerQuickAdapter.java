/*
 * Shows a photo grid in which position 0 is always a camera tile and every other position is a
 * photo tile. getItemViewType decides the tile kind from the position alone, onCreateViewHolder
 * inflates the matching layout, and convert rebinds by working out the type again from the item's
 * position. The bean at position 0 only stands for the camera slot, and none of its fields are
 * shown. Taps on the camera tile go to photoCameraClick. On a photo tile, taps on either the image
 * or the checkbox go to photoCheckBoxClick with the bean and the checkbox view, and the view
 * handles the toggling.
 */
package com.selnerex.panda.adapter.dynamic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
 * 动态选择图片适配器
 */

public class DynamicPhotoPickerQuickAdapter extends BaseQuickAdapter<DynamicPhotoPickerBean.ListBean, BaseViewHolder> {
	/**
	 * These view-type ids are shared by getItemViewType, onCreateViewHolder and convert.
	 */
	public static final int PHOTO_CAMERA = 0;
	public static final int PHOTO_PICKER = 1;
	private HomeContract.PhotoPickerView mView;

	public DynamicPhotoPickerQuickAdapter(int layoutResId, @Nullable List<DynamicPhotoPickerBean.ListBean> data, HomeContract.PhotoPickerView view) {
		super(layoutResId, data);
		this.mView = view;
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, DynamicPhotoPickerBean.ListBean item) {
		// The type comes from the item's position and not from the holder, which matches because
		// both depend only on the position.
		switch (getItemViewType(getItemPosition(item))) {
			case PHOTO_CAMERA:
				ImageView cameraImageView = helper.getView(R.id.imageView_camera);
				cameraImageView.setOnClickListener(v -> mView.photoCameraClick());
				break;
			case PHOTO_PICKER:
				ImageView photoImageView = helper.getView(R.id.imageView_photo);
				ImageView checkBox = helper.getView(R.id.imageView_photoCheckBox);

				// The state is set both ways because holders are reused for other photos.
				if (item.isCheck()) {
					checkBox.setSelected(true);
				} else {
					checkBox.setSelected(false);
				}
				//图片
				photoImageView.setOnClickListener(v -> mView.photoCheckBoxClick(item, checkBox));
				//选择框
				checkBox.setOnClickListener(v -> mView.photoCheckBoxClick(item, checkBox));
				// The bean's file name is the source that Glide loads into the thumbnail.
				Glide.with(getContext()).load(item.getFileName()).into(photoImageView);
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
			case PHOTO_CAMERA:
				view = layoutInflater.inflate(R.layout.dynamic_photo_camera_item, parent, false);
				return new BaseViewHolder(view);
			case PHOTO_PICKER:
				view = layoutInflater.inflate(R.layout.dynamic_photo_picker_item, parent, false);
				return new BaseViewHolder(view);
			default:
				return null;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// For example, with 10 items there is one camera tile and 9 photo tiles.
		if (position == 0) {
			return PHOTO_CAMERA;
		} else {
			return PHOTO_PICKER;
		}
	}
}
