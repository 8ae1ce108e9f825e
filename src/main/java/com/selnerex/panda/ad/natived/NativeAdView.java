/*
 * Renders an ad object that was already loaded into a container supplied by the caller, choosing
 * the binding by the numeric type: 1 for self-rendered data, 2 for a bytedance express ad, 4 for
 * an express ad from the qq SDK. show is the entry point. It records the container, then either
 * inflates a layout and fills it from the unified ad data, or asks a template ad to render and
 * swaps its view in on render success. Clicks and shows are reported with the type and position.
 * Self-rendered ads also keep the action button text in step with the app download status and get
 * a close icon that empties the container.
 */
package com.selnerex.panda.ad.natived;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.bytedance.applog.tracker.Tracker;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.report.ALiSLS;
import com.tellefen.common.view.SuperTextView;
import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.panda.ApplicationContext;
import com.selnerex.panda.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance wraps one ad object; show can be called once the constructor has supplied the
 * object, type and position.
 */
public class NativeAdView {
    /**
     * Selects both the cast of object and the binding path in show; values other than 1, 2 and 4
     * make show do nothing.
     */
    private int adType;
    /**
     * The loaded ad; its runtime class must match adType, or the cast in show throws a
     * ClassCastException.
     */
    private Object object;
    /**
     * Set in show, for type 1 only, to the return of inflate with a root, which Android gives back
     * as the root itself, so this is the same view as nativeContainView.
     */
    private ViewGroup nativeView;
    /**
     * The target container passed to show; every bind method writes into it, and the render and
     * close callbacks clear it.
     */
    private ViewGroup nativeContainView;
    /**
     * Slot index carried into every report this view sends.
     */
    private int position;

    public NativeAdView(Object object, int adType, int position) {
        this.adType = adType;
        this.object = object;
        this.position = position;
    }

    /**
     * Shows the independent_textView label if the container holds one, attaches event handling,
     * then starts rendering; the ad view reaches the screen only in onRenderSuccess.
     */
    private void bindGdtTemple(NativeExpressADData2 mNativeExpressADData2) {
        View tv = nativeContainView.findViewById(R.id.independent_textView);
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
        }
        //绑定广告事件监听器
        mNativeExpressADData2.setAdEventListener(new AdEventListener() {
            @Override
            public void onClick() {
                ALiSLS.getInstance().sendAd("4", position + "", "ad_click");
            }

            @Override
            public void onExposed() {
            }

            @Override
            public void onRenderSuccess() { //模版渲染成功
                // The rendered view fills the width, wraps its height and is centered.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // Clearing first replaces whatever the container held before, so a repeated render
                // does not stack views.
                nativeContainView.removeAllViews();
                nativeContainView.addView(mNativeExpressADData2.getAdView(), layoutParams);
            }

            @Override
            public void onRenderFail() { //模版渲染失败
            }

            @Override
            public void onAdClosed() {
            }
        });
        //渲染广告
        mNativeExpressADData2.render();
    }

    // 素材类型：1 单图，2 视频，3 三图，4 单图
    private void bindSelfRenderView(NativeUnifiedADData nativeUnifiedADData) {
        // The layout chosen by show must contain this container; the material-specific layout is
        // inflated into it below.
        ViewGroup customContainer = (ViewGroup) nativeView.findViewById(R.id.constraint_gdtcustomContainer);
        int patternType = nativeUnifiedADData.getAdPatternType();
        // Types 1 and 4, and any type other than 2 that reaches the final else, pick the layout by
        // orientation: a 720x1280 picture has height above width and gets the vertical layout,
        // while a square picture gets the horizontal one. Type 2 always uses the video layout.
        if (patternType == 1) {
            if (nativeUnifiedADData.getPictureHeight() > nativeUnifiedADData.getPictureWidth()) {
                LayoutInflater.from(nativeContainView.getContext()).inflate(R.layout.item_gdt_self_rendering_big_img_vertical, customContainer);
            } else {
                LayoutInflater.from(nativeContainView.getContext()).inflate(R.layout.item_gdt_self_rendering_big_img, customContainer);
            }
        } else if (patternType == 4) {
            if (nativeUnifiedADData.getPictureHeight() > nativeUnifiedADData.getPictureWidth()) {
                LayoutInflater.from(nativeContainView.getContext()).inflate(R.layout.item_gdt_self_rendering_big_img_vertical, customContainer);
            } else {
                LayoutInflater.from(nativeContainView.getContext()).inflate(R.layout.item_gdt_self_rendering_big_img, customContainer);
            }
        } else if (patternType == 2) {
            LayoutInflater.from(nativeContainView.getContext()).inflate(R.layout.item_gdt_self_rendering_video, customContainer);
        } else if (nativeUnifiedADData.getPictureHeight() > nativeUnifiedADData.getPictureWidth()) {
            LayoutInflater.from(nativeContainView.getContext()).inflate(R.layout.item_gdt_self_rendering_big_img_vertical, customContainer);
        } else {
            LayoutInflater.from(nativeContainView.getContext()).inflate(R.layout.item_gdt_self_rendering_big_img, customContainer);
        }
        // These lookups search the whole inflated tree, so each id must exist in either the outer
        // layout or the one just inflated. The media view exists only where a layout declares it,
        // which is why it is null-checked below.
        NativeAdContainer container = (NativeAdContainer) nativeView.findViewById(R.id.native_ad_container);
        ImageView gdtAdvertisementImage = (ImageView) nativeView.findViewById(R.id.img_poster);
        MediaView gdtMediaView = (MediaView) nativeView.findViewById(R.id.gdt_media_view);
        //text
        SuperTextView superTextView_gdtAdvertisementDownload = (SuperTextView) nativeView.findViewById(R.id.superTextView_gdtAdvertisementDownload);
        // Sets the button's first text; onADStatusChanged later refreshes it through the same
        // method.
        updateAdAction(superTextView_gdtAdvertisementDownload, nativeUnifiedADData);
        //ImageView
        ImageView imageView_gdtAdvertisementIcon = (ImageView) nativeView.findViewById(R.id.imageView_gdtAdvertisementIcon);
        // AQuery is rooted at the outer layout, so the ids below resolve within the ad's views.
        AQuery aQuery = new AQuery(nativeView);


        // Single-image types load the main image; the callback sets the bitmap only while the view
        // is visible, so a poster hidden by the layout stays empty.
        if (patternType == 1 || patternType == 4) {
            aQuery.id(R.id.img_poster).image(nativeUnifiedADData.getImgUrl(), false, true, 0, 0, new BitmapAjaxCallback() {
                @Override
                public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                    if (iv.getVisibility() == View.VISIBLE) {
                        iv.setImageBitmap(bm);
                    }
                }
            });
        }
        // For three-image material, only the first image is shown in the poster view.
        if (patternType == 3) {
            List<String> imgList = nativeUnifiedADData.getImgList();
            if (imgList != null) {
                String s = imgList.get(0);
                aQuery.id(R.id.img_poster).image(s, false, true, 0, 0, new BitmapAjaxCallback() {
                    @Override
                    public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                        if (iv.getVisibility() == View.VISIBLE) {
                            iv.setImageBitmap(bm);
                        }
                    }
                });
            }
        }
        // Title and description go into fixed text views that every self-render layout must
        // provide.
        aQuery.id(R.id.textView_gdtAdvertisementName).text(nativeUnifiedADData.getTitle());
        aQuery.id(R.id.textView_gdtAdvertisementDesc).text(nativeUnifiedADData.getDesc());
        GlideLoadUtils.getInstance().glideLoad(nativeContainView.getContext(), nativeUnifiedADData.getIconUrl(), imageView_gdtAdvertisementIcon, false);
        // These are the views the SDK treats as click targets: the ad container, the video view
        // when present, and the action button.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(container);
        if (gdtMediaView != null) {
            clickableViews.add(gdtMediaView);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        clickableViews.add(superTextView_gdtAdvertisementDownload);
        // Hands the container, the TOP-gravity layout params and the click targets to the SDK.
        nativeUnifiedADData.bindAdToView(nativeContainView.getContext(), container, layoutParams, null, clickableViews);
        nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
            }

            @Override
            public void onADClicked() {
                // Reported with this view's adType, where the template paths use a fixed type
                // string.
                ALiSLS.getInstance().sendAd("" + adType, position + "", "ad_click");
            }

            @Override
            public void onADError(AdError adError) {
            }

            // Keeps the button label in step with download progress and install state.
            @Override
            public void onADStatusChanged() {
                updateAdAction(superTextView_gdtAdvertisementDownload, nativeUnifiedADData);
            }
        });
        // Only video material binds the media view, so gdtMediaView must exist in the video
        // layout.
        if (patternType == 2) {
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayMuted(true);// 自动播放时静音
            builder.setAutoPlayPolicy(0);// 播放策略-WIFI 网络下自动播放，非 WIFI 网络不自动播放
            nativeUnifiedADData.bindMediaView(gdtMediaView, builder.build(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoReady() {
                }

                @Override
                public void onVideoLoaded(int videoDuration) {

                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onVideoStop() {
                }

                @Override
                public void onVideoClicked() {
                    // Clicks on the video itself are reported the same way as other clicks.
                    ALiSLS.getInstance().sendAd("" + adType, position + "", "ad_click");
                }

                @Override
                public void onVideoError(AdError adError) {
                }
            });
        }
        // A close icon is added to the material container after all binding is done.
        FrameLayout.LayoutParams colseParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imageView = new ImageView(customContainer.getContext());
        imageView.setImageResource(R.drawable.ic_ad_new_close);
        int index = 8388613;
        colseParams.gravity = index;
        customContainer.addView(imageView, colseParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Empties the whole outer container, removing the ad together with the layout
                // inflated by show, since nativeView and nativeContainView are the same view.
                nativeContainView.removeAllViews();
            }
        });
    }

    /**
     * Same flow as the qq template path: the label is shown, a listener is attached, then the ad
     * renders, and the rendered view replaces the container contents in onRenderSuccess.
     */
    private void bindTouTiaoTemple(TTNativeExpressAd ttNativeExpressAd) {
        View tv = nativeContainView.findViewById(R.id.independent_textView);
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
        }
        //绑定广告事件监听器
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
                ALiSLS.getInstance().sendAd("2", position + "", "ad_click");
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            /**
             * 模版渲染成功
             */
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Unlike the other template path, the view wraps both width and height and is
                // centered.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                nativeContainView.removeAllViews();
                nativeContainView.addView(view, layoutParams);
            }

            @Override
            public void onRenderFail(View view, String msg, int errorCode) {

            }
        });
        //渲染广告
        ttNativeExpressAd.render();
    }

    /**
     * Sets the action button text. Non-app ads always read view_now. For app ads the status code
     * picks the label: 4 shows progress, so a getProgress of 37 gives "37%", and any unknown
     * status falls back to view_now.
     */
    private void updateAdAction(TextView superTextView, NativeUnifiedADData data) {
        if (!data.isAppAd()) {
            superTextView.setText(ActivityMgr.INSTANCE.getContext().getString(R.string.view_now));
            return;
        }
        int status = data.getAppStatus();
        // Status 0 is checked before the switch, so the switch never sees it.
        if (status == 0) {
            superTextView.setText(ActivityMgr.INSTANCE.getContext().getString(R.string.download_now));
            return;
        }
        switch (status) {
            case 1:
                superTextView.setText(ActivityMgr.INSTANCE.getContext().getString(R.string.restart_now));
                break;
            case 2:
                superTextView.setText(ActivityMgr.INSTANCE.getContext().getString(R.string.update_now));
                break;
            case 4:
                superTextView.setText(data.getProgress() + "%");
                break;
            case 8:
                superTextView.setText(ActivityMgr.INSTANCE.getContext().getString(R.string.install_now));
                break;
            case 16:
                superTextView.setText(ActivityMgr.INSTANCE.getContext().getString(R.string.download_failed));
                break;
            default:
                superTextView.setText(ActivityMgr.INSTANCE.getContext().getString(R.string.view_now));
                break;
        }
    }


    /**
     * verticalId and horizontalId are used only for type 1 and must hold the ids that
     * bindSelfRenderView looks up. Each path clears the container before its ad appears: type 1
     * right away, the template types in onRenderSuccess.
     */
    public void show(final ViewGroup nativeContainView, int verticalId, int horizontalId) {
        // A null ad returns before the container is stored, so no show report is sent.
        if (object == null) return;
        LayoutInflater layoutInflater = (LayoutInflater) ApplicationContext.Companion.context().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Stored before binding, because every bind method and its callbacks read this field.
        this.nativeContainView = nativeContainView;
        if (adType == 1) {
            // Clearing first leaves only the new layout in the container.
            nativeContainView.removeAllViews();
            NativeUnifiedADData mNativeUnifiedADData = (NativeUnifiedADData) object;
            // Orientation picks the outer layout: a picture 1280 high by 720 wide takes
            // verticalId, and equal sides take horizontalId.
            if (mNativeUnifiedADData.getPictureHeight() > mNativeUnifiedADData.getPictureWidth()) {
                nativeView = (ViewGroup) layoutInflater.inflate(verticalId, nativeContainView);
            } else {
                nativeView = (ViewGroup) layoutInflater.inflate(horizontalId, nativeContainView);
            }
            bindSelfRenderView((NativeUnifiedADData) object);
            // ad_show is sent once binding is set up, not from an exposure callback; for the
            // template types, rendering may still be pending at this point.
            ALiSLS.getInstance().sendAd(adType + "", position + "", "ad_show");
        } else if (adType == 2) {
            // Nothing is cleared here; the old contents stay until the template reports a
            // successful render.
            bindTouTiaoTemple((TTNativeExpressAd) object);
            ALiSLS.getInstance().sendAd(adType + "", position + "", "ad_show");
        } else if (adType == 4) {
            bindGdtTemple((NativeExpressADData2) object);
            ALiSLS.getInstance().sendAd(adType + "", position + "", "ad_show");
        }
    }
}
