package com.selnerex.panda.ui.bookstore.fragment

import android.net.Uri
import android.os.Bundle
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.utils.ToastUtils
import com.tellefen.model.libraries.bookdetails.ShareBean
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.UserUtils
import com.selnerex.panda.R
import com.selnerex.panda.fishballbase.BaseLazyFragment
import com.selnerex.panda.ui.main.dialog.ShareBottomDialog
import com.selnerex.panda.view.HomeContract
import kotlinx.android.synthetic.main.bookstore_web_fragment.view.*

@Route(path = "/app/bookStoreWeb")
class BookStoreWebFragment : BaseLazyFragment(),
    HomeContract.DetailsShareView {

    companion object {
        /**
         * Holds only the most recently created instance; earlier ones are no longer reachable from
         * here.
         */
        private var fragment: BookStoreWebFragment? = null
        fun getFragment(): BookStoreWebFragment? {
            return fragment
        }

        fun setFragment(fragment: BookStoreWebFragment?) {
            Companion.fragment = fragment
        }

        /**
         * Stores the new fragment as the shared instance before returning it, so the web client's
         * lookups resolve to this fragment.
         */
        fun newInstance(param1: String?): BookStoreWebFragment? {
            setFragment(BookStoreWebFragment())
            val bundle = Bundle()
            bundle.putString("jumpUrl", param1)
            getFragment()?.arguments = bundle
            return getFragment()
        }
    }

    val mJumpUrl by lazy {
        arguments?.getString("jumpUrl")
    }

    // Nothing is loaded when no jumpUrl was supplied, but the empty view is hidden either way.
    override fun initLazyData() {
        val jumpUrl = mJumpUrl
        if (jumpUrl != null)
            view!!.bookStore_webView.loadUrl(jumpUrl)
        view!!.customEmptyView?.hide()
    }

    override fun initView() {
        val webSettings = view!!.bookStore_webView.settings
        // JavaScript must be enabled for the page to call prompt() and reach onJsPrompt.
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true // 设置允许访问文件数据
        webSettings.builtInZoomControls = true // 设置显示缩放按钮
        webSettings.displayZoomControls = false
        // Despite its name, this is the WebChromeClient subclass below, which receives the page's
        // prompt calls.
        view!!.bookStore_webView.webChromeClient = WebViewClient()
    }

    override fun onSuccessful(data: Any?, responseCode: Int, map: Map<*, *>?) {

    }

    override fun onFail(errorMsg: String?, responseCode: Int, map: Map<*, *>?) {
        super.onFail(errorMsg, responseCode, map)
    }

    override fun shareError(errorMsg: String) {
        ToastUtils.showShort(errorMsg)
    }

    override fun shareSuccess(msg: String?) {
        // The msg argument is ignored, and the fixed success text is always shown.
        ToastUtils.showShort(getString(R.string.share_success_text))
    }

    override fun bookOther(i: Int) {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.bookstore_web_fragment
    }

    class WebViewClient : WebChromeClient() {
        /**
         * Reset and rebuilt on every share request, so each dialog carries that request's data.
         */
        var mShareBottomDialog: ShareBottomDialog? = null
        override fun onJsPrompt(
            view: WebView,
            url: String,
            message: String,
            defaultValue: String,
            result: JsPromptResult
        ): Boolean {
            val uri = Uri.parse(message)
            if (uri.scheme == "js") {
                when (uri.authority) {
                    "userInfo" -> {
                        val userId = AccountBean.accountId
                        val isLogin = AccountBean.userLogin
                        val name = AccountBean.userNickname
                        val avatar = AccountBean.userAvatar
                        result.confirm(
                            "js://userInfo?user_id=$userId&nick_name=$name&is_login=$isLogin&avatar=$avatar"
                        )
                        // The login screen opens after the page already has the logged-out values.
                        // It needs the shared fragment's context, so nothing opens if none is set.
                        if (!UserUtils.isLogin()) {
                            getFragment()?.context?.let { startFlashOrSimpleLogin(it, "", 1) }
                        }
                    }
                    "share" -> {
                        val mShareBean = ShareBean()
                        mShareBean.title = uri.getQueryParameter("title")
                        mShareBean.titleUrl = uri.getQueryParameter("title_url")
                        mShareBean.text = uri.getQueryParameter("text")
                        mShareBean.imgUrl = uri.getQueryParameter("img_url")
                        mShareBean.url = uri.getQueryParameter("url")
                        val shareFragment = getFragment()
                        mShareBottomDialog = null
                        if (shareFragment != null) {
                            if (mShareBottomDialog == null) {
                                // The dialog is created only when the shared fragment has a
                                // context. Otherwise show is skipped, but the prompt is still
                                // confirmed.
                                mShareBottomDialog = shareFragment.context?.let {
                                    ShareBottomDialog(
                                        it,
                                        shareFragment,
                                        mShareBean,
                                        1
                                    )
                                }
                            }
                        }
                        mShareBottomDialog?.show()
                        // The page waits on the prompt until confirm or cancel is called, so this
                        // releases it.
                        result.confirm()
                    }
                    else -> result.cancel()
                }
                // Returning true tells the WebView the prompt was handled here, so no native
                // prompt dialog appears. Messages without the js scheme fall through to the
                // default handling.
                return true
            }
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }
    }


}
