/*
 * Lists a book's saved bookmarks and lets the user delete or open one. initData reads bookId and
 * catalogFrom from the arguments, loads the bookmarks from SettingManager and builds the adapter
 * on that list. A delete removes the item from bookMarks, saves the shorter list and redraws. A
 * tap starts ReaderBookActivity at the bookmark's chapter when catalogFrom is BookDetailsActivity;
 * otherwise it asks the host, which onAttach requires to be a ReaderCatalogView, to jump to the
 * bookmark. When the reader hosts this list, it reloads the bookmarks each time it becomes
 * visible.
 */
package com.selnerex.panda.ui.libraries.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellefen.common.utils.manager.SettingManager;
import com.tellefen.model.common.BookMark;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseFragment;
import com.selnerex.panda.ui.libraries.adapter.CatalogBookMarkAdapter;
import com.selnerex.panda.ui.readercore.ReaderBookActivity;
import com.selnerex.panda.view.HomeContract;

import java.util.List;
import java.util.Map;

public class CatalogBookmarkFragment extends BaseFragment {
    private HomeContract.ReaderCatalogView mView;
    private String bookId, catalogFrom;
    @BindView(R.id.recyclerView_catalogBookMarkList)
    public RecyclerView recyclerView_catalogBookMarkList;
    private CatalogBookMarkAdapter catalogBookMarkAdapter;
    private List<BookMark> bookMarks;

    @Override
    public int getLayoutId() {
        return R.layout.catalog_book_mark_fragment;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The arguments must carry "bookId" and "catalogFrom"; if getArguments() returns null,
        // this line throws.
        bookId = getArguments().getString("bookId");
        catalogFrom = getArguments().getString("catalogFrom");
        bookMarks = SettingManager.Companion.getInstance().getBookMarks(bookId);

        LinearLayoutManager layoutManagerVip = new LinearLayoutManager(mContext);
        layoutManagerVip.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_catalogBookMarkList.setLayoutManager(layoutManagerVip);

        catalogBookMarkAdapter = new CatalogBookMarkAdapter( R.layout.catalog_book_mark_item,bookMarks,bookId);
        recyclerView_catalogBookMarkList.setAdapter(catalogBookMarkAdapter);

        // Registering the delete icon sends its taps to the child-click listener below, not to the
        // item-click listener.
        catalogBookMarkAdapter.addChildClickViewIds(R.id.imageView_bookCatalogMarkDelete);
        catalogBookMarkAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (bookMarks != null && bookMarks.size() > 0) {
                // Ignores a position that is no longer inside the list, such as one captured
                // before the list shrank.
                if (position < bookMarks.size()) {
                    bookMarks.remove(position);
                    // Saves the shortened list before redrawing, so the deletion persists in
                    // storage.
                    SettingManager.Companion.getInstance().updateBookMark(bookId,bookMarks);
                    catalogBookMarkAdapter.notifyDataSetChanged();
                }
            }
        }));

        catalogBookMarkAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (bookMarks != null && bookMarks.size() > 0) {
                // Only a catalog opened from BookDetailsActivity starts the reader. Any other
                // source hands the bookmark to the host through mView.
                if (!TextUtils.isEmpty(catalogFrom) && catalogFrom.equals("BookDetailsActivity")) {
                    Intent intent = new Intent(mContext, ReaderBookActivity.class);
                    intent.putExtra("book_id", bookId);
                    intent.putExtra("book_title", "");
                    intent.putExtra("from_type", "CatalogFragment");
                    // The bookmark's chapter goes out as the "order" string, which the reader
                    // opens; the int content_id is not read by the reader's getStringExtra.
                    intent.putExtra("content_id", bookMarks.get(position).chapter);
                    intent.putExtra("order", bookMarks.get(position).chapter+"");
                    intent.putExtra("auto_ai_listen", "");
                    // The next putExtra uses the same key and replaces this value, so the reader
                    // receives "false".
                    intent.putExtra("auto_read_book", "no");
                    intent.putExtra("auto_read_book", "false");
                    getActivity().startActivity(intent);
                }else {
                    // mView is null after onDetach, so a tap that arrives then does nothing.
                    if (mView != null)
                        mView.skipToMark(bookMarks.get(position));
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any host that does not implement ReaderCatalogView fails as soon as the fragment
        // attaches.
        if (context instanceof HomeContract.ReaderCatalogView) {
            mView = (HomeContract.ReaderCatalogView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map params) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the reader-hosted list reloads. The adapter null check skips calls that happen
        // before initData has built the adapter.
        if (!TextUtils.isEmpty(catalogFrom) && catalogFrom.equals("ReaderBookActivity")) {
            if (this.getUserVisibleHint()
                    && null != catalogBookMarkAdapter) {
                // bookMarks is reassigned before setNewData, so the delete and tap handlers index
                // the same list that is handed to the adapter.
                bookMarks = SettingManager.Companion.getInstance().getBookMarks(bookId);
                catalogBookMarkAdapter.setNewData(bookMarks);
                catalogBookMarkAdapter.notifyDataSetChanged();
            }
        }
    }
}
