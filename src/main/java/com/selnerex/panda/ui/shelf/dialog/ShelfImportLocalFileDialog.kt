/*
 * Shows a centered dialog listing imported local books in a three-column grid and sends taps on
 * them to other screens. Constructing it builds the dialog and adapter at once; setLocalBookJson
 * stores a string that is forwarded later, and setImportBookList fills the grid and shows the
 * dialog only when the list has items. A tap on a book's frame opens the text reader with that
 * book's path, type, id and "book_read_spend" value. A long press opens the local file screen in
 * edit mode with the stored string and the pressed position. Both paths close the dialog after
 * starting the activity.
 */
package com.selnerex.panda.ui.shelf.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellefen.model.shelf.LocalBookInfoBean
import com.selnerex.panda.R
import com.selnerex.panda.adapter.shelf.ShelfImportBookQuickAdapter
import com.selnerex.panda.fishballbase.BaseActivity
import com.selnerex.panda.ui.readercore.LocalTxtBookReaderActivity
import com.selnerex.panda.ui.shelf.activity.ShelfLocalFileActivity

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener

class ShelfImportLocalFileDialog(val mContext : Context) {

    var mDialog : Dialog ? = null
    var recyclerViewImportBook:RecyclerView?=null
    var shelfImportBookQuickAdapter:ShelfImportBookQuickAdapter? = null
    /**
     * Set only through setLocalBookJson and passed unchanged as "localbookJson" on a long press.
     */
    var mLocalBookJson:String ?=""

    init {
        initView()
    }

    fun initView(){
       var rootView = View.inflate(mContext, R.layout.shelf_import_book_dialog, null);
        mDialog = Dialog(mContext,R.style.dialogStyle)
        mDialog?.setContentView(rootView)
        mDialog?.setCanceledOnTouchOutside(true)
        var window = mDialog!!.window;
        var lp = window!!.attributes
        lp.gravity = Gravity.CENTER
        // Width and height are fixed by dimension resources and applied by writing the attributes
        // back to the window.
        lp.width = mContext.resources.getDimensionPixelOffset(R.dimen.px_862);
        lp.height = mContext.resources.getDimensionPixelOffset(R.dimen.px_1125);
        window!!.attributes = lp

        recyclerViewImportBook=rootView.findViewById(R.id.recyclerView_importBook)
        recyclerViewImportBook?.layoutManager=GridLayoutManager(mContext,3)
        // The adapter starts with no data; setImportBookList supplies its list.
        if (shelfImportBookQuickAdapter == null){
            shelfImportBookQuickAdapter = ShelfImportBookQuickAdapter(R.layout.shelf_imprt_book_item,null)
        }
        recyclerViewImportBook?.adapter= shelfImportBookQuickAdapter
        // onItemChildClick fires only for views whose ids are registered here, so only this frame
        // in each item reacts to a tap.
        shelfImportBookQuickAdapter?.addChildClickViewIds(R.id.frameLayou_shelfImportBook)
        shelfImportBookQuickAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // position indexes the adapter's current list, which is the list last passed to
                // setImportBookList.
                var bean = shelfImportBookQuickAdapter?.data?.get(position)
                val intent = Intent(mContext, LocalTxtBookReaderActivity::class.java)
                intent.putExtra("book_path", bean?.address)
                intent.putExtra("book_read_spend", bean?.spend)
                intent.putExtra("book_type", bean?.fileType)
                //增加导入书本的数据库Id
                intent.putExtra("book_local_id", bean?.id)
                mContext.startActivity(intent)
                cancel()
            }
        })

        shelfImportBookQuickAdapter?.setOnItemLongClickListener(object:OnItemLongClickListener{
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                if (mContext as BaseActivity<*> != null){
                    val intent = Intent(mContext, ShelfLocalFileActivity::class.java)
                    intent.putExtra("localbookJson", mLocalBookJson)
                    intent.putExtra("localbookdelpos",position)
                    intent.putExtra("localbookEdit",true)
                    mContext.startActivity(intent)
                    cancel()
                }
                // Returning false reports the long press as not consumed.
                return false
            }

        })

    }

    fun cancel(){
        if (mDialog != null){
            mDialog!!.cancel()
        }
    }
    fun show(){
        if (mDialog != null){
            mDialog!!.show()
        }
    }

    /*** 设置本地导入的书本队列  */
    fun setImportBookList(importBookList: List<LocalBookInfoBean>) {
        // An empty list leaves the earlier data in place and does not show the dialog.
        if (importBookList.size > 0) {
            // The list is copied into a mutable list of nullable beans to match the adapter's data
            // type.
            shelfImportBookQuickAdapter?.setNewData(importBookList.toMutableList<LocalBookInfoBean?>())
            show()
        }
    }
    fun setLocalBookJson(localBookJson:String?){
        mLocalBookJson = localBookJson
    }

}
