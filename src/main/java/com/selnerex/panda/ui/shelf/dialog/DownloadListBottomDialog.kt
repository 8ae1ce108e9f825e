/*
 * Shows a bottom dialog listing web downloads and lets the user import finished text files into
 * the shelf or open them in the reader. Construction inflates the layout, registers with EventBus,
 * loads the existing download list into the adapter and only then subscribes to download
 * callbacks. Each callback becomes a Message whose what code (0 pending, 1 progress, 2 completed,
 * 3 error, 4 paused) mHandler writes into the matching item's download_status before refreshing
 * the list. Import results arrive as ImportEvent on the main thread and store the new local id on
 * the row. cancel() or a dialog cancel undoes both registrations.
 */
package com.selnerex.panda.ui.shelf.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.report.ALiSLS
import com.tellefen.model.shelf.ImportRequstInfo
import com.selnerex.config.tool.MD5Util
import com.selnerex.config.tool.NetUtils
import com.selnerex.panda.R
import com.selnerex.panda.adapter.shelf.ShelfWebDownloadQuickAdapter
import com.selnerex.panda.ui.readercore.LocalTxtBookReaderActivity
import com.selnerex.panda.ui.readercore.basemvp.event.ImportEvent
import com.selnerex.panda.ui.shelf.helper.FileImportHelper
import com.selnerex.panda.ui.shelf.listener.DownloadListener
import com.renmelio.ksgb.fastread.doudou.ui.bookshelf.download.manager.WebDownloadManager
import com.liulishuo.filedownloader.BaseDownloadTask
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ParcelCreator")
class DownloadListBottomDialog(val mContext: Context) : DownloadListener, Parcelable {

    var mDialog: Dialog? = null

    var imageViewPublishDynamic: ImageView? = null

    var recyclerViewDownload: RecyclerView? = null

    var imageViewCloseIcon: ImageView? = null

    var mAdapter: ShelfWebDownloadQuickAdapter? = null

    init {

        initView()

    }

    /**
     * Time of the last throttled refresh in notifyDataSetChanged; starting at 0 lets the first
     * refresh through.
     */
    var mLastTimeStamp: Long = 0L

    /**
     * The callbacks call handleMessage directly instead of posting, so this runs synchronously on
     * whichever thread the download library reports on; that is why the list refreshes are
     * scheduled onto the main thread.
     */
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            (msg.obj as BaseDownloadTask).let {

                val message = it

                // Code 0 means a task that may not be listed yet, so it goes through setPending
                // instead of a lookup.
                if (msg.what == 0) {
                    //等待
                    setPending(message)
                } else {
                    //查询是否存在
                    mAdapter?.data?.find {
                        // Items are matched by URL; the first match wins and a task whose URL is
                        // not listed is ignored.
                        it?.url.equals(message.url)
                    }?.let {
                        //设置状态
                        it.download_status = msg.what

                        // Progress (code 1) goes through the 350 ms throttle, while completed,
                        // error and paused refresh immediately so a final state is never dropped.
                        if (msg.what == 1) {
                            //处于下载状态文件更新
                            AndroidSchedulers.mainThread().scheduleDirect {
                                notifyDataSetChanged()
                            }
                        } else {
                            AndroidSchedulers.mainThread().scheduleDirect {
                                mAdapter?.notifyDataSetChanged()
                            }
                        }

                    }
                }


            }
        }
    }


    /**
     * Reads the stored file info for the task's URL; if none is found nothing happens. An unseen
     * URL is inserted at the top with enter_time set and status 0, while a row already listed is
     * left unchanged; in both cases the list is refreshed.
     */
    private fun setPending(message: BaseDownloadTask?) {
        //等待：根据URL查询文件信息，添加到列表显示并更新
        //设置等待状态
        WebDownloadManager.currentInstance()?.run {
            readFileInfo(message?.url)
        }?.let {
            //查询到文件信息
            it.download_status = 0

            //判定列表中已存在的项
            val find = mAdapter?.data?.find {
                it?.url.equals(message?.url)
            }
            if (find == null) {
                //添加到第一条
                it.enter_time = System.currentTimeMillis()
                mAdapter?.data?.add(0, it)
            }
            mAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Does nothing if no dialog exists. Unregistering before it.cancel() means the cancel listener
     * then finds this object unregistered and skips its own cleanup.
     */
    fun cancel() {

        mDialog?.let {
            EventBus.getDefault().unregister(this)
            WebDownloadManager.currentInstance()?.removeListener(this)
            it.cancel()
        }

    }


    override fun completed(task: BaseDownloadTask?) {
        Message().run {
            obj = task
            what = 2
            mHandler.handleMessage(this)
        }
    }

    /**
     * With an empty list there is no row to mark as failed, so a toast is shown and the dialog
     * closes; otherwise the row gets status 3, which makes its button a retry.
     */
    override fun error(task: BaseDownloadTask?, e: Throwable?) {

        if (mAdapter?.data.isNullOrEmpty()) {

            ToastUtils.showShort(mContext.getString(R.string.download_failed))

            cancel()

        } else {
            Message().run {
                obj = task
                what = 3
                mHandler.handleMessage(this)
            }
        }


    }

    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        Message().run {
            obj = task
            what = 4
            mHandler.handleMessage(this)
        }
    }

    /**
     * Reports the activity with localBookActive(1, 0L, 0) before the task is listed as waiting.
     */
    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        //等待下载，更新列表中的状态为等待
        ALiSLS.getInstance()?.localBookActive(1, 0L, 0)

        Message().run {
            obj = task
            what = 0
            mHandler.handleMessage(this)
        }
    }

    /**
     * Byte counts are stored before the message so a refresh shows the latest values; they are
     * widened to Long for the percent math in the click handler.
     */
    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

        //记录下载进度
        mAdapter?.data?.find {
            it?.url.equals(task?.url)
        }?.let {
            it.current_length = soFarBytes.toLong()
            it.content_length = totalBytes.toLong()
        }

        //更新进度
        Message().run {
            obj = task
            what = 1
            mHandler.handleMessage(this)
        }
    }

    override fun warn(task: BaseDownloadTask?) {

    }

    //同步本地文件信息变化，更新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleImportEvent(event: ImportEvent) {

        // Only code 0 is handled. A bookLocalId of -1 skips storing the id but the list is still
        // refreshed. The size check keeps a position past the end from throwing; when it passes,
        // the import is reported with localBookActive(2, ...) and the row's id becomes the local
        // id, which the reader intent later sends as book_local_id.
        if (event.code == 0) {

            if (event.bookLocalId != -1) {
                mAdapter?.data?.takeIf {
                    event.position < it.size
                }?.run {

                    //上报导入成功
                    ALiSLS.getInstance()?.localBookActive(2, 0L, event.bookLocalId)

                    get(event.position)
                }?.run {
                    id = event.bookLocalId
                }

            }

            mAdapter?.notifyDataSetChanged()

        }
    }


    /**
     * Called from init, so it runs during construction; mContext must be an AppCompatActivity for
     * the CoroutineHelper.load cast.
     */
    fun initView() {

        //添加消息通知
        EventBus.getDefault().register(this)

        val contextView: View =
            View.inflate(mContext, R.layout.import_download_list_layout_dialog, null)

        //弹窗对话框
        mDialog = Dialog(mContext, R.style.BottommDialogStyle).apply {
            setContentView(contextView)
            setCanceledOnTouchOutside(true)
            setOnCancelListener {
                // Covers an outside-touch cancel, which does not go through cancel(); the
                // isRegistered check keeps it from repeating cleanup that cancel() already did.
                if (EventBus.getDefault().isRegistered(this@DownloadListBottomDialog)) {
                    EventBus.getDefault().unregister(this@DownloadListBottomDialog)
                    WebDownloadManager.currentInstance()?.removeListener(this@DownloadListBottomDialog)
                }
            }
        }


        // Initial window setup centers the dialog at full width with a fixed height from
        // resources; show() later moves it to the bottom.
        mDialog!!.window!!.let {
            it.attributes.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = mContext.resources.getDimensionPixelOffset(R.dimen.px_823)
            }.run {
                it.attributes = this
            }
        }

        imageViewPublishDynamic = contextView.findViewById(R.id.imageView_publishDynamic)
        recyclerViewDownload = contextView.findViewById(R.id.recycler_view)
        imageViewCloseIcon = contextView.findViewById(R.id.imageView_closeIcon)
        imageViewCloseIcon?.setOnClickListener {
            Tracker.onClick(it)
            cancel()
        }

        recyclerViewDownload?.layoutManager = LinearLayoutManager(mContext)

        mAdapter = ShelfWebDownloadQuickAdapter(R.layout.import_download_web_layout_item, null)
        recyclerViewDownload?.adapter = mAdapter

        // queryAll runs inside CoroutineHelper.load and its result reaches the trailing block; a
        // null result leaves the adapter empty. The download listener is added only afterwards, so
        // callbacks arrive once the initial list is in place.
        CoroutineHelper.then(CoroutineHelper.load(mContext as AppCompatActivity) {

            /*查询下载列表，下载中的，下载完成需要导入的*/
            WebDownloadManager.currentInstance()?.queryAll()
        }) {
            it?.run {
                mAdapter?.run {
                    setList(it)
                    notifyDataSetChanged()
                }
            }

            //查询完成后注册文件下载回调监听
            WebDownloadManager.currentInstance()?.addListener(this)

        }

        // Both child views route to the single listener below, which branches on view.id.
        mAdapter?.addChildClickViewIds(R.id.textView_downloadBtn, R.id.imageView_closeIcon)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->

            val item = mAdapter?.data?.get(position)
            item?.run {

                //下载进度
                val percent = if (content_length == 0L) {
                    0L
                } else {
                    current_length * 100 / content_length
                }

                when (view.id) {
                    // Stops the task and deletes its record via removeDownload(url, true), then
                    // drops the row locally.
                    R.id.imageView_closeIcon -> {
                        //终止下载任务，删除下载记录
                        WebDownloadManager.currentInstance()?.removeDownload(url, true)
                        mAdapter?.data?.remove(item)
                        mAdapter?.notifyDataSetChanged()
                    }
                    R.id.textView_downloadBtn -> {

                        //下载中，下载失败，重新下载，下载完成，点击导入
                        when (download_status) {
                            1 -> {
                                /*下载中，导入到书架*/
                                if (percent == 100L && item.content_length != 206L) {

                                    if (!FileImportHelper.isImported(item.file_path)) {
                                        //通知列表更新
                                        val map = linkedMapOf<ImportRequstInfo, Boolean>()
                                        map[ImportRequstInfo().apply {
                                            address = item.file_path
                                            file_type = "txt"
                                            hash_key = MD5Util.md5(item.file_path)
                                            local_name = item.file_name
                                            fileSize = item.content_length
                                        }] = true
                                        FileImportHelper.joinShelf(mContext, "", map, position)
                                    }


                                }

                            }
                            2 -> {

                                //下载完成
                                if (!FileImportHelper.isImported(item.file_path)) {

                                    //没有导入，通知列表更新
                                    val map = linkedMapOf<ImportRequstInfo, Boolean>()
                                    map[ImportRequstInfo().apply {
                                        address = item.file_path
                                        file_type = "txt"
                                        hash_key = MD5Util.md5(item.file_path)
                                        local_name = item.file_name
                                        fileSize = item.content_length
                                    }] = true
                                    FileImportHelper.joinShelf(mContext, "", map, position)

                                } else {

                                    //通知阅读器打开
                                    val intent = Intent(
                                        mContext,
                                        LocalTxtBookReaderActivity::class.java
                                    )
                                    intent.putExtra("book_path", item.file_path)
                                    intent.putExtra("book_read_spend", percent)
                                    intent.putExtra("book_type", "txt")
                                    intent.putExtra("book_local_id", item.id)
                                    mContext.startActivity(intent)

                                    cancel()
                                }

                            }
                            3 -> {

                                //重新下载
                                if (NetUtils.isNetworkAvailable(mContext)) {
                                    //重新启动任务，启动下载
                                    if (item.content_length > Int.MAX_VALUE) {
                                        WebDownloadManager.currentInstance()
                                            ?.startFileDownload(item.url, Int.MAX_VALUE.toLong())
                                    } else {
                                        WebDownloadManager.currentInstance()
                                            ?.startFileDownload(item.url, item.content_length)
                                    }
                                }

                            }
                        }


                    }
                }

            }

        }

    }


    /**
     * 更新列表数据
     */
    fun notifyDataSetChanged() {
        // Throttles refreshes: with the last one at 1000 ms, a call at 1200 is dropped and one at
        // 1350 passes and becomes the new reference. Dropped calls are not replayed, so the row
        // shows stale progress until a later event refreshes.
        val current = System.currentTimeMillis()
        //350毫秒内最多刷新一次
        if ((current - mLastTimeStamp) >= 350) {
            mAdapter?.notifyDataSetChanged()
            mLastTimeStamp = current
        }
    }


    fun show() {

        // Keeps the height set in initView but docks the dialog to the bottom edge at full width
        // with no decor padding; these attributes are applied after it.show().
        mDialog?.let {
            it.show()
            it.window?.let {
                it.decorView.setPadding(0, 0, 0, 0)
                val lp = it.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.gravity = Gravity.BOTTOM
                it.attributes = lp
            }

        }

    }

    /**
     * Only the refresh timestamp is written; no other field is stored in the parcel.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.run {
            writeLong(mLastTimeStamp)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
