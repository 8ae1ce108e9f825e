/*
 * Holds the selection-flag image and the text of a timer option row, plus the presenter and the
 * AudioBookTimerUtil.TimerOption that a tap on the row reports.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.reader.AudioBookTimerUtil;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class ItemAudioBookTimerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView selectFlag;
    @NonNull
    public final TextView textView;
    @Bindable
    public ItemClickPresenter mPresenter;
    @Bindable
    public AudioBookTimerUtil.TimerOption mTimerOption;

    /**
     * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
     */
    public ItemAudioBookTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView selectFlag, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectFlag = selectFlag;
        this.textView = textView;
    }

    /**
     * Returns null until setTimerOption, or setVariable with BR.item, stores an option.
     */
    @Nullable
    public AudioBookTimerUtil.TimerOption getTimerOption() {
        return mTimerOption;
    }

}
