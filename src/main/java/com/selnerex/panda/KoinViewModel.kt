/*
 * Sets up the app's Koin dependency graph as four modules, gathered into appModule. remoteModule
 * builds one OkHttpClient, one Retrofit on the configured base URL, and one proxy for each API
 * interface. localModule exposes a key-value manager and several DAOs that all come from one
 * AppDatabase. viewModelModule builds a new view model for each request, taking screen-specific
 * values as positional parameters and resolving the remaining argument from the graph. Resolution
 * happens only when an instance is requested, so a definition may get() a type that is declared in
 * a later module of the list.
 */
package com.selnerex.panda

import app.api.book.LocalDao
import app.api.book.BookApi
import app.payment.PaymentApi
import app.bookshelf.data.BookshelfService
import app.bookshelf.data.BookshelfDao
import app.feature.login.data.LoginApi
import app.db.reading.ChapterBookDao
import app.db.reading.ReaderApi
import com.tellefen.usercenter.model.UserCenterDao
import com.tellefen.usercenter.model.UserCenterService
import com.selnerex.config.tool.AppConfig
import com.selnerex.config.tool.keyvalue.KeyValueMgr
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr
import com.selnerex.config.tool.network.RetrofitClient
import okhttp3.OkHttpClient
import com.tellefen.home.viewmodel.BookDetailsCommentViewModel
import com.tellefen.home.viewmodel.BookStoreRankingViewModel
import com.tellefen.home.viewmodel.BookStoreSortContentViewModel
import com.tellefen.home.viewmodel.BookStoreSortViewModel
import com.tellefen.home.viewmodel.HomeExclusiveViewModel
import com.tellefen.home.viewmodel.HomeViewModel
import com.tellefen.home.viewmodel.ListenAiViewModel
import com.tellefen.home.viewmodel.MemberLimitDiscountsViewModel
import com.tellefen.home.viewmodel.SplashViewModel
import com.tellefen.login.viewmodel.LoginViewModel
import com.tellefen.login.viewmodel.VerifyPuzzleDialogViewModel
import com.tellefen.payment.viewmodel.WalletModel
import com.tellefen.usercenter.viewmodel.FeedbackViewModel
import com.tellefen.usercenter.viewmodel.LimitedTimePreferentialViewModel
import com.tellefen.usercenter.viewmodel.MyProfitViewModel
import com.tellefen.usercenter.viewmodel.ActivitiesViewModel
import com.tellefen.usercenter.viewmodel.SettingViewModel
import data.network.repository.user.ActivitiesRepository
import com.tellefen.usercenter.viewmodel.ReadingGiveCoinsViewModel
import com.tellefen.usercenter.viewmodel.RetroactiveViewModel
import com.tellefen.usercenter.viewmodel.SettingPushViewModel
import com.tellefen.usercenter.viewmodel.SettingReadViewModel
import com.tellefen.usercenter.viewmodel.SettingUserViewModel
import com.tellefen.usercenter.viewmodel.UserCenterViewModel
import com.tellefen.usercenter.viewmodel.UserPreferenceChoiceViewModel
import com.tellefen.usercenter.viewmodel.UserSexChoiceViewModel
import com.tellefen.usercenter.viewmodel.UserYearChoiceViewModel
import com.tellefen.usercenter.viewmodel.WelfareViewModel
import com.selnerex.book.viewmodel.BookCityModuleViewModel
import com.selnerex.book.viewmodel.BookCityViewModel
import com.selnerex.book.viewmodel.BookCityWebViewModel
import com.selnerex.book.viewmodel.BookshelfListViewModel
import com.selnerex.book.viewmodel.BookshelfViewModel
import com.selnerex.book.viewmodel.ForYouRecommendViewModel
import com.selnerex.book.viewmodel.ReadRecordDialogViewModel
import com.selnerex.book.viewmodel.ReadRecordViewModel
import com.selnerex.book.viewmodel.RecommendDetailListViewModel
import com.selnerex.config.dialog.viewmodel.ConfirmDialogViewModel
import com.selnerex.config.dialog.viewmodel.NotifyDialogViewModel
import com.selnerex.config.dialog.viewmodel.PictureOnlyViewModel
import com.selnerex.config.dialog.viewmodel.SelectDialogViewModel
import com.selnerex.config.dialog.viewmodel.SingleDialogViewModel
import com.selnerex.read.reader.extra.MainExtraViewFactory
import com.selnerex.read.reader.provider.CacheDataProvider
import com.selnerex.read.viewmodel.AddBookshelfDialogViewModel
import com.selnerex.read.viewmodel.BookEndRecommendViewModel
import com.selnerex.read.viewmodel.BookExclusiveViewModel
import com.selnerex.read.viewmodel.ReadCommentSendDialogViewModel
import com.selnerex.read.viewmodel.ReadCoreViewModel
import com.selnerex.read.viewmodel.RewardDialogViewModel
import com.selnerex.read.viewmodel.StopReadingDialogViewModel
import com.cyvanex.reading.viewmodel.ReadCommentDialogViewModel
import org.koin.dsl.module.module
import retrofit2.Retrofit
import com.tellefen.model.read.BookBean
import com.tellefen.model.libraries.signin.UserSigninDto
import com.tellefen.model.book.BookBriefBean
import com.selnerex.read.reader.PageStyle
import app.reader.chapter.ChapterActionListener
import com.selnerex.reading.viewmodel.BookBlindBoxViewModel
import com.selnerex.reading.viewmodel.BookCurrencyPrepaidViewModel
import com.selnerex.reading.viewmodel.FinishReaderDialogViewModel
import com.selnerex.reading.viewmodel.ParagraphCommentViewModel
import com.selnerex.reading.viewmodel.ReadingViewModel
import com.selnerex.reading.viewmodel.RewardViewModel
import com.selnerex.reading.viewmodel.ShareUserViewModel
import com.selnerex.reading.viewmodel.AddBookshelfDialogViewModel as ReadingAddBookshelfDialogViewModel
import com.tellefen.model.reading.BookBean as ReadingBookBean
import com.tellefen.model.user.UserSurplusReadTimeBean
import core.net.data.source.ApiService
import core.net.data.source.BookDao

// Every entry is registered as a factory definition
val viewModelModule = module {
    // A factory runs its block again on every injection, so two screens that ask for the same view
    // model type never share an instance or its state.
    factory<SplashViewModel> {
        SplashViewModel(get())
    }

    // The dependency is looked up by the constructor's parameter type; adding a parameter needs
    // another get().
    factory<HomeViewModel> {
        HomeViewModel(get())
    }

    factory<BookshelfViewModel> {
        BookshelfViewModel(get())
    }

    factory<ListenAiViewModel> {
        ListenAiViewModel(get())
    }

    factory<BookDetailsCommentViewModel> {
        BookDetailsCommentViewModel(get())
    }

    factory<HomeExclusiveViewModel> {
        HomeExclusiveViewModel(get())
    }

    factory<BookStoreRankingViewModel> {
        BookStoreRankingViewModel(get())
    }

    factory<BookStoreSortViewModel> {
        BookStoreSortViewModel(get())
    }

    factory<BookStoreSortContentViewModel> {
        BookStoreSortContentViewModel(get())
    }

    factory<UserCenterViewModel> {
        UserCenterViewModel(get())
    }

    factory<FeedbackViewModel> {
        FeedbackViewModel(get())
    }

    // The destructured values come, by position, from the parameters the caller supplies, so the
    // caller must pass an Int and then a String; a missing or mistyped value fails when this block
    // runs, not at compile time.
    factory<LoginViewModel> { (codeSecond: Int, loginType: String) ->
        LoginViewModel(codeSecond, loginType, get())
    }

    factory<VerifyPuzzleDialogViewModel> {
        VerifyPuzzleDialogViewModel(get())
    }

    factory<UserSexChoiceViewModel> {
        UserSexChoiceViewModel(get())
    }

    factory<UserYearChoiceViewModel> {
        UserYearChoiceViewModel(get())
    }

    factory<UserPreferenceChoiceViewModel> {
        UserPreferenceChoiceViewModel(get())
    }

    factory<SettingPushViewModel> {
        SettingPushViewModel(get())
    }

    factory<SettingReadViewModel> {
        SettingReadViewModel(get())
    }

    factory<SettingUserViewModel> {
        SettingUserViewModel(get())
    }

    factory<WelfareViewModel> {
        WelfareViewModel(get())
    }

    // Both values have the same type, so swapping them at the call site still compiles and
    // resolves, and the view model silently gets the lists in the wrong roles.
    factory<RetroactiveViewModel> { (daySigns: MutableList<UserSigninDto.DaySignsBean>, daySignsBeans: MutableList<UserSigninDto.DaySignsBean>) ->
        RetroactiveViewModel(daySigns, daySignsBeans)
    }

    factory<MyProfitViewModel> {
        MyProfitViewModel(get())
    }

    // The repository is built inline, so each view model gets its own ActivitiesRepository wrapped
    // around the resolved dependency, and any ActivitiesRepository definition registered elsewhere
    // is bypassed here.
    factory<ActivitiesViewModel> {
        ActivitiesViewModel(ActivitiesRepository(get()))
    }

    factory<SettingViewModel> {
        SettingViewModel(get())
    }

    factory<LimitedTimePreferentialViewModel> {
        LimitedTimePreferentialViewModel(get())
    }

    factory<ReadingGiveCoinsViewModel> {
        ReadingGiveCoinsViewModel(get())
    }

    // Caller-supplied values fill the leading constructor arguments and get() fills the last one;
    // the caller must keep this same order in its parameters.
    factory<BookshelfListViewModel> { (initialEditState: Int, selectedIds: ArrayList<String>) ->
        BookshelfListViewModel(initialEditState, selectedIds, get())
    }

    factory<ReadRecordViewModel> { (initialEditMode: Int, selectIds: ArrayList<String>) ->
        ReadRecordViewModel(initialEditMode, selectIds, get())
    }

    factory<ForYouRecommendViewModel> { (books: ArrayList<BookBriefBean>) ->
        ForYouRecommendViewModel(books, get())
    }

    factory<BookCityViewModel> {
        BookCityViewModel(get())
    }

    // tabId is cast to Long, so the caller must pass a Long value such as 3L; a boxed Int such as
    // 3 fails the cast when this block runs.
    factory<BookCityModuleViewModel> { (tabId: Long) ->
        BookCityModuleViewModel(tabId, get())
    }

    factory<BookCityWebViewModel> {
        BookCityWebViewModel(get())
    }

    factory<RecommendDetailListViewModel> { (recommendId: Long, recommendTitle: String) ->
        RecommendDetailListViewModel(recommendId, recommendTitle, get())
    }

    // Nothing is resolved from the graph; the view model depends only on the list the caller
    // passes.
    factory<ReadRecordDialogViewModel> { (books: ArrayList<BookBriefBean>) ->
        ReadRecordDialogViewModel(books)
    }

    factory<ReadCoreViewModel> {
        ReadCoreViewModel(get())
    }

    factory<BookExclusiveViewModel> {
        BookExclusiveViewModel(get())
    }

    // Although it is not a view model, it is registered as a factory, so each injection point
    // receives its own provider.
    factory<CacheDataProvider> {
        CacheDataProvider(get())
    }

    // The listener the caller passes goes straight into the factory, so each instance is bound to
    // the listener of whoever requested it.
    factory<MainExtraViewFactory> { (listener: ChapterActionListener) ->
        MainExtraViewFactory(listener, get())
    }

    // The book parameter is declared nullable, so a caller may pass null in the first position;
    // pageStyle must still follow it.
    factory<BookEndRecommendViewModel> { (book: BookBean?, pageStyle: PageStyle) ->
        BookEndRecommendViewModel(book, pageStyle, get())
    }

    // All four values are Strings, so only their order at the call site decides which one becomes
    // the book id, the user id, the name or the head URL.
    factory<RewardDialogViewModel> { (bookId: String, rewardUserId: String, authorName: String, authorHeadUrl: String) ->
        RewardDialogViewModel(bookId, rewardUserId, authorName, authorHeadUrl, get())
    }

    factory<ReadCommentDialogViewModel> { (bookId: String, chapterId: String) ->
        ReadCommentDialogViewModel(bookId, chapterId, get())
    }

    factory<ReadCommentSendDialogViewModel> {
        ReadCommentSendDialogViewModel(get())
    }

    factory<AddBookshelfDialogViewModel> {
        AddBookshelfDialogViewModel(get())
    }

    factory<StopReadingDialogViewModel> {
        StopReadingDialogViewModel(get())
    }

    // The dialog view models from here down take only caller values and nothing from the graph;
    // each of those values may be null.
    factory<SingleDialogViewModel> { (title: String?, content: String?, confirm: String?) ->
        SingleDialogViewModel(title, content, confirm)
    }

    factory<SelectDialogViewModel> { (title: String?, content: String?, confirm: String?, cancel: String?) ->
        SelectDialogViewModel(title, content, confirm, cancel)
    }

    // srcPath is an Int?, so a caller with no resource can pass null while still filling the next
    // three positions.
    factory<ConfirmDialogViewModel> { (srcPath: Int?, title: String?, content: String?, confirm: String?) ->
        ConfirmDialogViewModel(srcPath, title, content, confirm)
    }

    factory<PictureOnlyViewModel> { (srcPath: Int?, url: String?) ->
        PictureOnlyViewModel(srcPath, url)
    }

    factory<NotifyDialogViewModel> { (title: String?, content: String?, confirm: String?) ->
        NotifyDialogViewModel(title, content, confirm)
    }

    factory<MemberLimitDiscountsViewModel> {
        MemberLimitDiscountsViewModel(get())
    }

    factory<WalletModel> {
        WalletModel(get())
    }

    // The reading module (com.selnerex.reading): its screen, its dialogs and their ReadingRepository.
    factory<ReadingViewModel> {
        ReadingViewModel(get())
    }

    factory<BookCurrencyPrepaidViewModel> {
        BookCurrencyPrepaidViewModel(get())
    }

    factory<BookBlindBoxViewModel> {
        BookBlindBoxViewModel(get())
    }

    factory<RewardViewModel> {
        RewardViewModel(get())
    }

    factory<ParagraphCommentViewModel> {
        ParagraphCommentViewModel(get())
    }

    factory<ShareUserViewModel> {
        ShareUserViewModel(get())
    }

    // Two different AddBookshelfDialogViewModel classes are registered; Koin keys definitions by
    // class, so both can coexist, and the import alias only tells them apart in this file.
    factory<ReadingAddBookshelfDialogViewModel> { (book: ReadingBookBean?) ->
        ReadingAddBookshelfDialogViewModel(book, get())
    }

    factory<FinishReaderDialogViewModel> { (surplusBean: UserSurplusReadTimeBean?) ->
        FinishReaderDialogViewModel(surplusBean, get())
    }
}

/**
 * Each single is created on its first request and then reused for as long as this Koin context
 * lives.
 */
val localModule = module {
    // The object is registered under the KeyValueMgr type only, so consumers must request
    // KeyValueMgr rather than the concrete class.
    single<KeyValueMgr> { MmkvKeyValueMgr }
    // Every DAO below is taken from this one shared instance, so they all work on the same
    // database.
    single<AppDatabase> { AppDatabase.getInstance() }
    // Because these are singles, each DAO accessor is called only once, and later requests receive
    // that same DAO.
    single<UserCenterDao> { get<AppDatabase>().userCenterDao() }
    single<LocalDao> { get<AppDatabase>().homeDao() }
    single<ChapterBookDao> { get<AppDatabase>().readDao() }
    single<BookshelfDao> { get<AppDatabase>().bookDao() }
    single<BookDao> { get<AppDatabase>().readingBookDao() }
}

/**
 * Network dependencies: one shared client and Retrofit instance, and a service proxy for each API
 * interface built on top of them.
 */
val remoteModule = module {
    // The client is shared, so every Retrofit call made through this graph uses the same
    // OkHttpClient configuration.
    single<OkHttpClient> { RetrofitClient.okHttpClient }
    // This single is keyed by the inferred return type of getRetrofit, and the lookups below ask
    // for Retrofit, so that return type must stay Retrofit. The base URL is read only once, when
    // this single is first created, so changing the environment afterwards does not affect the
    // instance already built.
    single { RetrofitClient.getRetrofit(get<OkHttpClient>(), AppConfig.ENVIRONMENT.baseUrl) }
    // create returns a proxy that implements the interface, and as a single each proxy is built
    // once and shared by every consumer.
    single<UserCenterService> { get<Retrofit>().create(UserCenterService::class.java) }
    single<LoginApi> { get<Retrofit>().create(LoginApi::class.java) }
    single<BookApi> { get<Retrofit>().create(BookApi::class.java) }
    single<ReaderApi> { get<Retrofit>().create(ReaderApi::class.java) }
    single<BookshelfService> { get<Retrofit>().create(BookshelfService::class.java) }
    single<PaymentApi> { get<Retrofit>().create(PaymentApi::class.java) }
    single<ApiService> { get<Retrofit>().create(ApiService::class.java) }
}

/**
 * The repository definitions come from RepoModule, which is passed in as the module's definition
 * block.
 */
val repoModule = module(definition = RepoModule)

/**
 * The order of this list does not govern lookups, because each definition resolves its
 * dependencies only when it is requested.
 */
val appModule = listOf(viewModelModule, localModule, repoModule, remoteModule)
