/*
 * Builds a bottom-anchored dialog that offers share targets and book actions, and routes each tap
 * to a share, a stored setting or a callback. The constructor stores the context, the optional
 * view callback, the optional share data and a type code, then builds the dialog at once, and the
 * type code decides which entries appear. show() must be called to display it: it stretches the
 * window to full width at the bottom and refreshes the per-book paragraph toggle from storage. The
 * WeChat entry starts a coroutine that loads the cover image off the main thread and sends a
 * webpage message, and most other entries call bookOther on the callback with an action code or
 * flip a stored flag before closing the dialog.
 */
package com.selnerex.panda.ui.main.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tellefen.common.utils.ToastUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.tellefen.model.libraries.bookdetails.ShareBean
import com.selnerex.config.tool.image.asBitmap
import com.selnerex.config.tool.image.toBytes
import com.selnerex.config.tool.showToast
import com.selnerex.panda.R
import com.selnerex.panda.view.HomeContract
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareBottomDialog : View.OnClickListener {
    private var shareView: View? = null
    private var mDialog: Dialog? = null
    private var shareType = 0
    /**
     * Only initView reads this, and it runs once from the constructor, so changing it later does
     * not change which entries are visible.
     */
    var mType = 0
    private val mShareBean: ShareBean?
    private val mView: HomeContract.DetailsShareView?
    private val mContext: Context

    /**
     * Either the callback or the share bean may be null, and then the actions that need it do
     * nothing.
     */
    constructor(context: Context, view: HomeContract.DetailsShareView?, shareBean: ShareBean?, type: Int) {
        mContext = context
        mView = view
        mShareBean = shareBean
        mType = type
        initView()
    }

    /**
     * Appends the current millisecond time to the type, so "webpage" becomes "webpage" followed by
     * the digits. A null type yields the digits alone.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    private fun initView() {
        shareView = View.inflate(mContext, R.layout.main_share_details_bottom_dialog, null)
        mDialog = Dialog(mContext, R.style.BottommDialogStyle)
        mDialog?.setContentView(shareView!!)
        mDialog?.setCanceledOnTouchOutside(true)
        // show or hide entries depending on the dialog type
        if (mType == 1) {
            shareView?.findViewById<TextView>(R.id.textView_bookIntro)?.visibility = View.GONE
            shareView?.findViewById<TextView>(R.id.textView_addBookMark)?.visibility = View.GONE
            shareView?.findViewById<View>(R.id.line2)?.visibility = View.GONE
        } else if (mType == 2) {
            shareView?.findViewById<TextView>(R.id.textView_addBookMark)?.visibility = View.GONE
            shareView?.findViewById<TextView>(R.id.textView_dm_switch)?.visibility = View.VISIBLE
        } else if (mType == 3) {
            shareView?.findViewById<TextView>(R.id.textView_bookIntro)?.visibility = View.INVISIBLE
            shareView?.findViewById<TextView>(R.id.textView_addBookMark)?.visibility = View.GONE
            shareView?.findViewById<TextView>(R.id.textView_delete)?.visibility = View.VISIBLE
        }
        // The danmaku switch's selected state mirrors the stored sendDMEnable flag each time the
        // dialog is built.
        shareView?.findViewById<TextView>(R.id.textView_dm_switch)?.let {
            it.isSelected = MMKVDefaultManager.getInstance().sendDMEnable
        }

        //设置点击监听
        shareView?.findViewById<TextView>(R.id.textView_shareToWx)?.setOnClickListener(this)
        shareView?.findViewById<TextView>(R.id.textView_shareToWx)?.setOnClickListener(this)
        shareView?.findViewById<TextView>(R.id.textView_shareToPyq)?.setOnClickListener(this)
        shareView?.findViewById<TextView>(R.id.textView_shareToQq)?.setOnClickListener(this)
        shareView?.findViewById<TextView>(R.id.textView_shareToQqkj)?.setOnClickListener(this)
        shareView?.findViewById<TextView>(R.id.textView_shareToWb)?.setOnClickListener(this)
        shareView?.findViewById<TextView>(R.id.textView_shareCancle)?.setOnClickListener(this)
        shareView?.findViewById<TextView>(R.id.textView_bookIntro)?.setOnClickListener(this)
        shareView?.findViewById<TextView>(R.id.textView_addBookMark)?.setOnClickListener(this)
        shareView?.findViewById<TextView>(R.id.textView_delete)?.setOnClickListener(this)
        shareView?.findViewById<TextView>(R.id.textView_dm_switch)?.setOnClickListener(this)
        shareView?.findViewById<TextView>(R.id.textView_paragraph_switch)?.setOnClickListener(this)
    }

    private fun shareToWx(bean: ShareBean) {
        // GlobalScope ties this coroutine to the process rather than to the dialog, so it keeps
        // running after the dialog closes.
        GlobalScope.launch(Dispatchers.Main) {
            val api = WXAPIFactory.createWXAPI(
                    mContext,
                    "WX_APP_ID_PLACEHOLDER"
            )
            // If WeChat is missing, the user gets a toast and nothing is sent.
            if (!api.isWXAppInstalled()) {
                showToast(mContext.resources.getString(R.string.main_install_wechat))
                return@launch
            }
            // The image is loaded on the IO dispatcher. A null imgUrl gives a null thumb, and the
            // message is then sent without thumbnail data.
            val thumb: Bitmap? = withContext(Dispatchers.IO) {
                bean.imgUrl?.asBitmap(mContext)
            }
            val webpage = WXWebpageObject()
            webpage.webpageUrl = bean.url
            val msg = WXMediaMessage(webpage)
            msg.title = bean.title
            msg.description = bean.text
            thumb?.apply {
                // The cover is scaled to 150 by 150 pixels before toBytes(300) turns it into the
                // message's thumbData.
                val thumbBmp = Bitmap.createScaledBitmap(this,
                        150, 150, true)
                msg.thumbData = thumbBmp.toBytes(300)
            }
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = msg
            // WXSceneSession targets a chat conversation rather than the moments feed.
            req.scene = SendMessageToWX.Req.WXSceneSession
            api.sendReq(req)
        }
    }

    /**
     * Does nothing when the dialog was never created.
     */
    fun cancel() {
        if (mDialog != null) mDialog!!.cancel()
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        val id = v?.id
        if (id == R.id.textView_shareToWx) {
            // Sharing happens only when a bean exists. Setting platform changes the same bean
            // object the caller passed in.
            mShareBean?.let {
                shareType = 0
                it.platform = "WX"
                shareToWx(it)
            }
        } else if (id == R.id.textView_shareToWb) {
            // The Weibo entry only shows a coming-soon toast. Unlike most entries, it leaves the
            // dialog open.
            shareType = 4
            ToastUtils.showShort(mContext.getString(R.string.coming_soon_text))
        } else if (id == R.id.textView_shareCancle) {
            cancel()
        } else if (id == R.id.textView_bookIntro) { //加载书籍介绍
            // Action codes sent to bookOther are 1 for the book intro, 2 for adding a bookmark and
            // 3 for the danmaku switch and for delete.
            if (mView != null) mView.bookOther(1)
            cancel()
        } else if (id == R.id.textView_dm_switch) { //开关弹幕
            mView?.bookOther(3)
            // The stored flag is read again after the callback, so the switch reflects any change
            // the callback made.
            shareView?.findViewById<TextView>(R.id.textView_dm_switch)?.let {
                it.isSelected = MMKVDefaultManager.getInstance().sendDMEnable
            }
            cancel()
        } else if (id == R.id.textView_paragraph_switch) { //段号
            // Stores the opposite of the current selection for this book. The view itself is not
            // updated here, and show() rereads the value next time.
            if (shareView?.findViewById<TextView>(R.id.textView_paragraph_switch)?.isSelected == true) {
                MMKVDefaultManager.getInstance().saveBookParagraphState(false, mShareBean?.bookId)
            } else {
                MMKVDefaultManager.getInstance().saveBookParagraphState(true, mShareBean?.bookId)
            }
            cancel()
        } else if (id == R.id.textView_addBookMark) { //加入书签
            if (mView != null) mView.bookOther(2)
            cancel()
        } else if (id == R.id.textView_delete) { //删除
            if (mView != null) mView.bookOther(3)
            cancel()
        }
    }

    fun show() {
        if (mDialog != null) {
            // The window attributes are set after show(), and the decor padding is cleared so the
            // panel spans the full screen width at the bottom.
            mDialog!!.show()
            val dialogWindow = mDialog!!.window
            if (dialogWindow != null) {
                dialogWindow.decorView.setPadding(0, 0, 0, 0)
                val lp = dialogWindow.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.gravity = Gravity.BOTTOM
                dialogWindow.attributes = lp

                // The toggle is refreshed on every show(), keyed by the bean's bookId, which is
                // null when there is no bean.
                shareView?.findViewById<TextView>(R.id.textView_paragraph_switch)?.apply {
                    isSelected = MMKVDefaultManager.getInstance().getBookParagraphState(mShareBean?.bookId)
                }
            }
        }
    }
}
