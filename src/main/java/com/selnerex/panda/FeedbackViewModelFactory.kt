package com.selnerex.panda

import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.viewmodel.FeedbackViewModel
import j.b.b.a.c_2
import j.b.c.a.a_2
import org.koin.core.parameter.a

class FeedbackViewModelFactory(private val module: a_2) : (j.b.b.b.a_2) -> FeedbackViewModel {
    override fun invoke(it: j.b.b.b.a_2): FeedbackViewModel {
        // This gets the same UserCenterRepository instance as UserCenterViewModel, since
        // RepoModule registers it as single.
        return FeedbackViewModel(
            module.c().b().n(c_2("", UserCenterRepository::class, null, a())) as UserCenterRepository
        )
    }
}
