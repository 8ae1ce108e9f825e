package com.selnerex.panda.ui.readercore.basemvp.base;

import com.selnerex.panda.ui.readercore.basemvp.base.presenter.IMvpView;

/**
 * 类描述：BaseMvpView
 *
 */
public interface IGenrialMvpView<T> extends IMvpView {

    /**
     * Show content.
     *
     * @param data the data
     */
    void showContent(T data);

    /**
     * Show error.
     *
     * @param code the code
     * @param msg  the msg
     */
    void showError(int code, String msg);
}
