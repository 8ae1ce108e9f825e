/*
 * Shows one bookshelf recommendation: a cover image, a title and a recommendation text taken from
 * a bean passed through the fragment arguments. newInstance stores the bean in the arguments,
 * initView reads it back and fills the views, and a tap on the cover opens the reader for that
 * book.
 */
package com.selnerex.panda.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tellefen.model.user.UserBookShelfTopBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseFragment;
import com.selnerex.panda.ui.readercore.ReaderBookActivity;

import java.util.Map;

public class UserBookShelfTopFragment extends BaseFragment {

    //    单例
    private static UserBookShelfTopFragment fragment;

    @BindView(R.id.imageView_bookPic)
    public ShapeableImageView imageViewBookPic;
    @BindView(R.id.textView_bookTitle)
    public TextView textViewBookTitle;
    @BindView(R.id.textView_bookDes)
    public TextView textViewBookDes;

    private UserBookShelfTopBean mListBean;

    public static UserBookShelfTopFragment newInstance(UserBookShelfTopBean listBean) {
        // Each call replaces the static reference, so only the latest instance is held there.
        fragment = new UserBookShelfTopFragment();
        Bundle args = new Bundle();
        args.putSerializable("listBean", listBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_book_shelf_top_fragment;
    }

    @Override
    public void initView() {
        // initView needs arguments set through newInstance; without them mListBean stays null when
        // the lines below read it.
        if (getArguments() != null) {
            mListBean = (UserBookShelfTopBean) getArguments().getSerializable("listBean");
        }

        // An empty cover URL skips loading and leaves the image view as the layout defines it.
        if (!TextUtils.isEmpty(mListBean.getAppBook().getCoverUrl())) {
            // Glide.with(fragment) ties the image request to this fragment's lifecycle, so the
            // load stops when the fragment goes away.
            Glide.with(UserBookShelfTopFragment.this).load(mListBean.getAppBook().getCoverUrl()).into(imageViewBookPic);
        }
        textViewBookTitle.setText(mListBean.getAppBook().getBookTitle());
        textViewBookDes.setText(mListBean.getRecommendation());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment != null) {
            fragment = null;
        }
    }

    @OnClick(R.id.imageView_bookPic)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, ReaderBookActivity.class);
        // The numeric book id is sent as a String extra, for example 42 becomes "42".
        intent.putExtra("book_id", mListBean.getBookId() + "");
        intent.putExtra("position", 3);
        startActivity(intent);
    }

    /**
     * The fragment issues no requests, so results are ignored.
     */
    @Override
    public void onSuccessful(Object data, int requestCode, Map map) {
    }
}
