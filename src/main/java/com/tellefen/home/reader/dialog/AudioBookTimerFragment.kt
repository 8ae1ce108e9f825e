/*
 * Shows a bottom-anchored dialog that lists every TimerOption for stopping audiobook playback, and
 * passes the user's choice to AudioBookTimerUtil. onCreateDialog sets the window animation and
 * bottom gravity. onViewCreated wires the close button, resets a running timer in one case, and
 * builds the list. An ItemDecorator fills each row's label and icon, and TimerClickPresenter
 * handles row taps, recording the option and closing the dialog.
 */
package com.tellefen.home.reader.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.book.adapter.SingleTypeAdapter
import com.tellefen.home.R
import com.tellefen.home.databinding.ItemAudioBookTimerBinding
import com.tellefen.home.dialog.BaseHomeDialogFragment
import com.tellefen.home.reader.AudioBookTimerUtil
import com.tellefen.home.reader.AudioBookTimerUtil.TimerOption
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemDecorator

/**
 * @Description  定时停止播放
 */
class AudioBookTimerFragment: BaseHomeDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If the dialog has no window, the animation and gravity are left unchanged rather than
        // failing.
        dialog.window?.let {
            it.attributes?.let { lp ->
                lp.windowAnimations = R.style.AnimBottom
            }
            it.setGravity(Gravity.BOTTOM)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.audio_book_timer_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.close).setOnClickListener {
            dismissAllowingStateLoss()
        }
        // When the shared timer state is running with count -1, CLOSE is selected before the list
        // is built, so the rows are first drawn after that reset.
        if (AudioBookTimerUtil.timerState.count == -1 && AudioBookTimerUtil.timerState.isRunning) {
            AudioBookTimerUtil.selectOption(TimerOption.CLOSE)
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val dataList = ObservableArrayList<TimerOption>()
        // All enum values are added once in declaration order, and nothing changes the list later,
        // so adapter positions match TimerOption.values().
        dataList.addAll(TimerOption.values())
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter = SingleTypeAdapter<TimerOption>(mContext, R.layout.item_audio_book_timer, dataList)
        // The presenter gets the adapter so it can rebind rows after a selection, and gets this
        // fragment so it can dismiss it.
        adapter.itemPresenter = TimerClickPresenter(
            adapter, this
        )
        adapter.itemDecorator = object : ItemDecorator {
            override fun decorator(holder: BindingViewHolder<*>?, position: Int, type: Int) {
                val binding = holder?.binding
                if (binding is ItemAudioBookTimerBinding) {
                    // This relies on the adapter setting timerOption on the binding before
                    // decorating, and it throws if that is null.
                    val option = binding.timerOption!!
                    binding.textView.text = option.label
                    // The icon is chosen per row from the option's isHighlighted value at bind
                    // time.
                    binding.selectFlag.setImageResource(
                        if (option.isHighlighted) R.drawable.ic_audio_book_timer_2 else R.drawable.ic_audio_book_timer
                    )
                }
            }
        }
        recyclerView.adapter = adapter
    }
}
