/*
 * Plain response holder for one chapter: a nullable content id and a nullable title.
 */
package com.tellefen.model.read

class BookDetailChapterResponseBean {
    var cpContentId: String? = null
    var title: String? = null
}
