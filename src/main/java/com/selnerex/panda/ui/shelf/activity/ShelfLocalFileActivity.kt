/*
 * Shows the local book files on the shelf. A tap opens a book in the local txt reader, a long
 * press renames it, and edit mode lets the user select many books and delete them. The list comes
 * either as a JSON extra in the launching intent or from UserHttpClient.getShelfLocalBookList,
 * whose replies arrive in onSuccessful or onFail keyed by Environment request codes. The isCheck
 * flag on each item in mLocalBookList is the source of selection: mCheckReadList is rebuilt from
 * it, and setBottomView turns both lists into the isAll flag and the bottom labels. Deletion flows
 * from onClick through the confirmation dialog into rightBtnClick and then setDelShelfBook, while
 * a successful delete or rename posts a RefreshEvent and reloads the list.
 */
package com.selnerex.panda.ui.shelf.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.network.Environment
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.view.CustomEmptyView
import com.tellefen.model.shelf.LocalBookInfoBean
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.panda.R
import com.selnerex.panda.adapter.shelf.ShelfLocalFileListQuickAdapter
import com.selnerex.panda.fishballbase.BaseActivity
import com.selnerex.panda.ui.main.dialog.BaseTwoBtnDialog
import com.selnerex.panda.ui.readercore.LocalTxtBookReaderActivity
import com.selnerex.panda.ui.shelf.dialog.ShelfEditLocalTitleDialog
import com.selnerex.panda.view.HomeContract
import com.selnerex.widget.refresh.MySmartRefreshLayout
import com.selnerex.widget.shadow.ShadowLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements several view contracts, so the network client and both dialogs call back into this
 * activity rather than into separate listeners.
 */
class ShelfLocalFileActivity : BaseActivity<Any?>(), OnRefreshListener,
    HomeContract.BookShelfView, HomeContract.BaseDialogTwoBtnView, View.OnClickListener,
    HomeContract.ShelfEditLocalTitleView {
    var shelfLocalFileListQuickAdapter: ShelfLocalFileListQuickAdapter? = null

    //是否全选
    var isAll = false
    /**
     * Stays null until a list is parsed or loaded, so every reader null-checks it before using
     * positions from the adapter.
     */
    var mLocalBookList: MutableList<LocalBookInfoBean>? = null
    /**
     * Holds the checked items in list order, rebuilt after each toggle; its size compared with
     * mLocalBookList's size decides isAll.
     */
    var mCheckReadList: MutableList<LocalBookInfoBean>? = ArrayList()

    //编辑键
    override fun onRightClick(view: View?) {
        // Entering edit mode clears every selection so the delete count starts at zero, and
        // leaving it only restores the normal bars; the adapter gets the new state before a full
        // redraw so each row shows or hides its check mark.
        if (!isEdit) {
            //进入编辑
            isEdit = true
            mCheckReadList?.clear()
            mLocalBookList?.forEach { it?.isCheck = false }
            setEditView()
        } else {
            //取消编辑
            isEdit = false
            setNormalView()
        }
        shelfLocalFileListQuickAdapter?.setEditState(isEdit)
        shelfLocalFileListQuickAdapter?.notifyDataSetChanged()
    }

    /**
     * Re-enables pull-to-refresh, hides the select-all and delete bars and restores the normal
     * title texts.
     */
    private fun setNormalView() {
        //展示普通的数据
        val mySmartRefreshLayout = findViewById<MySmartRefreshLayout>(R.id.shelf_local_book_refresh)
        mySmartRefreshLayout?.setEnableRefresh(true)
        val shadowLayout_allText = findViewById<ShadowLayout>(R.id.shadowLayout_allText)
        shadowLayout_allText.visibility = View.GONE
        val shadowLayout_delText = findViewById<ShadowLayout>(R.id.shadowLayout_delText)
        shadowLayout_delText.visibility = View.GONE
        setTitleContent(
            R.drawable.main_black_back_icon, getString(R.string.local_file_text),
            getString(R.string.administration_text)
        )
    }

    /**
     * Pull-to-refresh is turned off because a reload lands in onSuccessful, which forces isEdit
     * back to false and would drop the user out of edit mode mid-selection.
     */
    private fun setEditView() {
        val mySmartRefreshLayout = findViewById<MySmartRefreshLayout>(R.id.shelf_local_book_refresh)
        mySmartRefreshLayout?.setEnableRefresh(false)
        val shadowLayout_allText = findViewById<ShadowLayout>(R.id.shadowLayout_allText)
        shadowLayout_allText.visibility = View.VISIBLE
        val shadowLayout_delText = findViewById<ShadowLayout>(R.id.shadowLayout_delText)
        shadowLayout_delText.visibility = View.VISIBLE
        setTitleContent(
            R.drawable.main_black_back_icon, getString(R.string.local_file_text),
            getString(R.string.finishball_finish_currency_dismiss)
        )
        // Syncs the bottom labels with whatever is already checked, for example the pre-checked
        // book from initData.
        setBottomView()
    }

    //刷新底部状态
    private fun setBottomView() {
        // With 3 books and 3 checked, isAll becomes true and the select-all label switches to
        // anti_election_text; with 3 books and 1 checked, isAll is false and the delete label
        // reads the text plus "（1）" on color_3385FD, while 0 checked gives "（0）" on
        // color_40000000.
        val boookShelfList = mLocalBookList
        val checkList = mCheckReadList
        if (boookShelfList != null && boookShelfList.size > 0 && checkList != null) {
            if (boookShelfList.size == checkList.size) {
                isAll = true
                val textView_allText = findViewById<TextView>(R.id.textView_allText)
                textView_allText?.text = this.getString(R.string.anti_election_text)
            } else {
                isAll = false
                val textView_allText = findViewById<TextView>(R.id.textView_allText)
                textView_allText?.text = this.getString(R.string.select_all_text)
            }
            if (checkList.size == 0) {
                findViewById<TextView>(R.id.textView_delText).text =
                    this.getString(R.string.main_del_text) + "（0）"
                findViewById<TextView>(R.id.textView_delText)
                    .setBackgroundResource(R.color.color_40000000)
            } else {
                findViewById<TextView>(R.id.textView_delText).text =
                    this.getString(R.string.main_del_text) + "（" + checkList.size.toString() + "）"
                findViewById<TextView>(R.id.textView_delText).setBackgroundResource(R.color.color_3385FD)
            }
        } else {
            // A null or empty list resets both labels without a count and leaves isAll unchanged.
            val textView_allText = findViewById<TextView>(R.id.textView_allText)
            textView_allText?.text = this.getString(R.string.select_all_text)
            findViewById<TextView>(R.id.textView_delText)?.text = this.getString(R.string.main_del_text)
        }
    }

    /**
     * A click on the row container means a selection toggle in edit mode, or opening the book
     * otherwise.
     */
    private fun setItemClick() {
        //长按+多选，修改名称
        shelfLocalFileListQuickAdapter?.addChildClickViewIds(R.id.constraintLayout_local_file_item)
        shelfLocalFileListQuickAdapter?.setOnItemChildClickListener { _, _, position ->
            if (isEdit) {
                val localBooks = mLocalBookList
                if (localBooks != null && localBooks.size > 0) {
                    // The adapter position indexes mLocalBookList directly, which holds because
                    // the adapter is always fed this same list; rebuilding mCheckReadList from
                    // scratch keeps it in list order and free of duplicates.
                    val checked = localBooks[position]!!.isCheck
                    localBooks[position]!!.isCheck = !checked
                    shelfLocalFileListQuickAdapter?.setList(mLocalBookList)
                    mCheckReadList?.clear()
                    for (i in localBooks.indices) {
                        val chec = localBooks[i]!!.isCheck
                        if (chec) {
                            mCheckReadList?.add(localBooks[i])
                        }
                    }
                    setBottomView()
                }
            } else {
                val localBooks = mLocalBookList
                if (localBooks != null && localBooks.size > 0) {
                    // The reader receives the book's address, spend, fileType and id under the
                    // keys it reads them from.
                    val currentBook = localBooks[position]
                    val intent = Intent(mContext, LocalTxtBookReaderActivity::class.java)
                    intent.putExtra("book_path", currentBook?.address)
                    intent.putExtra("book_read_spend", currentBook?.spend)
                    intent.putExtra("book_type", currentBook?.fileType)
                    intent.putExtra("book_local_id", currentBook?.id)
                    startActivity(intent)
                }
            }
        }
        // Renaming is only offered outside edit mode; the dialog is built once and reused, and the
        // shown title drops every ".txt" occurrence, so "notes.txt" appears as "notes" and
        // editLocalTitle appends ".txt" again.
        shelfLocalFileListQuickAdapter?.setOnItemLongClickListener { _, _, position ->
            if (!isEdit && mLocalBookList != null) {
                val localBooks = mLocalBookList
                if (localBooks != null && localBooks.size > 0) {
                    //本地书籍修改标题
                    if (shelfEditLocalTitleDialog == null) {
                        shelfEditLocalTitleDialog = ShelfEditLocalTitleDialog(this, this)
                    }
                    shelfEditLocalTitleDialog?.setLocalTitle(
                        localBooks[position]?.netName?.replace(".txt", ""),
                        localBooks[position]?.id, position
                    )
                }
            }
            // Reports the long press as not consumed.
            false
        }
    }

    /**
     * The rename position and full new name are kept here until the server answers, because the
     * success callback receives only a request code.
     */
    var shelfEditLocalTitleDialog: ShelfEditLocalTitleDialog? = null
    var mCurPos = 0
    var mNewTitle = ""


    override fun localBookOneClick(localBookInfoBean: LocalBookInfoBean) {

    }

    override fun localBookManyClick(localBookList: List<LocalBookInfoBean>) {
    }

    /**
     * Performs the same toggle and rebuild as the row click in setItemClick, for callers that
     * report a position through the contract instead.
     */
    override fun bookClick(position: Int) {
        val mLocalBookList = mLocalBookList
        if (null != mLocalBookList && mLocalBookList.size > 0) {
            val checked = mLocalBookList[position]?.isCheck
            mLocalBookList[position]?.isCheck = !checked!!
            shelfLocalFileListQuickAdapter?.setList(this.mLocalBookList)
            mCheckReadList?.clear()
            mLocalBookList.forEach {
                if (it?.isCheck!!) {
                    mCheckReadList?.add(it)
                }
            }
            setBottomView()
        }
    }

    override fun bookLongClick(position: Int) {
    }

    override fun localBookOneLongClick() {
    }

    /**
     * A user entry of "diary" is sent as "diary.txt" and remembered with its row; a null id sends
     * no request, so nothing changes.
     */
    override fun editLocalTitle(title: String, id: Int?, position: Int) {
        mNewTitle = title + ".txt"
        mCurPos = position
        id?.let {
            UserHttpClient.getInstance().updateLocalBookName(
                this, listCompositeDisposable, this,
                false, mNewTitle, it
            )
        }
    }


    override fun addBookClick(position: Int) {
    }

    /**
     * Takes one of two entry paths: with a "localbookJson" extra the list is parsed locally and
     * the book at "localbookdelpos" (default 0) starts checked, otherwise the list is requested
     * from the server.
     */
    override fun initData() {
        if (intent != null) {
            val localBookJson: String? = intent.getStringExtra("localbookJson")
            val delPos = intent.getIntExtra("localbookdelpos", 0)
            isEdit = intent.getBooleanExtra("localbookEdit", false)
            if (!TextUtils.isEmpty(localBookJson)) {
                mLocalBookList =
                    JsonUtils.json2ArrayByFastJson(localBookJson, LocalBookInfoBean::class.java)?.toMutableList()
                if (mLocalBookList != null && mLocalBookList!!.size > 0) {
                    findViewById<CustomEmptyView>(R.id.customEmptyView).hide()
                    mLocalBookList!!.forEach {
                        it?.isCheck = false
                    }
                    // The book at delPos becomes the only entry in mCheckReadList, so edit mode
                    // opens with a delete count of one.
                    mLocalBookList!![delPos]?.isCheck = true
                    mCheckReadList?.add(mLocalBookList!![delPos]!!)
                    shelfLocalFileListQuickAdapter?.setEditState(isEdit)
                    shelfLocalFileListQuickAdapter?.setList(mLocalBookList!!)
                } else {
                    findViewById<CustomEmptyView>(R.id.customEmptyView).setNoDataTip(getString(R.string.no_local_files_hint_text));
                }
            } else {
                UserHttpClient.getInstance().getShelfLocalBookList(
                    this, listCompositeDisposable,
                    this, false
                )
            }
        }
        // With no list yet outside edit mode, the normal layout is shown and a load requested; in
        // edit mode the edit layout is built, which also fills the bottom labels.
        if (!isEdit && mLocalBookList == null) {
            setNormalView()
            UserHttpClient.getInstance().getShelfLocalBookList(
                this, listCompositeDisposable,
                this, false
            )
        } else if (isEdit) {
            //编辑模式
            setEditView()
        }
    }

    /**
     * Load-more is disabled because the list arrives whole; the adapter is created only if absent,
     * then the refresh, row and bottom-bar listeners are attached.
     */
    override fun initView() {
        val mySmartRefreshLayout = findViewById<MySmartRefreshLayout>(R.id.shelf_local_book_refresh)
        mySmartRefreshLayout?.setEnableLoadMore(false)
        val shelfRecyclerView = findViewById<RecyclerView>(R.id.recyclerView_bookShelfEdit)
        shelfRecyclerView?.layoutManager = LinearLayoutManager(this)
        if (shelfLocalFileListQuickAdapter == null) {
            shelfLocalFileListQuickAdapter =
                ShelfLocalFileListQuickAdapter(R.layout.shelf_local_file_item, null)
        }
        val shelfRecyclerView1 = findViewById<RecyclerView>(R.id.recyclerView_bookShelfEdit)
        shelfRecyclerView1?.adapter = shelfLocalFileListQuickAdapter
        val mySmartRefreshLayout1 = findViewById<MySmartRefreshLayout>(R.id.shelf_local_book_refresh)
        mySmartRefreshLayout1?.setOnRefreshListener(this)
        setItemClick()
        findViewById<TextView>(R.id.textView_allText)?.setOnClickListener(this)
        findViewById<TextView>(R.id.textView_delText)?.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.shelf_local_book_edit_activity
    }

    override fun leftClick(position: Int) {
    }

    /**
     * Called by the delete confirmation dialog's second button, the one labelled with
     * main_del_text.
     */
    override fun rightBtnClick(position: Int) {
        setDelShelfBook()
    }

    override fun onLeftClick(view: View?) {
        this.finish()
    }

    //删除本地书籍
    var boodIdsList: ArrayList<String>? = null
    /**
     * The id list is reused and cleared each time; checked ids 4 and 9 become ["4", "9"], and no
     * request is made when nothing is checked.
     */
    private fun setDelShelfBook() {
        if (boodIdsList == null) {
            boodIdsList = ArrayList()
        }
        boodIdsList!!.clear()
        val checkList = mCheckReadList
        if (checkList != null && checkList.size > 0) {
            for (index in checkList.indices) {
                boodIdsList!!.add(String.format("%s", checkList[index]?.id))
            }
            UserHttpClient.getInstance().localBookShelfDel(
                this, listCompositeDisposable,
                this, true, boodIdsList
            )
        }
    }

    var baseTwoBtnDialog: BaseTwoBtnDialog? = null
    var isEdit = false

    //底部点击
    override fun onClick(view: View?) {
        // Reports the click to the app log tracker before handling it.
        Tracker.onClick(view)
        val viewId = view?.id
        if (viewId == R.id.textView_allText) {
            //全选，取消全选
            if (!isAll) {
                //全选
                isAll = true
                // Select-all marks every item and copies the whole list into mCheckReadList, so
                // both sizes match and setBottomView keeps isAll true.
                val checkList = mCheckReadList
                if (checkList != null) {
                    checkList.clear()
                    val localBooks = mLocalBookList
                    if (localBooks != null && localBooks.size > 0) {
                        for (index in localBooks.indices) {
                            localBooks[index]?.isCheck = true
                        }
                        checkList.addAll(localBooks)
                    }
                }
            } else {
                //反选
                isAll = false
                // The inverse choice clears every selection rather than flipping each flag.
                val localBooks = mLocalBookList
                if (localBooks != null && localBooks.size > 0 && mCheckReadList != null) {
                    for (index in localBooks.indices) {
                        localBooks[index]?.isCheck = false
                    }
                    mCheckReadList?.clear()
                }
            }
            // Labels are recomputed before the adapter redraws so the counts match the rows.
            setBottomView()
            shelfLocalFileListQuickAdapter?.setList(mLocalBookList)
        } else if (viewId == R.id.textView_delText) {
            //删除
            val checkList = mCheckReadList
            // With nothing checked, a toast replaces the dialog; the dialog's texts are set only
            // when it is first created, since they never change.
            if (checkList != null) {
                if (checkList.size == 0) {
                    ToastUtils.showShort(this.getString(R.string.select_least_one_book_text))
                } else {
                    //删除弹窗
                    if (baseTwoBtnDialog == null) {
                        baseTwoBtnDialog = BaseTwoBtnDialog(this, this, 1)
                        baseTwoBtnDialog?.setContent(
                            this.getString(R.string.sure_delete_checked_download_content_text),
                            this.getString(R.string.main_cancel_txt),
                            this.getString(R.string.main_del_text)
                        )
                    }
                    baseTwoBtnDialog?.show()
                }
            }
        }
    }

    /**
     * Pull-to-refresh reloads the list; the header is closed in onSuccessful or onFail, whichever
     * answers.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        UserHttpClient.getInstance().getShelfLocalBookList(
            this, listCompositeDisposable,
            this, false
        )
    }

    /**
     * Data is serialized only to check that it is non-empty; the request code then picks which
     * response this is.
     */
    override fun onSuccessful(data: Any?, code: Int, mapList: Map<*, *>?) {
        if (!TextUtils.isEmpty(JsonUtils.bean2Json(data))) {
            if (code == Environment.SHELF_LOCAL_BOOK_LIST_CODE) {
                val mySmartRefreshLayout =
                    findViewById<MySmartRefreshLayout>(R.id.shelf_local_book_refresh)
                mySmartRefreshLayout?.closeHeaderOrFooter()
                isEdit = false
                setNormalView()
                // The cast assumes the client delivers a list of LocalBookInfoBean for this
                // request code; the list response always leaves edit mode and resets the adapter
                // state.
                mLocalBookList = (data as MutableList<LocalBookInfoBean>)
                if (mLocalBookList!!.size > 0) {
                    findViewById<CustomEmptyView>(R.id.customEmptyView).hide()
                } else {
                    findViewById<CustomEmptyView>(R.id.customEmptyView).setNoDataTip(
                        getString(R.string.no_local_files_hint_text)
                    )
                }
                shelfLocalFileListQuickAdapter?.setEditState(false)
                shelfLocalFileListQuickAdapter?.setList(mLocalBookList)
            } else if (code == Environment.SHELF_LOCAL_BOOK_DEL_CODE) {
                ToastUtils.showShort(
                    this.getString(
                        R.string.bookshelf_removed_successfully_text
                    ) + "~"
                )
                // Tells other screens to refresh the bookshelf, then reloads this list, whose
                // success branch also returns to the normal layout.
                EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF)
                //再刷新
                UserHttpClient.getInstance().getShelfLocalBookList(
                    this, listCompositeDisposable,
                    this, false
                )
            } else if (code == Environment.SHELF_UPDATE_BOOK_NAME_CODE) {
                ToastUtils.showShort(getString(R.string.change_success_text))
                // This activity also receives REFRESH_LOCAL_FILE_LIST and reloads; meanwhile the
                // row at mCurPos is patched in place, and the bounds check guards against a list
                // that has shrunk since the rename began.
                EventBus.getDefault().post(RefreshEvent.REFRESH_LOCAL_FILE_LIST)
                mLocalBookList?.let {
                    if (it.isNotEmpty() && mCurPos < it.size) {
                        mLocalBookList?.get(mCurPos)?.netName=mNewTitle
                        shelfLocalFileListQuickAdapter?.notifyItemChanged(mCurPos)
                    }
                }
            }
        }
    }

    /**
     * A failed load empties the adapter and shows the failure view with the message, while a
     * failed delete leaves edit mode but keeps the current list.
     */
    override fun onFail(msg: String?, code: Int, mapList: Map<*, *>?) {
        if (code == Environment.SHELF_LOCAL_BOOK_LIST_CODE) {
            val mySmartRefreshLayout =
                findViewById<MySmartRefreshLayout>(R.id.shelf_local_book_refresh)
            mySmartRefreshLayout?.closeHeaderOrFooter()
            shelfLocalFileListQuickAdapter?.setList(null)
            val customEmptyView = findViewById<CustomEmptyView>(R.id.customEmptyView)
            customEmptyView?.setFailView(msg)
        } else if (code == Environment.SHELF_LOCAL_BOOK_DEL_CODE) {
            isEdit = false
            setNormalView()
            shelfLocalFileListQuickAdapter?.setEditState(false)
            shelfLocalFileListQuickAdapter?.setList(mLocalBookList)
            ToastUtils.showShort(this.getString(R.string.failed_remove_bookshelf_text))
        }else if(code == Environment.SHELF_UPDATE_BOOK_NAME_CODE){
            ToastUtils.showShort(this.getString(R.string.change_fail_text))
        }
    }

    /**
     * EventBus事件订阅
     *
     * @param refreshEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent?) {
        // Null events are ignored and only REFRESH_LOCAL_FILE_LIST acts, and only once the adapter
        // exists, since the reload result is fed into it.
        if (refreshEvent == null) return
        when (refreshEvent) {
            RefreshEvent.REFRESH_LOCAL_FILE_LIST -> {

                if (shelfLocalFileListQuickAdapter != null) {
                    UserHttpClient.getInstance().getShelfLocalBookList(
                        this, listCompositeDisposable,
                        this, false
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Registering after super.onCreate makes refreshEventBus receive events on the main thread for
     * the activity's whole life.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册订阅者
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering stops the bus from delivering events to, or holding on to, a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        //解注册
        EventBus.getDefault().unregister(this)
    }
}
