/*
 * Carries a bookId, a fromType and a sort value in private fields with plain getters and setters;
 * unset values read null and 0.
 */
package com.tellefen.model.reader;

public class TimbreSelectBean {

    private String bookId;
    private int fromType;
    private int sort;

    public String getBookId() {
        return bookId;
    }

    public int getFromType() {
        return fromType;
    }

    public int getSort() {
        return sort;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
