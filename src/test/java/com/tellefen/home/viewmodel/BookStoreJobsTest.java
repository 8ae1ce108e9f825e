package com.tellefen.home.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.api.book.BookApi;
import app.api.book.BookRepository;
import app.api.book.LocalDao;
import com.selnerex.config.base.BaseViewModel;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.config.tool.AppConfig;
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr;
import com.selnerex.config.tool.network.RetrofitClient;
import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.tellefen.model.home.MainListDataBean;
import stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Category-tab jobs (rankings, category filter, single category) and the book city's exclusive feed on BookRepository against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BookStoreJobsTest {
    private StubServer server;
    private BookRepository repository;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        server = StubServer.start(app.getString(com.selnerex.panda.R.string.data_key));
        System.setProperty("app.baseUrl", server.baseUrl());
        com.tencent.mmkv.MMKV.initialize(app);
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "b00d");
        ActivityMgr.INSTANCE.init(app, () -> false);
        AccountBean.INSTANCE.setAccountId("502");
        AccountBean.INSTANCE.setUserSite(1);
        BookApi api = RetrofitClient.INSTANCE
                .getRetrofit(RetrofitClient.okHttpClient, AppConfig.Companion.getENVIRONMENT().getBaseUrl())
                .create(BookApi.class);
        LocalDao dao = (LocalDao) Proxy.newProxyInstance(LocalDao.class.getClassLoader(), new Class<?>[]{LocalDao.class}, (p, m, a) -> null);
        repository = new BookRepository(api, dao, MmkvKeyValueMgr.INSTANCE);
    }

    @After
    public void tearDown() {
        System.clearProperty("app.baseUrl");
        server.stop();
    }

    @Test
    public void rankingTabsLoadAndTheFirstRankingListsBooks() {
        BookStoreRankingViewModel ranking = new BookStoreRankingViewModel(repository);
        Object[] result = {null};
        ranking.getBookStoreRankingTabList((error, data) -> {
            result[0] = error ? "error" : data;
            return kotlin.Unit.INSTANCE;
        });
        await(ranking, () -> result[0] != null);
        assertEquals(3, ranking.getTabList().size());
        assertEquals(201, ranking.getSelectedMId());
        assertFalse(((MainListDataBean<?>) result[0]).rows.isEmpty());
    }

    @Test
    public void categoryFilterListsTheChosenCategoryAndState() {
        BookStoreSortViewModel sort = new BookStoreSortViewModel(repository);
        int[] tab = {-1};
        sort.loadCategoryTabs(11, (error, data, index) -> {
            tab[0] = index;
            return kotlin.Unit.INSTANCE;
        });
        await(sort, () -> tab[0] >= 0);
        assertEquals(1, tab[0]);
        assertEquals(Arrays.asList("1001", "1005"), books(sort, s -> s.loadBookList(1, (e, d) -> done(s, d))));

        sort.getCanLoad().setValue(true); // as the screen does once a page has arrived
        sort.getFirstFilter().setValue(1);
        assertEquals(Arrays.asList("1001"), books(sort, s -> s.loadBookList(1, (e, d) -> done(s, d))));
    }

    @Test
    public void singleCategoryListShowsThatCategorysBooks() {
        BookStoreSortContentViewModel content = new BookStoreSortContentViewModel(repository);
        content.getGenderType().setValue(1);
        int[] tab = {-1};
        content.loadCategoryTabs(21, (error, data, index) -> {
            tab[0] = index;
            return kotlin.Unit.INSTANCE;
        });
        await(content, () -> tab[0] >= 0);
        assertEquals(21, content.getSelectedCategory().getValue().getCategoryId());
        assertEquals(Arrays.asList("1003", "1006"), books(content, c -> c.fetchBookList(1, (e, d) -> done(c, d))));
    }

    @Test
    public void exclusiveFeedListsBooksShowsTheFirstChapterAndShelvesABook() {
        HomeExclusiveViewModel feed = new HomeExclusiveViewModel(repository);
        Object[] page = {null};
        feed.getBookStoreExclusiveList(1, (error, data) -> {
            page[0] = error ? "error" : data;
            return kotlin.Unit.INSTANCE;
        });
        await(feed, () -> page[0] != null);
        BookStoreBookListBean first = (BookStoreBookListBean) ((MainListDataBean<?>) page[0]).rows.get(0);

        Object[] info = {null};
        feed.getReaderContentInfo(first.getBookId(), "1", (error, bean) -> {
            info[0] = error ? "error" : bean;
            return kotlin.Unit.INSTANCE;
        });
        await(feed, () -> info[0] != null);
        String contentId = ((com.tellefen.model.reader.ReaderContentInfoBean) info[0]).result.data.contentId;
        Object[] chapter = {null};
        feed.getChapterContent(first.getBookId(), contentId, (error, bean) -> {
            chapter[0] = error ? "error" : bean;
            return kotlin.Unit.INSTANCE;
        });
        await(feed, () -> chapter[0] != null);
        assertFalse(((com.tellefen.model.reader.ChapterContentBean) chapter[0]).getContent().isEmpty());

        Boolean[] added = {null};
        feed.addBookCase(first.getBookId(), (error, data) -> {
            added[0] = !error;
            return kotlin.Unit.INSTANCE;
        });
        await(feed, () -> added[0] != null);
        assertTrue(added[0]);
    }

    private static Object last;

    private static kotlin.Unit done(BaseViewModel vm, MainListDataBean<BookStoreBookListBean> data) {
        last = data == null ? "none" : data;
        return kotlin.Unit.INSTANCE;
    }

    /** Runs one book-list request of the view model and returns the ids it listed. */
    @SuppressWarnings("unchecked")
    private static <V extends BaseViewModel> List<String> books(V vm, java.util.function.Consumer<V> request) {
        last = null;
        request.accept(vm);
        await(vm, () -> last != null);
        assertNotNull(last);
        return last instanceof MainListDataBean ? ((MainListDataBean<BookStoreBookListBean>) last).rows.stream()
                .map(BookStoreBookListBean::getBookId).collect(Collectors.toList()) : java.util.Collections.emptyList();
    }

    /** Runs the main looper until the condition holds (the view models fetch on IO and return to main). */
    private static void await(BaseViewModel vm, BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached; last toast: " + vm.getDefUI().getToastEvent().getValue(), done.getAsBoolean());
    }
}
