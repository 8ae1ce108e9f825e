/*
 * Shows the launch screen and then picks the next screen. On a first start it asks for consent
 * through PermissionAlertDialogFragment; a refusal opens a second dialog, and refusing that closes
 * the activity. After consent, or on any later start, checkOaidThenNavigate runs the Um
 * registration and waits for DeviceTool.checkOaid, then navigateOnStart asks the view model for
 * user info and chooses where to go. Every route ends in finishAfterSplashDelay, which schedules
 * the launch on the view model and then finishes the splash. DeployBean.firstStart is shared state
 * that loadData reads and navigateOnStart clears.
 */
package com.tellefen.home.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.utils.MobSubject
import com.tellefen.common.utils.UmRegisterHelper
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.tellefen.common.utils.report.SLSReportUtils
import com.tellefen.home.R
import com.tellefen.home.databinding.SplashActivityBinding
import com.tellefen.home.dialog.PermissionAlertDialogFragment
import com.tellefen.home.viewmodel.SplashViewModel
import com.tellefen.model.user.MessageBean
import com.tellefen.model.user.UserGetAssignOpenRecommendBean
import com.selnerex.config.activity.BaseNoToolBarActivity
import com.selnerex.config.dialog.SelectDialogFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppConfig
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.DeviceTool
import org.koin.android.viewmodel.ext.android.viewModel
import permission.PermissionChecker
import com.selnerex.widget.statusbar.StatusBarUtil

class SplashActivity : BaseNoToolBarActivity<SplashActivityBinding>() {
    private val viewModel: SplashViewModel by viewModel()
    var permissionDispatcher: PermissionChecker? = null
    var messageBean: MessageBean? = null
    /**
     * Set in onResume and null before the first resume; finishAfterSplashDelay uses it to size the
     * delay.
     */
    var lastResumeTime: Long? = null

    init {
        useThemeStatusBarColor = false
    }

    override fun getLayoutId(): Int = R.layout.splash_activity

    override fun initView() {
        bindingView.viewModel = viewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        // Kept so the new-user route can pass it on to HomeActivity; the other routes do not
        // forward it.
        messageBean =
            intent.getSerializableExtra("messageBean") as MessageBean?
    }

    override fun loadData(isRefresh: Boolean) {
        // When an existing task is brought to the front, the splash closes at once, with no
        // dialogs and no navigation.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        if (!DeployBean.firstStart) {
            checkOaidThenNavigate()
        } else {
            val authorizationAlertDialogFragment = PermissionAlertDialogFragment()
            // Consent records the result, clears the first-user flag if it is set and continues; a
            // refusal gives one more chance through a second dialog.
            authorizationAlertDialogFragment.select = { result1 ->
                if (result1) {
                    MobSubject.setData(result1)
                    if (MMKVDefaultManager.getInstance().firstUserState) {
                        MMKVDefaultManager.getInstance().saveFirstUserState(false)
                    }
                    checkOaidThenNavigate()
                } else {
                    val selectDialogFragment = SelectDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("title", this.getString(R.string.user_activities_push_title))
                    bundle.putString("content", this.getString(R.string.again_permission_dialog_tips))
                    bundle.putString("confirm", this.getString(R.string.main_agree_cotinue_txt))
                    bundle.putString("cancel", this.getString(R.string.exit_the_application))
                    selectDialogFragment.arguments = bundle
                    // This result is recorded in both cases; a second refusal finishes the
                    // activity without navigating.
                    selectDialogFragment.select = { result2 ->
                        MobSubject.setData(result2)
                        if (result2) {
                            if (MMKVDefaultManager.getInstance().firstUserState) {
                                MMKVDefaultManager.getInstance().saveFirstUserState(false)
                            }
                            checkOaidThenNavigate()
                        } else {
                            finish()
                        }
                    }
                    selectDialogFragment.show(supportFragmentManager, "AgainPermissionAlertDialog")
                }
            }
            authorizationAlertDialogFragment.show(supportFragmentManager, "PermissionAlertDialog")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed so the splash cannot be dismissed during the delay; other keys
        // go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (permissions.firstOrNull()) {
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {}
            Manifest.permission.READ_PHONE_STATE -> {

            }
            Manifest.permission.ACCESS_FINE_LOCATION -> {
            }
        }
        // Results reach permissionDispatcher only if something has assigned it; while it is null
        // they stop here.
        permissionDispatcher?.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
    }

    private fun finishAfterSplashDelay(block: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        val lastRunTime = lastResumeTime
        // The delay comes from the time since the last resume: with no resume yet it is 1000 ms;
        // if the resume was 1500 ms ago it is 0; if it was 300 ms ago it is a fixed 800 ms, not
        // the 700 ms remainder.
        val delayMs: Long = if (lastRunTime != null) {
            if (currentTime - lastRunTime > 1000) 0
            else 800
        } else 1000
        viewModel.setDelayedTask(delayMs) {
            // The status bar height is cached in ActivityMgr before the next screen starts, so
            // that screen can read it.
            ActivityMgr.statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            block()
            // finish comes after block, so the next activity is started before the splash closes.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        lastResumeTime = System.currentTimeMillis()
    }


    private fun navigateOnStart() {
        viewModel.checkUserInfo { state ->
            SLSReportUtils.reportUserInfo(0)
            // Only state 1 on a first start asks for the new-user jump; any other state just
            // clears firstStart and opens HomeActivity.
            if (state == 1) {
                if (DeployBean.firstStart) {
                    // The flag is cleared before the asynchronous request, so later starts skip
                    // this route even if the request never calls back.
                    DeployBean.firstStart = false
                    viewModel.getSelectNewUserStartJump { bean ->
                        run {
                            if (bean != null) {
                                val userSite: Int = bean.site
                                // Only sites 1 and 2 are stored; any other value leaves
                                // AccountBean.userSite unchanged.
                                if (1 == userSite || 2 == userSite) {
                                    AccountBean.userSite = userSite
                                }
                            }
                            // HomeActivity with jump data is opened only for a non-null bean with
                            // state 1 and isSelectPreference 0; a null bean or any other values
                            // route to the sex-choice screen.
                            if (bean != null && bean.state == 1 && bean.isSelectPreference == 0) {
                                val intent = Intent(this, HomeActivity::class.java)
                                val assign = UserGetAssignOpenRecommendBean()
                                assign.jumpId = bean.jumpId
                                assign.jumpUrl = bean.jumpUrl
                                intent.putExtra("jumps", assign)
                                if (messageBean != null) {
                                    intent.putExtra("messageBean", messageBean)
                                }
                                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
                                finishAfterSplashDelay {
                                    startActivity(intent)
                                }
                            } else {
                                finishAfterSplashDelay {
                                    ARouter.getInstance().build("/userCenter/splashSexChoice").navigation(mContext)
                                }
                            }
                        }
                    }
                } else {
                    finishAfterSplashDelay {
                        startActivity(Intent(mContext, HomeActivity::class.java))
                    }
                }
            } else {
                if (DeployBean.firstStart) {
                    DeployBean.firstStart = false
                }
                finishAfterSplashDelay {
                    startActivity(Intent(mContext, HomeActivity::class.java))
                }
            }
        }
    }

    private fun checkOaidThenNavigate() {
        // initUm runs before the OAID check; navigation starts only from the checkOaid callback.
        initUm()
        DeviceTool.checkOaid(this) {
            this.navigateOnStart()
        }
    }

    fun initUm() {
        // Registration happens here only when the environment does not tie it to permission; it
        // runs preInit, init, then the push agent with an empty callback, all on the application
        // context.
        if (!AppConfig.ENVIRONMENT.initUmWithPermission) {
            UmRegisterHelper.run {
                preInit(ActivityMgr.context)
                init(ActivityMgr.context)
                initPushAgent(ActivityMgr.context) {
                }
            }
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        // For request code 1, notification status is checked right after the launch call, and
        // navigation starts again only if notifications are already enabled.
        if (requestCode == 1) {
            val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
            if (enabled) {
                this.checkOaidThenNavigate()
            }
        }
    }
}
