/*
 * Observable, serializable book summary for a detail page, built from a BookDetailResponseBean.
 * Each nullable response field becomes a non-null string, falling back to an empty string.
 */
package com.tellefen.model.read

import androidx.databinding.BaseObservable
import java.io.Serializable

/**
 *@description:简介
 */
class BookDetailIntroductionItemBean : BaseObservable,Serializable{
    // 书ID
    var bookId : String = ""
    // 书名
    var bookTitle : String = ""
    // 封面图
    var bookCover : String = ""
    // 简介
    var bookIntro : String = ""
    // 作者
    var authorName : String = ""
    // 类型：都市、末日
    var bookCategoryName : String = ""
    // 类型：完本、连载
    var bookState : String = ""

    constructor()

    constructor(responseBean: BookDetailResponseBean) {
        this.bookId = responseBean?.bookId ?: ""
        this.bookTitle = responseBean?.bookTitle ?: ""
        this.bookCover = responseBean?.coverUrl ?: ""
        this.bookIntro = responseBean?.bookIntro ?: ""
        this.authorName = responseBean?.authorName ?: ""
        // Uses bookCategory1Name when it is non-empty. Otherwise it falls back to
        // bookCategory2Name, and to an empty string when that is null too.
        this.bookCategoryName = if (responseBean?.bookCategory1Name.isNullOrEmpty()) responseBean?.bookCategory2Name ?: "" else responseBean?.bookCategory1Name ?: ""
        // A writingProcess of 0 gives "连载". Any other value, or null (treated as 1), gives "完本".
        this.bookState = if ((responseBean?.writingProcess ?: 1) == 0) "连载" else "完本"
    }
}
