/*
 * Extends BaseBean and declares code, message and total beside source, a paged MainListDataBean of
 * MainRewardDialogBean items.
 */
package com.tellefen.model.libraries.bookdetails;

import com.tellefen.model.basebean.BaseBean;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.home.MainRewardDialogBean;

public class GetAllGiveRewardBean extends BaseBean {
    public MainListDataBean<MainRewardDialogBean> source;
    public int code;
    public String message;
    public int total;
}
