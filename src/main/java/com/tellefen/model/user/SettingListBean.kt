package com.tellefen.model.user

import g.p.b.a_2

/**
 * name and clickListener are vals, so changing either needs a new bean.
 */
class SettingListBean(val name: String, val clickListener: a_2<Unit>)
