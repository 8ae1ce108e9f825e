/*
 * Pairs one book id with its book type, both held as strings.
 */
package com.selnerex.panda.ui.readercore.basemvp.bean;

public class DeleteBookItem {
    public String book_id;
    public String book_type;
}
