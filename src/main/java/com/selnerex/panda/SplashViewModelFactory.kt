package com.selnerex.panda

import app.api.book.BookRepository
import com.tellefen.home.viewmodel.SplashViewModel
import j.b.b.a.c_2
import j.b.c.a.a_2
import org.koin.core.parameter.a

class SplashViewModelFactory(private val module: a_2) : (j.b.b.b.a_2) -> SplashViewModel {
    override fun invoke(it: j.b.b.b.a_2): SplashViewModel {
        // Each call builds a new SplashViewModel around the shared single BookRepository.
        return SplashViewModel(module.c().b().n(c_2("", BookRepository::class, null, a())) as BookRepository)
    }
}
