/*
 * Labels the sign-in cells for Monday through Thursday, one cell for each position from 0 to 3. On
 * each bind, convert reads today's weekday from Calendar. A cell with isSign 0 first gets
 * repair_text. If today is Monday through Thursday, the cells from today's position through
 * position 3 then show their weekday names instead. A cell with any other isSign value gets the
 * weekday name that matches its position. The select flag shows or removes the select marker.
 */
package com.selnerex.panda.adapter.libraries.signin;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.model.libraries.signin.UserSigninDto;
import com.selnerex.panda.R;

import java.util.Calendar;

public class RetroactiveAdapter extends BaseQuickAdapter<UserSigninDto.DaySignsBean, BaseViewHolder> {

	public RetroactiveAdapter(int layoutId, int size) {
		super(layoutId);
	}

	/**
	 * Only positions from the given day's offset from Monday through position 3 are labelled. Any
	 * other position keeps the text it already has, and positions above 3 are never labelled.
	 */
	private void setText(BaseViewHolder helper, int day, int itemPosition) {
		if (day == Calendar.MONDAY) {
			if (itemPosition == 0) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.monday_text));
			} else if (itemPosition == 1) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.tuesday_text));
			} else if (itemPosition == 2) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.wednesday_text));
			} else if (itemPosition == 3) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.thursday_text));
			}
		} else if (day == Calendar.TUESDAY) {
			if (itemPosition == 1) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.tuesday_text));
			} else if (itemPosition == 2) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.wednesday_text));
			} else if (itemPosition == 3) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.thursday_text));
			}
		} else if (day == Calendar.WEDNESDAY) {
			if (itemPosition == 2) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.wednesday_text));
			} else if (itemPosition == 3) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.thursday_text));
			}
		} else if (day == Calendar.THURSDAY) {
			if (itemPosition == 3) {
				helper.setText(R.id.tv_state, getContext().getString(R.string.thursday_text));
			}
		}
	}

	@Override
	public void convert(BaseViewHolder helper, UserSigninDto.DaySignsBean listBean) {
		// The position is looked up from the data list. It is used as the day offset, with 0 for
		// Monday.
		int itemPosition = getItemPosition(listBean);

		Calendar calendar = Calendar.getInstance();
		// In Calendar, SUNDAY is 1, MONDAY is 2 and THURSDAY is 5.
		int day = calendar.get(Calendar.DAY_OF_WEEK);

		// Example: on a Wednesday, an unsigned cell at position 1 keeps repair_text and one at
		// position 2 shows wednesday_text. From Friday to Sunday, every unsigned cell keeps
		// repair_text.
		if (listBean.isSign == 0) {
			helper.setText(R.id.tv_state, getContext().getString(R.string.repair_text));
			if (day == Calendar.MONDAY) {
				setText(helper, day, itemPosition);
			} else if (day == Calendar.TUESDAY) {
				setText(helper, day, itemPosition);
			} else if (day == Calendar.WEDNESDAY) {
				setText(helper, day, itemPosition);
			} else if (day == Calendar.THURSDAY) {
				setText(helper, day, itemPosition);
			}
		} else {
			// Passing Monday labels every position from 0 to 3 with its weekday.
			setText(helper, Calendar.MONDAY, itemPosition);
		}

		// setGone removes the marker from the layout, so an unselected cell takes no space for it.
		if (listBean.select) {
			helper.setVisible(R.id.select, true);
		} else {
			helper.setGone(R.id.select, true);
		}
	}
}
