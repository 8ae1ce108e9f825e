/*
 * Renders a full-screen, self-rendered native feed ad inside the reader once the ad SDK delivers a
 * load. On success it takes the first ad and inflates one of two layouts, chosen by whether
 * adBean.adProviderId equals the fixed provider id. It stores the views it finds into shared Ref
 * holders, colours them from the reader page style, binds the ad and its clickable views, and adds
 * the result to feedView. Failures from onNoAD, the ad event listener and the video callbacks all
 * follow one path: destroy and clear the current ad, remove its view, start a new load through
 * ReaderAdvertisingManagement, then report onAdLoadFailed. The Refs must be filled before the
 * posted runnables run, because those runnables read them later on the UI thread.
 */
package com.selnerex.reading.reader.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.androidquery.AQuery
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.ad.ADConfigs
import com.tellefen.common.ad.ADUtils
import com.selnerex.panda.advertisement.BaseAdListener
import com.tellefen.model.ad.ADBean
import com.tellefen.model.read.ChapterBean
import com.selnerex.config.activity.BaseActivity
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.image.GlideLoader
import com.selnerex.config.tool.image.ImageLoadConfig
import com.selnerex.config.tool.print
import com.selnerex.config.tool.toJson
import com.selnerex.reading.R
import com.selnerex.reading.reader.ExtraView
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.VideoPreloadListener
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError
import kotlin.jvm.internal.Ref

/**
 * The Ref.ObjectRef parameters are out-slots shared with whoever created this listener. This
 * listener writes the ad and its views into them, so any holder of the same refs sees the latest
 * loaded ad. loadFlag and retryFlag are only passed on to loads relaunched from the ad and video
 * error callbacks.
 */
class FullScreenFeedAdListener(
	private val listener: BaseAdListener?,//广告事件回调
	private val feedView: ExtraView,//广告父容器
	private val adRef: Ref.ObjectRef<NativeUnifiedADData?>,//当前广告
	private val adBean: ADBean,//广告配置
	private val viewRef: Ref.ObjectRef<View?>,//广告视图
	private val activity: Activity,//页面
	private val extra: Any?,//额外信息
	private val containerRef: Ref.ObjectRef<NativeAdContainer?>,//广告容器
	private val fullLayoutRef: Ref.ObjectRef<RelativeLayout?>,//全屏广告根部局
	private val imageRef: Ref.ObjectRef<ImageView?>,//图片容器
	private val mediaRef: Ref.ObjectRef<MediaView?>,//视频容器
	private val detailsButtonRef: Ref.ObjectRef<Button?>,//了解详情按钮
	private val titleRef: Ref.ObjectRef<TextView?>,//标题
	private val contentRef: Ref.ObjectRef<TextView?>,//描述
	private val loadFlag: Boolean,
	private val retryFlag: Boolean
) : NativeADUnifiedListener {
	
	@SuppressLint("InflateParams", "SetTextI18n")
	override fun onADLoaded(nativeUnifiedAdDataList: MutableList<NativeUnifiedADData>?) {
		
		// A null or empty list only reports failure; unlike onNoAD and the error callbacks, it
		// does not start a new load.
		if (nativeUnifiedAdDataList.isNullOrEmpty()) {//返回广告为空
			listener?.onAdLoadFailed()//加载失败 走失败流程
		} else {
			
			val style = feedView.readerConfig.pageStyle//阅读配置
			
			// Only the first ad of the batch is kept; the rest of the list is ignored.
			adRef.element = nativeUnifiedAdDataList[0]//赋值广告实例
			
			//1.3.获取自渲染view
			if (adBean.adProviderId == "YOUR_AD_PROVIDER_ID") {
				// The fixed-provider layout carries the watch-video button, whose text colour
				// follows the page style. The other layout instead shows the chapter title when
				// extra is a ChapterBean.
				viewRef.element =
					LayoutInflater.from(activity).inflate(R.layout.full_screen_advert_layout, null)//添加广告视图
				//按钮
				viewRef.element?.findViewById<Button>(R.id.watch_video_wit_advert_btn)
					?.setTextColor(style.buttonTextColor)
			} else {
				viewRef.element =
					LayoutInflater.from(activity).inflate(R.layout.reader_home_page_chapter_layout, null)//添加广告视图
				//标题
				if (extra is ChapterBean) {
					val titleView = viewRef.element?.findViewById<TextView>(R.id.advert_embedded_title_tv)
					titleView?.text = extra.title
				}
			}
			
			//初始化view
			//广告容器
			containerRef.element = viewRef.element?.findViewById(R.id.native_ad_container)
			//全屏广告根部局
			fullLayoutRef.element = viewRef.element?.findViewById(R.id.full_screen_root_layout)
			//图片容器
			imageRef.element = viewRef.element?.findViewById(R.id.root_image_frame_layout)
			//视频容器
			mediaRef.element = viewRef.element?.findViewById(R.id.root_frame_layout)
			//了解详情按钮
			detailsButtonRef.element = viewRef.element?.findViewById(R.id.advert_details_button)
			//标题
			titleRef.element = viewRef.element?.findViewById(R.id.advert_title_tv)
			//描述
			contentRef.element = viewRef.element?.findViewById(R.id.advert_content_tv)
			
			//设置颜色
			//背景颜色
			containerRef.element!!.setBackgroundColor(style.backgroundColor)
			//标题
			titleRef.element!!.setTextColor(style.titleColor)
			//描述
			contentRef.element!!.setTextColor(style.contentColor)
			//去充值vip
			viewRef.element?.findViewById<LinearLayout>(R.id.is_member_layout)
				?.setBackgroundColor(style.backgroundColor)
			
			//添加监听
			//1.6.1 设置广告可点击的视图
			val clickableViews = ArrayList<View>()
			// These views are force-unwrapped, so both layouts must contain the details button,
			// the container and the content text. cover_layout is required only when the provider
			// id differs from the fixed one.
			clickableViews.add(detailsButtonRef.element!!)//了解详情按钮
			clickableViews.add(containerRef.element!!)//广告容器
			if (adBean.adProviderId != "YOUR_AD_PROVIDER_ID") {
				clickableViews.add(
					viewRef.element?.findViewById<View>(R.id.cover_layout)!!
				)//遮罩
			}
			clickableViews.add(
				viewRef.element?.findViewById<View>(R.id.advert_content_tv)!!
			)//文字描述
			// These are the layout params handed to bindAdToView along with the container: top
			// gravity with 20 px left and top margins.
			val clickableParams = FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)
			clickableParams.gravity = Gravity.TOP
			clickableParams.leftMargin = 20
			clickableParams.topMargin = 20
			//1.6.2 添加点击事件 设置可点击的View
			adRef.element!!.bindAdToView(
				activity,
				containerRef.element,
				clickableParams,
				clickableViews
			)
			
			//1.6.4 去充值vip点击
			viewRef.element?.findViewById<LinearLayout>(R.id.is_member_layout)?.visibility =
				if (AccountBean.memberType == 0) View.VISIBLE else View.GONE
			// The member strip is visible only when AccountBean.memberType is 0. A tap is first
			// reported as an ad click and then routes to the member recharge page.
			viewRef.element?.findViewById<LinearLayout>(R.id.is_member_layout)
				?.setOnClickListener {
					Tracker.onClick(it)
					listener?.onAdClicked()//广告点击回调
					ARouter.getInstance().build("/userCenter/MemberRecharge").navigation()
				}
			// The label is built from the unlock config. For example, adUnlockNum 5 with adPatter
			// 0 gives 看视频免5章节广告, and any other adPatter value puts 分钟 in place of 章节.
			viewRef.element?.findViewById<Button>(R.id.watch_video_wit_advert_btn)?.text =
				"看视频免" + ADConfigs.adUnLookBean.adUnlockNum + (if (ADConfigs.adUnLookBean.adPatter == 0) "章节" else "分钟") + "广告"
			//1.6.5 看视频免广告
			viewRef.element?.findViewById<Button>(R.id.watch_video_wit_advert_btn)
				?.setOnClickListener {
					Tracker.onClick(it)
					listener?.onAdClicked()//广告点击回调
					// After reporting a click, this calls ADUtils.fetchAdUtil with feedView, code
					// 10 and the same listener.
					ADUtils.fetchAdUtil(activity, feedView, null, 10, listener)
				}
			
			//1.6.6 赋值数据
			val currentView = AQuery(viewRef.element)
			// AQuery fills the title and description text views by id from the loaded ad.
			currentView.id(R.id.advert_title_tv).text(adRef.element!!.title)
			currentView.id(R.id.advert_content_tv).text(adRef.element!!.desc)
			
			
			//添加广告图片
			val imageViews = ArrayList<ImageView>()
			// Only the main image view is passed to bindImageViews. The icon, shown only outside
			// the fixed provider, is loaded separately through Glide with a corner of 10.
			imageViews.add(currentView.id(R.id.root_image_frame_layout).imageView)
			if (adBean.adProviderId != "YOUR_AD_PROVIDER_ID") {
				//添加广告logo
				try {
					// Any exception while loading the icon is caught and printed, so a bad icon
					// URL does not stop the rest of the rendering.
					val glide = ImageLoadConfig.Builder()
						.setLoadType(ImageLoadConfig.LoadType.CORNER)
						.setPriority(ImageLoadConfig.Priority.NORMAL)
						.setCorner(10)
						.build()
					val glideLoader = GlideLoader()
					glideLoader.load(
						viewRef.element!!.findViewById<ImageView>(R.id.headline_head_iv),
						adRef.element!!.iconUrl,
						glide
					)
				} catch (e: Exception) {
					"$e  加载图片失败 ".print()
				}
			}
			//开始绑定图片数据
			if (adRef.element!!.adPatternType == 1 || adRef.element!!.adPatternType == 4 || adRef.element!!.adPatternType == 3
			) {
				// Image binding runs only for pattern types 1, 3 and 4. Type 2 takes the video
				// branch below, and any other type gets neither image nor media binding.
				adRef.element!!.bindImageViews(
					imageViews,
					0
				)//自渲染
			}
			
			//关闭广告
			if (adBean.adProviderId == "YOUR_AD_PROVIDER_ID") {
				// The close icon is wired only in the fixed-provider layout. Confirming close in
				// CloseAdDialogFragment calls fetchAdUtil with code 10, and select does nothing.
				// The cast requires the host activity to be a BaseActivity.
				viewRef.element?.findViewById<ImageView>(R.id.close_advert_iv)
					?.setOnClickListener {
						Tracker.onClick(it)
						val fragment = CloseAdDialogFragment()
						fragment.arguments = Bundle()
						fragment.close = {
							ADUtils.fetchAdUtil(activity, feedView, null, 10, listener)
						}
						fragment.select = {}
						fragment.show((activity as BaseActivity).supportFragmentManager, "full_close_ad")
					}
			}
			
			///1.10.2 广告曝光，点击事件监听
			adRef.element!!.setNativeAdEventListener(object : NativeADEventListener {
				// Exposure is not forwarded to the listener; only clicks and errors are.
				override fun onADExposed() {
				}
				
				override fun onADClicked() {
					listener?.onAdClicked()
				}
				
				// The render-error path logs the error, tears down the current ad and its view,
				// relaunches with the original loadFlag and retryFlag, and reports failure. The
				// two video failure callbacks repeat this same sequence.
				override fun onADError(adError: AdError?) {
					
					"全屏广告 自渲染 加载失败onADError ${if (adError != null) adError.toJson() else null}".print("ad_info")
					if (adRef.element != null) {//如果已经加载进来
						adRef.element?.destroy()
						adRef.element = null
						feedView.removeView(viewRef.element!!)
					}
					//创建广告
					ReaderAdvertisingManagement.launchAdLoad(
						activity,
						feedView,
						adBean,
						null,
						listener,
						loadFlag,
						retryFlag,
						null
					)
					listener?.onAdLoadFailed()//加载失败 走失败流程
				}
				
				override fun onADStatusChanged() {
				
				}
			})
			
			// Pattern type 2 hides the image frame and shows the media view. It builds muted
			// autoplay options with a cover image, then preloads the video before binding it.
			if (adRef.element!!.adPatternType == 2) {//是否为视频广告
				imageRef.element!!.visibility = View.GONE
				mediaRef.element!!.visibility = View.VISIBLE
				// 2. 构造视频播放器配置
				val builder = VideoOption.Builder()
				builder.setAutoPlayPolicy(0)
				builder.setAutoPlayMuted(true)//播放时是否静音
				builder.setNeedCoverImage(true) //设置是否需要展示视频的封面图片
				val videoOption = builder.build()
				// bindMediaView is reached only from onVideoCached, so a video that fails to cache
				// is never bound.
				adRef.element!!.preloadVideo(object : VideoPreloadListener {
					override fun onVideoCached() {//视频缓存成功
						//开始绑定视频数据进入渲染流程
						adRef.element!!.bindMediaView(
							mediaRef.element, videoOption,
							object : NativeADMediaListener {
								override fun onVideoInit() {
									// Posting defers the read until after layout, so
									// measuredHeight is the laid-out media height. For example, a
									// 600 px tall media view makes the full-screen root layout 600
									// px tall.
									mediaRef.element!!.post(object : Runnable {
										override fun run() {
											val videoSize: Int = mediaRef.element!!.measuredHeight
											val mImgLayoutParams = fullLayoutRef.element?.layoutParams
											mImgLayoutParams?.height = videoSize
											fullLayoutRef.element?.layoutParams = mImgLayoutParams
										}
									})
								}

								override fun onVideoReady() {
								}
								
								override fun onVideoClicked() {
								}
								
								override fun onVideoStart() {
								}
								
								override fun onVideoPause() {
									"全屏广告 自渲染  video  onVideoPause".print("ad_info")
								}
								
								override fun onVideoCompleted() {
								}
								
								// A playback error takes the same teardown, relaunch and failure
								// report as onADError.
								override fun onVideoError(adError: AdError?) {
									"全屏广告 自渲染 video 加载失败onVideoError${if (adError != null) adError.toJson() else null}".print("ad_info")
									if (adRef.element != null) {//如果已经加载进来
										adRef.element?.destroy()
										adRef.element = null
										feedView.removeView(viewRef.element!!)
									}
									//创建广告
									ReaderAdvertisingManagement.launchAdLoad(
										activity,
										feedView,
										adBean,
										null,
										listener,
										loadFlag,
										retryFlag,
										null
									)
									listener?.onAdLoadFailed()//加载失败 走失败流程
								}
								
								override fun onVideoLoading() {
								}
								
								override fun onVideoLoaded(videoDuration: Int) {
								
								}
								
								override fun onVideoResume() {
									"全屏广告 自渲染  video  onVideoResume".print("ad_info")
								}
								
								override fun onVideoStop() {
									"全屏广告 自渲染  video  onVideoStop".print("ad_info")
								}
							})
					}
					
					// A cache failure logs only errorCode, then tears down, relaunches with the
					// original flags and reports failure.
					override fun onVideoCacheFailed(errorCode: Int, msg: String?) {
						("全屏广告 自渲染 video 加载失败onVideoCacheFailed " + errorCode.toJson()).print("ad_info")
						if (adRef.element != null) {//如果已经加载进来
							adRef.element?.destroy()
							adRef.element = null
							feedView.removeView(viewRef.element!!)
						}
						//创建广告
						ReaderAdvertisingManagement.launchAdLoad(
							activity,
							feedView,
							adBean,
							null,
							listener,
							loadFlag,
							retryFlag,
							null
						)
						listener?.onAdLoadFailed()//加载失败 走失败流程
					}
				})
			} else {
				imageRef.element!!.visibility = View.VISIBLE
				mediaRef.element!!.visibility = View.GONE
				// As in the video branch, the root layout height is set from the image frame's
				// measured height after layout.
				imageRef.element!!.post(object : Runnable {
					override fun run() {
						val height: Int = imageRef.element!!.measuredHeight
						val imgLayoutParams = fullLayoutRef.element?.layoutParams
						imgLayoutParams?.height = height
						fullLayoutRef.element?.layoutParams = imgLayoutParams
					}
				})
			}
			
			///7 添加布局
			feedView.post(object : Runnable {
				// This runs after addView below, once feedView has been measured. The ad view is
				// then sized to exactly feedView's size, so a 1080×1920 feedView gives a 1080×1920
				// ad view, with vertical-centre gravity.
				override fun run() {
					val layoutParams =
						FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT
						)
					layoutParams.gravity = Gravity.CENTER_VERTICAL
					layoutParams.height = feedView.height
					layoutParams.width = feedView.width
					viewRef.element!!.layoutParams = layoutParams
				}
			})
			feedView.addView(viewRef.element!!)//添加到显示容器中
			
			// Success is reported right after addView: before the posted sizing runnables run and,
			// for video, before caching finishes.
			listener?.onAdLoadSucceeded(feedView)//广告加载成功
		}
	}
	
	override fun onNoAD(adError: AdError?) {
		
		"全屏自渲染广告加载失败onNoAD ${if (adError != null) adError.toJson() else null}".print("ad_info")
		
		// The ad and its view are removed only if an ad was stored earlier.
		if (adRef.element != null) {//如果已经加载进来
			adRef.element?.destroy()
			adRef.element = null
			feedView.removeView(viewRef.element!!)
		}

		// Unlike the other failure paths, this relaunch always passes false for both flags instead
		// of loadFlag and retryFlag.
		ReaderAdvertisingManagement.launchAdLoad(
			activity,
			feedView,
			adBean,
			null,
			listener,
			false,
			false,
			null
		)
		listener?.onAdLoadFailed()//加载失败 走失败流程
	}
}
