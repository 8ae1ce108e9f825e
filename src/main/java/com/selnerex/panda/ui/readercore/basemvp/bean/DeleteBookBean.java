/*
 * Wraps a list of book id strings under book_ids.
 */
package com.selnerex.panda.ui.readercore.basemvp.bean;

import java.util.List;

public class DeleteBookBean {
    public List<String> book_ids;
}
