/*
 * Callback for an ad configuration request: it receives the list of position configs on success or
 * a message on failure.
 */
package com.selnerex.panda.ad.manager;

import com.selnerex.panda.ui.readercore.bean.ADConfigBean;

import java.util.List;

public interface AdConfigListener {

   void onResponse(List<ADConfigBean> bean);

   void onFail(String msg);
}
