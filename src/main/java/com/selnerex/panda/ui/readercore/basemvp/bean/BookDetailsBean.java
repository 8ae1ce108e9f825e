/*
 * Holds one book's detail data: its cp_info, last chapter, book info, and two BookInfo lists named
 * like_book and like_shudan.
 */
package com.selnerex.panda.ui.readercore.basemvp.bean;

import com.tellefen.model.libraries.BookInfo;
import com.tellefen.model.reader.CpEntity;
import com.selnerex.panda.ui.readercore.bean.ChapterBean;

import java.util.List;

public class BookDetailsBean {
    public CpEntity cp_info;
    public ChapterBean last_chapter_info;
    public BookInfo book_info;
    public List<BookInfo> like_book;
    public List<BookInfo> like_shudan;

}
