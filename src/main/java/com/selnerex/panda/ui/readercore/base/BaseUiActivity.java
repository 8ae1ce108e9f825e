/*
 * Base activity that pins every screen to portrait, supplies RxJava transformers and a lifecycle
 * subject, and tracks when a splash ad may be shown again. Request chains subscribe on the
 * computation scheduler, deliver on the main thread and complete once onDestroy pushes a value
 * into lifeCyclerSubject. onCreate reads the ad interval from MMKV and starts a ScreenListener
 * whose screen-on and user-present callbacks compare elapsed time against that interval. Static
 * flags shared by all instances (isClickHome, mLastADTime, isRecentApps) are set by the home-key
 * receiver and pause, read in onResume, and reset there.
 */
package com.selnerex.panda.ui.readercore.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tellefen.common.network.HttpResult;
import com.selnerex.config.tool.ActivityOldMgr;
import com.selnerex.config.tool.LogUtils;
import com.selnerex.config.tool.manager.MMKVDefaultManager;
import com.selnerex.panda.ui.readercore.listener.ScreenListener;
import com.selnerex.config.tool.Utils;

import io.reactivex.ObservableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

/**
 * 同时处理作为通用 Activity 和 Observable 相关功能
 */
public class BaseUiActivity extends AppCompatActivity {

    /**
     * A PublishSubject only reaches current subscribers, so takeUntil stops any chain still
     * running when onDestroy emits; the emitted value itself is not read.
     */
    public Subject<Integer> lifeCyclerSubject = PublishSubject.create();

    /**
     * 请求异步化
     **/
    public <T> ObservableTransformer<T, T> asyncRequest() {
        // Apply with compose(); takeUntil sits after observeOn, so completion after destroy is
        // also delivered on the main thread.
        return requestObservable -> requestObservable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(lifeCyclerSubject);
    }

    /**
     * Same threading and cutoff as asyncRequest, then BaseResultData maps each HttpResult to its
     * source, so subscribers receive the payload only; the map runs on the main thread.
     */
    public <T> ObservableTransformer<HttpResult<T>, T> asyncRequestData() {
        return requestObservable -> requestObservable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(lifeCyclerSubject).map(new BaseResultData<T>());
    }

    public long mReadStartTime = 0;//阅读开始时间，单位：ms
    public long mReadFinishTime = 0;//阅读结束时间，单位：ms
    public boolean mFirstPageViewClick = true;//列表的第一本点击，true标识没有点击，false认为点击了


    public boolean isResume;


    /**
     * 获取友盟后台设置的埋点页面的名字
     */
    public String getUmengStatisticsPageName() {
        // Empty by default; finish() stores whatever subclasses return here as the last page name.
        return "";
    }

    /**
     * 上传多久看完这个页面
     */
    public void uploadPageReadTime() {

    }

    /**
     * 点击进入详情
     */
    public void uploadPageViewClick() {

    }

    public void uploadPageViewClickAgain() {
        uploadPageViewClick();
    }

    @Override
    public void finish() {
        // Recorded before super.finish() so ActivityOldMgr already holds this page's name while
        // the activity is closing.
        ActivityOldMgr.getInstance().setLastPageName(getUmengStatisticsPageName());
        super.finish();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mActivity = this;
        // The setting is in seconds: "30" gives 30000 ms, while an empty or non-digit value falls
        // back to 80000 ms.
        String time = MMKVDefaultManager.getInstance().getSplashHomeAdSeconds();
        if (TextUtils.isEmpty(time) || !TextUtils.isDigitsOnly(time)) {
            mADInterval = 80000;
        } else {
            mADInterval = Integer.parseInt(time) * 1000;
        }

        registerReceiver(this);
        // Created after mADInterval is set, because the screen callbacks compare against it.
        mScreenListener = new ScreenListener(this);
        mScreenListener.begin(new ScreenListener.ScreenStateListener() {
            // Starts when the listener is created and restarts on screen off and after each ad
            // attempt, so the interval is counted from the last screen-off.
            private long mStart = System.currentTimeMillis();

            private void showAd() {
                final Activity activity = ActivityOldMgr.getInstance().currentActivity();
                // Every instance has its own listener, but only the activity ActivityOldMgr
                // reports as current passes this check, so at most one live screen reacts.
                if (System.currentTimeMillis() - mStart > mADInterval && existTimeSplashAd() && mActivity == activity && !activity.isFinishing()) {
                    boolean isback = Utils.isAppInBackground(mActivity);
                    LogUtils.loge("wcy", "appInBackground: " + isback);
                    // Returning here leaves mStart and the shared flags untouched, so a later
                    // screen-on can try again.
                    if (isback) return;
                    LogUtils.loge("wcy", "show splash ad ");
                    mStart = System.currentTimeMillis();
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        if (null != activity) {
                            if (!activity.isFinishing()) {

                            }
                        }
                    }, 1, TimeUnit.MILLISECONDS);
                    // Clears the shared home-key state so the following onResume does not attempt
                    // the ad a second time.
                    isClickHome = false;
                    mLastADTime = 0;
                    isRecentApps = false;
                }
            }

            @Override
            public void onScreenOn() {
                LogUtils.loge("wcy", "onScreenOn");
                showAd();
            }

            @Override
            public void onScreenOff() {
                LogUtils.loge("wcy", "onScreenOff");
                // Example: with an 80000 ms interval, screen off at t and on at t+90000 gives
                // 90000 > 80000, so the time check passes.
                mStart = System.currentTimeMillis();
            }

            @Override
            public void onUserPresent() {
                LogUtils.loge("wcy", "onUserPresent");
                showAd();
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fires the lifecycle signal before the receiver and screen listener are released.
        if (null != lifeCyclerSubject) lifeCyclerSubject.onNext(9);
        unregisterReceiver(this);
        if (mScreenListener != null) {
            mScreenListener.unregisterListener();
        }
    }

    public Subject<Integer> getLifeCyclerSubject() {
        return lifeCyclerSubject;
    }

    public String getActivityTag() {
        return getClass().getSimpleName();
    }

    // -------------- 开屏广告
    private ScreenListener mScreenListener;
    private Activity mActivity;
    /**
     * Static, so a home press seen through one instance is visible to whichever activity resumes
     * next.
     */
    private static boolean isClickHome;

    private boolean canShowAD() {
        // With mLastADTime at 0 the difference is the whole epoch time and this is always true,
        // which is why onResume also requires mLastADTime > 0.
        return System.currentTimeMillis() - mLastADTime > mADInterval;
    }

    private boolean existTimeSplashAd() {
        return false;
    }

    private static long mLastADTime;
    private static boolean isRecentApps;
    private long mADInterval = 80000;
    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS and uses its "reason" extra: "homekey" and
     * "recentapps" both mark a home press and stamp the time, unless isRecentApps is set.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        public String SYSTEM_REASON = "reason";
        public String SYSTEM_HOME_KEY = "homekey";
        public String SYSTEM_HOME_KEY_LONG = "recentapps";
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                LogUtils.loge("evan","reason:"+reason+",isRecentApps:"+isRecentApps);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    //“ 短按 home 按钮 ”
                    isClickHome = true;
                    //当点击最近任务时也会走这个广播，这里屏蔽掉
                    if(!isRecentApps){
                        mLastADTime = System.currentTimeMillis();
                    }
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    // 长按 home 最近任务列表
                    isClickHome = true;
                    if(!isRecentApps){
                        mLastADTime = System.currentTimeMillis();
                    }
                }
            }
        }
    };

    private void registerReceiver(Activity mContext) {

    }

    private void unregisterReceiver(Activity mContext) {

    }

    private long sClickTime;
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        isResume = false;
        super.onPause();
        // Set on every pause and cleared in onResume, so while it is true the receiver does not
        // overwrite mLastADTime.
        isRecentApps = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // All four must hold: a home press was seen, the interval passed since it, a timestamp
        // exists, and a timed splash ad is available.
        boolean canShowAd = isClickHome && canShowAD() && mLastADTime > 0 && existTimeSplashAd();
        LogUtils.loge("wcy", "mLastADTime：" + mLastADTime + "   isClickHome：" + isClickHome + "   canShowAD：" + canShowAD());
        if (canShowAd) {
            //确保多个ac页面只显示一起广告
            if (System.currentTimeMillis() - sClickTime < 200) {
                return;
            }
            sClickTime = System.currentTimeMillis();
            AndroidSchedulers.mainThread().scheduleDirect(() -> {

            }, 1, TimeUnit.MILLISECONDS);
        }
        // Reached on every other path, so the home-key state is consumed once per resume.
        isClickHome = false;
        mLastADTime = 0;
        isRecentApps = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
