package com.selnerex.panda.ui.readercore.utils;

import androidx.annotation.NonNull;

import com.selnerex.config.tool.LogUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 主线程池
 */
public final class MainPool {
    /**
     * Only static submit overloads; no instances.
     */
    private MainPool() {
    }

    /**
     * 提交到指定调度器执行
     *
     * @param runnable  a {@link java.lang.Runnable} object.
     * @param innerCall 异常处理
     * @return a {@link Disposable} object.
     */
    @SuppressWarnings("WeakerAccess")
    public static Disposable submit(@NonNull Scheduler scheduler, @NonNull final Runnable runnable, final @NonNull Consumer<Throwable> innerCall) {
        // An Exception from the runnable goes to innerCall. An Exception thrown by innerCall is
        // dropped, so neither leaves the task body. Errors are not caught.
        return scheduler.scheduleDirect(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                try {
                    innerCall.accept(e);
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * 在显示线程中执行
     *
     * @param runnable  runnable
     * @param innerCall 捕获处理
     * @return 订阅管理
     */
    @SuppressWarnings("WeakerAccess")
    public static Disposable submit(@NonNull final Runnable runnable, final @NonNull Consumer<Throwable> innerCall) {
        // Shares the exception routing of the scheduler overload.
        return submit(AndroidSchedulers.mainThread(), runnable, innerCall);
    }

    /**
     * 使用默认的异常捕获和处理在指定调度器运行
     *
     * @param runnable a {@link java.lang.Runnable} object.
     * @return a {@link Disposable} object.
     */
    @SuppressWarnings("unused")
    public static Disposable submit(@NonNull Scheduler scheduler, @NonNull final Runnable runnable) {
        // The default handler only logs under the tag "pool error".
        return submit(scheduler, runnable, e -> LogUtils.loge("pool error", e));
    }

    /**
     * 默认的异常捕获和处理
     *
     * @param runnable runnable
     */
    @SuppressWarnings("SameParameterValue")
    public static Disposable submit(@NonNull final Runnable runnable) {
        return submit(AndroidSchedulers.mainThread(), runnable);
    }

    /**
     * 延迟
     */
    @SuppressWarnings("unused")
    public static Disposable submit(@NonNull Scheduler scheduler, @NonNull final Runnable runnable, long delay, final @NonNull Consumer<Throwable> innerCall) {
        // delay is in milliseconds. The exception routing is the same as the immediate overload.
        return scheduler.scheduleDirect(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                try {
                    innerCall.accept(e);
                } catch (Exception ignored) {
                }
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * 在显示线程中延迟执行
     *
     * @param runnable  a {@link java.lang.Runnable} object.
     * @param delay     a long.
     * @param innerCall a {@link Consumer} object.
     * @return a {@link Disposable} object.
     */
    @SuppressWarnings("WeakerAccess")
    public static Disposable submit(@NonNull final Runnable runnable, long delay, final @NonNull Consumer<Throwable> innerCall) {
        return submit(AndroidSchedulers.mainThread(), runnable, delay, innerCall);
    }

    /**
     * 默认的异常捕获和处理
     *
     * @param runnable a {@link java.lang.Runnable} object.
     * @param delay    a long.
     * @return a {@link Disposable} object.
     */
    @SuppressWarnings("unused")
    public static Disposable submit(@NonNull Scheduler scheduler, @NonNull final Runnable runnable, long delay) {
        return submit(scheduler, runnable, delay, e -> LogUtils.loge("pool error", e));
    }

    /**
     * 默认的异常捕获和处理
     *
     * @param runnable a {@link java.lang.Runnable} object.
     * @param delay    a long.
     * @return a {@link Disposable} object.
     */
    @SuppressWarnings("unused")
    public static Disposable submit(@NonNull final Runnable runnable, long delay) {
        return submit(AndroidSchedulers.mainThread(), runnable, delay);
    }

    /**
     * 提交的定时任务
     *
     * @param runnable    a {@link java.lang.Runnable} object.
     * @param delay       a long.
     * @param period      a long.
     * @param onException a {@link Consumer} object.
     * @return a {@link Disposable} object.
     */
    @SuppressWarnings("WeakerAccess")
    public static Disposable submit(@NonNull Scheduler scheduler, @NonNull final Runnable runnable, long delay, long period, final @NonNull Consumer<Throwable> onException) {
        // delay and period are both in milliseconds. Each run catches its own Exception, so a
        // failing run never throws out of the repeated body.
        return scheduler.schedulePeriodicallyDirect(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                try {
                    onException.accept(e);
                } catch (Exception ignored) {
                }
            }
        }, delay, period, TimeUnit.MILLISECONDS);
    }

    /**
     * 注意不能提交会阻塞的任务
     *
     * @param runnable    任务
     * @param delay       延迟 毫秒
     * @param period      间隔频率 毫秒
     * @param onException 异常处理
     * @return a {@link Disposable} object.
     */
    @SuppressWarnings("unused")
    public static Disposable submit(@NonNull final Runnable runnable, long delay, long period, final @NonNull Consumer<Throwable> onException) {
        return submit(AndroidSchedulers.mainThread(), runnable, delay, period, onException);
    }

    /**
     * 默认的异常捕获和处理的定时任务
     *
     * @param runnable a {@link java.lang.Runnable} object.
     * @param delay    a long.
     * @param period   a long.
     * @return a {@link Disposable} object.
     */
    @SuppressWarnings("unused")
    public static Disposable submit(@NonNull Scheduler scheduler, @NonNull final Runnable runnable, long delay, long period) {
        // Uses the same logging-only default handler as the other overloads.
        return submit(scheduler, runnable, delay, period, e -> LogUtils.loge("pool error", e));
    }

    /**
     * 在显示线程中执行的定时任务
     *
     * @param runnable a {@link java.lang.Runnable} object.
     * @param delay    a long.
     * @param period   a long.
     * @return a {@link Disposable} object.
     */
    @SuppressWarnings("unused")
    public static Disposable submit(@NonNull final Runnable runnable, long delay, long period) {
        return submit(AndroidSchedulers.mainThread(), runnable, delay, period);
    }
}
