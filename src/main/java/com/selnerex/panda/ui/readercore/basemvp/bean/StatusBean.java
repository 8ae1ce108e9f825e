/*
 * Status of a response: code zero passes, otherwise BaseResult throws.
 */
package com.selnerex.panda.ui.readercore.basemvp.bean;

import java.util.List;

public class StatusBean {
    public int code;
    public String msg;
    public List<String> source;
}
