/*
 * Declares an ARouter provider service that adds one login action.
 */
package com.tellefen.common.utils.router

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 登陆服务
 */
interface ILoginService : IProvider {

    fun login()
}
