/*
 * Shows a book's full chapter list with the current chapter highlighted, and lets the user reverse
 * the order, jump to the top, or open a chapter. initData reads the arguments, saved progress and
 * saved order, then requests the list. onSuccessful indexes the chapters by sort, saves the count,
 * rebuilds CatalogAdapter and scrolls to the current chapter. A tap starts ReaderBookActivity when
 * catalogFrom is BookDetailsActivity and otherwise calls the host's skipToChapter. The fragment is
 * registered on EventBus from onCreate to onDestroy and applies purchase events that mark chapters
 * bought or free.
 */
package com.selnerex.panda.ui.libraries.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.libraries.BookNestHttpClient;
import com.tellefen.common.utils.manager.SettingManager;
import com.tellefen.model.common.BookRecordBean;
import com.tellefen.model.libraries.bookdetails.ChapterByListSuccessBean;
import com.tellefen.model.reader.EventCatalogSubscription;
import com.selnerex.config.tool.manager.MMKVDefaultManager;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseFragment;
import com.selnerex.panda.ui.libraries.adapter.CatalogAdapter;
import com.selnerex.panda.ui.readercore.ReaderBookActivity;
import com.selnerex.panda.view.HomeContract;

import org.greenrobot.eventbus.Subscribe;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class CatalogFragment extends BaseFragment {
    /**
     * The list shown by the adapter. The sort button reverses it in place, and the adapter holds
     * this same object.
     */
    private List<ChapterByListSuccessBean> chapterByListSuccessBeans;
    /**
     * Chapters keyed by sort, so purchase events find a chapter by number whatever the list order.
     * A duplicate sort keeps the last chapter put.
     */
    private Map<Integer, ChapterByListSuccessBean> chaptersMap;
    @BindView(R.id.recyclerView_catalogList)
    public RecyclerView recyclerViewCatalogList;
    @BindView(R.id.iv_sortChapter)
    public ImageView iv_sortChapter;
    /**
     * Read from and saved to per-book storage, and sent with every chapter-list request.
     */
    private int orderBy = 0;  // 0 正序 1 逆序
    @BindView(R.id.textView_totalChapter)
    public TextView textView_totalChapter;
    @BindView(R.id.imageView_catalogBackTop)
    public ImageView imageViewCatalogBackTop;
    private CatalogAdapter catalogFragmentAdapter;
    private HomeContract.ReaderCatalogView mView;
    private String bookId;
    /**
     * Saved reading progress; its chapter number sets the scroll target.
     */
    private BookRecordBean bookRecordBean;
    private String catalogFrom;

    @Override
    public int getLayoutId() {
        return R.layout.catalog_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        bookId = getArguments().getString("bookId");
        bookRecordBean = SettingManager.Companion.getInstance().getCurReadProgress(bookId);
        catalogFrom = getArguments().getString("catalogFrom");
        orderBy = SettingManager.Companion.getInstance().getReadOrderByMMKV(bookId);

        recyclerViewCatalogList.setLayoutManager(new LinearLayoutManager(mContext));
        // getCapterList is the request code onSuccessful handles.
        BookNestHttpClient.getInstance().chapterByList(mContext, listCompositeDisposable, this, bookId, orderBy, Environment.getCapterList);
    }

    private void initAdapter() {
        // The first call builds and attaches the adapter. Later calls only re-read progress and
        // redraw, which is enough after an in-place reverse because the adapter shares the list.
        if (catalogFragmentAdapter == null) {
            catalogFragmentAdapter = new CatalogAdapter(getContext(), chapterByListSuccessBeans, bookId);
            catalogFragmentAdapter.setOnItemClickListener(currentPosition -> {
                if (null == chapterByListSuccessBeans || chapterByListSuccessBeans.size() == 0) {
                    return;
                }
                if (!TextUtils.isEmpty(catalogFrom) && "BookDetailsActivity".equals(catalogFrom)) {
                    Intent intent = new Intent(mContext, ReaderBookActivity.class);
                    intent.putExtra("book_id", bookId);
                    intent.putExtra("book_title", "");
                    intent.putExtra("from_type", "CatalogFragment");
                    // The reader receives the chapter's contentId and, as the "order" string, its
                    // sort.
                    intent.putExtra("content_id", chapterByListSuccessBeans.get(currentPosition).contentId);
                    intent.putExtra("order", "" + chapterByListSuccessBeans.get(currentPosition).sort);
                    intent.putExtra("auto_ai_listen", "");
                    intent.putExtra("auto_read_book", "no");
                    // This replaces the previous "auto_read_book" value, so the reader receives
                    // "false".
                    intent.putExtra("auto_read_book", "false");
                    getActivity().startActivity(intent);
                    // Closes the catalog's host activity once the reader has been started.
                    getActivity().finish();
                } else {
                    if (mView != null) {
                        // Marks the tapped row as current before the host jumps to it.
                        catalogFragmentAdapter.currentPosition = currentPosition;
                        // From here on, progress lookups and requests use the tapped chapter's own
                        // bookId.
                        bookId = chapterByListSuccessBeans.get(currentPosition).bookId;
                        mView.skipToChapter(chapterByListSuccessBeans.get(currentPosition).sort, chapterByListSuccessBeans.get(currentPosition).contentId);
                    }
                }
            });
            recyclerViewCatalogList.setAdapter(catalogFragmentAdapter);
        } else {
            catalogFragmentAdapter.notifyChapter(bookId);
        }
    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map params) {
        // Responses carrying any other request code are ignored.
        if (requestCode == Environment.getCapterList) {
            chapterByListSuccessBeans = (List<ChapterByListSuccessBean>) data;
            // A null or empty response leaves the map, the stored count and the adapter unchanged.
            if (null != chapterByListSuccessBeans && chapterByListSuccessBeans.size() != 0) {
                chaptersMap = new HashMap<>();
                for (ChapterByListSuccessBean chapter : chapterByListSuccessBeans) {
                    chaptersMap.put(chapter.sort, chapter);
                }
                int allChapterCount = chapterByListSuccessBeans.size();
                // Writes the count only when it differs from the stored count.
                if (allChapterCount != SettingManager.Companion.getInstance().getChapterCount(bookId) && allChapterCount != 0) {
                    MMKVDefaultManager.getInstance().saveChapterCount(bookId, allChapterCount);
                }
                textView_totalChapter.setText(getString(R.string.altogether_text) + chapterByListSuccessBeans.size() + getString(R.string.main_unit_chapter));
                // A new list object arrives with each response, so the adapter is rebuilt on it.
                catalogFragmentAdapter = null;
                initAdapter();
            }
            // Maps the saved chapter to a row. With 100 chapters and chapter 5, ascending order
            // gives 5 - 1 = 4 and descending gives 100 - 5 = 95.
            int position;
            if (orderBy == 0) {
                position = bookRecordBean.getChapter() - 1;
            } else {
                position = chapterByListSuccessBeans.size() - bookRecordBean.getChapter();
            }
            // Clamps the row to the list: chapter 0 in ascending order gives -1, which becomes 0.
            // Chapter 150 gives 149 ascending, which becomes 99, or -50 descending, which becomes
            // 0.
            if (position < 0) {
                position = 0;
            }
            if (position > chapterByListSuccessBeans.size() - 1) {
                position = chapterByListSuccessBeans.size() - 1;
            }
            recyclerViewCatalogList.scrollToPosition(position);
        }
    }

    @Override
    public void onFail(String msg, int requestCode, Map params) {
        super.onFail(msg, requestCode, params);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeContract.ReaderCatalogView) {
            mView = (HomeContract.ReaderCatalogView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick({R.id.imageView_catalogBackTop, R.id.iv_sortChapter})
    public void onClick(final View view) {
        // Both ids are wired to this method through @OnClick.
        switch (view.getId()) {
            case R.id.imageView_catalogBackTop:
                recyclerViewCatalogList.scrollToPosition(0);
                break;
            case R.id.iv_sortChapter:
                if (null == chapterByListSuccessBeans || chapterByListSuccessBeans.size() == 0) {
                    return;
                }
                // Reversing in place reorders what the adapter shows, and initAdapter then redraws
                // it. chaptersMap is unaffected because it is keyed by sort.
                Collections.reverse(chapterByListSuccessBeans);
                initAdapter();
                if (orderBy == 0) {
                    orderBy = 1;
                    iv_sortChapter.setImageResource(R.drawable.reverse_order_ic);
                } else {
                    orderBy = 0;
                    iv_sortChapter.setImageResource(R.drawable.positive_sequence_ic);
                }
                // Saved so that initData and the reader-visible refresh read the new order back.
                SettingManager.Companion.getInstance().saveReadOrderByMMKV(bookId, orderBy);
                recyclerViewCatalogList.scrollToPosition(0);
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events are delivered only between the two calls.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(EventCatalogSubscription eventCatalogSubscription) {
        // Applies events only after the list has loaded and only when ReaderBookActivity hosts the
        // fragment.
        if (null != catalogFragmentAdapter && null != chapterByListSuccessBeans
                && !chapterByListSuccessBeans.isEmpty() && getActivity() instanceof ReaderBookActivity) {
            int type = eventCatalogSubscription.type;//1 单章订阅已订阅置为已订阅  2 全部订阅已订阅置为已订阅
            if (type == 1 && null != chaptersMap) {
                //本地先改VIP
                ChapterByListSuccessBean chapterByListSuccessBeanRefresh = chaptersMap.get(eventCatalogSubscription.chapterIndex);
                // A chapterIndex that has no entry in the map is ignored.
                if (null != chapterByListSuccessBeanRefresh) {
                    chapterByListSuccessBeanRefresh.isBuy = 1;
                    catalogFragmentAdapter.notifyDataSetChanged();
                }
            } else if (type == 2) {
                //全部改VIP
                for (int i = 0; i < chapterByListSuccessBeans.size(); i++) {
                    chapterByListSuccessBeans.get(i).isBuy = 1;
                }
                catalogFragmentAdapter.notifyDataSetChanged();
            } else {
                //章节订阅全刷
                for (int i = 0; i < chapterByListSuccessBeans.size(); i++) {
                    chapterByListSuccessBeans.get(i).isFree = 1;
                }
                // Every type other than 1 and 2 marks all chapters free and redraws.
                catalogFragmentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (null != chaptersMap) {
            chaptersMap.clear();
        }
    }

    /**
     * Requests the list again; its response rebuilds the adapter and scrolls through onSuccessful.
     */
    public void notifyAdapter() {
        BookNestHttpClient.getInstance().chapterByList(mContext, listCompositeDisposable, this, bookId, orderBy, Environment.getCapterList);
        // Redraws the existing rows with the newly saved progress before the response arrives.
        // This throws if the list has never loaded, because the adapter is still null.
        catalogFragmentAdapter.notifyChapter(bookId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a catalog hosted by the reader refreshes when it becomes visible.
        if (!TextUtils.isEmpty(catalogFrom) && catalogFrom.equals("ReaderBookActivity")) {
            if (this.getUserVisibleHint()
                    && null != catalogFragmentAdapter && !TextUtils.isEmpty(bookId)) {
                // Reloads progress and order so the scroll below uses the latest saved chapter.
                bookRecordBean = SettingManager.Companion.getInstance().getCurReadProgress(bookId);
                orderBy = SettingManager.Companion.getInstance().getReadOrderByMMKV(bookId);
                catalogFragmentAdapter.notifyChapter(bookId);
            }
            recyclerViewCatalogList.scrollToPosition(0);
            if (chapterByListSuccessBeans != null) {
                // Uses the same mapping and clamping as onSuccessful: with 100 chapters and
                // chapter 5, the row is 4 ascending or 95 descending.
                int position;
                if (orderBy == 0) {
                    position = bookRecordBean.getChapter() - 1;
                } else {
                    position = chapterByListSuccessBeans.size() - bookRecordBean.getChapter();
                }
                if (position < 0) {
                    position = 0;
                }
                if (position > chapterByListSuccessBeans.size() - 1) {
                    position = chapterByListSuccessBeans.size() - 1;
                }
                recyclerViewCatalogList.scrollToPosition(position);
            }
        }
    }
}
