/*
 * Holds serializable book details; site is non-null and starts at 0, while every other field is
 * nullable yet starts as an empty string or 0.
 */
package com.tellefen.model.libraries.bookdetails

import java.io.Serializable

class ReadeBookBean : Serializable {
    /**
     * 碎片站点
     */
    var site: Int = 0
    /**
     * 作者昵称
     */
    var authorName: String? = ""
     /**
     * 作者id
     */
    var authorId: String? = ""
    /**
     * 书本分类(男频、女频)
     */
    var categoryName: String? = ""
    /**
     * 书本分类ID
     */
    var categoryId:Int? = 0
    /**
     * 书本名称
     */
    var bookName:String? = ""
     /**
     * 是否完本
     */
    var writing_process:Int? = 0
}
