/*
 * Unlike the response beans, every field is a non-null String that starts empty, and it extends
 * BaseObservable.
 */
package com.tellefen.model.read

import androidx.databinding.BaseObservable
import java.io.Serializable

class BookInfoBean : BaseObservable(), Serializable {

    var id = ""
    var title = ""
    var introduce = ""
    var author = ""
    var authorId = ""
    var cover = ""
}
