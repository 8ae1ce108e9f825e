/*
 * Holds six String fields describing a book and its author; the single constructor sets them
 * together, and getters and setters read or replace them afterwards.
 */
package com.tellefen.model.reader;

public class UploadAiBook {

    private String book_id;//书id
    private String book_name;// 书名
    /**
     * site and category_id are Strings here, whereas other classes in this package keep site and
     * category ids as ints.
     */
    private String site;//站点
    private String category_id;//分类id
    private String author_name;//作者用户名
    private String author_id;//作者id

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance starts
     * from six values. All six parameters are Strings, so passing them out of order compiles
     * without error and swaps the fields. Null arguments are stored as given.
     */
    public UploadAiBook(String book_id, String book_name, String site, String category_id, String author_name, String author_id) {
        this.book_id = book_id;
        this.book_name = book_name;
        this.site = site;
        this.category_id = category_id;
        this.author_name = author_name;
        this.author_id = author_id;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getSite() {
        return site;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setSite(String site) {
        this.site = site;
    }
}
