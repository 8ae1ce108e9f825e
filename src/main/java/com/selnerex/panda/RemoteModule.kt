package com.selnerex.panda

import app.api.book.BookApi
import app.payment.PaymentApi
import app.bookshelf.data.BookshelfService
import app.feature.login.data.LoginApi
import app.db.reading.ReaderApi
import com.tellefen.usercenter.model.UserCenterService
import j.b.b.a.c_2
import j.b.c.a.a_2
import j.b.c.b.a_2.Single
import okhttp3.OkHttpClient
import org.koin.core.parameter.a
import org.koin.dsl.definition.BeanDefinition
import retrofit2.Retrofit

object RemoteModule : (a_2) -> Unit {

    /**
     * OkHttp application interceptors run in the order added, so logging sees each request first
     * and each response last, after the other two.
     */
    private fun createOkHttpClient()= OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .addInterceptor(getHttpLoggingInterceptor())
        .addInterceptor(ResponseInterceptor())
        .addInterceptor(UnreliableInterceptor())
        .build()

    /**
     * The cast throws ClassCastException if the lookup yields something other than an
     * OkHttpClient. Every service therefore shares one client and its interceptors.
     */
    private fun createRetrofit(appModule: a_2)= Retrofit.Builder().client(appModule.c().b().n(c_2("", OkHttpClient::class, null, a())) as(OkHttpClient))
            .baseUrl(HttpConstants.baseUrl)
            .addConverterFactory(ConvertFactory.create())
       .addCallAdapterFactory(MyCallAdapterFactory.create())
            .build()

    /**
     * Every service below is built from the one single Retrofit, so all share its base URL,
     * converter and call adapter.
     */
    private fun createUserCenterService(appModule: a_2)
    =  (appModule.c().b().n(c_2("", Retrofit::class, null, a())) as Retrofit).create(UserCenterService::class.java)

    private fun createLoginApi(appModule: a_2) = (appModule.c().b().n(c_2("", Retrofit::class, null, a())) as Retrofit).create(LoginApi::class.java)

    private fun createBookApi(appModule: a_2) =  (appModule.c().b().n(c_2("", Retrofit::class, null, a())) as Retrofit).create(BookApi::class.java)

    private fun createReaderApi(appModule: a_2) =  (appModule.c().b().n(c_2("", Retrofit::class, null, a())) as Retrofit).create(ReaderApi::class.java)

    private fun createBookshelfService(appModule: a_2) =  (appModule.c().b().n(c_2("", Retrofit::class, null, a())) as Retrofit).create(BookshelfService::class.java)

    private fun createPaymentApi(appModule: a_2) =  (appModule.c().b().n(c_2("", Retrofit::class, null, a())) as Retrofit).create(PaymentApi::class.java)

    // Registers each remote dependency as a lazily created single instance
    override fun invoke(appModule: a_2) {
        // Definitions run only when first requested, so Retrofit can depend on OkHttpClient
        // whatever the order of these calls.
        appModule.b().add(BeanDefinition("", OkHttpClient::class, kind = Single, isEager = false, allowOverride = false, definition = { createOkHttpClient() }))

        appModule.b().add(BeanDefinition("", Retrofit::class, kind = Single, isEager = false, allowOverride = false, definition = { createRetrofit(appModule) }))

        appModule.b().add(BeanDefinition("", UserCenterService::class, kind = Single, isEager = false, allowOverride = false, definition = { createUserCenterService(appModule) }))

        appModule.b().add(BeanDefinition("", LoginApi::class, kind = Single, isEager = false, allowOverride = false, definition = { createLoginApi(appModule) }))

        appModule.b().add(BeanDefinition("", BookApi::class, kind = Single, isEager = false, allowOverride = false, definition = { createBookApi(appModule) }))

        appModule.b().add(BeanDefinition("", ReaderApi::class, kind = Single, isEager = false, allowOverride = false, definition = { createReaderApi(appModule) }))

        appModule.b().add(BeanDefinition("", BookshelfService::class, kind = Single, isEager = false, allowOverride = false, definition = { createBookshelfService(appModule) }))

        appModule.b().add(BeanDefinition("", PaymentApi::class, kind = Single, isEager = false, allowOverride = false, definition = { createPaymentApi(appModule) }))
    }
}
