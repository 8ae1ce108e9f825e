/*
 * Tracks the app's activities in a stack filled by lifecycle callbacks that init registers, and
 * offers lookups and finish helpers over it. init must run first: getContext, the context property
 * and isForeground's default argument all dereference the stored application with !!.
 * onActivityCreated pushes and onActivityDestroyed removes, so the stack holds live activities in
 * creation order. Start and stop events keep activityCount as the number of started activities.
 * The finish helpers only call Activity.finish, so an entry leaves the stack when its destroy
 * callback arrives, except in finishAllActivity, which also clears the stack.
 */
package com.selnerex.config.tool

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.Stack

//activity栈管理类
object ActivityMgr {
    // Activity栈
    private val activityStack = Stack<Activity>()

    var statusBarHeight: Int? = null//statusBar的高度

    // 当前App应用的Activity数量
    var activityCount = 0

    private var application: Application? = null


    //程序是否在后台
    var isAppBackground: (() -> Boolean)? = null

    var mWxApi: IWXAPI? = null


    /**
     * 判断App处于前台还是后台
     * @return 是否处于前台
     */
    fun isForeground(context: Context = getContext()): Boolean {
        //获取ActivityManager
        val am = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        //获得当前运行的进程
        val processList = am.runningAppProcesses
        // runningAppProcesses may be null. In that case, or when this process is not listed, the
        // method falls through and reports background.
        if (processList != null) {
            //找到当前进程
            for (process in processList) {
                // True only when this process is reported with foreground importance.
                if (process.pid == android.os.Process.myPid()) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                }
            }
        }
        //程序在后台
        return false
    }

    /**
     * 获取最后一个压入栈的Activity
     * @return Activity
     */
    fun currentActivity(): Activity? {
        // lastElement throws NoSuchElementException on an empty stack; the catch turns that into
        // null.
        return try {
            activityStack.lastElement()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取第一个个压入栈的Activity
     * @return Activity
     */
    fun firstActivity(): Activity? {
        return try {
            activityStack.firstElement()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取上一个压入栈的Activity
     * @return Activity
     */
    fun previousActivity(): Activity? {
        return try {
            // Second entry from the top. With fewer than two activities the index is out of range
            // (size 1 gives index -1), and the catch returns null.
            activityStack[activityStack.size - 2]
        } catch (e: Exception) {
            null
        }
    }

    /*** 添加Activity到堆栈 */
    internal fun addActivity(activity: Activity?) {
        activityStack.add(activity)
    }

    /*** 移除指定Activity */
    internal fun removeActivity(activity: Activity?) {
        // Removes the first matching entry; an activity that is not in the stack leaves it
        // unchanged.
        activityStack.remove(activity)
    }

    /**
     * 获取指定类名的Activity
     */
    fun getActivity(cls: Class<*>): ArrayList<Activity> {
        val list = ArrayList<Activity>()
        for (activity in activityStack) {
            // Exact class comparison, so subclasses of cls are not matched.
            if (activity.javaClass == cls) {
                list.add(activity)
            }
        }
        return list
    }

    val context: Context
        @JvmName("context") get() = getContext()

    fun getContext(): Context {
        // Throws NullPointerException until init has stored the application.
        return this.application!!
    }

    /**
     * 获取Activity
     */
    fun getOneActivity(cls: Class<*>): Activity? {
        return try {
            for (activity in this.activityStack) {
                if (activity.javaClass == cls) {
                    return activity
                }
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    /** 结束指定的Activity  */
    fun finishActivity(cls: Class<*>) {
        // finish() does not touch the stack, which changes only when onActivityDestroyed fires, so
        // this loop iterates over an unchanged stack.
        for (activity in activityStack) {
            if (activity.javaClass == cls) {
                finishActivity(activity)
            }
        }
    }

    /** 返回首页 */
    fun backToHomeActivity() {
        // Finishes from the top down to index 2 and keeps indices 0 and 1. For example, size 5
        // finishes indices 4, 3 and 2; with size 2 or less nothing is finished.
        for (i in activityStack.size - 1 downTo 2) {
            if (null != activityStack[i]) {
                activityStack[i].finish()
            }
        }
    }


    /**
     * 结束当前Activity
     */
    fun finishActivity() {
        // Needs a non-empty stack: unlike currentActivity, the NoSuchElementException from
        // lastElement is not caught here.
        val activity = activityStack.lastElement()
        finishActivity(activity)
    }

    /**
     * 结束指定的Activity
     */
    private fun finishActivity(activity: Activity) {
        activity.finish()
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        // Finishes from the top of the stack to the bottom.
        for (i in activityStack.size - 1 downTo 0) {
            if (null != activityStack[i]) {
                activityStack[i].finish()
            }
        }
        // Empties the stack at once instead of waiting for each destroy callback, so the later
        // removeActivity calls find nothing to remove.
        activityStack.clear()
    }



    /**
     * Stores the application and background check, creates the WeChat API, then hooks every
     * activity's lifecycle into the stack and counter below.
     */
    fun init(application: Application,
             isAppBackground:() -> Boolean) {
        this.application = application
        this.isAppBackground = isAppBackground
        initWxApi(application)
        //注册activity生命周期回调方法
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                // Incremented on start and decremented on stop, so the value is the number of
                // started, not yet stopped, activities.
                activityCount++
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                activityCount--
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                removeActivity(activity)
            }
        })
    }

    fun initWxApi(application: Application){
        // The same app id string is used both to create the API object and to register the app
        // with it.
        mWxApi = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID")
        mWxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

}
