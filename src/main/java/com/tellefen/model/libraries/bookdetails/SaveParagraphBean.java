/*
 * Paragraph comment record with parent ids, counts and state. contentId, bookId, channelId and
 * userId are Strings, while id, parentId and firstParentId are ints.
 */
package com.tellefen.model.libraries.bookdetails;

public class SaveParagraphBean {

    public int commentType;
    public int isPithy;
    public String appVersion;
    public int id;
    public String contentId;
    public int paragraphIndex;
    public String channelId;
    public String content;
    public int firstParentId;
    public int totalLikeNum;
    public String bookId;
    public int totalCommentNum;
    public int state;
    public String userId;
    public String paragraph;
    public int parentId;
    public int firstParentUserId;

}
