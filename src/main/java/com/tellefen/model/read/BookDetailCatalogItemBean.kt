/*
 * Observable, serializable catalog entry holding a chapter's display name and id. It can be filled
 * from a chapter response, with nulls turned into empty strings.
 */
package com.tellefen.model.read

import androidx.databinding.BaseObservable
import java.io.Serializable

/**
 *@description:目录
 */
class BookDetailCatalogItemBean : BaseObservable, Serializable {
    var catalogName/*目录名称*/: String = "第一章"
    var chapterId/*目录id*/: String = ""

    constructor()

    constructor(from:Int,responseBean: BookDetailChapterResponseBean) {
        this.catalogName = responseBean?.title ?: ""
        this.chapterId = responseBean?.cpContentId ?: ""
    }

}
