/*
 * Builds the chapter unlock page shown inside a reader ExtraView. showUnlockView inflates a
 * data-bound layout and fills in the price and buy label. It sets the auto-buy icon from
 * DeployBean.readingUnLockAuto and the account balance, and routes both the buy button and the
 * auto-buy row through one shared onBuy lambda. The view is then sized and added by
 * attachViewToParent, and the ExtraView gets callbacks to stop the loading animation and remove
 * the view on recycle, or to apply a new page style on redraw. PriceSpan is a text span that
 * either strikes through, recolors and shrinks text or only recolors it, depending on styleMode.
 */
package com.selnerex.read.reader.manager

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.text.TextPaint
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.reader.chapter.ExtraPageType

import com.tellefen.model.read.ChapterBean
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.dp2px
import com.selnerex.read.R
import com.selnerex.read.databinding.ReadExtraBookChapterUnlockBinding
import com.selnerex.read.reader.extra.ExtraView
import com.selnerex.read.view.ReadCoreActivity

object ChapterUnLockManager {

    /**
     * 附加到父布局
     */
    fun attachViewToParent(
        view: View, width: Float, height: Float, parent: ExtraView
    ) {
        // The params go on parent itself, not on view, so the ExtraView is sized to width by
        // height with the floats truncated (320.7 becomes 320). The view is added with the params
        // it was inflated with.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            this.height = height.toInt()
            this.width = width.toInt()
            gravity = Gravity.BOTTOM
        }
        parent.layoutParams = params
        parent.addView(view)
    }

    /**
     * 显示
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun showUnlockView(
        activity: ReadCoreActivity,
        parentView: ExtraView,
        data: ChapterBean,
        type: ExtraPageType,
        width: Float,
        height: Float,
        onChapterLock: (bean: ChapterBean, isLock: Boolean, price: Int) -> Unit,
        onChapterAdLock: (bean: ChapterBean, onRune: () -> Unit) -> Unit
    ) {
        // attachToRoot is false so that only attachViewToParent adds the root to parentView.
        val binding = DataBindingUtil.inflate<ReadExtraBookChapterUnlockBinding>(
            LayoutInflater.from(
                activity
            ),
            R.layout.read_extra_book_chapter_unlock,
            parentView,
            false
        )
        binding.setChapter(data)
        binding.setPageStyle(parentView.readerConfig.pageStyle)
        binding.setAccount(AccountBean)
        binding.presenter = activity

        binding.tvBuyCoinsNumber.text = data.price.toString()
        setBuyButtonText(binding, data)

        //点击自动购买
        if (DeployBean.readingUnLockAuto && !(AccountBean.accountBalance.toDouble() < data.price)) {
            binding.ivAutoReadSelect.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_read_selected, null))
        } else {
            if (DeployBean.readingUnLockAuto) {
                DeployBean.readingUnLockAuto = false
            }
            binding.ivAutoReadSelect.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_read_select, null))
        }
        // Shared by the buy button and the auto-buy row. A short balance calls onChapterLock with
        // isLock true and price 0. Otherwise it passes false and the chapter price, then disables
        // the button, clears its text and starts the loading animation. The cast requires
        // ivBuyLoading to hold an AnimationDrawable.
        val onBuy: () -> Unit = {
            if (AccountBean.accountBalance.toDouble() < data.price) {
                onChapterLock.invoke(data, true, 0)
            } else {
                onChapterLock.invoke(data, false, data.price)
                //播放动画
                binding.rlBuyChapterBtn.isClickable = false
                binding.ivBuyLoading.visibility = View.VISIBLE
                (binding.ivBuyLoading.drawable as AnimationDrawable).start()
                binding.tvBuyChapterBtn.text = ""
            }
        }
        binding.rlBuyChapterBtn.setOnClickListener { view -> AppTool.singleClick(view) { onBuy() } }
        // Ad-locked chapter pages pass 0, which hides the auto-buy row; every other page type
        // passes 1 and shows it.
        if (type == ExtraPageType.CHAPTER_AD_LOCK) {
            bindAutoReadLayout(
                0, binding.layoutOpenVip, binding.layoutAutoRead, binding.ivAutoReadSelect, data, onBuy
            )
        } else {
            bindAutoReadLayout(
                1, binding.layoutOpenVip, binding.layoutAutoRead, binding.ivAutoReadSelect, data, onBuy
            )
        }
        attachViewToParent(binding.root, width, height, parentView)
        //销毁
        parentView.onRecycle = {
            (binding.ivBuyLoading.drawable as AnimationDrawable).stop()
            parentView.removeView(binding.root)
        }
        parentView.onReDraw = {
            binding.setPageStyle(it)
        }
    }

    /**
     * The label is the same resource string for every chapter; the price is shown separately in
     * tvBuyCoinsNumber.
     */
    fun setBuyButtonText(binding: ReadExtraBookChapterUnlockBinding, bean: ChapterBean) {
        val text = binding.tvBuyChapterBtn.resources.getString(R.string.read_unlock_chapter_buy)
        binding.tvBuyChapterBtn.text = text
    }

    /**
     * 绑定自动购买的点击
     *
     * @param id           为0时隐藏自动购买布局
     * @param layoutLevel  开通会员布局
     * @param layoutLevel1 自动购买布局
     * @param level        自动购买选中图标
     * @param data         章节
     * @param onBuy        购买
     */
    fun bindAutoReadLayout(
        id: Int,
        layoutLevel: LinearLayout,
        layoutLevel1: ConstraintLayout,
        level: ImageView,
        data: ChapterBean,
        onBuy: () -> Unit
    ) {
        var idOld = id
        // The VIP layout is hidden whatever id is passed.
        layoutLevel.visibility = View.GONE
        // For id 0 the row loses its click listener as well as being hidden.
        if (idOld == 0) {
            layoutLevel1.setOnClickListener(null)
            layoutLevel1.visibility = View.GONE
        } else {
            // Tapping the row toggles auto-buy. When it is on, it turns off with no purchase. When
            // it is off, onBuy runs first, and the flag turns on only if the balance read
            // afterwards still covers the price. A short balance therefore still reaches
            // onChapterLock with isLock true and leaves auto-buy off.
            layoutLevel1.setOnClickListener {
                if (DeployBean.readingUnLockAuto) {
                    //取消自动购买
                    DeployBean.readingUnLockAuto = false
                    level.setImageDrawable(
                        ContextCompat.getDrawable(
                            level.context, R.drawable.ic_read_select
                        )
                    )
                } else {

                    //先执行购买，余额足够时再设置自动购买
                    onBuy.invoke()
                    if (AccountBean.accountBalance.toDouble() < data.price) {
                        return@setOnClickListener
                    }

                    //设置自动购买
                    DeployBean.readingUnLockAuto = true
                    level.setImageDrawable(
                        ContextCompat.getDrawable(
                            level.context, R.drawable.ic_read_selected
                        )
                    )
                }
            }
            layoutLevel1.visibility = View.VISIBLE
        }
    }

    /**
     * 价格样式 textSpan
     */
    class PriceSpan internal constructor() : StyleSpan(Typeface.NORMAL) {
        /**
         * A color resource id, resolved against textView's context on every draw.
         */
        var colorRes: Int = 0
        /**
         * Must be assigned before the span is drawn, or the lateinit access throws.
         */
        lateinit var textView: TextView
        var styleMode: Int = 0

        override fun updateDrawState(paint: TextPaint?) {
            super.updateDrawState(paint)
            // Mode 0 draws the price struck through, recolored and at 11dp. Any other value only
            // recolors it and keeps the surrounding text's size and flags.
            if (styleMode == 0) {
                // Assigning flags replaces the paint's flags with the strike-through flag alone
                // rather than adding to them.
                paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                paint?.color = ContextCompat.getColor(
                    textView.context, colorRes
                )
                paint?.textSize = dp2px(11).toFloat()
            } else {
                paint?.color = ContextCompat.getColor(
                    textView.context, colorRes
                )
            }
        }
    }
}
