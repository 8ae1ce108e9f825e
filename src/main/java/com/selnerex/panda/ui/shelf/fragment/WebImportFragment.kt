/*
 * Hosts an in-app browser in a home dialog fragment, where pages can be browsed and files from
 * them passed to the app's download manager. onCreateView reads the url argument, builds the
 * layout and an InnerWebView, and registers for ImportEvent; updateViews then loads the url and
 * applies the web settings again. A download offered by a page goes through a storage permission
 * check and a file type check. If both pass, WebDownloadManager starts it and a download list
 * sheet opens. The progress bar and empty view are shared by the page client and chrome client,
 * and pull-to-refresh, retry and setSearchText all go back through loadUrl.
 */
package com.selnerex.panda.ui.shelf.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.view.CustomEmptyView
import com.tellefen.home.dialog.BaseHomeDialogFragment
import com.google.gson.reflect.TypeToken
import com.selnerex.panda.ui.readercore.utils.DisplayUtils
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.NetUtils
import com.selnerex.config.tool.PermissionUtils
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.basemvp.event.ImportEvent
import com.selnerex.panda.ui.readercore.utils.Utils
import com.selnerex.panda.ui.readercore.utils.launch
import com.selnerex.panda.ui.shelf.dialog.DownloadListBottomDialog
import com.selnerex.panda.view.MyWebView
import com.renmelio.ksgb.fastread.doudou.ui.bookshelf.download.manager.WebDownloadManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebImportFragment : BaseHomeDialogFragment(), CustomEmptyView.OnRetryListener {

  var mContainer: FrameLayout? = null
  var mProgressBar: ProgressBar? = null
  var mExtraContainer: FrameLayout? = null
  var mEmptyLayout: CustomEmptyView? = null
  var mWebView: MyWebView? = null
  var mRootContainer: LinearLayout? = null
  var mTopExtraContainer: FrameLayout? = null
  var mUrl: String? = null

  /**
   * Exposes the same instance as mWebView, typed as the platform WebView.
   */
  val webview: WebView?
    get()
    {
      return this.mWebView
    }

  var smartRefreshLayoutWebView: SmartRefreshLayout? = null
  /**
   * Same key that newInstance writes as a literal and parseArument reads back.
   */
  val EXTRA_PARAM_URL = "url"
  val BRIDGE_NAME = "bridge"
  /**
   * Holds the delayed tasks that open the download list sheet, so onDestroy can dispose any that
   * have not run yet.
   */
  var mDisposes = mutableListOf<Disposable>()
  var adBlockUrl: List<Regex>? = null



  /**
   * A download counts as supported when the url ends in .txt, ignoring case, or the
   * Content-Disposition header splits on ';' into at least two parts; mimetype is not consulted.
   * For example "attachment; filename=a.zip" splits into 2 parts and passes, "inline" gives 1 part
   * and fails unless the url ends in .txt, and "book.TXT" passes on the url alone.
   */
  private fun checkUrl(url: String, contentDisposition: String?, mimetype: String?): Boolean
  {
    if (url.endsWith(".txt", true))
    {
      return true
    }
    if (!contentDisposition.isNullOrEmpty() && !Utils.isEmptyList(contentDisposition.split(";")) && contentDisposition.split(";").size > 1)
    {
      return true
    }
    return false
  }
  private fun loadAdBlockUrl()
  {
    launch {
      val inputStream = resources.assets.open("filterUrl.json", AssetManager.ACCESS_BUFFER)
      val content = inputStream.use {
        it.bufferedReader().readText()
      }
      val type = object : TypeToken<Set<String>>() {}.type
      val adUrlList = SettingManager.gson.fromJson<Set<String>>(content, type)
      adBlockUrl = adUrlList.mapTo(CopyOnWriteArrayList<Regex>()) {
        Regex("\\A$it.*")
      }
    }
  }

  companion object
  {
    // The url is stored under "url", which parseArument copies into mUrl before the view is built.
    fun newInstance(url: String?): WebImportFragment
    {
      val fragment = WebImportFragment()
      val args = Bundle()
      args.putString("url", url)
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * When the permission is already held this returns false without requesting, and the caller
   * starts the download. Otherwise the download is started from onGranted and true is returned.
   */
  private fun setPermission(url: String?, contentDisposition: String?, mimetype: String?, contentLength: Long): Boolean
  {
    var isPermission = false
    val permission = PermissionUtils.permission(Manifest.permission_group.STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
    if (!PermissionUtils.isGranted(Manifest.permission_group.STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS))
    {
      permission.callback(object : PermissionUtils.SimpleCallback
      {
        override fun onGranted()
        {
          isPermission = false
          startDownload(url, contentDisposition, mimetype, contentLength)
        }

        override fun onDenied()
        {
          isPermission = true
          ToastUtils.showShort(R.string.denying_permissions_hint_text)
        }
      })
      permission.request()
      isPermission = true
    }
    return isPermission
  }

  /**
   * Time of the last accepted download, used to drop repeats that come within 500 ms.
   */
  var mLastClick: Long = 0
  private fun startDownload(url: String?, contentDisposition: String?, mimetype: String?, contentLength: Long)
  {
    if (checkUrl(url!!, contentDisposition, mimetype))
    {
      if (System.currentTimeMillis() - mLastClick > 500)
      {
        // The length is capped at Integer.MAX_VALUE, so a file reported larger than that is passed
        // with the cap rather than its real size.
        if (contentLength > Integer.MAX_VALUE)
        {
          WebDownloadManager.currentInstance()?.startFileDownload(url, Integer.MAX_VALUE.toLong())
        }
        else
        {
          WebDownloadManager.currentInstance()?.startFileDownload(url, contentLength)
        }
        // The sheet opens 200 ms after the download starts, on the main thread. The task is kept
        // in mDisposes so it can be cancelled if the fragment is destroyed first.
        val disposable = AndroidSchedulers.mainThread().scheduleDirect({
          DownloadListBottomDialog(activity!!).show()
        }, 200, TimeUnit.MILLISECONDS)
        mDisposes.add(disposable)

        mLastClick = System.currentTimeMillis()
      }
    }
    else
    {
      val extrsaInfo = if (url.indexOf(".") > 0)
      {
        url.substring(url.indexOf(".") + 1)
      }
      else
      {
        ""
      }
      ToastUtils.showShort("${getString(R.string.unsupported_file_download_type)} ($extrsaInfo)")
    }
  }

  /**
   * Every ImportEvent dismisses the loading indicator, but a toast is shown only when the event's
   * tag is this class's name. Code 0 reports success, code 1 reports failure with errorDesc
   * appended, and any other code only dismisses.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public fun handleImportEvent(event: ImportEvent)
  {
    dismissLoading()
    when (event.code)
    {
      0 ->
      {
        if (event.tag == WebImportFragment::class.java.name)
        {
          ToastUtils.showShort(getString(R.string.success_add_shelf))
        }
      }
      1 ->
      {
        if (event.tag == WebImportFragment::class.java.name)
        {
          ToastUtils.showShort(getString(R.string.main_join_book_shelf_fail) + ":" + event.errorDesc)
        }
      }
    }
  }

  /**
   * Any downloader left by WebDownloadManager is released before the views are bound. The web view
   * is then created in code and added to the container at full size.
   */
  fun initView(view: View)
  {
    WebDownloadManager.currentInstance()?.releaseDownloader()
    mExtraContainer = view.findViewById(R.id.extra_container)
    mProgressBar = view.findViewById(R.id.progressBar)
    mContainer = view.findViewById(R.id.container)
    mEmptyLayout = view.findViewById(R.id.empty_layout)
    mRootContainer = view.findViewById(R.id.root_container)
    mTopExtraContainer = view.findViewById(R.id.top_extra_container)
    smartRefreshLayoutWebView = view.findViewById(R.id.smartRefreshLayout_webView)
    mWebView = InnerWebView(activity)
    val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    mContainer?.addView(mWebView, layoutParams)
    mWebView?.overScrollMode = WebView.OVER_SCROLL_NEVER
    mWebView?.isHorizontalScrollBarEnabled = false
    mWebView?.isVerticalScrollBarEnabled = false
    mEmptyLayout?.setRetryListener(this)
    smartRefreshLayoutWebView?.setEnableLoadMore(false)
    // Pull-to-refresh reloads the stored mUrl; load-more is turned off above, so only the header
    // is used.
    smartRefreshLayoutWebView?.setOnRefreshListener(object : OnRefreshListener
    {
      override fun onRefresh(refreshLayout: RefreshLayout)
      {
        loadUrl()
      }

    })

  }

  /**
   * Runs twice: once from the InnerWebView constructor and again from updateViews after the first
   * load. With no network, the cache mode is switched to cache-only so stored pages can still be
   * shown.
   */
  @SuppressLint("SetJavaScriptEnabled")
  fun initWebSetting(view: WebView?, webSettings: WebSettings)
  {
    webSettings.javaScriptEnabled = true
    webSettings.useWideViewPort = true
    webSettings.loadsImagesAutomatically = true//支持自动加载图片
    webSettings.setAppCacheEnabled(false)
    webSettings.databaseEnabled = true
    webSettings.domStorageEnabled = true
    webSettings.cacheMode = WebSettings.LOAD_DEFAULT
    webSettings.blockNetworkImage = false
    webSettings.javaScriptCanOpenWindowsAutomatically = true
    webSettings.textZoom = 100
    webSettings.builtInZoomControls = false
    webSettings.setSupportZoom(false)
    webSettings.displayZoomControls = false
    webSettings.loadWithOverviewMode = true
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
    {
      webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    }
    if (!NetUtils.isNetworkAvailable(activity))
    {
      webSettings.cacheMode = WebSettings.LOAD_CACHE_ONLY
    }
  }

  /**
   * A non-empty argument replaces mUrl; a null or empty one reloads the current mUrl. Nothing
   * happens until mProgressBar is bound by initView.
   */
  public fun loadUrl(url: String?)
  {
    // Any open refresh header is closed first, so a pull-to-refresh that ends in one of the early
    // returns does not stay open.
    smartRefreshLayoutWebView?.closeHeaderOrFooter()

    if (!url.isNullOrEmpty())
    {
      mUrl = url
    }
    if (mUrl.isNullOrEmpty())
    {
      return
    }
    if (mProgressBar == null) return
    // When offline, the progress bar tells the two cases apart. At 0 nothing has loaded yet, so
    // the no-network state is shown; above 0 a page was already shown, so the empty view is hidden
    // and that page stays.
    if (!NetUtils.isNetworkAvailable(activity))
    {
      val progress = mProgressBar?.progress!!
      if (progress <= 0)
      {
        mEmptyLayout?.emptyStatus = CustomEmptyView.STATUS_NO_NET
      }
      else
      {//已经加载过则隐藏布局
        mEmptyLayout?.hide()
      }
      return
    }
    mWebView?.loadUrl(mUrl!!)
    // The listener is set again on every load and replaces the previous one. Only http and https
    // downloads are handled, and only while the activity exists and is not finishing.
    mWebView?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
      if (!url.isNullOrEmpty())
      {
        if ((url.startsWith("http") || url.startsWith("https")) && activity != null && !activity!!.isFinishing)
        {
          // true means the permission is not held yet, so nothing is downloaded here.
          if (setPermission(url, contentDisposition, mimetype, contentLength))
          {
            return@setDownloadListener
          }
          if (TextUtils.isEmpty(url))
          {
            return@setDownloadListener
          }
          startDownload(url, contentDisposition, mimetype, contentLength)
        }
      }
    }

  }

  fun loadUrl()
  {
    this.loadUrl(null)
  }

  /**
   * Arguments are parsed before initView so mUrl is set by the time the view is built. The
   * EventBus registration made here is paired with the unregister in onDestroy.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = run {

    val view = inflater.inflate(R.layout.activity_h5_layout, null, false)
    parseArument()
    initView(view)
    EventBus.getDefault().register(this)
    return view
  }

  /**
   * The page load starts here rather than in onCreateView.
   */
  override fun updateViews()
  {
    super.updateViews()
    loadUrl()
    mWebView?.settings?.let { initWebSetting(mWebView, it) }

  }

  /**
   * Pending sheet tasks are disposed before the web view is destroyed, and mWebView is set to null
   * so later loadUrl calls do nothing to it.
   */
  public override fun onDestroy()
  {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
    for (e in mDisposes)
    {
      e.dispose()
    }
    mWebView?.removeAllViews()
    mWebView?.destroy()
    mWebView = null
  }
  override fun onDestroyView()
  {
    super.onDestroyView()
  }
  /**
   * Page timing is reported through MobclickAgent under the simple class name, started in onResume
   * and ended here.
   */
  override fun onPause()
  {
    super.onPause()
    MobclickAgent.onPause(activity)
    MobclickAgent.onPageEnd(WebImportFragment::class.java.simpleName)
  }

  override fun onResume()
  {
    super.onResume()
    MobclickAgent.onResume(activity)
    MobclickAgent.onPageStart(WebImportFragment::class.java.simpleName)

  }

  override fun onRetry()
  {
    loadUrl()
  }

  fun parseArument()
  {
    arguments?.run {
      mUrl = getString(EXTRA_PARAM_URL)
    }
  }

  /**
   * The typed text is appended to a fixed search URL. No load happens when the resulting URL
   * equals the current mUrl, so repeating the same search does not reload the page.
   */
  fun setSearchText(text: String?)
  {
    // the search word is encoded so that characters like '&', '#' or '+' stay part of the query
    val url = "https://m.baidu.com/s?word=${Uri.encode(text)}txt%E5%B0%8F%E8%AF%B4%E4%B8%8B%E8%BD%BD"
    if (url != mUrl)
    {
      loadUrl(url)
    }
  }

  /**
   * Applies the shared settings and attaches the two inner clients as soon as it is constructed,
   * so every instance has them before initView adds it to the layout.
   */
  inner class InnerWebView constructor(context: Context?) : MyWebView(context)
  {
    init
    {
      val webSettings = settings
      initWebSetting(this, webSettings)
      webChromeClient = InnerWebChromeClient()
      webViewClient = InnerWebViewClient()
    }

    inner class InnerWebChromeClient : WebChromeClient()
    {

      /**
       * The bar only moves forward: a value at or below the one shown is ignored. When it reaches
       * 100, the bar and the empty view are hidden.
       */
      override fun onProgressChanged(view: WebView?, newProgress: Int)
      {
        super.onProgressChanged(view, newProgress)
        if (mProgressBar != null)
        {
          val progress = mProgressBar?.progress!!
          if (progress < newProgress)
          {
            mProgressBar?.progress = newProgress
            mProgressBar?.visibility = View.VISIBLE
            if (newProgress >= 100)
            {
              mProgressBar?.visibility = View.GONE
              mEmptyLayout?.hide()
            }
          }
        }
      }


      /**
       * The JavaScript result is confirmed right away rather than from the button, so page script
       * continues while the dialog is still on screen. If the fragment is detached or the activity
       * is finishing, no dialog is shown and true is returned.
       */
      override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean
      {
        if (!isAdded || activity == null || activity?.isFinishing == true) return true
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.tips_text))
          .setMessage(message)
          .setPositiveButton(getString(R.string.main_confirm_txt), null)
        // Consuming every key keeps the back key from closing the dialog, and with
        // setCancelable(false) only the button closes it.
        builder.setOnKeyListener(object : DialogInterface.OnKeyListener
        {
          override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean
          {
            return true
          }

        })
        builder.setCancelable(false)
        val alertDialog = builder.create()
        if (activity != null && activity?.isFinishing != true)
        {
          alertDialog.show()
        }
        result?.confirm()
        return true
      }

      /**
       * Unlike onJsAlert, the result waits for the user. The positive button confirms, while the
       * neutral button or any other cancellation cancels. Hardware keys are consumed, so back
       * never closes it.
       */
      override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean
      {
        if (!isAdded || activity == null || activity?.isFinishing == true) return true
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.tips_text))
          .setMessage(message)
          .setPositiveButton(getString(R.string.main_confirm_txt), DialogInterface.OnClickListener { dialog, which ->
            result?.confirm()
          })
          .setNeutralButton(getString(R.string.main_cancel_txt), DialogInterface.OnClickListener { dialog, which ->
            result?.cancel()
          })
        builder.setOnCancelListener(DialogInterface.OnCancelListener { dialog -> result?.cancel() })
        builder.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, i, keyEvent ->
          LogUtils.logv("onJsConfirm", "keyCode==$i" + "event=" + keyEvent)
          //返回值是true的时候我们应该扑捉掉这个消息
          return@OnKeyListener true
        })
        var alertDialog = builder.create()


        if (activity != null && activity?.isFinishing != true)
        {
          alertDialog.show()
        }
        return true
      }

      /**
       * Defers to the default prompt handling.
       */
      override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean
      {
        return super.onJsPrompt(view, url, message, defaultValue, result)
      }

      override fun onReceivedTitle(view: WebView?, title: String?)
      {
        super.onReceivedTitle(view, title)
        if (TextUtils.isEmpty(title))
        {
          return
        }
        // A title containing "404", "500" or "Error" replaces the page with about:blank. For
        // example "Error 404" matches and "Error-free books" also matches.
        if (title?.contains("404") == true || title?.contains("500") == true || title?.contains("Error") == true)
        {
          view?.loadUrl("about:blank")
        }
      }
    }

    inner class InnerWebViewClient : WebViewClient()
    {

      /**
       * Set on the first onPageStarted and never reset, so the loading state is shown only once
       * for the life of this client.
       */
      var isFirst: Boolean = false

      /**
       * Returning false lets the WebView load the request itself, so the string overload below is
       * reached only where the platform calls that overload directly.
       */
      override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean
      {
        return false
      }

      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
      {
        super.onPageStarted(view, url, favicon)
        DisplayUtils.visible(mProgressBar)
        if (!isFirst)
        {
          mEmptyLayout?.emptyStatus = CustomEmptyView.STATUS_LOADING
          isFirst = true
        }
      }

      /**
       * Every finished page closes the refresh header and hides the progress bar and empty view,
       * whether or not the load succeeded.
       */
      override fun onPageFinished(view: WebView?, url: String?)
      {
        super.onPageFinished(view, url)
        smartRefreshLayoutWebView?.closeHeaderOrFooter()
        DisplayUtils.gone(mProgressBar)
        mEmptyLayout?.hide()
      }

      /**
       * The load is cancelled on an SSL error, and the refresh header and empty view are cleared
       * so the screen does not stay in a loading state.
       */
      override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?)
      {
        smartRefreshLayoutWebView?.closeHeaderOrFooter()
        super.onReceivedSslError(view, handler, error)
        handler?.cancel()
        mEmptyLayout?.hide()
      }

      override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean
      {
        // A url not starting with http is handed to the system as a VIEW intent in a new task.
        // Failures are swallowed, and true is returned either way, so the WebView never tries to
        // load that scheme itself.
        if (url != null && !url.startsWith("http") && !url.startsWith("https"))
        {
          return try
          {
            val intent = Intent().apply {
              action = "android.intent.action.VIEW"
              data = Uri.parse(url)
              flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)

            true
          }
          catch (e: Throwable)
          {
            true
          }
        }
        else
        {
          // http and https links are loaded into the same view explicitly, and true reports that
          // they were handled here.
          view?.loadUrl(url!!)
          return true
        }

      }

    }
  }
}
