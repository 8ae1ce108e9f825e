package com.selnerex.panda

import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.viewmodel.UserCenterViewModel
import j.b.b.a.c_2
import j.b.c.a.a_2
import org.koin.core.parameter.a

class UserCenterViewModelFactory(private val module: a_2) : (j.b.b.b.a_2) -> UserCenterViewModel {
    override fun invoke(it: j.b.b.b.a_2): UserCenterViewModel {
        // Each call gives a new view model, but the UserCenterRepository is the single from
        // RepoModule.
        return UserCenterViewModel(
            module.c().b().n(c_2("", UserCenterRepository::class, null, a())) as UserCenterRepository
        )
    }
}
