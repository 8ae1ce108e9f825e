/*
 * Registers the app's HTTP stack with Koin: one OkHttpClient, one Retrofit built on that client,
 * and six API interfaces that this Retrofit generates. Registration only adds lazy definitions, so
 * nothing is built until a consumer first resolves one of these types. Resolving any API sets off
 * a chain: the API's creator resolves Retrofit, and Retrofit's creator resolves OkHttpClient. All
 * three definitions must therefore sit in the same registry. Each creator receives the
 * ModuleDefinition so it can reach that registry at resolution time.
 */
package com.selnerex.panda

import app.api.book.BookApi
import app.payment.PaymentApi
import app.bookshelf.data.BookshelfService
import app.feature.login.data.LoginApi
import app.db.reading.ReaderApi
import com.tellefen.usercenter.model.UserCenterService
import org.koin.core.instance.InstanceRequest
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.Kind.Single
import okhttp3.OkHttpClient
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.definition.BeanDefinition
import retrofit2.Retrofit

object RemoteModule : (ModuleDefinition) -> Unit {

    /**
     * OkHttp runs application interceptors in the order they are added, so the logging interceptor
     * sees the request first and ResponseInterceptor and UnreliableInterceptor follow it.
     * retryOnConnectionFailure lets OkHttp retry after a connection problem.
     */
    private fun createOkHttpClient()= OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .addInterceptor(getHttpLoggingInterceptor())
        .addInterceptor(ResponseInterceptor())
        .addInterceptor(UnreliableInterceptor())
        .build()

    /**
     * Takes the registered OkHttpClient instead of building one, so every Retrofit call shares the
     * interceptor chain above. The cast throws ClassCastException if the registry returns some
     * other type.
     */
    private fun createRetrofit(appModule: ModuleDefinition)= Retrofit.Builder().client(appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", OkHttpClient::class, null, emptyParameterDefinition())) as(OkHttpClient))
            .baseUrl(HttpConstants.baseUrl)
            .addConverterFactory(ConvertFactory.create())
       .addCallAdapterFactory(MyCallAdapterFactory.create())
            .build()

    /**
     * Each create helper asks the registry for the shared Retrofit and has it generate an
     * implementation of one interface. Because the bean is Single, Retrofit.create runs once per
     * interface.
     */
    private fun createUserCenterService(appModule: ModuleDefinition)
    =  (appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", Retrofit::class, null, emptyParameterDefinition())) as Retrofit).create(UserCenterService::class.java)

    private fun createLoginApi(appModule: ModuleDefinition) = (appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", Retrofit::class, null, emptyParameterDefinition())) as Retrofit).create(LoginApi::class.java)

    private fun createBookApi(appModule: ModuleDefinition) =  (appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", Retrofit::class, null, emptyParameterDefinition())) as Retrofit).create(BookApi::class.java)

    private fun createReaderApi(appModule: ModuleDefinition) =  (appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", Retrofit::class, null, emptyParameterDefinition())) as Retrofit).create(ReaderApi::class.java)

    private fun createBookshelfService(appModule: ModuleDefinition) =  (appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", Retrofit::class, null, emptyParameterDefinition())) as Retrofit).create(BookshelfService::class.java)

    private fun createPaymentApi(appModule: ModuleDefinition) =  (appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", Retrofit::class, null, emptyParameterDefinition())) as Retrofit).create(PaymentApi::class.java)

    // Registers each remote dependency as a lazily created single instance
    override fun invoke(appModule: ModuleDefinition) {
        // The order of registration does not decide the order of creation here. With isEager =
        // false every creator is deferred until its first resolve, so adding Retrofit before or
        // after OkHttpClient makes no difference.
        appModule.definitions.add(BeanDefinition("", OkHttpClient::class, kind = Single, isEager = false, allowOverride = false, definition = { createOkHttpClient() }))

        appModule.definitions.add(BeanDefinition("", Retrofit::class, kind = Single, isEager = false, allowOverride = false, definition = { createRetrofit(appModule) }))

        appModule.definitions.add(BeanDefinition("", UserCenterService::class, kind = Single, isEager = false, allowOverride = false, definition = { createUserCenterService(appModule) }))

        appModule.definitions.add(BeanDefinition("", LoginApi::class, kind = Single, isEager = false, allowOverride = false, definition = { createLoginApi(appModule) }))

        appModule.definitions.add(BeanDefinition("", BookApi::class, kind = Single, isEager = false, allowOverride = false, definition = { createBookApi(appModule) }))

        appModule.definitions.add(BeanDefinition("", ReaderApi::class, kind = Single, isEager = false, allowOverride = false, definition = { createReaderApi(appModule) }))

        appModule.definitions.add(BeanDefinition("", BookshelfService::class, kind = Single, isEager = false, allowOverride = false, definition = { createBookshelfService(appModule) }))

        appModule.definitions.add(BeanDefinition("", PaymentApi::class, kind = Single, isEager = false, allowOverride = false, definition = { createPaymentApi(appModule) }))
    }
}
