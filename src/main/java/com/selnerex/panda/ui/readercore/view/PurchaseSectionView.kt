/*
 * Shows a paywall panel inside the reader with the current chapter price, the whole-book price,
 * the account balance, an auto-subscribe toggle and a VIP button. The constructor inflates the
 * layout and wires the click listeners. Callers then fill in prices through setData, or refresh
 * the balance later with setRefreshRewardCion or setRefreshSubscribeInfo. Purchase taps are passed
 * to buyChapterInterface along with the toggle state, and the last option picked is kept in type.
 */
package com.selnerex.panda.ui.readercore.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.DeployBean
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.basemvp.utils.Utils
import com.selnerex.panda.ui.user.activity.UserVipActivity

class PurchaseSectionView : FrameLayout {
    /**
     * Last purchase option picked: 0 after the whole-book button and 1 after the single-chapter
     * button; it starts at 0.
     */
    var type = 0

    /**
     * Member type 2 or a false DeployBean.showVip takes the outer branch; otherwise the stored pay
     * flag picks the inner branch. Each refresh method ends by calling this.
     */
    private fun setVipView() {
        if (AccountBean.memberType == 2 || !DeployBean.showVip) {
            findViewById<ImageView>(R.id.iv_turn_vip_btn).setVisibility(GONE)
        } else {
            if (MMKVUserManager.getInstance().getUserIsUserPay() == 0) {
                findViewById<ImageView>(R.id.iv_turn_vip_btn).setVisibility(GONE)
            } else {
                findViewById<ImageView>(R.id.iv_turn_vip_btn).setVisibility(GONE)
            }
        }
    }

    /**
     * Shows the SettingManager coin balance followed by the currency text; the safe call skips the
     * update if the layout has no balance view.
     */
    fun setRefreshRewardCion() {
        var coinBalance = SettingManager.getInstance().coinBalance
        findViewById<TextView>(R.id.textView_readerAccountBalance)?.text =
            coinBalance.toString() + context.getString(R.string.main_book_money_txt)
        setVipView()
    }
    /**
     * Prices are written as bare numbers, while the balance line uses jqNum plus the currency
     * text, so jqNum 120 shows 120 followed by that text. The whole-book button is reset to its
     * selected look and auto-subscribe is switched on.
     */
    fun setData(
        costAllChapterCoins: Int,
        costCurChapterCoins: Int,
        mbNum: Int,
        jqNum: Int
    ) {
        //更改全章按钮颜色
        findViewById<Button>(R.id.button_subscribeAllChapter).setBackgroundResource(
            R.drawable.book_subscribe_select_shape)
        findViewById<Button>(R.id.button_subscribeAllChapter).setTextColor(
            resources.getColor(R.color.color_FFFFFF))
        //本章价格
        findViewById<TextView>(R.id.textView_readThisChapterNeedCoin).setText(costCurChapterCoins.toString())
        //整本价格
        findViewById<TextView>(R.id.textView_readAllChapterNeedCoin).setText(costAllChapterCoins.toString())
        findViewById<TextView>(R.id.textView_readerAccountBalance).text =
            jqNum.toString() + context.getString(R.string.main_book_money_txt)
        // The selected state of this TextView is what both purchase listeners pass on as the
        // auto-subscribe choice.
        findViewById<TextView>(R.id.checkbox_AutoSubscribeNextChapter).setSelected(true)
        setVipView()
    }

    /**
     * The balance changes only when both stored strings are non-empty, and the text shown comes
     * from mbNum.
     */
    fun setRefreshSubscribeInfo() {
        var mbNum = MMKVUserManager.getInstance().getMbNum()
        var jqNum = MMKVUserManager.getInstance().getJqNum()
        if (mbNum.length > 0 && jqNum.length > 0) {
            findViewById<TextView>(R.id.textView_readerAccountBalance)?.text =
                mbNum + context.getString(R.string.main_book_money_txt)
        }
        setVipView()
    }

    interface BuyChapterInterface {
        fun buyAllChapter(isSelected: Boolean)
        fun buyThisChapter(isSelected: Boolean)
    }

    /**
     * When this is null, a purchase tap only updates type and the button look.
     */
    var buyChapterInterface: BuyChapterInterface? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // The lookups below depend on this inflate; their calls without a safe operator fail if an
        // id is missing from the layout.
        inflate(context, R.layout.layout_reader_purchase_section_view, this)
        //全本购买
        findViewById<Button>(R.id.button_subscribeAllChapter).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // Taps that Utils.isFastClick reports as too quick are dropped, so a single
                // purchase is not requested twice.
                if (Utils.isFastClick()) return
                type = 0

                findViewById<Button>(R.id.button_subscribeAllChapter).setBackgroundResource(R.drawable.book_subscribe_select_shape)
                findViewById<Button>(R.id.button_subscribeAllChapter).setTextColor(
                    resources.getColor(R.color.color_FFFFFF)
                )
                buyChapterInterface?.buyAllChapter(findViewById<TextView>(R.id.checkbox_AutoSubscribeNextChapter).isSelected())
            }
        })
        //单章购买
        findViewById<Button>(R.id.button_subscribeThisChapter).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.isFastClick()) return
                type = 1
                // The whole-book button switches to its unselected look so that the single-chapter
                // choice shows.
                findViewById<Button>(R.id.button_subscribeAllChapter).setBackgroundResource(R.drawable.book_subscribe_unselect_shape)
                findViewById<Button>(R.id.button_subscribeAllChapter).setTextColor(
                    resources.getColor(R.color.color_3385FD)
                )
                buyChapterInterface?.buyThisChapter(findViewById<TextView>(R.id.checkbox_AutoSubscribeNextChapter).isSelected())
            }
        })

        findViewById<ImageView>(R.id.iv_turn_vip_btn).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                UserVipActivity.start(
                    context,
                    ApplogReportUtils.READER_YM,
                    ApplogReportUtils.DINGYUE_TC,
                    "premium",
                    1000010
                )
            }
        })
        //自动订阅下一章
        findViewById<TextView>(R.id.checkbox_AutoSubscribeNextChapter).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Each tap flips the selected state, so the TextView acts as a checkbox.
                findViewById<TextView>(R.id.checkbox_AutoSubscribeNextChapter).setSelected(
                    !findViewById<TextView>(
                        R.id.checkbox_AutoSubscribeNextChapter
                    ).isSelected())
            }
        })
        // Stores 1 as the read-pay-chapter flag every time a view is constructed.
        MMKVUserManager.getInstance().saveUserIsReadPayChapter(1)
    }
}
