/*
 * Keeps five process-wide red-dot flags (sign-in, task, version, feedback and gain) in a single
 * shared instance. Each refresh method sets one flag and posts a new RedPointEvent on the default
 * EventBus. Because the event copies all five flags when it is built, subscribers always receive
 * the full current state, not only the flag that changed. The flags are public fields, so writing
 * them directly posts nothing.
 */
package com.selnerex.panda.ui.readercore.utils;

import org.greenrobot.eventbus.EventBus;

public class RedPointCenter {

    /**
     * INSTANCE is created when this holder class is first loaded, which is the first getInstance
     * call; JVM class initialization runs that only once.
     */
    public static class SingleInstanceHolder {
        public static RedPointCenter INSTANCE = new RedPointCenter();

        private SingleInstanceHolder() {
        }
    }

    public static RedPointCenter getInstance() {
        return SingleInstanceHolder.INSTANCE;
    }


    public boolean hasSignRedPoint;//是否有签到红点
    public boolean hasTaskRedPoint;//是否有任务红点
    public boolean hasVersionRedPoint;//是否有版本更新红点
    public boolean hasFeedbackRedPoint;//是否有意见反馈红点
    public boolean hasGainRedPoint;//是否有兑换奖品红点

    public void refreshGainRedPoint(boolean result) {
        this.hasGainRedPoint = result;
        EventBus.getDefault().post(new RedPointEvent());
    }
    public void refreshTaskRedPoint(boolean result){
        this.hasTaskRedPoint = result;
        EventBus.getDefault().post(new RedPointEvent());
    }
    public void refreshSignRedPoint(boolean result){
        this.hasSignRedPoint = result;
        EventBus.getDefault().post(new RedPointEvent());
    }
    public void refreshVersionRedPoint(boolean result){
        this.hasVersionRedPoint = result;
        EventBus.getDefault().post(new RedPointEvent());
    }
    public void refreshFeedbackRedPoint(boolean result){
        this.hasFeedbackRedPoint = result;
        EventBus.getDefault().post(new RedPointEvent());
    }

    private RedPointCenter() {
    }

    public static class RedPointEvent {
        /**
         * These initializers read the singleton at the moment the event is constructed, so a
         * posted event keeps the flags as they were at posting. The feedback flag is exposed under
         * the name hasFeedBackRedPoint.
         */
        public boolean hasSignRedPoint = RedPointCenter.getInstance().hasSignRedPoint;
        public boolean hasTaskRedPoint = RedPointCenter.getInstance().hasTaskRedPoint;
        public boolean hasVersionRedPoint = RedPointCenter.getInstance().hasVersionRedPoint;
        public boolean hasFeedBackRedPoint = RedPointCenter.getInstance().hasFeedbackRedPoint;
        public boolean hasGainRedPoint = RedPointCenter.getInstance().hasGainRedPoint;
    }
}
