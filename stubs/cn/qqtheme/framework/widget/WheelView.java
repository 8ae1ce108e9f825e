// Stand-in for AndroidPicker (cn.qqtheme.framework, gzu-liyujiang), which no registry serves.
// A wheel of text items; here the platform NumberPicker, which scrolls its displayed values as a
// wheel and reports the selected index.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {
    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows items, with the item at index selected. */
    public void setItems(List<String> items, int index) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        setWrapSelectorWheel(false);
        setValue(index);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        setOnValueChangedListener(listener == null ? null : (picker, oldVal, newVal) -> listener.onSelected(newVal));
    }
}
