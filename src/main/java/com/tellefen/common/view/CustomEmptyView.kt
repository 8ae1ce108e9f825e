/*
 * A placeholder view that covers content and shows one of four looks, chosen by an integer status:
 * loading, load failure, no data, or hidden. The status comes from the XML status attribute at
 * construction. Later it comes from the emptyStatus setter, hide, setFailView or the setNoDataTip
 * family; each stores its tip, icon and color fields first and then calls switchEmptyView, which
 * reads those fields. So the fields must be set before the switch. Retry taps go through onClick,
 * which calls the retry listener and moves the view to loading or to no-net. isErrorNet lets
 * onWindowFocusChanged retry once the network is back after the user is sent to wireless settings.
 */
package com.tellefen.common.view

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.tellefen.common.R
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.common.utils.ToastUtils
import com.selnerex.config.tool.NetUtils

/**
 * 空数据/加载中/加载失败/无网络
 */
class CustomEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), View.OnClickListener {

    private val mContext: Context = context

    //显示状态
    private var mEmptyStatus = STATUS_LOADING

    /**
     * Drawable resource for the icon; -1 means switchEmptyView uses the default drawable for the
     * current state.
     */
    private var mNoDataRes = -1
    /**
     * Color resource id, not a color value; -1 keeps the layout's text color and leaves the
     * no-data text unclickable.
     */
    private var mContentColor = -1
    private var mErrorHint: String? = null
    private var mNoDataTip:CharSequence? = null
    /**
     * Image URL for the left icon in the no-data state; an empty value hides the icon.
     */
    private var mTextLeftUrl:String? = ""
    private var mOnRetryListener: OnRetryListener? = null
    private var onEmptyBookListener: OnEmptyBookListener? = null

    /**
     * True while a failure counts as no-network; read by the refresh-text click and by
     * onWindowFocusChanged, which clears it after one retry.
     */
    private var isErrorNet: Boolean = false

    var imageviewLoading: LottieAnimationView? = null
    var imageviewErrorIcon: ImageView? = null
    var textViewEmptyContent: TextView? = null
    var emptyContentLayout: RelativeLayout ?= null
    var imageviewLeftIcon: ImageView? = null
    var imageviewTopIcon: ImageView? = null
    private var textViewAgginLoad: TextView? = null
    var emptyLayoutRoot: FrameLayout ?= null
    private var textViewRefreshText: TextView? = null

    var emptyStatus: Int
        get() = mEmptyStatus
        set(value) {
            // With no network, any requested value becomes STATUS_NO_NET. switchEmptyView has no
            // branch for that value, so the views stay as last drawn.
            mEmptyStatus = if (!NetUtils.isNetworkAvailable(mContext)) {
                STATUS_NO_NET
            }else{
                value
            }
            switchEmptyView()
        }

    init {
        // The FrameLayout draws nothing itself; only the inflated children draw.
        setWillNotDraw(true)
        val inflate: View = inflate(mContext, R.layout.main_empty_loading_layout, this)
        imageviewLoading = inflate.findViewById(R.id.imageview_loading)
        imageviewErrorIcon = inflate.findViewById(R.id.imageview_errorIcon)
        textViewEmptyContent = inflate.findViewById(R.id.textView_emptyContent)
        emptyContentLayout = inflate.findViewById(R.id.emptyContentLayout)
        imageviewLeftIcon = inflate.findViewById(R.id.imageview_leftIcon)
        imageviewTopIcon = inflate.findViewById(R.id.imageview_topIcon)
        textViewAgginLoad = inflate.findViewById(R.id.textView_agginLoad)
        textViewRefreshText = inflate.findViewById(R.id.textView_refreshText)

        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomEmptyView)
        // Status defaults to STATUS_LOADING when the attribute is absent. The array is recycled
        // before switchEmptyView, which does not need it.
        mEmptyStatus = array.getInteger(R.styleable.CustomEmptyView_status, STATUS_LOADING)
        array.recycle()
        switchEmptyView()
    }

    /**
     * 状态切换
     */
    private fun switchEmptyView() {
        when (mEmptyStatus) {
            // The error icon is INVISIBLE rather than GONE here, so it keeps its layout space
            // while the animation shows.
            STATUS_LOADING -> {
                visibility = View.VISIBLE
                textViewAgginLoad!!.visibility = View.GONE
                imageviewLoading!!.visibility = View.VISIBLE
                imageviewErrorIcon!!.visibility = View.INVISIBLE
                imageviewLeftIcon!!.visibility = View.GONE
                textViewEmptyContent!!.text = ""
            }
            STATUS_LOADFAIL -> {
                visibility = View.VISIBLE
                textViewAgginLoad!!.visibility = View.VISIBLE
                imageviewLoading!!.visibility = View.GONE
                imageviewErrorIcon!!.visibility = View.VISIBLE
                imageviewLeftIcon!!.visibility = View.GONE
                // With mNoDataRes at -1, the icon falls back to default_err_data and the text to
                // main_nonet_tips_txt. Otherwise the stored icon and mNoDataTip are used. For
                // example, after setFailView with any other hint, the icon is default_empty_data
                // and the text is main_nodata_txt.
                imageviewErrorIcon!!.setImageResource(if (mNoDataRes == -1) R.drawable.default_err_data else mNoDataRes)
                textViewEmptyContent!!.text = if (mNoDataRes == -1) mContext.getString(R.string.main_nonet_tips_txt) else mNoDataTip
                // The refresh text gets a listener only when the hint equals the no-net string. If
                // the network is up, the tap retries; if not, it opens wireless settings and sets
                // isErrorNet so the retry happens when focus returns.
                if (!TextUtils.isEmpty(mErrorHint) && mErrorHint == mContext.getString(R.string.main_nonet_txt)) {
                    textViewRefreshText!!.setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (NetUtils.isNetworkAvailable(mContext)) {
                                isErrorNet = false
                                if (mOnRetryListener != null) {
                                    mOnRetryListener!!.onRetry()
                                }
                            } else {
                                isErrorNet = true
                                mContext.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                            }
                        }
                    })
                }
                // The retry text routes to onClick, which moves the view to loading or to no-net.
                textViewAgginLoad!!.setOnClickListener(this)
            }
            STATUS_NO_DATA -> {
                visibility = View.VISIBLE
                textViewAgginLoad!!.visibility = View.GONE
                imageviewLoading!!.visibility = View.GONE
                // An empty tip falls back to no_content_text.
                textViewEmptyContent!!.text = if (TextUtils.isEmpty(mNoDataTip)) mContext.getString(R.string.no_content_text) else mNoDataTip
                imageviewErrorIcon!!.setImageResource(if (mNoDataRes == -1) R.drawable.default_empty_data else mNoDataRes)
                imageviewErrorIcon!!.visibility = View.VISIBLE
                // The text turns clickable only when a custom color was given, which only the
                // three-argument setNoDataTip does.
                if (mContentColor != -1) {
                    textViewEmptyContent!!.setTextColor(ContextCompat.getColor(mContext, mContentColor))
                    textViewEmptyContent!!.setOnClickListener(this)
                }
                // setNoDataTextResTip stores "0" for an empty URL, so after that call this branch
                // still shows the icon and hands "0" to Glide.
                if (!TextUtils.isEmpty(mTextLeftUrl)) {
                    imageviewLeftIcon!!.visibility = View.VISIBLE
                    GlideLoadUtils.getInstance()
                            .glideMyUserHeadLoad(mContext,mTextLeftUrl, imageviewLeftIcon)
                }else {
                    imageviewLeftIcon!!.visibility = View.GONE
                }
            }
            STATUS_HIDE -> visibility = View.GONE
            else -> {
            }
        }
    }

    fun hide() {
        mEmptyStatus = STATUS_HIDE
        switchEmptyView()
    }

    /**
     * The listener is called before the state changes, except while already loading. So a tap
     * during loading only re-runs the loading state.
     */
    override fun onClick(v: View) {
        mOnRetryListener?.let {
            if (mEmptyStatus != STATUS_LOADING) {
                it.onRetry()
            }
        }

        // The first tap without network shows a toast and switches to no-net. A second offline
        // tap, already in no-net, falls through to loading.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            if (mEmptyStatus != STATUS_NO_NET) {
                ToastUtils.showShort(mContext.getString(R.string.main_nonet_txt))
                mEmptyStatus = STATUS_NO_NET
                switchEmptyView()
                return
            }
        }
        mEmptyStatus = STATUS_LOADING
        switchEmptyView()
    }

    //点击空白处,判断当前网络从无--有的情况,同时也这么判断的
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (isErrorNet && NetUtils.isNetworkAvailable(mContext) && mOnRetryListener != null) {
            mOnRetryListener!!.onRetry()
            isErrorNet = false
        }
    }

    /**
     * 设置错误信息文字
     */
    fun setFailView(errorHint: String?) {
        this.mErrorHint = errorHint
        // Compared by text, so the hint must match the main_nonet_txt string exactly to get the
        // network icon and the wifi-settings button.
        if (errorHint == mContext.getString(R.string.main_nonet_txt)) {
            isErrorNet = true
            mNoDataTip = mContext.getString(R.string.main_nonet_txt)
            textViewRefreshText!!.text = mContext.getString(R.string.main_wifi_setting_txt)
            mNoDataRes = R.drawable.main_net_error_icon
        } else {
            isErrorNet = false
            mNoDataTip = mContext.getString(R.string.main_nodata_txt)
            textViewRefreshText!!.text = ""
            mNoDataRes = R.drawable.default_empty_data
        }
        mEmptyStatus = STATUS_LOADFAIL
        switchEmptyView()
    }

    /**
     * 无数据文字提示
     */
    fun setNoDataTextResTip(noDataTip: CharSequence?,url:String) {
        // An empty tip returns without touching state, so the view keeps its current look.
        if (TextUtils.isEmpty(noDataTip)) return
        this.mNoDataTip = noDataTip
        this.mNoDataRes = -1
        this.mContentColor = -1
        // An empty URL is stored as "0", not as empty.
        this.mTextLeftUrl =  if(TextUtils.isEmpty(url)) "0" else url
        mEmptyStatus = STATUS_NO_DATA
        switchEmptyView()
    }
    /**
     * 无数据文字提示
     */
    fun setNoDataTip(noDataTip: CharSequence?, dataRes: Int) {
        if (TextUtils.isEmpty(noDataTip)) return
        this.mNoDataTip = noDataTip
        this.mNoDataRes = R.drawable.default_empty_data
        mEmptyStatus = STATUS_NO_DATA
        switchEmptyView()
    }
    /**
     * 设置空书点击回调
     */
    fun setOnEmptyBook(onEmptyBookListener: OnEmptyBookListener?) {
        this.onEmptyBookListener = onEmptyBookListener
    }

    /**
     * 设置重新加载回调
     */
    fun setRetryListener(listener: OnRetryListener?) {
        mOnRetryListener = listener
    }
    /**
     * 无数据顶部图标
     */
    fun setTopImageRes(imageRes: Int){
        // Does not change the status, and switchEmptyView never hides this icon again.
        imageviewTopIcon!!.visibility = View.VISIBLE
        imageviewTopIcon!!.setImageResource(imageRes)
    }
    /**
     * 重新加载回调
     */
    interface OnRetryListener {
        fun onRetry()
    }
    /**
     * 空书点击回调
     */
    interface OnEmptyBookListener {
        fun OnEmptyBookClick()
    }

    /**
     * Integer codes stored in mEmptyStatus; the XML status attribute is read as the same integers.
     */
    companion object {

        const val STATUS_LOADING = 1// 正在加载
        const val STATUS_NO_NET = 2    // 无网络
        const val STATUS_NO_DATA = 3   // 无数据
        const val STATUS_HIDE = 4
        const val STATUS_LOADFAIL = 5
    }

    /**
     * 无数据文字提示
     */
    fun setNoDataTip(noDataTip: CharSequence?) {
        // Resetting the icon and color to -1 makes switchEmptyView use default_empty_data and the
        // layout's text color.
        if (TextUtils.isEmpty(noDataTip)) return
        this.mNoDataTip = noDataTip
        this.mNoDataRes = -1
        this.mContentColor = -1
        mEmptyStatus = STATUS_NO_DATA
        switchEmptyView()
    }
    /**
     * 无数据文字提示
     */
    fun setNoDataTip(noDataTip: CharSequence?, @DrawableRes DataRes: Int, contentColor: Int) {
        if (TextUtils.isEmpty(noDataTip)) return
        this.mNoDataTip = noDataTip
        this.mNoDataRes = DataRes
        this.mContentColor = contentColor
        mEmptyStatus = STATUS_NO_DATA
        switchEmptyView()
    }
}
