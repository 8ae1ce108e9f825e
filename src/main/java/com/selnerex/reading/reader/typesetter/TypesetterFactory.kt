/*
 * Builds a typesetter for a book; the Chinese branch and the fallback both create the same
 * ChapterTypesetter with the given context, so the book's language does not change the result.
 */
package com.selnerex.reading.reader.typesetter

import android.content.Context
import com.tellefen.model.reading.BookBean
import app.reader.layout.ChapterTypesetter as DefaultTypesetter
import app.reader.layout.Typesetter

object TypesetterFactory {
    fun createTypesetter(bookInfo: BookBean, context: Context): Typesetter {
        if (bookInfo.language == BookBean.LANGUAGE_CHINESE) {
            return DefaultTypesetter(context)
        } else {
            return DefaultTypesetter(context)
        }
    }
}
