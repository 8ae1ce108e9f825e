/*
 * Shows the reader's overlay guides through the NewbieGuide builder and records in SettingManager
 * which of them the user has seen. Each show method sets checkingGuide to true before building,
 * and only the guide's onRemoved listener sets it back to false. showNewGuideOne has two pages; it
 * saves the comments and reward flags as pages change and the overall reader flag on removal.
 * showNewGuideTwo has a single page and saves only the reward flag, on removal. The flags are
 * saved only when the host activity is a ReaderBookActivity, except the overall reader flag.
 */
package com.selnerex.panda.ui.readercore.guide

import android.app.Activity
import android.graphics.Rect
import android.graphics.RectF
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tellefen.common.utils.manager.SettingManager
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.ReaderBookActivity
import com.selnerex.panda.ui.readercore.guide.core.Controller
import com.selnerex.panda.ui.readercore.guide.guidemodel.GuidePage
import com.selnerex.panda.ui.readercore.guide.guidemodel.HighLight
import com.selnerex.panda.ui.readercore.guide.listener.OnGuideChangedListener

class ReaderGuideHelper constructor(val activity: Activity) {

    /**
     * 正在检查蒙层引导
     */
    var checkingGuide = false


    var listenBottom: (() -> Int?)? = null

    var mController: Controller? = null

    fun showNewGuideOne() {
        checkingGuide = true

        // Builds a guide with the label "guide_title" and alwaysShow(false). Its first page uses
        // the _1 layout over a translucent background color. Its second page uses the same simple
        // layout and menu image as showNewGuideTwo.
        NewbieGuide.with(activity)
                .setLabel("guide_title").alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(RectF(), HighLight.Shape.RECTANGLE, 0, null).setLayoutRes(R.layout.reader_core_view_guide_simple_1).setBackgroundColor(activity.resources.getColor(R.color.color_99000000))
                        .setOnLayoutInflatedListener { view, _ ->
                            var imageView: ImageView? = null
                            // The inflated view is treated as nullable here, so a missing image
                            // view just skips the image and layout changes.
                            imageView = view?.findViewById(R.id.iv_stepTwoContent)
                            imageView?.setImageResource(R.drawable.ic_guide_reader_menu1)
                            // Copies the image's current params into RelativeLayout params, so the
                            // vertical-centering rule can be added. They are applied at 147 with
                            // zero margins.
                            val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(if (imageView == null) null else imageView.getLayoutParams())
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                            layoutParams.setMargins(0, 0, 0, 0)
                            imageView?.setLayoutParams(layoutParams)
                        })
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(RectF(), HighLight.Shape.RECTANGLE, 0, null).setLayoutRes(R.layout.reader_core_view_guide_simple).setOnLayoutInflatedListener { view, _ ->
                            val imageView: ImageView = view.findViewById(R.id.iv)
                            imageView.scaleType = ImageView.ScaleType.FIT_START
                            imageView.setImageResource(R.drawable.ic_guide_reader_menu2)
                            val layoutParams = RelativeLayout.LayoutParams(imageView.layoutParams)

                            val rect = Rect()
                            view.findViewById<RelativeLayout>(R.id.relativeLayout_guideContener).getGlobalVisibleRect(rect)
                            layoutParams.setMargins(0, 0, 0, 0)
                        }).setOnPageChangedListener {
                    // Saves one flag per page index: 0 saves the comments guide flag and 1 saves
                    // the reward guide flag. Any other index saves nothing.
                    when (it) {
                        0 -> {
                            // A host that is not a ReaderBookActivity saves nothing for this page.
                            if (activity is ReaderBookActivity) {
                                SettingManager.getInstance().saveCommentsGuideReader(true)
                            }
                        }
                        1 -> {
                            if (activity is ReaderBookActivity) {
                                SettingManager.getInstance().saveRewardGuideReader(true)
                            }
                        }
                    }
                }.setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onRemoved(controller: Controller?) {
                        // Clears the busy flag and marks the whole reader guide as seen, whatever
                        // the host activity is.
                        checkingGuide = false
                        SettingManager.getInstance().saveReaderGuide(true)
                    }

                    override fun onShowed(controller: Controller?) {
                    }

                }).show()
    }

    /**
     * Shows a single-page guide under its own label "guideTwo", reusing the layout and image of
     * the second page of showNewGuideOne.
     */
    fun showNewGuideTwo() {
        checkingGuide = true
        NewbieGuide.with(activity)
                .setLabel("guideTwo")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(RectF(), HighLight.Shape.RECTANGLE, 0, null).setLayoutRes(R.layout.reader_core_view_guide_simple).setOnLayoutInflatedListener { view, controller ->
                            val imageView: ImageView = view.findViewById(R.id.iv)
                            imageView.scaleType = ImageView.ScaleType.FIT_START
                            imageView.setImageResource(R.drawable.ic_guide_reader_menu2)
                            val layoutParams = RelativeLayout.LayoutParams(imageView.layoutParams)

                            val rect = Rect()
                            view.findViewById<RelativeLayout>(R.id.relativeLayout_guideContener).getGlobalVisibleRect(rect)

                            layoutParams.setMargins(0, 0, 0, 0)
                        }).setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onRemoved(controller: Controller?) {
                        checkingGuide = false
                        // Unlike showNewGuideOne, here the reward flag is saved when the guide is
                        // removed, not on a page change, and only for a ReaderBookActivity host.
                        if (activity is ReaderBookActivity) {
                            SettingManager.getInstance().saveRewardGuideReader(true)
                        }
                    }

                    override fun onShowed(controller: Controller?) {
                    }

                }).show()
    }

    fun showReward() {

    }
}
