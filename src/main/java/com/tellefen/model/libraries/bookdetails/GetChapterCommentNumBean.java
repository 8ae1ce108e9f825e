/*
 * Pairs a paragraph index with its comment total; both default to 0.
 */
package com.tellefen.model.libraries.bookdetails;

public class GetChapterCommentNumBean {

    public int totalNum;
    public int paragraphIndex;
}
