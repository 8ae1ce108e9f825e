/*
 * Builds the Typesetter for a book; both language branches return a ChapterTypesetter, so Chinese
 * and other books get the same type, each a new instance made with the given Context.
 */
package com.selnerex.read.reader.typesetter

import android.content.Context
import app.reader.layout.ChapterTypesetter
import app.reader.layout.Typesetter
import com.tellefen.model.read.BookBean

object TypesetterFactory {
    fun createTypesetter(bookInfo: BookBean, context: Context): Typesetter {
        return if (bookInfo.language == BookBean.LANGUAGE_CHINESE) {
            ChapterTypesetter(context)
        } else {
            ChapterTypesetter(context)
        }
    }


}
