/*
 * Request bean for adding a comment: it extends BaseRequestParams and carries the book, dynamic,
 * paragraph and parent-comment ids with the comment text. The private fields are filled through
 * setters. Nothing in the class checks or fills in any value.
 */
package com.tellefen.common.network.dynamic.request;

import com.selnerex.config.base.BaseRequestParams;

public class DynamicAddCommentBodyRequest extends BaseRequestParams {


    /**
     * Public field with no accessors. Because it is a boxed Integer it stays null unless assigned,
     * unlike the int fields, which start at 0.
     */
    public Integer isPithy;

    private String bookId;
    /**
     * The accessors for this field are spelled getCommment_type and setCommment_type, with three
     * m's. Callers must use that spelling, since the names differ from the field.
     */
    private int commentType;
    private String content;
    private String dynamicId;
    private String paragraph;
    /**
     * An int that defaults to 0 when it is never set, so an unset index cannot be told apart from
     * index 0.
     */
    private int paragraph_index;
    /**
     * Stays null unless set. It is kept apart from dynamicId, which identifies the dynamic being
     * commented on.
     */
    private String parent_id;

    public String getBookId() {
        return bookId;
    }

    public int getCommment_type() {
        return commentType;
    }

    public String getContent() {
        return content;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public String getParagraph() {
        return paragraph;
    }

    public int getParagraph_index() {
        return paragraph_index;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCommment_type(int commment_type) {
        this.commentType = commment_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public void setParagraph_index(int paragraph_index) {
        this.paragraph_index = paragraph_index;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
