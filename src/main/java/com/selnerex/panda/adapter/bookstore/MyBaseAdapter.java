/*
 * Binds BookStoreBookListBean items through the reader-core BaseQuickAdapter. Both constructors
 * only forward to the base class.
 */
package com.selnerex.panda.adapter.bookstore;

import android.content.Context;

import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.selnerex.panda.ui.readercore.base.BaseQuickAdapter;
import com.selnerex.panda.ui.readercore.base.BaseViewHolder;

import java.util.List;

public class MyBaseAdapter extends BaseQuickAdapter<BookStoreBookListBean, BaseViewHolder> {

    public MyBaseAdapter(Context context) {
        super(context);
    }

    public MyBaseAdapter(Context context, List<BookStoreBookListBean> data) {
        super(context, data);
    }

    @Override
    public int attachLayoutRes() {
        // Returns 0 as the layout resource, and convert below leaves every holder untouched, so
        // this class binds no row content itself.
        return 0;
    }

    @Override
    public void convert(BaseViewHolder holder, BookStoreBookListBean item, int position)
    {

    }
}
