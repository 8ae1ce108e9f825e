package com.selnerex.config.tool;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 文件描述:线程池工具，在调度器上执行任务并处理异常
 *
 *
 */
public final class ThreadPool {

    /**
     * Static helpers only, so no instances are made.
     */
    private ThreadPool() {
    }

    /**
     * 执行
     *
     * @param mScheduler 调度器
     * @param mRunnable  执行
     * @param mHandle    处理异常
     * @return Disposable
     */
    public static Disposable submit(@NonNull final Scheduler mScheduler, @NonNull final Runnable mRunnable, @NonNull final Consumer<Throwable> mHandle) {
        // A throwable from the runnable goes to mHandle. A throwable from mHandle itself is
        // dropped, so nothing escapes to the scheduler.
        return mScheduler.scheduleDirect(() -> {
            try {
                mRunnable.run();
            } catch (Throwable mThrowable) {
                try {
                    mHandle.accept(mThrowable);
                } catch (Throwable mE) {
                    //no op;
                }
            }
        });
    }

    /**
     * 执行
     *
     * @param mRunnable mRunnable
     * @param mHandle   处理异常
     * @return Disposable
     */
    public static Disposable submit(@NonNull final Runnable mRunnable, @NonNull final Consumer<Throwable> mHandle) {
        // Every overload without a scheduler passes Schedulers.computation(), so changing the default means
        // changing each of them.
        return submit(Schedulers.computation(), mRunnable, mHandle);
    }

    /**
     * 执行
     *
     * @param mScheduler mScheduler
     * @param mRunnable  mRunnable
     * @return Disposable
     */
    public static Disposable submit(@NonNull final Scheduler mScheduler, @NonNull final Runnable mRunnable) {
        // The default handler only logs under "pool error". Callers that need recovery must pass
        // their own handler.
        return submit(mScheduler, mRunnable, mThrowable -> {
            LogUtils.loge("pool error", mThrowable);
        });
    }

    /**
     * 执行
     *
     * @param mRunnable mRunnable
     * @return Disposable
     */
    public static Disposable submit(@NonNull final Runnable mRunnable) {
        return submit(Schedulers.computation(), mRunnable);
    }

    /**
     * 延迟执行
     *
     * @param mScheduler mScheduler
     * @param mRunnable  mRunnable
     * @param mDelay     延迟，毫秒
     * @param mHandle    处理异常
     * @return Disposable
     */
    public static Disposable submit(@NonNull final Scheduler mScheduler, @NonNull final Runnable mRunnable, long mDelay, @NonNull final Consumer<Throwable> mHandle) {
        // The delay is in milliseconds. The wrapping is the same catch-and-drop as in the
        // immediate form.
        return mScheduler.scheduleDirect(() -> {
            try {
                mRunnable.run();
            } catch (Throwable mThrowable) {
                try {
                    mHandle.accept(mThrowable);
                } catch (Throwable mE) {
                    // no op;
                }
            }
        }, mDelay, TimeUnit.MILLISECONDS);
    }

    /**
     * 延迟执行
     *
     * @param mRunnable mRunnable
     * @param mDelay    延迟，毫秒
     * @param mHandle   处理异常
     * @return Disposable
     */
    public static Disposable submit(@NonNull final Runnable mRunnable, long mDelay, @NonNull final Consumer<Throwable> mHandle) {
        return submit(Schedulers.computation(), mRunnable, mDelay, mHandle);
    }

    /**
     * 延迟执行
     *
     * @param mScheduler mScheduler
     * @param mRunnable  mRunnable
     * @param mDelay     延迟 毫秒
     * @return Disposable
     */
    public static Disposable submit(@NonNull final Scheduler mScheduler, @NonNull final Runnable mRunnable, long mDelay) {
        return submit(mScheduler, mRunnable, mDelay, mThrowable -> {
            LogUtils.loge("pool error", mThrowable);
        });
    }

    /**
     * 延迟执行
     *
     * @param mRunnable runnable
     * @param mDelay    延迟 毫秒
     * @return Disposable
     */
    public static Disposable submit(@NonNull final Runnable mRunnable, long mDelay) {
        return submit(Schedulers.computation(), mRunnable, mDelay);
    }

    /**
     * 循环执行
     *
     * @param mScheduler    mScheduler
     * @param mRunnable     mRunnable
     * @param mInitialDelay 首次延迟，毫秒
     * @param mPeriod       循环间隔，毫秒
     * @param mHandle       处理异常
     * @return Disposable
     */
    public static Disposable submit(@NonNull final Scheduler mScheduler, @NonNull final Runnable mRunnable, long mInitialDelay, long mPeriod, @NonNull final Consumer<Throwable> mHandle) {
        // Every throwable is caught inside each run, so a failing run never leaves the task and
        // cannot end the repetition from inside. Each failure reaches mHandle. Both delay and
        // period are in milliseconds.
        return mScheduler.schedulePeriodicallyDirect(() -> {
            try {
                mRunnable.run();
            } catch (Throwable mThrowable) {
                try {
                    mHandle.accept(mThrowable);
                } catch (Throwable mE) {
                    // no op;
                }
            }
        }, mInitialDelay, mPeriod, TimeUnit.MILLISECONDS);
    }

    /**
     * 循环执行
     *
     * @param mRunnable     runnable
     * @param mInitialDelay 首次延迟，毫秒
     * @param mPeriod       循环间隔，毫秒
     * @param mHandle       处理异常
     * @return Disposable
     */
    public static Disposable submit(@NonNull final Runnable mRunnable, long mInitialDelay, long mPeriod, @NonNull final Consumer<Throwable> mHandle) {
        return submit(Schedulers.computation(), mRunnable, mInitialDelay, mPeriod, mHandle);
    }

    /**
     * 循环执行
     *
     * @param mScheduler    mScheduler
     * @param mRunnable     mRunnable
     * @param mInitialDelay 首次延迟，毫秒
     * @param mPeriod       循环间隔，毫秒
     * @return Disposable
     */
    public static Disposable submit(@NonNull final Scheduler mScheduler, @NonNull final Runnable mRunnable, long mInitialDelay, long mPeriod) {
        // The same logging-only default as the one-shot forms, applied to every periodic run.
        return submit(mScheduler, mRunnable, mInitialDelay, mPeriod, mThrowable -> {
            LogUtils.loge("pool error", mThrowable);
        });
    }

    /**
     * 循环执行
     *
     * @param mRunnable     runnable
     * @param mInitialDelay 首次延迟，毫秒
     * @param mPeriod       循环间隔，毫秒
     * @return Disposable
     */
    public static Disposable submit(@NonNull final Runnable mRunnable, long mInitialDelay, long mPeriod) {
        return submit(Schedulers.computation(), mRunnable, mInitialDelay, mPeriod);
    }
}
