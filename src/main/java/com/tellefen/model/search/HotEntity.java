package com.tellefen.model.search;

/**
 * One hot-search entry that carries only a title and a book id.
 */
public class HotEntity {


    /**
     * bookTitle : 系统和掌中丝雀的重生
     * bookId : 3DDFBFBF2482723082126
     */

    public String bookTitle;
    public String bookId;

}
