/*
 * A bean with no fields or behavior of its own beyond BaseBean.
 */
package com.tellefen.model.recommend

import com.tellefen.model.basebean.BaseBean

class BookCityFooterBean : BaseBean()
