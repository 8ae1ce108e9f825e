/*
 * Recycler adapter for a flat page banner. It takes its count from a data list and an infiniteLoop
 * flag, which dataSize and isInfiniteLoop expose. The data list is lateinit, so it must be
 * assigned before getItemCount or dataSize is read.
 */
package com.selnerex.widget.cardBanner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.widget.cardBanner.holder.Holder
import com.selnerex.widget.cardBanner.OnItemClickListener
import com.selnerex.widget.cardBanner.page.PageHolderCreator

/**
 * 类描述：流管理类
 */
open class CBPageAdapter<T> : RecyclerView.Adapter<Holder<*>>() {


    private var onItemClickListener: OnItemClickListener? = null
    private lateinit var holderCreator: PageHolderCreator
    private lateinit var datas: List<T>

    private var infiniteLoop = false
    val dataSize: Int
        get() = datas.size

    val isInfiniteLoop: Boolean
        get() = infiniteLoop

    override fun onBindViewHolder(holder: Holder<*>, position: Int) {
        val itemView: View = holder.itemView
        getItemCount()
        // Binding cannot complete here and always throws.
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<*> {
        val layoutId = holderCreator.getLayoutId()
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        // Creating a holder cannot complete here and always throws.
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        if (datas.isEmpty()) return 0
        // With looping on, the data appears three times in sequence, e.g. 4 items give 12
        // positions; empty data gives 0 either way.
        return if (infiniteLoop) datas.size * 3 else datas.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }
}
