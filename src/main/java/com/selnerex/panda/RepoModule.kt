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
import j.b.b.a.c_2
import j.b.c.a.a_2
import j.b.c.b.a_2.Single
import org.koin.core.parameter.a
import org.koin.dsl.definition.BeanDefinition

/**
 * allowOverride = false on each definition means a second registration of the same repository type
 * must not replace this one.
 */
object RepoModule : (a_2) -> Unit {

    // Each repository is a single instance whose dependencies are resolved from the module's context
    override fun invoke(appModule: a_2) {

        // Each dependency is looked up and cast, so it needs a matching definition in a loaded
        // module before first use, or creation fails.
        appModule.b().add(BeanDefinition("",UserCenterRepository::class, kind = Single, isEager = false, allowOverride = false, definition = {
            UserCenterRepository(appModule.c().b().n(c_2("", UserCenterService::class, null, a())) as UserCenterService,
                appModule.c().b().n(c_2("", UserCenterDao::class, null, a()))as UserCenterDao,
                appModule.c().b().n(c_2("", KeyValueMgr::class, null, a())) as KeyValueMgr)
        }
        ))

        // LoginRepository and PaymentRepository take no DAO, only their API and KeyValueMgr.
        appModule.b().add(
            BeanDefinition("", LoginRepository::class, kind = Single, isEager = false, allowOverride = false, definition = {
                LoginRepository(
                    appModule.c().b().n(c_2("", LoginApi::class, null, a())) as LoginApi,
                    appModule.c().b().n(c_2("",KeyValueMgr::class, null, a())) as KeyValueMgr)
            }))

        // Arguments follow the constructor order: remote API, local DAO, then KeyValueMgr.
        // ReadRepository and BookshelfRepository use the same order.
        appModule.b().add(
            BeanDefinition("", BookRepository::class, kind = Single, isEager = false, allowOverride = false, definition = {
                BookRepository(
                    appModule.c().b().n(c_2("", BookApi::class, null, a())) as BookApi,
                    appModule.c().b().n(c_2("",LocalDao::class, null, a())) as LocalDao,
                    appModule.c().b().n(c_2("",KeyValueMgr::class, null, a())) as KeyValueMgr)
            }))

        appModule.b().add(
            BeanDefinition("", ReadRepository::class, kind = Single, isEager = false, allowOverride = false, definition = {
                ReadRepository(
                    appModule.c().b().n(c_2("", ReaderApi::class, null, a())) as ReaderApi,
                    appModule.c().b().n(c_2("",ChapterBookDao::class, null, a())) as ChapterBookDao,
                    appModule.c().b().n(c_2("",KeyValueMgr::class, null, a())) as KeyValueMgr)
            }))

        appModule.b().add(
            BeanDefinition("", BookshelfRepository::class, kind = Single, isEager = false, allowOverride = false, definition = {
                BookshelfRepository(
                    appModule.c().b().n(c_2("", BookshelfService::class, null, a())) as BookshelfService,
                    appModule.c().b().n(c_2("",BookshelfDao::class, null, a())) as BookshelfDao,
                    appModule.c().b().n(c_2("",KeyValueMgr::class, null, a())) as KeyValueMgr)
            }))

        // As a single, one PaymentRepository is reused by every consumer.
        appModule.b().add(
            BeanDefinition("", PaymentRepository::class, kind = Single, isEager = false, allowOverride = false, definition = {
                PaymentRepository(
                    appModule.c().b().n(c_2("", PaymentApi::class, null, a())) as PaymentApi,
                    appModule.c().b().n(c_2("",KeyValueMgr::class, null, a())) as KeyValueMgr)
            }))
    }
}
