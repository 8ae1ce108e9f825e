/*
 * Holds the data for adding a chapter: ordering, draft and review ids, upload and book state,
 * title, volume, word count and the body as plain text and as JSON, all in public fields with no
 * accessors.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

import java.io.Serializable;

public class UserAddChapterInfoRequest extends BaseRequestParams implements Serializable {

    public int type;

    public String isFree;
    public int sort;
    public String draftId;
    public String checkContentId;
    public String checkBookId;


    public int uploadStatus;
    public String contentType;
    /**
     * 总字数
     */
    public String wordsCount;
    public String title;
    /**
     * 卷名
     */
    public String volumeTitle;

    /**
     * 卷id
     */
    public String volumeId;

    public int bookState;

    public String contentJson;

    public String content;



}
