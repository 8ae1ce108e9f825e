/*
 * Wraps a list of ListBean entries, each with an image URL, a title, an isRed marker code and a
 * tag.
 */
package com.tellefen.model.user

class UserFragmentBottomBean {

    var list: List<ListBean>? = null
        private set

    class ListBean {
        constructor(imageUrl: String, title: String) {
            this.imageUrl = imageUrl
            bottomTitle = title
        }

        /**
         * Leaves the empty-string and 0 defaults untouched.
         */
        constructor()

        var imageUrl: String? = ""
        var bottomTitle: String? = ""

        /**
         * 0 什么都没有， 1 display none， 2 new, 3 hot
         */
        var isRed: Int? = 0
        var tag: String? = ""
    }
}
