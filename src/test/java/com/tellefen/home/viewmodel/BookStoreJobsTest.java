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

/** The category filter list on its view model against the back-end replacement (its screen drops a tap made while the first list loads). */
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
