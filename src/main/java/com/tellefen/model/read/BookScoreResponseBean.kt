/*
 * Holds a mutable nullable score String, not Serializable, unlike the recommend score beans.
 */
package com.tellefen.model.read

class BookScoreResponseBean {
    var whole: String? = null
}
