/*
 * RecyclerView adapter that shows each string in data as a label from the book_lab_item layout.
 * The constructor's type picks the background: 1 uses lab_bg, and any other value uses
 * lab_dialog_bg. Callers fill or replace data themselves, since the adapter never notifies itself
 * of changes.
 */
package com.selnerex.panda.ui.readercore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.panda.R
import kotlinx.android.synthetic.main.book_lab_item.view.*

/**
 * 书籍详情弹窗标签
 */
class BookDetailsTabAdapter(var type: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var data: MutableList<String> = ArrayList()
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val name: String = data[position]
        if (type == 1) {
            holder.itemView.lab_name.setBackgroundResource(R.drawable.lab_bg)
        } else {
            holder.itemView.lab_name.setBackgroundResource(R.drawable.lab_dialog_bg)
        }
        holder.itemView.lab_name.text = name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.book_lab_item, parent, false)
        // An anonymous holder is enough because views are found through itemView with synthetic
        // lookups.
        return object : RecyclerView.ViewHolder(inflate) {}
    }
}
