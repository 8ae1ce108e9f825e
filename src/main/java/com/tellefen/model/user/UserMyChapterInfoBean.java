/*
 * Serializable chapter record: ids, title, content text, volume, type, free flag, sort order,
 * state and word count, all public.
 */
package com.tellefen.model.user;

import java.io.Serializable;

public class UserMyChapterInfoBean implements Serializable {

    /**
     * bookId : 6
     * content : 没想到，没想到
     * contentId : 1666882204195921
     * contentType : 1
     * covertImage :
     * imageSort : 0
     * isFree : 0
     * sort : 0
     * state : 6
     * uploadDemand : 0
     * wordsCount : 8
     */

    public int bookId;
    public String content;
    /**
     * A long, since content ids such as the sample's sixteen-digit value exceed the int range.
     */
    public long contentId;
    public int contentType;
    public int isFree;
    public int sort;
    public int state;
    public String title;
    public String volumeTitle;
    public int volumeId;
    public int wordsCount;


}
