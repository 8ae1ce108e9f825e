/*
 * Builds a one-wheel dialog for choosing a year within a set range, and reports the choice as a
 * string. The range setters store the start and end years and rebuild the `years` list, which runs
 * ascending when start is below end and descending otherwise. setSelectedItem turns a year into
 * its index in that list. makeCenterView builds the list if it is still empty, shows it in one
 * WheelView and updates selectedYearIndex as the wheel turns. On submit, the year at that index
 * goes to the pick listener. Call the range setters before setSelectedItem, because rebuilding the
 * list keeps the old index.
 */
package com.selnerex.panda.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import cn.qqtheme.framework.picker.WheelPicker;

import cn.qqtheme.framework.util.LogUtils;
import cn.qqtheme.framework.widget.WheelView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Year picker.
 *
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class MyYearTimePicker extends WheelPicker {
    // Mode value that turns on the year wheel; getSelectedYear, makeCenterView and onSubmit only
    // act in this mode.
    public static final int YEAR = 0;
    /**
     * item none
     */
    public static final int NONE = -1;

    // SOURCE retention makes this a lint-time check only, so any int still compiles and runs.
    @IntDef({YEAR, NONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateMode {
    }

    // Has no @IntDef, so any int is accepted; timeMode is only stored and checked in the
    // constructor.
    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeMode {
    }

    // In year mode onSubmit casts this to OnYearTimePickListener, so a listener of any other type
    // fails at submit.
    private OnDateTimePickListener onDateTimePickListener;
    private OnWheelListener onWheelListener;

    // Unpadded year strings from initYearData, in the same order as the start and end years.
    private ArrayList<String> years = new ArrayList<>();
    private int selectedYearIndex = 0;
    // The month and day indices are only ever reset to 0 by the year wheel; nothing in this class
    // reads them.
    private int selectedMonthIndex = 0;
    private int selectedDayIndex = 0;

    private int dateMode = YEAR;
    private int timeMode = NONE;

    // The defaults give an ascending list from 2010 to 2020, 11 entries; the month and day bounds
    // are stored but never read here.
    private int startYear = 2010;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2020;
    private int endMonth = 12;
    private int endDay = 31;

    private int textSize = 16;
    private boolean resetWhileWheel = true;


    /**
     * @param activity A activity
     */
    @SuppressWarnings("SameParameterValue")
    public MyYearTimePicker(Activity activity, @TimeMode int timeMode) {
        // Always passes YEAR, so the both-NONE check in the main constructor cannot fail through
        // this path.
        this(activity, YEAR, timeMode);
    }

    /**
     * 初始化精度时间选择器
     *
     * @param activity A activity
     */
    public MyYearTimePicker(Activity activity, @DateMode int dateMode, @TimeMode int timeMode) {
        super(activity);
        // With both modes NONE there would be nothing to show or report.
        if (dateMode == NONE && timeMode == NONE) {
            throw new IllegalArgumentException("The modes are NONE at the same time");
        }
        this.dateMode = dateMode;
        this.timeMode = timeMode;
    }

    // Binary search needs the list sorted in the comparator's order, which this comparator matches
    // for both list directions. A year that is absent throws instead of returning an index.
    private int findItemIndex(ArrayList<String> items, int item) {
        int position = Collections.binarySearch(items, item, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                String num1, num2;
                num1 = o1.toString();
                num2 = o2.toString();
                // One leading zero is dropped before the string is parsed as an int.
                if (num1.startsWith("0")) {
                    num1 = num1.substring(1);
                }
                if (num2.startsWith("0")) {
                    num2 = num2.substring(1);
                }
                try {
                    int bit1 = Integer.parseInt(num1);
                    int bit2 = Integer.parseInt(num2);
                    // The sign flips for a descending list: for the list 2020…2010, comparing 2012
                    // with 2015 gives 3, so the search moves later in the list, where 2012 sits.
                    return startYear > endYear ? bit2 - bit1 : bit1 - bit2;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });
        // binarySearch returns a negative insertion point when the year is absent, for example
        // 2025 in 2010..2020.
        if (position < 0) {
            throw new IllegalArgumentException("Item[" + item + "] out of range");
        }
        return position;
    }

    // Clears the list first, so repeated setter calls never duplicate years. Start 2012 and end
    // 2010 gives "2012","2011","2010"; equal bounds give one entry.
    private void initYearData() {
        years.clear();
        if (startYear == endYear) {
            years.add(String.valueOf(startYear));
        } else if (startYear < endYear) {
            for (int i = startYear; i <= endYear; i++) {
                years.add(String.valueOf(i));
            }
        } else {
            for (int i = startYear; i >= endYear; i--) {
                years.add(String.valueOf(i));
            }
        }
    }


    /**
     * 返回年
     */
    public String getSelectedYear() {
        String result = "";
        if (dateMode == YEAR) {
            // Clamps an index left past the end after the list was rebuilt shorter, for example
            // index 8 after the list shrank to 5 entries becomes 4.
            if (years.size() <= selectedYearIndex) {
                selectedYearIndex = years.size() - 1;
            }
            result = years.get(selectedYearIndex);
        }
        return result;
    }

    @NonNull
    @Override
    public View makeCenterView() {
        // Builds the list lazily when no range setter has run yet.
        if (dateMode == YEAR && years.size() == 0) {
            LogUtils.verbose(this, "init years before make view");
            initYearData();
        }
        LinearLayout ll = new LinearLayout(activity);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER);

        // The wheel is created in every mode but only added in year mode, so a NONE date mode
        // returns an empty row.
        WheelView wvYear = createWheelView();
        if (dateMode == YEAR) {
            // Width 0 with weight 1 lets the wheel fill the row.
            LinearLayout.LayoutParams yearParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            wvYear.setLayoutParams(yearParams);
            // The wheel starts at selectedYearIndex, so setSelectedItem only takes effect on
            // screen if it is called before the view is made.
            wvYear.setItems(years, selectedYearIndex);
            wvYear.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    selectedYearIndex = index;
                    String item = years.get(selectedYearIndex);
                    if (onWheelListener != null) {
                        onWheelListener.onYearWheeled(selectedYearIndex, item);
                    }
                    LogUtils.verbose(this, "change months after year wheeled");
                    // When enabled, turning the year resets the month and day indices.
                    if (resetWhileWheel) {
                        selectedMonthIndex = 0;
                        selectedDayIndex = 0;
                    }
                }
            });
            ll.addView(wvYear);
        }
        return ll;
    }

    @Override
    public void onSubmit() {
        // With no listener, submitting does nothing.
        if (onDateTimePickListener == null) {
            return;
        }
        String year = getSelectedYear();
        if (dateMode == YEAR) {
            OnYearTimePickListener listener = (OnYearTimePickListener) onDateTimePickListener;
            listener.onDateTimePicked(year);
        }
    }

    /**
     * set end date: 1989 12 31
     */
    public void setDateRangeEnd(int endYear, int endMonth, int endDay) {
        // Rebuilds the list at once but leaves selectedYearIndex as it was; getSelectedYear only
        // clamps it if it now points past the end.
        if (dateMode == NONE) {
            throw new IllegalArgumentException("Date mode invalid");
        }
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
        initYearData();
    }

    /**
     * set start date: 2010 1 1
     */
    public void setDateRangeStart(int startYear, int startMonth, int startDay) {
        if (dateMode == NONE) {
            throw new IllegalArgumentException("Date mode invalid");
        }
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        initYearData();
    }

    /**
     * set listener
     *
     * @param onDateTimePickListener listener
     */
    public void setOnDateTimePickListener(OnDateTimePickListener onDateTimePickListener) {
        this.onDateTimePickListener = onDateTimePickListener;
    }

    /**
     * set listener
     */
    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    /**
     * Sets the range of date.
     */
    @Deprecated
    public void setRange(int startYear, int endYear) {
        if (dateMode == NONE) {
            throw new IllegalArgumentException("Date mode invalid");
        }
        this.startYear = startYear;
        this.endYear = endYear;
        initYearData();
    }

    /**
     * Set whether reset the item from left when the left items are wheeled
     */
    public void setResetWhileWheel(boolean reset) {
        this.resetWhileWheel = reset;
    }

    // Only the year is used. It is looked up in the current list, which is built first if still
    // empty, so it must lie inside the current range.
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        // Unlike the four-argument overload, this throws outside year mode instead of doing
        // nothing.
        if (dateMode != YEAR) {
            throw new IllegalArgumentException("Date mode invalid");
        }
        LogUtils.verbose(this, "change months and days while set selected");
        if (years.size() == 0) {
            initYearData();
        }
        selectedYearIndex = findItemIndex(years, year);
    }

    // Always rebuilds the list, whereas the five-argument version only builds it when empty; a
    // year outside the range throws from findItemIndex.
    public void setSelectedItem(int year, int month, int day, int hour) {
        if (dateMode == YEAR) {
            LogUtils.verbose(this, "change months while set selected");
            initYearData();
            selectedYearIndex = findItemIndex(years, year);
        }
    }

    /**
     * set end date:1989 12
     */
    public void setDateRangeEnd(int endYear, int endMonth) {
        // The month is ignored; only the year bound changes, and only in year mode.
        if (dateMode == NONE) {
            throw new IllegalArgumentException("Date mode invalid");
        }
        if (dateMode == YEAR) {
            this.endYear = endYear;
        }
        initYearData();
    }

    /**
     * set start date:2010 1
     */
    public void setDateRangeStart(int startYear, int startMonth) {
        if (dateMode == NONE) {
            throw new IllegalArgumentException("Date mode invalid");
        }
        if (dateMode == YEAR) {
            this.startYear = startYear;
        }
        initYearData();
    }


    /**
     * The callback interface used to indicate the user is wheeling a wheel-picker.
     */
    public interface OnWheelListener {
        /**
         * @param index 索引
         * @param year 年
         */
        void onYearWheeled(int index, String year);
    }

    /**
     * 回调
     */
    public interface OnDateTimePickListener {
    }

    /**
     * 只输出年
     */
    public interface OnYearTimePickListener extends OnDateTimePickListener {
        /**
         * @param year 年
         */
        void onDateTimePicked(String year);
    }

}
