/*
 * Holds five string fields: id, send_num, user_id, last_send_time and book_id.
 */
package com.selnerex.panda.ui.readercore.basemvp.bean;

public class ShakeBean {
    public String id;
    public String send_num;
    public String user_id;
    public String last_send_time;
    public String book_id;
}
