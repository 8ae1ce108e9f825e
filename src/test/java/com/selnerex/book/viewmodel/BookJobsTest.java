package com.selnerex.book.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.bookshelf.data.BookshelfRepository;
import app.bookshelf.data.BookshelfService;
import app.bookshelf.data.DatabaseHolder;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.config.tool.AppConfig;
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr;
import com.selnerex.config.tool.network.RetrofitClient;
import com.tellefen.model.book.BookBriefBean;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Shelf, reading-history and book-city-tab jobs: their view models on BookshelfRepository against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BookJobsTest {
    private StubServer server;
    private BookshelfRepository repository;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        com.tencent.mmkv.MMKV.initialize(app);
        server = StubServer.start(app.getString(com.selnerex.panda.R.string.data_key));
        System.setProperty("app.baseUrl", server.baseUrl());
        ActivityMgr.INSTANCE.init(app, () -> false);
        AccountBean.INSTANCE.setAccountId("501");
        BookshelfService service = RetrofitClient.INSTANCE
                .getRetrofit(RetrofitClient.okHttpClient, AppConfig.Companion.getENVIRONMENT().getBaseUrl())
                .create(BookshelfService.class);
        repository = new BookshelfRepository(service, new DatabaseHolder(null), MmkvKeyValueMgr.INSTANCE);
    }

    @After
    public void tearDown() {
        System.clearProperty("app.baseUrl");
        server.stop();
    }

    @Test
    public void addRecommendedToShelfThenListAndRemove() {
        ForYouRecommendViewModel forYou = new ForYouRecommendViewModel(
                new ArrayList<>(Arrays.asList(book("1001"), book("1002"))), repository);
        forYou.refreshData();
        assertTrue(forYou.getHasBookNotOnShelf().getValue());
        forYou.addToBookshelf();
        await(() -> !forYou.getHasBookNotOnShelf().getValue());

        BookshelfListViewModel shelf = new BookshelfListViewModel(0, new ArrayList<>(), repository);
        shelf.loadBooks(null);
        await(() -> shelf.getBooks().size() == 2);
        for (BookBriefBean b : shelf.getBooks()) b.setSelected(b.getNetId().equals("1001"));
        shelf.deleteBooks();
        await(() -> shelf.getBooks().size() == 1);

        shelf.loadBooks(null);
        await(() -> shelf.getBooks().size() == 1);
        assertEquals("1002", shelf.getBooks().get(0).getNetId());
    }

    @Test
    public void readingHistoryListsAddsToShelfAndDeletes() throws Exception {
        String body = "{\"userId\":\"501\",\"chapterId\":\"100101\",\"readTime\":0}";
        RetrofitClient.okHttpClient.newCall(new Request.Builder().url(server.baseUrl() + "readRecord/addUserReadRecord")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();

        ReadRecordViewModel history = new ReadRecordViewModel(0, new ArrayList<>(), repository);
        history.initData(null);
        await(() -> history.getBooks().size() == 1);
        BookBriefBean read = history.getBooks().get(0);
        assertEquals("1001", read.getNetId());
        assertFalse(read.getInBookShelf());

        history.addToBookshelf(read);
        await(read::getInBookShelf);

        read.setSelected(true);
        history.deleteBooks();
        await(() -> history.getBooks().isEmpty());

        BookshelfListViewModel shelf = new BookshelfListViewModel(0, new ArrayList<>(), repository);
        shelf.loadBooks(null);
        await(() -> shelf.getBooks().size() == 1);
    }

    @Test
    public void bookCityTabsLoadWithTheDefaultChosen() {
        BookCityViewModel city = new BookCityViewModel(repository);
        boolean[] loaded = {false};
        city.initData(() -> {
            loaded[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> loaded[0]);
        assertEquals(2, city.getTabs().size());
        assertEquals("精选", city.getTabs().get(0).getSelectTitle());
        assertFalse(city.getTabs().get(0).getChoose());
        assertTrue(city.getTabs().get(1).getChoose());
    }

    private static BookBriefBean book(String id) {
        BookBriefBean b = new BookBriefBean();
        b.setNetId(id);
        return b;
    }

    /** Runs the main looper until the condition holds (the view models fetch on IO and return to main). */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached", done.getAsBoolean());
    }
}
