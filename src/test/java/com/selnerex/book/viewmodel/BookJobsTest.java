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

/** Bookshelf and book-city jobs: their view models on BookshelfRepository against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BookJobsTest {
    private StubServer server;
    private BookshelfRepository repository;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        server = StubServer.start(app.getString(com.selnerex.panda.R.string.data_key));
        System.setProperty("app.baseUrl", server.baseUrl());
        com.tencent.mmkv.MMKV.initialize(app);
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "b00c");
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
    public void bookCityTabsLoadWithTheDefaultChosen() {
        BookCityViewModel city = new BookCityViewModel(repository);
        boolean[] loaded = {false};
        city.initData(() -> {
            loaded[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        await(city, () -> loaded[0]);
        assertEquals(2, city.getTabs().size());
        assertEquals("精选", city.getTabs().get(0).getSelectTitle());
        assertFalse(city.getTabs().get(0).getChoose());
        assertTrue(city.getTabs().get(1).getChoose());
    }

    @Test
    public void bookCityModulePageBuildsItsModulesAndMoreListPagesBooks() {
        BookCityModuleViewModel page = new BookCityModuleViewModel(2L, repository);
        boolean[] ok = {false};
        page.getDataListRefresh(r -> {
            ok[0] = r;
            return kotlin.Unit.INSTANCE;
        });
        await(page, () -> ok[0]);
        assertTrue(page.getDataList().stream().anyMatch(o -> o instanceof com.tellefen.model.recommend.BookCityBannerBean));
        assertTrue(page.getDataList().stream().anyMatch(o -> o instanceof com.tellefen.model.recommend.BookCityRankBean));

        RecommendDetailListViewModel more = new RecommendDetailListViewModel(102L, "主编力荐", repository);
        boolean[] done = {false};
        more.getDataListRefresh(r -> {
            done[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        await(more, () -> done[0]);
        assertEquals(Arrays.asList("1002", "1001", "1004", "1006"), more.getDataList().stream()
                .filter(o -> o instanceof BookBriefBean).map(o -> ((BookBriefBean) o).getNetId()).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void recentReadPreviewShowsTenBooksThenAFooter() {
        ArrayList<BookBriefBean> read = new ArrayList<>();
        for (int i = 0; i < 12; i++) read.add(book("10" + i));
        ReadRecordDialogViewModel preview = new ReadRecordDialogViewModel(read);
        preview.loadPreview(r -> kotlin.Unit.INSTANCE);
        assertEquals(11, preview.getDataList().size());
        assertTrue(preview.getDataList().get(10) instanceof com.tellefen.model.FootItemBean);
    }

    private void post(String path, String json) throws java.io.IOException {
        RetrofitClient.okHttpClient.newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }

    private static BookBriefBean book(String id) {
        BookBriefBean b = new BookBriefBean();
        b.setNetId(id);
        return b;
    }

    /** Runs the main looper until the condition holds (the view models fetch on IO and return to main). */
    private static void await(com.selnerex.config.base.BaseViewModel vm, BooleanSupplier done) {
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
