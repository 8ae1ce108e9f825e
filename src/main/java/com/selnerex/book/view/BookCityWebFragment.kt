package com.selnerex.book.view

import android.net.Uri
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.book.R
import com.selnerex.book.databinding.BookFragmentBookCityWebBinding
import com.selnerex.book.viewmodel.BookCityWebViewModel
import com.selnerex.config.fragment.BaseFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.argument
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/book/book_city_web_tab")
class BookCityWebFragment : BaseFragment<BookFragmentBookCityWebBinding>() {

    /**
     * Read lazily from the fragment arguments; it is both the first page loaded and the origin
     * that every userInfo request is checked against.
     */
    private val webUrl by lazy { argument("webUrl", "") }
    private val tabId by lazy { argument("tabId", 0L) }
    private val viewModel by viewModel<BookCityWebViewModel>()

    override fun initView() {
        bindingView.viewModel = viewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this

        bindingView.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                setAllowFileAccess(true)
                setBuiltInZoomControls(true)
                setDisplayZoomControls(false)
            }
            webChromeClient = object : WebChromeClient() {
                override fun onJsPrompt(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    defaultValue: String?,
                    result: JsPromptResult?
                ): Boolean {
                    Uri.parse(message).apply {
                        if (scheme == "js") {
                            when (authority) {
                                "userInfo" -> {
                                    // url is the address of the page that called prompt(); on a
                                    // mismatch the prompt is cancelled, so the page gets no
                                    // account data.
                                    if (!isSameOriginAsWebUrl(url)) {
                                        result?.cancel()
                                        return true
                                    }
                                    val info =
                                        "js://userInfo?user_id=${AccountBean.accountId}" +
                                                "&nick_name=${AccountBean.userNickname}" +
                                                "&is_login=${AccountBean.userLogin}" +
                                                "&avatar=${AccountBean.userAvatar}"
                                    // confirm(info) makes the page's prompt() call return this
                                    // string.
                                    result?.confirm(info)

                                    // The reply has already been sent, so the page learns is_login
                                    // before the login screen opens.
                                    if (AccountBean.userLogin != 1) {
                                        ARouter.getInstance().build("/login/LoginHome")
                                            .navigation()
                                    }
                                }
                                else -> result?.cancel()
                            }
                            // Every js: message is consumed here; authorities that have no branch
                            // above are cancelled.
                            return true
                        }
                    }
                    // Messages whose scheme is not js get the WebChromeClient default handling.
                    return super.onJsPrompt(view, url, message, defaultValue, result)
                }
            }
            // Loaded only after the chrome client is set, so prompts from the first page already
            // reach the bridge.
            loadUrl(webUrl)
        }

    }

    private fun isSameOriginAsWebUrl(pageUrl: String?): Boolean {
        if (pageUrl.isNullOrEmpty()) return false
        val page = Uri.parse(pageUrl)
        val base = Uri.parse(webUrl)
        return page.scheme.equals(base.scheme, ignoreCase = true) &&
                page.host.equals(base.host, ignoreCase = true) &&
                page.port == base.port
    }

    override fun getLayoutId() = R.layout.book_fragment_book_city_web

    override fun loadData(isRefresh: Boolean) {

    }
}
