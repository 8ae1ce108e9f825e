package com.selnerex.panda

import app.core.home.data.HomeService
import app.api.book.LocalDao
import app.core.payment.data.PaymentService
import app.feature.bookshelf.data.BookService
import app.bookshelf.data.BookshelfDao
import app.feature.login.data.LoginService
import app.db.reading.ChapterBookDao
import app.feature.reader.data.ReadService
import com.tellefen.usercenter.model.UserCenterDao
import com.tellefen.usercenter.model.UserCenterService
import com.selnerex.config.tool.AppConfig
import com.selnerex.config.tool.keyvalue.KeyValueMgr
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr
import com.selnerex.config.tool.network.RetrofitClient
import okhttp3.OkHttpClient
import org.koin.dsl.module.module
import retrofit2.Retrofit

val viewModelModule = module {
}

val localModule = module {
    // Registered under KeyValueMgr; lookups must ask for that type.
    single<KeyValueMgr> { MmkvKeyValueMgr }
    single<AppDatabase> { AppDatabase.getInstance() }
    // Each DAO comes from the single AppDatabase instance, so all DAOs work on the same database.
    single<UserCenterDao> { get<AppDatabase>().userCenterDao() }
    single<LocalDao> { get<AppDatabase>().homeDao() }
    single<ChapterBookDao> { get<AppDatabase>().readDao() }
    single<BookshelfDao> { get<AppDatabase>().bookDao() }
}

val remoteModule = module {
    single<OkHttpClient> { RetrofitClient.okHttpClient }
    // Built once on first lookup, so the base URL is read from AppConfig.ENVIRONMENT only then;
    // later changes don't reach this Retrofit.
    single { RetrofitClient.getRetrofit(get<OkHttpClient>(), AppConfig.ENVIRONMENT.baseUrl) }
    // Every service below shares the one Retrofit, and so the same base URL and OkHttpClient.
    single<UserCenterService> { get<Retrofit>().create(UserCenterService::class.java) }
    single<LoginService> { get<Retrofit>().create(LoginService::class.java) }
    single<HomeService> { get<Retrofit>().create(HomeService::class.java) }
    single<ReadService> { get<Retrofit>().create(ReadService::class.java) }
    single<BookService> { get<Retrofit>().create(BookService::class.java) }
    single<PaymentService> { get<Retrofit>().create(PaymentService::class.java) }
}

val repoModule = module {
}

val appModule = listOf(viewModelModule, localModule, repoModule, remoteModule)
