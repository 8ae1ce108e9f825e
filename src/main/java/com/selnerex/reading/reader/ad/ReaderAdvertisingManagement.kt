/*
 * Builds the extra frames of the reader, which are ad slots, the book's front page, the
 * continue-reading prompt and chapter pages, and places each one into an ExtraView.
 * showFullScreenAd and showInsertAd size the frame and look up an ADBean for the ad id through
 * ADConfigs.showAD. They then pick one of four renderers on the main coroutine dispatcher, chosen
 * by adType and adPosition; two renderers use TTAdNative and two use NativeUnifiedAD. When a load
 * fails and its fallback flags are set, handleFirstLayer retries with the bean's second position
 * id and type, and handleSecondLayer retries with the third. The view helpers register setOnReDraw
 * and setOnRecycle callbacks on the ExtraView, so a page-style change recolors the inflated views
 * and recycling detaches them. The nested listener classes share one ad's state through
 * Ref.ObjectRef holders that all of them read and write.
 */
package com.selnerex.reading.reader.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.tellefen.common.ad.ADConfigs
import com.selnerex.panda.advertisement.BaseAdListener
import com.tellefen.common.ad.toutiao.TTAdManagerHolder
import com.tellefen.model.ad.ADBean
import com.tellefen.model.reading.BookBean
import com.selnerex.config.tool.dp2px
import com.selnerex.config.tool.print
import com.selnerex.config.tool.toJson
import com.selnerex.config.tool.toStringOneFormat
import com.selnerex.reading.R
import com.selnerex.reading.reader.ExtraView
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.androidquery.AQuery
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.ad.ADUtils
import com.selnerex.config.activity.BaseActivity
import com.selnerex.reading.reader.PageStyle
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.VideoPreloadListener
import java.util.ArrayList
import kotlin.jvm.internal.Ref


/**
 * One process-wide scope bound to Dispatchers.Main, so every launch below runs its body on the UI
 * thread; nothing in this object cancels those coroutines.
 */
object ReaderAdvertisingManagement : CoroutineScope by CoroutineScope(Dispatchers.Main) {
    fun release() {
    }

    /**
     * Returns parentView at once, and the ad arrives later. A renderer later swaps its own
     * container into parentView when its SDK callback fires. The renderers get true for both
     * fallback flags, so a reported load failure tries handleFirstLayer before adListener hears of
     * it.
     */
    fun showFullScreenAd(
        activity: Activity,
        width: Float,
        height: Float,
        bean: Any?,
        parentView: ExtraView,
        adId: Int,
        adListener: BaseAdListener?): View {
        val parentLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        // The frame is narrower than the given width by the dp16 dimension after dp2px. For
        // example, if that step yields 48, a width of 1080f becomes 1032.
        parentLayoutParams.width = (width - activity.resources.getDimension((R.dimen.dp16)).dp2px()).toInt()
        parentLayoutParams.height = height.toInt()
        parentLayoutParams.gravity = Gravity.CENTER
        parentView.layoutParams = parentLayoutParams
        // A null config means nothing is shown. adListener gets onAdLoadFailed and the caller
        // receives a new blank View, not parentView.
        val showAD = ADConfigs.showAD(adId)
        if (showAD == null) {
            "阅读器 广告位置：$adId 当前位置后台没有配置广告,或此广告位免广告".print("ad_info")
            adListener?.onAdLoadFailed()
            return View(activity)
        } else {
            "阅读器广告位置：$adId  全屏广告 后台配置曝光 ${showAD.toJson()}".print("ad_info")
            (
                "全屏广告：" +
                        " position=$adId " +
                        " 厂商=" +
                        when (showAD.adType) {
                            1 -> "今日头条（模板渲染）"
                            2 -> "广点通（自渲染横图）"
                            6 -> "广点通（自渲染）-竖图"
                            7 -> "日头条（模板渲染）-竖图"
                            else -> ""
                        } +
                        "、属于= （原）阅读器翻页信息流（横）（现） 横竖屏结合在一起 通过判断 id 分辨" +
                        "   当前id =${showAD.adProviderId}" +
                        "   曝光次数=${showAD.exposure}" +
                        "  已曝光次数=${showAD.exposureOver}").print("ad_info_text")
            // The try below only catches exceptions thrown while a renderer is being started.
            // Failures that the SDKs report later go through each renderer's own onNoAD or onError
            // branch instead.
            launch(Dispatchers.Main) {
                try {
                    // If an adType in 1, 2, 6 or 7 is paired with an adPosition not listed under
                    // it, nothing is loaded and adListener is never called. Only adTypes outside
                    // those four go straight to handleFirstLayer.
                    when (showAD.adType) {
                        1 -> {
                            when (showAD.adPosition) {
                                17 -> showTemplateAd(activity, parentView, showAD, adListener, true, true)
                            }
                        }
                        2 -> {
                            when (showAD.adPosition) {
                                15, 16 -> insertAd(activity, parentView, showAD, adListener, true, true)
                            }
                        }
                        6 -> {
                            when (showAD.adPosition) {
                                17 -> fetchFeedAd(activity, bean, parentView, showAD, adListener, true, true)
                            }
                        }
                        7 -> {
                            when (showAD.adPosition) {
                                17 -> showNativeAd(
                                    activity, parentView, showAD, adListener, true, true)
                            }
                        }
                        else -> {
                            //信息流直接走保底广告
                            handleFirstLayer(activity, parentView, showAD, bean, adListener, null)
                        }
                    }
                } catch (e: Exception) {
                    // 显示不出来的话 走保底广告
                    " $bean".print("rendering_type_error_info")
                    // A synchronous failure falls back to the second-layer ids of the same showAD,
                    // and bean is forwarded so fetchFeedAd can receive it.
                    handleFirstLayer(activity, parentView, showAD, bean, adListener, null)
                }
            }
        }
        return parentView
    }

    /**
     * Works the same way as showFullScreenAd, with two differences. Every renderer call keeps its
     * default false fallback flags, so failures the SDK reports go straight to
     * adListener.onAdLoadFailed. The bean is also never passed on to fetchFeedAd.
     */
    fun showInsertAd(
        activity: Activity,
        width: Float,
        height: Float,
        bean: Any?,
        parentView: ExtraView,
        adId: Int,
        adListener: BaseAdListener?): View {
        bean?.toJson()
        val parentLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        parentLayoutParams.width = (width - activity.resources.getDimension((R.dimen.dp16)).dp2px()).toInt()
        parentLayoutParams.height = height.toInt()
        parentLayoutParams.gravity = Gravity.CENTER
        parentView.layoutParams = parentLayoutParams
        val showAD = ADConfigs.showAD(adId)
        if (showAD == null) {
            "阅读器广告位置：$adId 当前位置后台没有配置广告,或此广告位免广告".print("ad_info")
            adListener?.onAdLoadFailed()
            return View(activity)
        } else {
            "阅读器广告位置：$adId  插入广告 后台配置曝光 ${showAD.toJson()}".print("ad_info")
            (
                "插入广告：" +
                        " position=$adId " +
                        "厂商=" +
                        (if (showAD.adType == 1) "今日头条（模板渲染）" else "广点通（自渲染横图）") +
                        "、属于=" +
                        (if (showAD.adPosition == 15) "阅读器文字间信息流广告(插入广告)" else "阅读器结尾信息流广告") +
                        " 曝光次数=${showAD.exposure}" +
                        "  已曝光次数=${showAD.exposureOver}").print("ad_info_text")

            launch(Dispatchers.Main) {
                //渲染
                try {
                    // Uses the same dispatch table as showFullScreenAd. For example, adType 2 with
                    // adPosition 16 calls insertAd, while adType 2 with position 17 does nothing.
                    when (showAD.adType) {
                        1 -> {
                            when (showAD.adPosition) {
                                15, 16 -> showTemplateAd(activity, parentView, showAD, adListener)
                            }
                        }
                        2 -> {
                            when (showAD.adPosition) {
                                15, 16 -> insertAd(activity, parentView, showAD, adListener)
                            }
                        }
                        6 -> {
                            when (showAD.adPosition) {
                                17 -> fetchFeedAd(activity, null, parentView, showAD, adListener)
                            }
                        }
                        7 -> {
                            when (showAD.adPosition) {
                                17 -> showNativeAd(activity, parentView, showAD, adListener)
                            }
                        }
                        else -> {
                            //信息流直接走保底广告
                            handleFirstLayer(activity, parentView, showAD, null, adListener, null)
                        }
                    }
                } catch (e: Exception) {
                    // 显示不出来的话 走保底广告
                    showAD.toJson().print("rendering_type_error_info")
                    // Only exceptions thrown while starting a renderer reach this fallback, and no
                    // bean data is passed down.
                    handleFirstLayer(activity, parentView, showAD, null, adListener, null)
                }
            }
        }
        return parentView
    }

    /** 添加阅读器主页 信息帧 */
    @SuppressLint("InflateParams", "SetTextI18n")
    fun addHomePageView(
        supportFragmentManager: FragmentManager,
        context: Context,
        width: Float,
        bean: Any?,
        parentView: ExtraView,
        height: Float) {
        // attachToRoot is false here, so the parent only supplies LayoutParams during inflation.
        // The view is attached later by addView.
        val homePageView = LayoutInflater.from(context).inflate(R.layout.reader_home_page_layout, parentView, false)
        val bookTitleTextView = homePageView.findViewById<TextView>(R.id.book_title_tv)
        val authorTextView = homePageView.findViewById<TextView>(R.id.author_tv)
        val introductionLayout = homePageView.findViewById<RelativeLayout>(R.id.introduction_layout)
        val informationTextView = homePageView.findViewById<TextView>(R.id.information_tv)
        val guideLayout1ImageView = homePageView.findViewById<ImageView>(R.id.guide_layout_1)
        val guideLayout2ImageView = homePageView.findViewById<ImageView>(R.id.guide_layout_2)

        //各个控件
        val contentValidityTextView = homePageView.findViewById<TextView>(R.id.content_validity_tv)
        val completeIntroductionTextView = homePageView.findViewById<TextView>(R.id.complete_introduction_tv)
        val noPreviousPageButton = homePageView.findViewById<Button>(R.id.no_previous_page_button)

        // These initial colors must match the set repeated in setOnReDraw below. Any view colored
        // here but not there keeps the old theme after a style change.
        val currentPageStyle = parentView.readerConfig.currentPageStyle()
        bookTitleTextView.setTextColor(currentPageStyle.titleColor())
        guideLayout1ImageView.setColorFilter(currentPageStyle.iconColor())
        guideLayout2ImageView.setColorFilter(currentPageStyle.iconColor())
        authorTextView.setTextColor(currentPageStyle.textColor())
        informationTextView.setTextColor(currentPageStyle.textColor())
        contentValidityTextView.setTextColor(currentPageStyle.textColor())
        completeIntroductionTextView.setTextColor(currentPageStyle.textColor())

        // The book details are filled only when bean is a BookBean. For any other value the views
        // keep their layout defaults, and the truncation check is never posted.
        if (bean != null && bean is BookBean) {
            bookTitleTextView.text = bean.title
            authorTextView.text = bean.author
            // A schedule equal to 21 selects main_serial_txt; every other value selects
            // main_end_txt.
            val subscript = if (bean.schedule == 21) context.resources.getString(R.string.main_serial_txt) else context
                .resources.getString(R.string.main_end_txt)
            // category2Name is used only when category1Name is empty. The line then reads, for
            // example, "type · status · count".
            val bookType = if (bean.category1Name.isEmpty()) bean.category2Name else bean.category1Name
            val bookCount = formatWordCount(bean.size)
            informationTextView.text = "$bookType · $subscript · $bookCount"
            // An empty introduction hides only the brief_introduction_text_tv label.
            // contentValidityTextView keeps whatever text the layout gives it.
            if (bean.introduce.isEmpty()) {
                homePageView.findViewById<TextView>(R.id.brief_introduction_text_tv).visibility = View.GONE
            } else {
                // The text is prefixed with two full-width spaces to indent its first line.
                contentValidityTextView.text = "　　${bean.introduce}"
            }
            // 简介超出区域时截断，并显示查看完整简介
            introductionLayout.post {
                // This runs in a post so the layout has been measured and
                // introductionLayout.height is real. The lineHeight check prevents a division by
                // zero.
                val lineHeight = contentValidityTextView.lineHeight
                if (lineHeight > 0) {
                    // The result uses integer division. For example, a height of 300 px with a
                    // line height of 40 gives 7 lines.
                    val maxLines = introductionLayout.height / lineHeight
                    // Continuing that example, a 10-line introduction against maxLines 7 is cut to
                    // 7 lines with an end ellipsis. The complete-introduction link is then shown;
                    // otherwise it stays hidden.
                    if (contentValidityTextView.lineCount > maxLines) {
                        contentValidityTextView.maxLines = maxLines
                        contentValidityTextView.ellipsize = TextUtils.TruncateAt.END
                        completeIntroductionTextView.visibility = View.VISIBLE
                    } else {
                        completeIntroductionTextView.visibility = View.GONE
                    }
                }
            }
        }

        noPreviousPageButton.setOnClickListener { }

        val parentLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        parentLayoutParams.height = height.toInt()
        parentLayoutParams.width = width.toInt()
        // The home page is added with the parent's default LayoutParams, because homePageView has
        // none of its own.
        parentView.addView(homePageView)

        // Recycling detaches this page from the ExtraView so the frame can be reused.
        parentView.setOnRecycle { parentView.removeView(homePageView) }
        // Repeats the initial coloring with the new style; only colors change, and text and
        // truncation stay as they are.
        parentView.setOnReDraw { style ->
            bookTitleTextView.setTextColor(style.titleColor())
            guideLayout1ImageView.setColorFilter(style.iconColor())
            guideLayout2ImageView.setColorFilter(style.iconColor())
            authorTextView.setTextColor(style.textColor())
            informationTextView.setTextColor(style.textColor())
            contentValidityTextView.setTextColor(style.textColor())
            completeIntroductionTextView.setTextColor(style.textColor())
        }

    }

    /** 添加阅读器 续读页信息帧 */
    @SuppressLint("InflateParams", "SetTextI18n")
    fun addSubscribePageView(
        context: Context,
        margin: Float,
        parentView: ExtraView,
        readClick: () -> Unit) {
        // Inflated against parentView without attaching, and attached after sizing below.
        val rootView = LayoutInflater.from(context).inflate(R.layout.reader_subscribe_page_layout,
            parentView, false)
        val line: ImageView = rootView.findViewById(R.id.imageView_dline)
        val textTips: TextView = rootView.findViewById(R.id.textView_tips)
        val textBtn: Button = rootView.findViewById(R.id.textView_readBtn)
        val currentPageStyle = parentView.readerConfig.currentPageStyle()
        line.setColorFilter(currentPageStyle.textColor())
        textTips.setTextColor(currentPageStyle.titleColor())
        // Setting textSize from a Float uses scaled-pixel units, so the tip follows the reader's
        // font size.
        textTips.textSize = (parentView.readerConfig.textSize()).toFloat()
        textTips.text = context.resources.getString(R.string.reader_purchase_section_title_txt)
        // The button only forwards to readClick; the caller decides what continuing to read does.
        textBtn.setOnClickListener { readClick.invoke() }
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // margin is used as the width in pixels, after truncation to Int.
        layoutParams.width = margin.toInt()
        rootView.layoutParams = layoutParams
        // Both rootView and parentView take this same params instance, so both get the margin
        // width and a WRAP_CONTENT height.
        parentView.layoutParams = layoutParams
        parentView.addView(rootView)
        parentView.setOnRecycle { parentView.removeView(rootView) }
        // Only colors are refreshed on a style change. A later change to the reader's text size
        // does not reach textTips.
        parentView.setOnReDraw { style ->
            line.setColorFilter(style.textColor())
            textTips.setTextColor(style.titleColor())
        }


    }

    /** 添加阅读器 章节页信息帧 */
    @SuppressLint("InflateParams")
    fun addChapterPageView(context: Context, bean: Any?, parentView: ExtraView) {
        bean?.toJson()
        val currentPageStyle = parentView.readerConfig.currentPageStyle()
        // Inflated with no parent, so addView below gives it the ExtraView's default LayoutParams.
        // rootView is nullable so recycling can drop the reference.
        var rootView: View? = LayoutInflater.from(context).inflate(R.layout.reader_home_page_chapter_layout, null, false)
        rootView?.setBackgroundColor(currentPageStyle.backgroundColor())
        // After a recycle sets rootView to null, this callback does nothing.
        parentView.setOnReDraw { style -> rootView?.setBackgroundColor(style.backgroundColor()) }
        parentView.setOnRecycle {
            parentView.removeView(rootView)
            rootView = null
        }
        // rootView is still non-null here because no recycle can have run yet.
        parentView.addView(rootView)
    }

    /** 阅读器保底广告 第一层 */
    private fun handleFirstLayer(
        activity: Activity,
        view: ExtraView,
        bean: ADBean,
        data: Any?,
        listener: BaseAdListener?,
        anchorView: View?) {
        "阅读器 保底 第一层".print("ad_info")
        // With no second-layer id, control skips directly to the third-layer ids in
        // handleSecondLayer.
        if (bean.secondAdPositionId.isNullOrEmpty()) {
            handleSecondLayer(activity, view, bean, data, listener, anchorView)
        } else {
            // Builds a bean from the original and then overrides adProviderId and adType with the
            // second-layer values. adPosition is kept, so dispatch stays within the same
            // position's renderers.
            val fallbackBean = ADBean(bean)
            fallbackBean.adProviderId = fallbackBean.secondAdPositionId
            fallbackBean.adType = fallbackBean.secondAdType
            // The renderers are called with false flags, so a failure here ends at
            // listener.onAdLoadFailed and never reaches the third layer. For example, position 17
            // with secondAdType 6 calls fetchFeedAd with the second id.
            when (fallbackBean.adPosition) {
                17 -> when (fallbackBean.adType) {
                    1, 7 -> showNativeAd(activity, view, fallbackBean, listener)
                    2, 6 -> fetchFeedAd(activity, data, view, fallbackBean, listener)
                }
                15, 16 -> when (fallbackBean.adType) {
                    1 -> showTemplateAd(activity, view, fallbackBean, listener)
                    2 -> insertAd(activity, view, fallbackBean, listener)
                }
            }
        }
    }

    /** 阅读器保底广告 第二层 */
    private fun handleSecondLayer(
        activity: Activity,
        view: ExtraView,
        bean: ADBean,
        data: Any?,
        listener: BaseAdListener?,
        anchorView: View?) {
        "阅读器 保底 第二层".print("ad_info")
        // The last layer uses thirdAdPositionId and thirdAdTyp. Its renderers also get false
        // flags, so any failure ends at onAdLoadFailed.
        val fallbackBean = ADBean(bean)
        fallbackBean.adProviderId = fallbackBean.thirdAdPositionId
        fallbackBean.adType = fallbackBean.thirdAdTyp
        // This has the same table as handleFirstLayer. Position 15 with type 7 matches no branch
        // and loads nothing.
        when (fallbackBean.adPosition) {
            17 -> when (fallbackBean.adType) {
                1, 7 -> showNativeAd(activity, view, fallbackBean, listener)
                2, 6 -> fetchFeedAd(activity, data, view, fallbackBean, listener)
            }
            15, 16 -> when (fallbackBean.adType) {
                1 -> showTemplateAd(activity, view, fallbackBean, listener)
                2 -> insertAd(activity, view, fallbackBean, listener)
            }
        }
    }

    /** 广点通 自渲染 插入广告 */
    fun insertAd(
        activity: Activity,
        view: ExtraView,
        bean: ADBean,
        listener: BaseAdListener?,
        fallbackFirst: Boolean = false,
        fallbackSecond: Boolean = false) {
        // Posted to the view's queue, so creating and loading the ad waits until the view has been
        // attached and laid out.
        view.post {
            val unifiedAD = NativeUnifiedAD(activity, bean.adProviderId, object : NativeADUnifiedListener {
                override fun onADLoaded(ads: MutableList<NativeUnifiedADData>?) {
                    // Only the first ad is used. A null or empty list reports onAdLoadFailed
                    // directly, skipping fallback even when the flags are set.
                    val adData = ads?.firstOrNull()
                    if (adData == null) {
                        listener?.onAdLoadFailed()
                        return
                    }
                    val container = NativeAdContainer(activity)
                    val contentLayout = LinearLayout(activity)
                    contentLayout.orientation = LinearLayout.VERTICAL
                    val title = TextView(activity)
                    title.text = adData.title
                    val desc = TextView(activity)
                    desc.text = adData.desc
                    contentLayout.addView(title)
                    contentLayout.addView(desc)
                    container.addView(contentLayout)
                    // All earlier children of the ExtraView are discarded before the new container
                    // goes in.
                    view.removeAllViews()
                    view.addView(container)
                    // The title and description are the clickable views. Passing null lets the SDK
                    // place its own logo.
                    adData.bindAdToView(activity, container, null, listOf<View>(title, desc))
                }

                // fallbackFirst is checked first, so when both flags are true only the first layer
                // runs. Without flags the listener just gets onAdLoadFailed.
                override fun onNoAD(error: AdError?) {
                    when {
                        fallbackFirst -> handleFirstLayer(activity, view, bean, null, listener, null)
                        fallbackSecond -> handleSecondLayer(activity, view, bean, null, listener, null)
                        else -> listener?.onAdLoadFailed()
                    }
                }
            })
            // One ad is requested; the result arrives in onADLoaded or onNoAD.
            unifiedAD.loadData(1)
        }
    }

    /** 广点通 自渲染 信息流广告 */
    fun fetchFeedAd(
        activity: Activity,
        data: Any?,
        view: ExtraView,
        bean: ADBean,
        listener: BaseAdListener?,
        fallbackFirst: Boolean = false,
        fallbackSecond: Boolean = false) {
        // These locals are captured by the SDK listener and by the ExtraView callbacks below. They
        // stay null until onADLoaded assigns them, so pause, resume, redraw and recycle do nothing
        // before an ad arrives.
        var adData: NativeUnifiedADData? = null
        var clickViews: MutableList<View>? = null
        var titleView: TextView? = null
        // The lateinit values are only read inside onADLoaded after being assigned there.
        lateinit var adContainer: NativeAdContainer
        lateinit var contentLayout: LinearLayout
        lateinit var logoParams: FrameLayout.LayoutParams
        var descView: TextView? = null
        var dividerView: View? = null
        var adRootView: View? = null
        val adProviderId = bean.adProviderId
        // Unlike insertAd, the loader is created at once instead of in a post, and bean data is
        // kept for the fallback layers.
        val unifiedAD = NativeUnifiedAD(activity, adProviderId, object : NativeADUnifiedListener {
            override fun onADLoaded(ads: MutableList<NativeUnifiedADData>?) {
                val loadedData = ads?.firstOrNull()
                if (loadedData == null) {
                    // An empty result is routed through onNoAD, so the fallback flags apply here.
                    onNoAD(null)
                    return
                }
                adData = loadedData
                adContainer = NativeAdContainer(activity)
                contentLayout = LinearLayout(activity)
                contentLayout.orientation = LinearLayout.VERTICAL
                val title = TextView(activity)
                title.text = loadedData.title
                titleView = title
                val divider = View(activity)
                dividerView = divider
                val desc = TextView(activity)
                desc.text = loadedData.desc
                descView = desc
                contentLayout.addView(title)
                // The divider is 1 px high across the full width. It is recolored with the text
                // color on each redraw.
                contentLayout.addView(divider, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1))
                contentLayout.addView(desc)
                adContainer.addView(contentLayout)
                logoParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
                // The SDK logo is pinned to the container's bottom end corner.
                logoParams.gravity = Gravity.END or Gravity.BOTTOM
                clickViews = mutableListOf(title, desc)
                adRootView = adContainer
                // Existing frame content is dropped before the ad container is added and bound.
                view.removeAllViews()
                view.addView(adContainer)
                loadedData.bindAdToView(activity, adContainer, logoParams, clickViews)
            }

            override fun onNoAD(error: AdError?) {
                when {
                    fallbackFirst -> handleFirstLayer(activity, view, bean, data, listener, null)
                    fallbackSecond -> handleSecondLayer(activity, view, bean, data, listener, null)
                    else -> listener?.onAdLoadFailed()
                }
            }
        })
        // These callbacks are registered before loadData so they are already in place when the ad
        // arrives. Each one reaches the views through the captured nullable locals.
        view.setOnReDraw { style ->
            adRootView?.setBackgroundColor(style.backgroundColor())
            titleView?.setTextColor(style.titleColor())
            descView?.setTextColor(style.textColor())
            dividerView?.setBackgroundColor(style.textColor())
        }
        // Page show and hide drive the ad's resume and video pause while this frame is on screen.
        view.setOnShowResume { adData?.resume() }
        view.setOnShowPause { adData?.pauseVideo() }
        // Recycling destroys the ad data, detaches the container and clears adRootView. adData
        // itself is not cleared, so a later resume still reaches the destroyed object.
        view.setOnRecycle {
            adData?.destroy()
            view.removeView(adRootView)
            adRootView = null
        }
        unifiedAD.setMaxVideoDuration(500)
        // One ad is requested after the video duration limit has been set, so that limit applies
        // to this load.
        unifiedAD.loadData(1)
    }

    /**
     * Builds the loader from the activity's application context through TTAdManagerHolder.
     */
    private fun getTTAdNative(activity: Activity): TTAdNative =
        TTAdManagerHolder.getTTAdManager().createAdNative(activity.applicationContext)

    /** 按广告位置与渲染方式展示广告，失败走保底广告 */
    fun showReaderAd(
        activity: Activity,
        parentView: ExtraView,
        adConfig: ADBean,
        bean: Any?,
        listener: BaseAdListener?,
        fallbackFirst: Boolean,
        fallbackSecond: Boolean,
        anchorView: View?) {
        // Uses the same dispatch as the fallback layers but forwards the caller's fallback flags.
        // The nested listener classes call this after a failure to start a new load into the same
        // ExtraView.
        launch(Dispatchers.Main) {
            try {
                when (adConfig.adPosition) {
                    17 -> when (adConfig.adType) {
                        1, 7 -> showNativeAd(activity, parentView, adConfig, listener, fallbackFirst, fallbackSecond)
                        2, 6 -> fetchFeedAd(activity, bean, parentView, adConfig, listener, fallbackFirst, fallbackSecond)
                    }
                    15, 16 -> when (adConfig.adType) {
                        1 -> showTemplateAd(activity, parentView, adConfig, listener, fallbackFirst, fallbackSecond)
                        2 -> insertAd(activity, parentView, adConfig, listener, fallbackFirst, fallbackSecond)
                    }
                }
            } catch (e: Exception) {
                // Only exceptions thrown while starting a renderer reach this branch. This is the
                // only path that passes anchorView on.
                handleFirstLayer(activity, parentView, adConfig, bean, listener, anchorView)
            }
        }
    }

    /** 今日头条 模板渲染 翻页广告 */
    fun showNativeAd(
        activity: Activity,
        view: ExtraView,
        bean: ADBean,
        listener: BaseAdListener?,
        fallbackFirst: Boolean = false,
        fallbackSecond: Boolean = false) {
        // Posted so that view.width has been measured. Width divided by density gives dp; for
        // example, 1080 px at density 3.0 is 360. A view that has not been laid out yet gives a
        // width of 0.
        view.post {
            val density = activity.resources.displayMetrics.density
            val adSlot = AdSlot.Builder()
                .setCodeId(bean.adProviderId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(view.width / density, 0f)
                .build()
            // An error, an empty list or a render failure all go straight to
            // listener.onAdLoadFailed, with no fallback attempted from here.
            getTTAdNative(activity).loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    listener?.onAdLoadFailed()
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    val ad = ads?.firstOrNull()
                    if (ad == null) {
                        listener?.onAdLoadFailed()
                        return
                    }
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(adView: View?, type: Int) {}

                        override fun onAdShow(adView: View?, type: Int) {}

                        override fun onRenderFail(adView: View?, message: String?, code: Int) {
                            listener?.onAdLoadFailed()
                        }

                        // The frame's content is replaced only once rendering succeeds, so a
                        // failed render leaves the old children in place.
                        override fun onRenderSuccess(adView: View?, width: Float, height: Float) {
                            view.removeAllViews()
                            view.addView(ad.expressAdView)
                        }
                    })
                    // Rendering is asynchronous, and its result arrives in onRenderSuccess or
                    // onRenderFail above.
                    ad.render()
                }
            })
        }
    }

    /** 今日头条 模板渲染 插入广告 */
    fun showTemplateAd(
        activity: Activity,
        view: ExtraView,
        bean: ADBean,
        listener: BaseAdListener?,
        fallbackFirst: Boolean = false,
        fallbackSecond: Boolean = false) {
        // Uses the same slot sizing as showNativeAd. Here, though, only the SDK's onError follows
        // the fallback flags.
        view.post {
            val density = activity.resources.displayMetrics.density
            val adSlot = AdSlot.Builder()
                .setCodeId(bean.adProviderId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(view.width / density, 0f)
                .build()
            getTTAdNative(activity).loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    when {
                        fallbackFirst -> handleFirstLayer(activity, view, bean, null, listener, null)
                        fallbackSecond -> handleSecondLayer(activity, view, bean, null, listener, null)
                        else -> listener?.onAdLoadFailed()
                    }
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    val ad = ads?.firstOrNull()
                    // An empty ad list reports failure directly and never enters the fallback
                    // chain.
                    if (ad == null) {
                        listener?.onAdLoadFailed()
                        return
                    }
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(adView: View?, type: Int) {}

                        override fun onAdShow(adView: View?, type: Int) {}

                        override fun onRenderFail(adView: View?, message: String?, code: Int) {
                            listener?.onAdLoadFailed()
                        }

                        // The frame's children are swapped for the rendered express view only
                        // after success.
                        override fun onRenderSuccess(adView: View?, width: Float, height: Float) {
                            view.removeAllViews()
                            view.addView(ad.expressAdView)
                        }
                    })
                    ad.render()
                }
            })
        }
    }

    /** 字数格式化为 万字 */
    fun formatWordCount(size: Long): String {
        // size / 10000 is Long division, so 123456 becomes 12 and the remainder is dropped before
        // formatting. Any size below 10000 gives 0. If formatting throws, the raw count is
        // returned without the unit.
        return try {
            (size / 10000).toStringOneFormat() + "万字"
        } catch (e: Exception) {
            "${e.toJson()} 转换错误".print()
            size.toString()
        }
    }

    /**
     * The Ref.ObjectRef holders are shared by reference with VideoPreloadCallback,
     * VideoStateListener, ImageHeightAdjuster and CloseAdClickListener, which reach them through
     * this listener. A write here is therefore seen by all of them. clz supplies the activity,
     * extraView, adBean, listener and fallback flags, and height is the ad's total pixel height.
     */
    class NativeAdLoadListener(
        val clz: InsertAdsRunnable,
        val nativeUnifiedADData: Ref.ObjectRef<NativeUnifiedADData?>,
        val nativeView: Ref.ObjectRef<View?>,
        val adContainerView: Ref.ObjectRef<NativeAdContainer?>,
        private val nativeBg: Ref.ObjectRef<LinearLayout?>,
        val imageAdView: Ref.ObjectRef<ImageView?>,
        val mediaView: Ref.ObjectRef<MediaView?>,
        val nativeInfo: Ref.ObjectRef<LinearLayout?>,
        private val adTitle: Ref.ObjectRef<TextView?>,
        private val adContent: Ref.ObjectRef<TextView?>,
        val height: Float
    ) : NativeADUnifiedListener {
        /**
         * On a non-empty result, this inflates the ad layout and stores every view in the shared
         * holders before any of them is dereferenced. It then themes and binds the ad, starts the
         * video or image path, and attaches the ad to the ExtraView.
         */
        @SuppressLint("InflateParams")
        override fun onADLoaded(nativeADDataRefs: List<NativeUnifiedADData?>?) {
            // A null or empty list reports onAdLoadFailed with no retry, unlike onNoAD below.
            if (!nativeADDataRefs.isNullOrEmpty()){
                val mTheme: PageStyle = clz.extraView.getReaderConfig().getPageStyle()
                // Only the first entry is used. A null first entry makes the later dereferences
                // throw.
                nativeUnifiedADData.element = nativeADDataRefs[0]
                // Inflated without a parent; the centered LayoutParams are set just before it is
                // added.
                nativeView.element = LayoutInflater.from(clz.activity).inflate(R.layout.template_adv_ins_layout, null)
                adContainerView.element = nativeView.element!!.findViewById(R.id.native_ad_container)
                nativeBg.element =nativeView.element!!.findViewById(R.id.advert_bg_layout)
                imageAdView.element = nativeView.element!!.findViewById(R.id.root_frame_layout)
                mediaView.element = nativeView.element!!.findViewById(R.id.gdt_media_view)
                nativeInfo.element =nativeView.element!!.findViewById(R.id.advert_content_layout)
                adTitle.element =nativeView.element!!.findViewById(R.id.advert_title_tv)
                adContent.element =nativeView.element!!.findViewById(R.id.advert_content_tv)
                val closeAdView: ImageView = nativeView.element!!.findViewById(R.id.close_advert_iv)

                nativeBg.element!!.setBackgroundColor(mTheme.getBackgroundColor())
                adTitle.element!!.setTextColor(mTheme.getTitleColor())
                adContent.element!!.setTextColor(mTheme.getContentColor())
                // The close button opens a dialog whose actions are wired in CloseAdClickListener.
                closeAdView.setOnClickListener(CloseAdClickListener(this))

                //绑定广告区域各个元素
                val clickableViews: MutableList<View> = ArrayList()
                // The text block, the image and the media view all count as click targets for the
                // bound ad.
                clickableViews.add(nativeInfo.element!!)
                clickableViews.add(imageAdView.element!!)
                clickableViews.add(mediaView.element!!)
                // The SDK logo sits at the top with 20 px margins; LayoutParams margins are in
                // pixels.
                val adLp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                adLp.gravity = Gravity.TOP
                adLp.leftMargin = 20
                adLp.topMargin = 20
                nativeUnifiedADData.element!!.bindAdToView(clz.activity,
                    adContainerView.element,
                    adLp,
                    clickableViews
                )

                //用AQuery设置标题、描述并绑定图片
                val adPatternType = nativeUnifiedADData.element!!.adPatternType
                // Title and description are written into views looked up by id inside the ad
                // container.
                val aq = AQuery(adContainerView.element)
                aq.id(R.id.advert_title_tv).text(nativeUnifiedADData.element!!.title)
                aq.id(R.id.advert_content_tv).text(nativeUnifiedADData.element!!.desc)
                // Pattern types 1, 4 and 3 bind the ad's image into root_frame_layout at index 0.
                // Type 2 binds nothing here, and any other type leaves the image unbound.
                val video = ArrayList<ImageView>()
                video.add(aq.id(R.id.root_frame_layout).imageView)
                if (adPatternType == 1 || adPatternType == 4) {
                    nativeUnifiedADData.element!!.bindImageViews(video, 0)
                } else if (adPatternType == 3) {
                    nativeUnifiedADData.element!!.bindImageViews(video, 0)
                }
                nativeUnifiedADData.element!!.setNativeAdEventListener(InsertAdEventListener(this))
                // 2 为视频广告
                if (nativeUnifiedADData.element!!.adPatternType == 2) {
                    // The video path hides the image, shows MediaView and preloads with autoplay
                    // policy 0, muted. bindMediaView waits for onVideoCached.
                    imageAdView.element?.visibility = View.GONE
                    mediaView.element?.visibility = View.VISIBLE
                    val videoOption = VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build()
                    nativeUnifiedADData.element!!.preloadVideo(VideoPreloadCallback(this, videoOption))
                } else {
                    // For images, the height is computed after the next layout pass, once
                    // nativeInfo has a measured height.
                    imageAdView.element?.visibility = View.VISIBLE
                    mediaView.element?.visibility = View.GONE
                    // 等布局测量完成后再计算图片高度
                    nativeInfo.element!!.post(ImageHeightAdjuster(this))
                }
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER
                nativeView.element!!.layoutParams = layoutParams
                // The ExtraView keeps the ad data as its tag so other code holding the view can
                // reach it.
                clz.extraView.tag = nativeUnifiedADData.element
                clz.extraView.addView(nativeView.element)
                // Success is reported before any video has cached. A later cache or playback error
                // can still trigger a retry and onAdLoadFailed for the same load.
                clz.listener?.onAdLoadSucceeded(clz.extraView)
            }else{
                clz.listener?.onAdLoadFailed()
            }
        }

        /**
         * Destroys any held ad data and detaches its view, then retries through showReaderAd with
         * the original adBean and flags. onAdLoadFailed is sent right after the retry starts,
         * before its outcome is known.
         */
        override fun onNoAD(adError: AdError?) {
            print("插入广告 自渲染 加载失败onNoAD ${if (adError !=null ) adError.toJson()  else null}","ad_info")

            if (nativeUnifiedADData.element != null) {
                nativeUnifiedADData.element!!.destroy()
                nativeUnifiedADData.element = null
                if (nativeView.element != null) {
                    clz.extraView.removeView(nativeView.element)
                }
            }
            ReaderAdvertisingManagement.showReaderAd(clz.activity, clz.extraView,  clz.adBean, null, listener = clz.listener,
                fallbackFirst = clz.firstFlag,
                fallbackSecond = clz.secondFlag, anchorView = null)
            clz.listener?.onAdLoadFailed()
        }
    }

    /**
     * Bridges video caching to playback using the holders of the owning NativeAdLoadListener.
     */
    class VideoPreloadCallback(
        val listener: NativeAdLoadListener,
        private val videoOption: VideoOption
    ) : VideoPreloadListener {
        /**
         * Runs the same cleanup and retry as onNoAD, clearing the shared data holder so other
         * callbacks see it as gone.
         */
        override fun onVideoCacheFailed(errorCode: Int, message: String?) {

            if (listener.nativeUnifiedADData.element != null) {
                listener.nativeUnifiedADData.element!!.destroy()
                listener.nativeUnifiedADData.element = null
                if (listener.nativeView.element != null) {
                    listener.clz.extraView.removeView(listener.nativeView.element)
                }
            }
            print("插入广告 自渲染 video 加载失败onVideoError${errorCode.toJson()}","ad_info")
            ReaderAdvertisingManagement.showReaderAd(listener.clz.activity, listener.clz.extraView,  listener.clz.adBean, null, listener = listener.clz.listener,
                fallbackFirst = listener.clz.firstFlag,
                fallbackSecond = listener.clz.secondFlag, anchorView = null)
            listener.clz.listener?.onAdLoadFailed()
        }

        /**
         * The media view can only be bound once the video is cached, using the option built in
         * onADLoaded.
         */
        override fun onVideoCached() {
            //在onVideoCached回调时绑定mediaView
            listener.nativeUnifiedADData.element!!.bindMediaView(listener.mediaView.element, videoOption, VideoStateListener(this))
        }
    }

    /**
     * Only start, error and click take action here; the other callbacks log or are empty.
     */
    class VideoStateListener(private val callback: VideoPreloadCallback) : NativeADMediaListener {
        override fun onVideoInit() {
        }

        override fun onVideoLoading() {
        }

        override fun onVideoReady() {
        }

        override fun onVideoLoaded(videoDuration: Int) {
        }

        /**
         * Once playback starts, the ad container is re-centered inside its frame.
         */
        override fun onVideoStart() {
            val adLp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            adLp.gravity = Gravity.CENTER
            callback.listener.adContainerView.element!!.layoutParams = adLp
        }

        override fun onVideoPause() {
            print("插入广告 自渲染  video  onVideoStop","ad_info")
        }

        override fun onVideoStop() {
            print("插入广告 自渲染  video  onVideoStop","ad_info")
        }

        override fun onVideoResume() {
            print("插入广告 自渲染  video  onVideoStop","ad_info")
        }

        override fun onVideoCompleted() {
        }

        /**
         * Uses the same cleanup, retry and failure report as onVideoCacheFailed.
         */
        override fun onVideoError(error: AdError?) {
            if (callback.listener.nativeUnifiedADData.element != null) {
                callback.listener.nativeUnifiedADData.element!!.destroy()
                callback.listener.nativeUnifiedADData.element = null
                if (callback.listener.nativeView.element != null) {
                    callback.listener.clz.extraView.removeView(callback.listener.nativeView.element)
                }
            }
            print("插入广告 自渲染 video 加载失败onVideoError${error?.toJson()}","ad_info")
            ReaderAdvertisingManagement.showReaderAd(callback.listener.clz.activity, callback.listener.clz.extraView, callback.listener.clz.adBean,
                null, listener = callback.listener.clz.listener,
                fallbackFirst = callback.listener.clz.firstFlag,
                fallbackSecond = callback.listener.clz.secondFlag, anchorView = null)
            callback.listener.clz.listener?.onAdLoadFailed()
        }

        /**
         * Video clicks are forwarded to the outer listener as ad clicks.
         */
        override fun onVideoClicked() {
            callback.listener.clz.listener?.onAdClicked()
        }

    }

    /**
     * Sizes the image to fill the space left in the ad after the text block.
     */
    class ImageHeightAdjuster(private val listener: NativeAdLoadListener) : Runnable {
        override fun run() {
            // 图片高度 = 广告高度 - 文字区域高度 - 两倍间距
            var adHeight: Float = listener.height - listener.nativeInfo.element!!.measuredHeight
            // The dp20 dimension is truncated to Int before doubling. For example, a height of 800
            // with a 200 px text block and a dp20 of 40 gives 800 - 200 - 80 = 520.
            adHeight -= listener.clz.activity.resources.getDimension(R.dimen.dp20).toInt() * 2
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.height = adHeight.toInt()
            // New WRAP_CONTENT params replace the image's existing ones, and only the height is
            // set.
            listener.imageAdView.element!!.layoutParams = lp
        }
    }
    /**
     * Holds the owning load listener so the dialog actions can reach its activity, ExtraView and
     * outer listener.
     */
    class CloseAdClickListener(val owner:NativeAdLoadListener) : View.OnClickListener{

        override fun onClick(v: View?) {
            // Reports the click to Tracker before opening the dialog.
            Tracker.onClick(v)
            val fragment = CloseAdDialogFragment()
            fragment.arguments = Bundle()

            // The dialog's close action runs AdRefetchAction, and its select action opens the
            // member recharge route through ARouter.
            fragment.setClose(AdRefetchAction(this))
            fragment.setSelect(MemberRechargeNavigator)
            // Requires clz.activity to be a BaseActivity; the cast throws for any other Activity.
            fragment.show( (owner.clz.activity as BaseActivity).supportFragmentManager,"insert_close_ad")
        }
    }

    /**
     * 会员充值导航
     */
    private val MemberRechargeNavigator: () -> Unit = {
        ARouter.getInstance().build("/userCenter/MemberRecharge").navigation()
    }

    /**
     * Passes the owning listener's activity, ExtraView and outer listener to ADUtils.fetchAdUtil,
     * so the next result goes to the same frame and callback.
     */
    class AdRefetchAction(private val closeListener: CloseAdClickListener):()->Unit{
        override fun invoke(){
            ADUtils.fetchAdUtil(closeListener.owner.clz.activity, closeListener.owner.clz.extraView, null, 10, closeListener.owner.clz.listener)
        }
    }
}
