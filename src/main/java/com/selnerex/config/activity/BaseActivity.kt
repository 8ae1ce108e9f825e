/*
 * Base activity for the app's screens, providing toasts, confirm dialogs, a loading indicator, a
 * fixed font scale, back-key routing, analytics and broadcast messages. onCreate sets mContext
 * first and then asks the subclass for its loading indicator. showLoading and dismissLoading only
 * act on that indicator when it is a ShadowDialogFragment or a Dialog. onResume attaches the
 * message observer and onPause removes it, so only the resumed activity shows broadcast messages.
 * The same pair reports session time to MobclickAgent, but only while the stored "agreeService"
 * flag is true.
 */
package com.selnerex.config.activity

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.config.R
import com.selnerex.config.dialog.SelectDialogFragment
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.ActivityMsgObserver
import com.selnerex.config.tool.ActivityMsgSubject
import com.selnerex.config.tool.ToastTool
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr
import com.umeng.analytics.MobclickAgent

/**
 * activity基类
 */
abstract class BaseActivity : FragmentActivity() {
    /**
     * This is assigned in onCreate, and every toast and dialog helper reads it, so calling them
     * before onCreate throws an uninitialized lateinit error.
     */
    lateinit var mContext : Context

    /**
     * 是否在后台
     */
    var pauseState = false

    open val autoRefresh = true

    /**
     * 加载中提示框
     */
    private var loadingDialog: Any? = null

    /**
     * 消息回调
     */
    private val activityMsgObserver by lazy {
        // Because the observer is lazy, it is a single instance, so the remove in onPause matches
        // the attach in onResume.
        object : ActivityMsgObserver {
            override fun showMsg(msg: String, type: Int) {
                // Any type other than 0, 1 or 3 is ignored.
                when (type) {
                    1 -> {//吐丝
                        showToast(msg)
                    }
                    0 -> {//静态
                        showDialog(msg, {
                            // Only a positive choice reaches onMsgDialogConfirm, and its Boolean
                            // result is discarded here.
                            if (it) onMsgDialogConfirm(0)
                        })
                    }
                    3 -> {//只有确定按钮的对话框
                        val dialog = SelectDialogFragment()
                        val bundle = Bundle()
                        // No select callback is set, so closing this dialog reports nothing back.
                        dialog.showCancelBtn = false
                        bundle.putString("content", msg)
                        dialog.arguments = bundle
                        dialog.show(supportFragmentManager, "activityDialog")
                    }
                }
            }
        }
    }

    /**
     * 显示吐丝
     */
    fun showToast(resId: Int) {
        ToastTool.showToast(mContext.getString(resId), mContext)
    }

    /**
     * 显示吐丝
     */
    fun showToast(content: String) {
        ToastTool.showToast(content, mContext)
    }

    /**
     * 获取dimens.xml中的数据
     * @param resId Int
     * @return Int
     */
    fun getDimensionSize(@DimenRes resId: Int): Int {
        return mContext.resources.getDimensionPixelSize(resId)
    }

    /**
     * When the system font scale is not 1, this returns resources from a configuration context
     * with the scale forced to 1. It also sets scaledDensity equal to density, so sp sizes render
     * like dp. For example, with density 3 and a font scale of 1.3, scaledDensity becomes 3
     * instead of 3.9.
     */
    override fun getResources(): Resources {//固定字体大小，不跟随设置改变
        var res = super.getResources()
        val config = res.configuration
        val dm = res.displayMetrics
        if (config.fontScale != 1f) {
            config.fontScale = 1f
            val context = createConfigurationContext(config)
            res = context.resources
            dm.scaledDensity = dm.density * config.fontScale
        }
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning mContext before getLoadingDialog lets an override use it.
        mContext = this
        // The indicator is chosen once per activity instance, and a null return makes showLoading
        // and dismissLoading do nothing.
        loadingDialog = getLoadingDialog()

        // Injection runs at the end of the base onCreate, so subclass code placed after
        // super.onCreate sees the injected fields.
        ARouter.getInstance().inject(this)
    }

    /**
     * 获取加载提示控件,可以是dialog也可以自定义页面
     */
    open fun getLoadingDialog(): Any? {
        return null
    }

    /**
     * 显示加载提示控件
     */
    open fun showLoading() {
        if (loadingDialog != null) {
            if (loadingDialog is ShadowDialogFragment<*>) {
                val progressDialog = loadingDialog as ShadowDialogFragment<*>
                // The isAdded check keeps the same fragment from being added twice. If show
                // throws, for instance after state has been saved, the error is printed and a
                // dismiss is attempted.
                if (!progressDialog.isAdded()) {
                    try {
                        progressDialog.show(supportFragmentManager, "showLoading")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        progressDialog.dismiss()
                    }
                }
            } else if (loadingDialog is Dialog) {
                val dialog = loadingDialog as Dialog?
                if (!dialog!!.isShowing) {
                    dialog.show()
                }
            }
        }
    }

    /**
     * 隐藏加载提示控件
     */
    open fun dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog is ShadowDialogFragment<*>) {
                (loadingDialog as ShadowDialogFragment<*>).dismiss()
            } else if (loadingDialog is Dialog) {
                val dialog = loadingDialog as Dialog?
                if (dialog!!.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * 显示对话框
     * @param dialogContent 文字内容
     * @param select 对话框事件,null-无回调
     * @param titleRes 对话框标题
     * @param btnRight 右侧按钮显示
     * @param btnLeft 左侧按钮显示
     */
    fun showDialog(@StringRes dialogContent: Int, select: ((Boolean) -> Unit)? = null,
                             @StringRes titleRes: Int? = null,
                             btnRight : Int = R.string.main_confirm_txt,
                             btnLeft : Int = R.string.main_cancel_txt) {
        val dialog = SelectDialogFragment()
        val bundle = Bundle()
        // A missing title is stored as an empty string rather than leaving the key out.
        bundle.putString("title", titleRes?.let { mContext.getString(it) } ?: "")
        bundle.putString("content", mContext.getString(dialogContent))
        bundle.putString("confirm", mContext.getString(btnRight))
        bundle.putString("cancel", mContext.getString(btnLeft))
        dialog.arguments = bundle
        // A null select means button presses report nothing back.
        dialog.select = select
        dialog.show(supportFragmentManager, "activityDialog")
    }

    /**
     * 显示对话框
     * @param dialogContent 对话框内容
     * @param select 对话框事件,null-无回调
     * @param titleRes 对话框标题
     * @param btnRight 右侧按钮显示
     * @param btnLeft 左侧按钮显示
     */
    fun showDialog(dialogContent: String, select: ((Boolean) -> Unit)? = null,
                             @StringRes titleRes: Int? = null,
                             btnRight : Int = R.string.main_confirm_txt,
                             btnLeft : Int = R.string.main_cancel_txt) {
        val dialog = SelectDialogFragment()
        val bundle = Bundle()
        bundle.putString("title", titleRes?.let { mContext.getString(it) } ?: "")
        bundle.putString("content", dialogContent)
        bundle.putString("confirm", mContext.getString(btnRight))
        bundle.putString("cancel", mContext.getString(btnLeft))
        dialog.arguments = bundle
        dialog.select = select
        dialog.show(supportFragmentManager, "activityDialog")
    }

    /**
     * The argument fills the resource's format string; for example, "%d items" with 5 gives "5
     * items".
     */
    fun showToast(contentResId: Int, content: Any) {
        ToastTool.showToast(String.format(getString(contentResId), content), mContext)
    }

    abstract fun initView()

    abstract fun getLayoutId(): Int

    /**
     * Subclasses override this to intercept the back action, since the back key is routed here.
     */
    open fun back() {
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed and never reaches the default handling, and all other keys fall
        // through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        pauseState = true
        // The flag reads as false until the stored value is true, so analytics stays off before
        // consent.
        val boolean : Boolean? = MmkvKeyValueMgr.get("agreeService", false)
        if (boolean == true)
            MobclickAgent.onPause(mContext) //统计时长
        // Detaching here means messages sent while the activity is paused are not shown by it.
        ActivityMsgSubject.remove(activityMsgObserver)
    }

    override fun onResume() {
        super.onResume()
        pauseState = false
        val boolean : Boolean? = MmkvKeyValueMgr.get("agreeService", false)
        if (boolean == true)
            MobclickAgent.onResume(mContext)
        ActivityMsgSubject.attach(activityMsgObserver)
    }

    /**
     * 静态对话框确定选择时调用
     */
    open fun onMsgDialogConfirm(showType: Int) : Boolean {
        return false
    }
}
