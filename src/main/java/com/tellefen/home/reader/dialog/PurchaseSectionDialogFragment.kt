/*
 * Shows a centered dialog offering to buy either the current chapter or all chapters of a book,
 * with each price and the user's two balances, and passes the choice plus the auto-subscribe
 * checkbox state to a PurchaseCallback. Callers use show or newInstance, which put bookId and
 * chapterIndex into the arguments Bundle and set callback directly on the instance. onCreate reads
 * the arguments back, onViewCreated binds the views and listeners, and then refreshPurchaseInfo
 * fills them in. Every purchase, close or VIP click dismisses the dialog with state loss allowed.
 */
package com.tellefen.home.reader.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.home.R
import com.tellefen.home.dialog.BaseHomeDialogFragment
import com.tellefen.model.reader.SimpleChapterBean
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.DeployBean

class PurchaseSectionDialogFragment : BaseHomeDialogFragment() {
    
    companion object {
        fun newInstance(callback: PurchaseCallback?, bookId: String?, chapterIndex: Int): PurchaseSectionDialogFragment {
            val bundle = Bundle().apply {
                // The keys "bookId" and "chapterIndex" must match the ones read back in onCreate.
                putString("bookId", bookId)
                putInt("chapterIndex", chapterIndex)
            }
            return PurchaseSectionDialogFragment().apply {
                arguments = bundle
                // 将回调存储到Fragment的成员变量中，而不是放在Bundle中
                this.callback = callback
            }
        }

        fun show(activity: Activity, bookId: String, chapterIndex: Int, callback: PurchaseCallback) {
            // Nothing is shown when the activity is not a FragmentActivity, and any exception from
            // show is caught and dropped, so in those cases the callback is never called.
            if(activity is FragmentActivity){
                try {
                    newInstance(callback, bookId, chapterIndex).show(activity.supportFragmentManager, "PurchaseSectionDialogFragment")

                }catch (_:Exception){
                }

            }
        }
    }
    
    // 使用成员变量存储回调，而不是通过Bundle传递
    var callback: PurchaseCallback? = null
    /**
     * When this is null or empty, refreshPurchaseInfo returns at once and the views keep their
     * layout defaults.
     */
    private var bookId: String? = null
    private var chapterIndex: Int = 0

    private lateinit var subscribeAllButton: Button
    private lateinit var subscribeThisButton: Button
    private lateinit var readThisChapterNeedCoinView: TextView
    private lateinit var readAllChapterNeedCoinView: TextView
    private lateinit var accountBalanceView: TextView
    private lateinit var autoSubscribeCheckBox: CheckBox
    private lateinit var vipButton: ImageView

    /**
     * Both methods get the checkbox state as it is at the moment of the click.
     */
    interface PurchaseCallback {
        fun buyAllChapter(isAutoSubscribe: Boolean)
        fun buyThisChapter(isAutoSubscribe: Boolean)
    }



    /**
     * 刷新数据
     */
    fun refreshPurchaseInfo(){
        // This writes to lateinit views, so it must run only after onViewCreated has bound them;
        // an earlier call would throw UninitializedPropertyAccessException.
        if (bookId.isNullOrEmpty()) return
        val chapter: SimpleChapterBean? = SettingManager.getInstance().getSimpleChapterInfo(bookId!!, chapterIndex)
        var allNeedCoin = ""
        var thisNeedCoin = ""
        // If the chapter is null or has no contentId, both price strings stay empty and the price
        // views show blank text.
        if (!chapter?.contentId.isNullOrEmpty()){
            allNeedCoin = SettingManager.getInstance().getTotalPrice(bookId!!, chapter?.contentId!!).toString()
            thisNeedCoin = SettingManager.getInstance().getPrice(bookId!!, chapter?.contentId!!).toString()
        }
        val money = SettingManager.getInstance().archBalance
        val coin = SettingManager.getInstance().coinBalance
        // Each refresh resets the highlight, so the all-chapters button shows as selected and the
        // this-chapter button as unselected.
        subscribeAllButton.setBackgroundResource(R.drawable.book_subscribe_select_shape)
        subscribeAllButton.setTextColor(resources.getColor(R.color.color_FFFFFF))

        subscribeThisButton.setBackgroundResource(R.drawable.book_subscribe_unselect_shape)
        subscribeThisButton.setTextColor(resources.getColor(R.color.color_3385FD))
        readThisChapterNeedCoinView.setText(thisNeedCoin)
        readAllChapterNeedCoinView.setText(allNeedCoin)
        // The text is coinBalance, then the main_book_money_txt string, "/", archBalance, then
        // main_book_coin_txt; for example coinBalance 30 and archBalance 5 give "30" + money text
        // + "/5" + coin text.
        accountBalanceView.setText(coin.toString() + getString(R.string.main_book_money_txt) + "/" + money + getString(R.string.main_book_coin_txt))
        
        // 设置自动订阅复选框的初始状态
        autoSubscribeCheckBox.isChecked = true
        
        // 根据VIP状态显示或隐藏VIP按钮
        // 如果早已成为vip 或者 后台配置没有打开开关 则不显示
        if(AccountBean.memberType == 2 || !DeployBean.showVip){
            vipButton.visibility = View.GONE
        }else{
            vipButton.visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window is centered, and its transparent background lets the layout's own
        // shapes show through.
        val window = dialog?.window
        val wlp = window?.attributes
        wlp?.gravity = Gravity.CENTER
        window?.attributes = wlp
        window?.setBackgroundDrawableResource(R.color.color_00000000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 从arguments中获取参数
        arguments?.let {
            bookId = it.getString("bookId")
            // Defaults to 0 when the key is missing.
            chapterIndex = it.getInt("chapterIndex", 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Saves the value 1 through saveUserIsReadPayChapter every time the view is inflated,
        // before any purchase is made.
        MMKVUserManager.getInstance().saveUserIsReadPayChapter(1)
        return inflater.inflate(R.layout.dialog_purchase_section, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化视图
        subscribeAllButton = view.findViewById(R.id.button_subscribeAllChapter)
        subscribeThisButton = view.findViewById(R.id.button_subscribeThisChapter)
        readThisChapterNeedCoinView = view.findViewById(R.id.textView_readThisChapterNeedCoin)
        readAllChapterNeedCoinView = view.findViewById(R.id.textView_readAllChapterNeedCoin)
        accountBalanceView = view.findViewById(R.id.textView_readerAccountBalance)
        autoSubscribeCheckBox = view.findViewById(R.id.checkbox_AutoSubscribeNextChapter)
        vipButton = view.findViewById(R.id.iv_turn_vip_btn)
        
        // 设置关闭按钮点击事件
        val closeIv = view.findViewById<TextView>(R.id.closeIv)
        closeIv.setOnClickListener {
            // Closing dismisses without calling the callback, so the caller gets no purchase
            // signal.
            dismissAllowingStateLoss()
        }
        
        // 设置订阅按钮点击事件
        subscribeAllButton.setOnClickListener { v ->
            AppTool.singleClick(v) {
                // The highlight swaps to the pressed button, then the callback runs, then the
                // dialog dismisses.
                subscribeAllButton.setBackgroundResource(R.drawable.book_subscribe_select_shape)
                subscribeAllButton.setTextColor(resources.getColor(R.color.color_FFFFFF))
                subscribeThisButton.setBackgroundResource(R.drawable.book_subscribe_unselect_shape)
                subscribeThisButton.setTextColor(resources.getColor(R.color.color_3385FD))
                callback?.buyAllChapter(
                    autoSubscribeCheckBox.isChecked,
                )
                dismissAllowingStateLoss()
            }
        }

        subscribeThisButton.setOnClickListener { v ->
            AppTool.singleClick(v) {
                // This mirrors the all-chapters handler, with the roles of the two buttons
                // swapped.
                subscribeThisButton.setBackgroundResource(R.drawable.book_subscribe_select_shape)
                subscribeThisButton.setTextColor(resources.getColor(R.color.color_FFFFFF))
                subscribeAllButton.setBackgroundResource(R.drawable.book_subscribe_unselect_shape)
                subscribeAllButton.setTextColor(resources.getColor(R.color.color_3385FD))
                callback?.buyThisChapter(
                    autoSubscribeCheckBox.isChecked,
                )
                dismissAllowingStateLoss()
            }
        }
        // 设置VIP按钮点击事件
        vipButton.setOnClickListener {
            // Opens the "/app/userVip" route with the source page and card extras, then dismisses
            // without calling any purchase callback.
            ARouter.getInstance().build("/app/userVip")
                .withString("from_page", ApplogReportUtils.TINGSHU_YM)
                .withString("from_card", ApplogReportUtils.DINGYUE_TC)
                .withString("vipType", "premium")
                .withInt("vip_tag", 1000010)
                .navigation(mContext)
            dismissAllowingStateLoss()
        }
        // This runs last, so every lateinit view it touches is already bound.
        refreshPurchaseInfo()
    }
}
