/*
 * Plain holder for one chapter: its index, book ID and title, content ID, link, chapter title, and
 * the start and end positions of its data.
 */
package com.selnerex.panda.ui.readercore.page;

public class TxtChapter {

    public int chapterIndex;

    public String bookId;
    public String bookTitle;
    /**
     * Public field with no accessor, unlike bookId, link and title.
     */
    public String content_id;


    public String link;


    public String title;

    /**
     * 章节数据开始的位置
     */
    public long start;

    /**
     * 章节数据结束的位置
     */
    public long end;

    public String getBookId() {
        return bookId;
    }

    public long getEnd() {
        return end;
    }

    public String getLink() {
        return link;
    }

    public long getStart() {

        return start;
    }

    public String getTitle() {
        return title;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Only title, start and end are printed; the IDs, link and index are left out.
        return "TxtChapter{" +
                "title='" + title + '\'' +
                ", start=" + start +
                ", end=" + end +
                '}';
    }
}
