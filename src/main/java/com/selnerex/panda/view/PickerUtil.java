/*
 * Opens a styled year dialog whose range runs from 1900 to the current year, with the current year
 * preselected. The picked year, followed by a localized unit string, is written into the given
 * TextView. The dialog window is set to the full display width before it is shown.
 */
package com.selnerex.panda.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;
import android.widget.TextView;

import com.selnerex.panda.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PickerUtil {

    public static void MyDatePicker(final Activity context, final TextView textView) {
        // Formatting the current time with "yyyy" gives the four-digit current year, which is
        // parsed to an int for both the range end and the selection.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        Calendar calendar = Calendar.getInstance();
        MyYearPicker picker = new MyYearPicker(context, 0);
        picker.setCycleDisable(true);
        picker.setDividerRatio(1.0f);
        picker.setTextColor(context.getResources().getColor(R.color.color_333333));
        picker.setDividerColor(context.getResources().getColor(R.color.color_ffffff));
        picker.setCancelTextColor(context.getResources().getColor(R.color.color_333333));
        picker.setSubmitTextColor(context.getResources().getColor(R.color.color_21D4CF));
        picker.setTopLineVisible(false);
        picker.setPressedTextColor(context.getResources().getColor(R.color.color_333333));
        picker.setCancelTextSize(16);
        picker.setSubmitTextSize(16);
        picker.setTopHeight(35);
        picker.setTextSize(20);
        picker.setRangeStart(1900, 1);//开始范围
        // The end is set before the selection, and both use the same year, so the selected year
        // lies at the end of the range.
        picker.setRangeEnd(Integer.parseInt(simpleDateFormat.format(calendar.getTime())), 1);//结束范围
        picker.setSelectedItem(Integer.parseInt(simpleDateFormat.format(calendar.getTime())), 1);//当前时间
        picker.setOnDatePickListener(new MyYearPicker.OnYearPickListener() {
            @Override
            public void onDatePicked(String year) {
                textView.setText(year + context.getString(R.string.main_unit_year));//显示时间
            }
        });
        picker.setTextPadding(17);
        picker.setContentPadding(30,0);
        // Reads the display size from WindowManager so the window can span the whole screen.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        // Sets the window width in pixels to the display width, before show is called.
        picker.getWindow().getAttributes().width = point.x;
        picker.show();
    }
}
