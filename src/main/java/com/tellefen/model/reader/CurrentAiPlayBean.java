/*
 * Holds one paragraph's position, repeat count, text and two flags in private fields behind plain
 * getters and setters, with no logic; a new instance reads 0, null and false until set.
 */
package com.tellefen.model.reader;

/**
 * 当前正在播放第x个段落
 */
public class CurrentAiPlayBean {

    private int position;
    /**
     * repeatCount is stored as given, with no bound, increment or reset in this class.
     */
    private int repeatCount;
    private String content;
    private boolean currentPlay;
    private boolean isBuyTips;//是否充值提示

    public String getContent() {
        return content;
    }

    public int getPosition() {
        return position;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public boolean isBuyTips() {
        return isBuyTips;
    }

    public boolean isCurrentPlay() {
        return currentPlay;
    }

    public void setBuyTips(boolean buyTips) {
        isBuyTips = buyTips;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrentPlay(boolean currentPlay) {
        this.currentPlay = currentPlay;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }
}
