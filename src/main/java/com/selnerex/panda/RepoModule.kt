/*
 * Wires the app's data repositories into Koin, each built from a remote API or service, usually a
 * local DAO, and a KeyValueMgr resolved from the shared registry. Most of the remote types are
 * ones that RemoteModule registers. That module, together with the providers of the DAOs,
 * ApiService and KeyValueMgr, must be loaded into the same context before any repository is first
 * resolved. Nothing runs at registration: each lambda executes on first lookup, resolves its
 * arguments left to right, and casts each result to the constructor's parameter type.
 */
package com.selnerex.panda

import app.api.book.BookApi
import app.api.book.BookRepository
import app.api.book.LocalDao
import app.payment.PaymentApi
import app.payment.PaymentRepository
import app.bookshelf.data.BookshelfDao
import app.bookshelf.data.BookshelfRepository
import app.bookshelf.data.BookshelfService
import app.feature.login.data.LoginApi
import app.db.reading.ChapterBookDao
import app.db.reading.ReaderApi
import com.tellefen.login.model.LoginRepository
import com.tellefen.usercenter.model.UserCenterDao
import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.model.UserCenterService
import com.selnerex.config.tool.keyvalue.KeyValueMgr
import com.selnerex.read.model.ReadRepository
import com.selnerex.reading.model.ReadingRepository
import core.net.data.source.ApiService
import core.net.data.source.BookDao
import org.koin.core.instance.InstanceRequest
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.Kind.Single
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.definition.BeanDefinition

/**
 * Applied as a function to a ModuleDefinition. Every call appends seven new definitions to the
 * module's list without checking for ones already there.
 */
object RepoModule : (ModuleDefinition) -> Unit {

    // Each repository is a single instance whose dependencies are resolved from the module's context
    override fun invoke(appModule: ModuleDefinition) {

        // UserCenterRepository takes the service, its DAO and KeyValueMgr in that order.
        // FeedbackViewModelFactory and UserCenterViewModelFactory both resolve this one instance.
        appModule.definitions.add(BeanDefinition("",UserCenterRepository::class, kind = Single, isEager = false, allowOverride = false, definition = {
            UserCenterRepository(appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", UserCenterService::class, null, emptyParameterDefinition())) as UserCenterService,
                appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", UserCenterDao::class, null, emptyParameterDefinition()))as UserCenterDao,
                appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", KeyValueMgr::class, null, emptyParameterDefinition())) as KeyValueMgr)
        }
        ))

        // LoginRepository has no DAO; it combines only the LoginApi generated by RemoteModule with
        // KeyValueMgr.
        appModule.definitions.add(
            BeanDefinition("", LoginRepository::class, kind = Single, isEager = false, allowOverride = false, definition = {
                LoginRepository(
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", LoginApi::class, null, emptyParameterDefinition())) as LoginApi,
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("",KeyValueMgr::class, null, emptyParameterDefinition())) as KeyValueMgr)
            }))

        // BookRepository pairs BookApi with LocalDao, and SplashViewModelFactory resolves this
        // instance.
        appModule.definitions.add(
            BeanDefinition("", BookRepository::class, kind = Single, isEager = false, allowOverride = false, definition = {
                BookRepository(
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", BookApi::class, null, emptyParameterDefinition())) as BookApi,
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("",LocalDao::class, null, emptyParameterDefinition())) as LocalDao,
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("",KeyValueMgr::class, null, emptyParameterDefinition())) as KeyValueMgr)
            }))

        // ReadRepository draws on ReaderApi and ChapterBookDao. The cast after each resolve
        // assumes the registry returns exactly that type.
        appModule.definitions.add(
            BeanDefinition("", ReadRepository::class, kind = Single, isEager = false, allowOverride = false, definition = {
                ReadRepository(
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", ReaderApi::class, null, emptyParameterDefinition())) as ReaderApi,
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("",ChapterBookDao::class, null, emptyParameterDefinition())) as ChapterBookDao,
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("",KeyValueMgr::class, null, emptyParameterDefinition())) as KeyValueMgr)
            }))

        // ReadingRepository resolves ApiService and BookDao from the core.net package rather than
        // any API that RemoteModule registers. Its network dependency therefore comes from
        // whichever definition provides ApiService.
        appModule.definitions.add(
            BeanDefinition("", ReadingRepository::class, kind = Single, isEager = false, allowOverride = false, definition = {
                ReadingRepository(
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", ApiService::class, null, emptyParameterDefinition())) as ApiService,
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("",BookDao::class, null, emptyParameterDefinition())) as BookDao,
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("",KeyValueMgr::class, null, emptyParameterDefinition())) as KeyValueMgr)
            }))

        // BookshelfRepository uses BookshelfService and BookshelfDao. A failed lookup for either
        // one inside this lambda shows up when the repository is first requested, not at
        // registration.
        appModule.definitions.add(
            BeanDefinition("", BookshelfRepository::class, kind = Single, isEager = false, allowOverride = false, definition = {
                BookshelfRepository(
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", BookshelfService::class, null, emptyParameterDefinition())) as BookshelfService,
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("",BookshelfDao::class, null, emptyParameterDefinition())) as BookshelfDao,
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("",KeyValueMgr::class, null, emptyParameterDefinition())) as KeyValueMgr)
            }))

        // PaymentRepository, like LoginRepository, takes only a remote API and KeyValueMgr. All
        // seven repositories get KeyValueMgr from the same registry lookup by class.
        appModule.definitions.add(
            BeanDefinition("", PaymentRepository::class, kind = Single, isEager = false, allowOverride = false, definition = {
                PaymentRepository(
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", PaymentApi::class, null, emptyParameterDefinition())) as PaymentApi,
                    appModule.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("",KeyValueMgr::class, null, emptyParameterDefinition())) as KeyValueMgr)
            }))
    }
}
