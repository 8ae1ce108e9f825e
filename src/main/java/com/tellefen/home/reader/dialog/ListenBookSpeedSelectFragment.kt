/*
 * Shows a bottom-anchored dialog listing playback speeds from the host and reports which one the
 * user taps. The host context must implement CallBack: getSpeedList supplies the rows when the
 * view is created, and onSpeedSelected receives the tapped row's position. An item decorator fills
 * in each row's label and check icon from the bean's isSelect flag. SpeedItemPresenter handles a
 * tap by moving that flag to the tapped bean, redrawing, reporting and closing the dialog.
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
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.book.adapter.SingleTypeAdapter
import com.tellefen.home.BR
import com.tellefen.home.R
import com.tellefen.home.databinding.ListenSpeedSelectItemBinding
import com.tellefen.home.dialog.BaseHomeDialogFragment
import com.tellefen.model.reader.AudioPlaySpeedBean
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator

class ListenBookSpeedSelectFragment : BaseHomeDialogFragment() {
    private var callBack: CallBack? = null

    /**
     * Returns the cached callback, or on first use adopts the attached context if it implements
     * CallBack and caches it. It returns null when the context is neither, so callers use safe
     * calls.
     */
    fun getCallBack(): CallBack? {
        callBack?.let { return it }
        if (context is CallBack) {
            callBack = context as CallBack
            return callBack
        }
        return null
    }

    /**
     * Holds the host's list reference as returned by getSpeedList; the presenter reads it to clear
     * flags and to work out the reported index.
     */
    private lateinit var speedList: MutableList<AudioPlaySpeedBean>

    interface CallBack {
        fun onSpeedSelected(index: Int)
        fun getSpeedList(): List<AudioPlaySpeedBean>
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // A separate list is handed to the adapter, but it receives the same bean objects as
        // speedList, so a flag set on a bean shows through both lists.
        val speedListObservable = ObservableArrayList<AudioPlaySpeedBean>()
        speedList = getCallBack()?.getSpeedList() as MutableList<AudioPlaySpeedBean>
        with(recyclerView) {
            layoutManager = LinearLayoutManager(mContext)
            val adapter =
                SingleTypeAdapter<AudioPlaySpeedBean>(mContext, R.layout.listen_speed_select_item, speedListObservable)
                    .apply {
                        setItemPresenter(SpeedItemPresenter(this, this@ListenBookSpeedSelectFragment))
                        setItemDecorator(object : ItemDecorator {
                            override fun decorator(
                                holder: BindingViewHolder<out ViewDataBinding>?,
                                position: Int,
                                viewType: Int
                            ) {
                                val binding = holder?.binding
                                if (binding is ListenSpeedSelectItemBinding) {
                                    // The adapter sets its rows as BR.item; this row's variable is speedBean.
                                    binding.setVariable(BR.speedBean, speedListObservable[position])
                                    binding.executePendingBindings()
                                    // The first row always shows the normal-speed label. Other
                                    // rows append the double_speed_text string to speedName, so a
                                    // speedName of 1.5 shows 1.5 followed by that suffix.
                                    if (position == 0) {
                                        binding.speedText.text = mContext.getString(R.string.normal_text)
                                    } else {
                                        val speedBean = binding.speedBean
                                        binding.speedText.text =
                                            "${speedBean?.speedName}" + mContext.getString(R.string.double_speed_text)
                                    }
                                    val speedBean = binding.speedBean
                                    // The filled check icon marks the bean whose isSelect is true,
                                    // and every other row gets the plain icon.
                                    if (speedBean?.isSelect!!) {
                                        binding.speedCheck.setImageResource(R.drawable.ic_audio_book_timer_2)
                                    } else {
                                        binding.speedCheck.setImageResource(R.drawable.ic_audio_book_timer)
                                    }
                                }
                            }
                        })
                    }
            setAdapter(adapter)
        }
        // Rows are added only after the adapter has been attached to the list.
        speedListObservable.addAll(speedList)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Slides the dialog in with the AnimBottom style and pins it to the bottom edge of the
        // screen.
        dialog.window?.attributes?.windowAnimations = R.style.AnimBottom
        dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.listen_book_speed_select_diafragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view.findViewById<RecyclerView>(R.id.recycler_view)) {
            setupRecyclerView(this)
        }
        with(view.findViewById<TextView>(R.id.close)) {
            setOnClickListener {
                dismiss()
            }
        }
    }

    class SpeedItemPresenter(
        private val adapter: SingleTypeAdapter<*>,
        private val fragment: ListenBookSpeedSelectFragment
    ) : ItemClickPresenter<AudioPlaySpeedBean> {
        /**
         * Keeps a single selection by clearing isSelect on every bean, setting it on the tapped
         * one and redrawing all rows before reporting.
         */
        override fun onItemClick(v: View?, item: AudioPlaySpeedBean) {
            fragment.speedList.forEach {
                it.isSelect = false
            }
            item.isSelect = true
            adapter.notifyDataSetChanged()
            fragment.run {
                // The index is looked up in the host's own list, so it matches the position in
                // getSpeedList's result. The dialog then closes even if state was already saved.
                getCallBack()?.onSpeedSelected(speedList.indexOf(item))
                dismissAllowingStateLoss()
            }
        }
    }
}
