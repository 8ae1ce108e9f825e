/*
 * Serializable volume choice item: title, id, a chapter-presence flag and a selection flag, with
 * accessors for each.
 */
package com.tellefen.model.user;

import java.io.Serializable;

public class UserChooseSubsectionBean implements Serializable {


    /**
     * volumeTitle
     * 分列名称
     * volumeId
     * 分卷对应的id
     * isNullChapter
     * 分卷是否有章节的标识(0:为有;1:不为有)
     */

    private String volumeTitle;
    private int volumeId;
    /**
     * An unset value reads 0, which the flag's convention treats as having chapters.
     */
    private int isNullChapter;
    /**
     * Public field that also backs isCheck() and setCheck(); it defaults to false.
     */
    public boolean isCheck = false;


    public String getVolumeTitle() {
        return volumeTitle;
    }

    public void setVolumeTitle(String volumeTitle) {
        this.volumeTitle = volumeTitle;
    }

    public int getVolumeId() {
        return volumeId;
    }

    public void setVolumeId(int volumeId) {
        this.volumeId = volumeId;
    }

    public int getIsNullChapter() {
        return isNullChapter;
    }

    public void setIsNullChapter(int isNullChapter) {
        this.isNullChapter = isNullChapter;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
