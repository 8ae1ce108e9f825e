/*
 * Shows a master push-notification switch and, when it is on, four per-category toggle rows built
 * from the user's server-side push settings. loadData fetches the settings, stores the master flag
 * through MMKVUserManager, and either builds the rows or clears them. Every switch change goes
 * through updatePushSetting, which sends all five flags to the view model; updatePushData then
 * stores the returned master flag and redraws. onResume checks the system notification permission
 * again each time, so that the server state follows the phone's setting. isFirst keeps the
 * re-enable path from running on the first resume.
 */
package com.tellefen.usercenter.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.model.user.UserPushSettingBean
import com.tellefen.model.user.UserPushSettingInfoBean
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.SettingPushActivityBinding
import com.tellefen.usercenter.viewmodel.SettingPushViewModel
import com.selnerex.config.activity.BaseNoToolBarActivity
import com.selnerex.config.tool.AppTool.singleClick

import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/userCenter/PushSetting")
class SettingPushActivity : BaseNoToolBarActivity<SettingPushActivityBinding>() {
    private val mViewModel by viewModel<SettingPushViewModel>()

    /**
     * Stays true until the first onResume finishes, so the automatic re-enable in setPushJudgeView
     * only runs when the user returns to this screen, for example from the system settings page.
     */
    private var isFirst = true

    /**
     * 初始化底部页面子内容
     */
    private fun initBottomView(view: View, pos: Int) {
        // pos indexes mViewModel.dataList and must follow the order set in setBottomList: 0
        // social, 1 system, 2 work update, 3 sign-in reminder.
        val textViewSettingTitle = view.findViewById<TextView>(R.id.autoPayTitleTv)
        val textViewSettingTips = view.findViewById<TextView>(R.id.autoPayTipsTv)
        val imageViewSettingCheck = view.findViewById<ImageView>(R.id.autoPayCheckIv)
        textViewSettingTitle.text = (mViewModel.dataList[pos] as UserPushSettingBean.ListBean).title
        // Only the sign-in row is built with a tips string, so only that row shows its tips view.
        textViewSettingTips.visibility = if (!(mViewModel.dataList[pos] as UserPushSettingBean.ListBean).tips.isNullOrEmpty()) View.VISIBLE else View.GONE
        imageViewSettingCheck.isSelected = (mViewModel.dataList[pos] as UserPushSettingBean.ListBean).isCheck
        //选中按钮点击事件
        imageViewSettingCheck.setOnClickListener {
            //是否被选中
            val switchIsOpen = if ((mViewModel.dataList[pos] as UserPushSettingBean.ListBean).isCheck) 1 else 0
            // The other four flags are copied from the current mDataBean value, so a click changes
            // one category. switchIsOpen xor 1 flips the row's state: a checked social row gives
            // 1, and 1 xor 1 sends 0.
            val userPushSetting = mViewModel.mDataBean.value
            if (userPushSetting != null) {
                // If the snapshot is null, or pos is outside 0..3, the click does nothing. The
                // row's own check state only changes when the server response redraws the list.
                when (pos) {
                    0 -> {
                        //0 : 社交通知被点击
                        updatePushSetting(userPushSetting.signReminder, switchIsOpen xor 1, userPushSetting.systemNotification, userPushSetting.workUpdateReminder, userPushSetting.turnPushNotification)
                    }
                    1 -> {
                        //1 : 系统通知被点击
                        updatePushSetting(userPushSetting.signReminder, userPushSetting.socialNotification, switchIsOpen xor 1, userPushSetting.workUpdateReminder, userPushSetting.turnPushNotification)
                    }
                    2 -> {
                        //2 : 作品状态更新被点击
                        updatePushSetting(userPushSetting.signReminder, userPushSetting.socialNotification, userPushSetting.systemNotification, switchIsOpen xor 1, userPushSetting.turnPushNotification)
                    }
                    3 -> {
                        //3 : 签到提醒被点击
                        updatePushSetting(switchIsOpen xor 1, userPushSetting.socialNotification, userPushSetting.systemNotification, userPushSetting.workUpdateReminder, userPushSetting.turnPushNotification)
                    }
                }
            }
        }
    }


    /**
     * 判断APP消息是否打开
     */
    private fun isNotificationEnabled(context: Context): Boolean {
        // Any exception is treated as notifications being disabled.
        return try {
            val mNotificationManagerCompat: NotificationManagerCompat = NotificationManagerCompat.from(context)
            mNotificationManagerCompat.areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 设置底部中间页面
     */
    private fun setBottomLayout() {
        // Old rows are removed first, so repeated calls do not add duplicate rows.
        bindingView.linearLayoutPushSettingBottomLayout.removeAllViews()
        if (!mViewModel.dataList.isNullOrEmpty()) {
            for (i in 0 until mViewModel.dataList.size) {
                val view = LayoutInflater.from(this).inflate(R.layout.setting_push_bottom_item, bindingView.linearLayoutPushSettingBottomLayout, false)
                initBottomView(view, i)
                bindingView.linearLayoutPushSettingBottomLayout.addView(view)
            }
            bindingView.linearLayoutPushSettingBottomLayout.invalidate()
        }
    }


    /**
     * 设置底部标签信息
     */
    private fun setBottomList(bean: UserPushSettingInfoBean) {
        // A flag equal to 1 means checked; any other value, such as 0, shows the row unchecked.
        mViewModel.dataList.clear()
        val dataList = mutableListOf<UserPushSettingBean.ListBean>()
        dataList.add(UserPushSettingBean().ListBean(getString(R.string.social_notice), bean.socialNotification == 1))
        dataList.add(UserPushSettingBean().ListBean(getString(R.string.system_notice), bean.systemNotification == 1))
        dataList.add(UserPushSettingBean().ListBean(getString(R.string.work_update_reminder), bean.workUpdateReminder == 1))
        dataList.add(UserPushSettingBean().ListBean(getString(R.string.every_day_sign_in_reminders), getString(R.string.user_push_setting_tips), bean.signReminder == 1))
        mViewModel.dataList.addAll(dataList)
        setBottomLayout()
    }

    /**
     * When system notifications are off, the master switch is shown off, and an all-zero update is
     * sent only if the stored flag is still 1. When they are on and this is not the first resume,
     * a stored 0 becomes an all-ones update.
     */
    private fun setPushJudgeView() {
        //当前未打开APP推送消息
        if (!isNotificationEnabled(this)) {
            bindingView.imageViewPushSettingCheck.isSelected = false
            bindingView.linearLayoutPushSettingBottomLayout.removeAllViews()
            //Sp内数据：当为打开状态时将数据改为关闭推送消息的状态
            if (MMKVUserManager.getInstance().userPushSettingOpen == 1) {
                updatePushSetting()
            }
        } else {
            //未打开推送消息，在当页面多次打开后，数据为关闭状态改为打开状态
            if (!isFirst) {
                if (MMKVUserManager.getInstance().userPushSettingOpen == 0) {
                    updatePushSetting(1, 1, 1, 1, 1)
                }
            }
        }
    }

    /**
     * 当前未打开APP推送消息，跳转至设置页面进行设置
     */
    private fun setSettingIntent() {
        // Both branches set the same action. On API 26 and above the package is also passed under
        // the platform's app-package extra. The app_package and app_uid extras are added on every
        // version.
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0以后
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        }
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    //修改推送消息方法
    private fun updatePushSetting(signReminder: Int = 0, socialNotification: Int = 0, systemNotification: Int = 0, workUpdateReminder: Int = 0, turnPushNotification: Int = 0) {
        mViewModel.updatePushSetting(signReminder, socialNotification, systemNotification, workUpdateReminder, turnPushNotification) { isError, response ->
            updatePushData(isError, response)
        }
    }

    //修改推送数据
    private fun updatePushData(isError: Boolean, response: Any?) {
        // On error the response is shown as the toast text.
        if (isError) {
            showToast(response as String)
        } else if (response is UserPushSettingInfoBean) {
            // The returned master flag is saved before the redraw, so setPushJudgeView compares
            // against the latest server result.
            MMKVUserManager.getInstance().saveUserPushSettingOpen(response.turnPushNotification)
            bindingView.imageViewPushSettingCheck.isSelected = response.turnPushNotification == 1
            if (response.turnPushNotification == 1) {
                setBottomList(response)
            } else {
                bindingView.linearLayoutPushSettingBottomLayout.removeAllViews()
            }
        }
    }


    override fun getLayoutId() = R.layout.setting_push_activity

    override fun initView() {
        bindingView.vm = mViewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
    }

    /**
     * This result drives the first render; onResume's check on the first resume runs with isFirst
     * still true, so it cannot re-enable anything here.
     */
    override fun loadData(isRefresh: Boolean) {
        //请求最新的用户设置信息，判断是否为开关状态，更新底部信息
        mViewModel.getUserSettingInfo { isError, response ->
            if (isError || response == null) {
                // A failed or null response records the master flag as off and leaves the views
                // untouched.
                MMKVUserManager.getInstance().saveUserPushSettingOpen(0)
            } else {
                MMKVUserManager.getInstance().saveUserPushSettingOpen(response.turnPushNotification)
                if (response.turnPushNotification == 1) {
                    //打开APP推送消息，进行判断，-当前未打开手机APP推送消息，关闭用户设置推送消息
                    if (!isNotificationEnabled(this)) {
                        bindingView.imageViewPushSettingCheck.isSelected = false
                        bindingView.linearLayoutPushSettingBottomLayout.removeAllViews()
                        updatePushSetting()
                    } else {
                        setBottomList(response)
                        bindingView.imageViewPushSettingCheck.isSelected = true
                    }
                } else {
                    bindingView.imageViewPushSettingCheck.isSelected = false
                    bindingView.linearLayoutPushSettingBottomLayout.removeAllViews()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The click handling runs inside singleClick.
        v?.singleClick {
            when (v.id) {
                R.id.iv_back -> {
                    finish()
                }
                R.id.imageView_push_setting_check -> {
                    //去APP设置页面验证权限
                    if (!isNotificationEnabled(this)) {
                        setSettingIntent()
                    } else {
                        // If the master switch is off, an all-ones update is sent. The switch and
                        // rows are cleared right away and then redrawn from the response in
                        // updatePushData. If it is on, everything is switched off. A null snapshot
                        // falls through to the all-ones update.
                        if ((mViewModel.mDataBean.value != null) && (mViewModel.mDataBean.value?.turnPushNotification == 0)) {
                            //选中底部标记
                            updatePushSetting(1, 1, 1, 1, 1)
                            bindingView.imageViewPushSettingCheck.isSelected = false
                            bindingView.linearLayoutPushSettingBottomLayout.removeAllViews()
                        } else if (mViewModel.mDataBean.value != null && mViewModel.mDataBean.value?.turnPushNotification == 1) {
                            //去更改
                            updatePushSetting()
                        } else {
                            updatePushSetting(1, 1, 1, 1, 1)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Must run before isFirst is cleared, so that the first resume skips the re-enable branch.
        setPushJudgeView()
        isFirst = false
    }
}
