/*
 * Labels the sign-in cells for Friday through Sunday at positions 0 to 2, using the same rules as
 * the Monday-to-Thursday adapter. A cell with isSign 0 first gets repair_text. If today is Friday,
 * Saturday or Sunday, the cells from today's position onward get their weekday names. On any other
 * weekday, the Friday mapping runs, so all three unsigned cells show names. Signed cells always
 * show the weekday name for their position.
 */
package com.selnerex.panda.adapter.libraries.signin;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.model.libraries.signin.UserSigninDto;
import com.selnerex.panda.R;

import java.util.Calendar;

public class RetroactiveTwoAdapter extends BaseQuickAdapter<UserSigninDto.DaySignsBean, BaseViewHolder> {

	public RetroactiveTwoAdapter(int layoutId, int size) {
		super(layoutId);
	}

	/**
	 * The position is the offset from Friday. Earlier positions, and positions above 2, keep the
	 * text they already have.
	 */
	private void setText(BaseViewHolder helper, int day, int itemPosition) {
		if (day == Calendar.FRIDAY) {
			if (itemPosition == 0) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.friday_text));
			} else if (itemPosition == 1) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.saturday_text));
			} else if (itemPosition == 2) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.sunday_text));
			}
		} else if (day == Calendar.SATURDAY) {
			if (itemPosition == 1) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.saturday_text));
			} else if (itemPosition == 2) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.sunday_text));
			}
		} else if (day == Calendar.SUNDAY) {
			if (itemPosition == 2) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.sunday_text));
			}
		}
	}

	@Override
	public void convert(BaseViewHolder helper, UserSigninDto.DaySignsBean listBean) {
		int itemPosition = getItemPosition(listBean);

		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_WEEK);

		if (listBean.isSign == 0) {
			helper.setText(R.id.tv_state, getContext().getString(R.string.repair_text));
			// Example: on a Saturday, an unsigned cell at position 0 keeps repair_text and one at
			// position 1 shows saturday_text.
			if (day == Calendar.FRIDAY) {
				setText(helper, day, itemPosition);
			} else if (day == Calendar.SATURDAY) {
				setText(helper, day, itemPosition);
			} else if (day == Calendar.SUNDAY) {
				setText(helper, day, itemPosition);
			} else {
				// From Monday to Thursday, the Friday mapping overwrites repair_text on all three
				// cells.
				setText(helper, Calendar.FRIDAY, itemPosition);
			}
		} else {
			setText(helper, Calendar.FRIDAY, itemPosition);
		}

		// setGone removes the marker from the layout when the cell is not selected.
		if (listBean.select) {
			helper.setVisible(R.id.select, true);
		} else {
			helper.setGone(R.id.select, true);
		}
	}
}
