/*
 * Room applies these pairs by type. A null list is stored as a null column, and a null column is
 * read back as an empty mutable list, so entities never see null.
 */
package com.selnerex.config.tool

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tellefen.model.read.ParagraphBean
import com.tellefen.model.read.SentenceBean

/**
 * Room column converters: a chapter's paragraphs and sentences are stored as JSON text.
 */
class DataConverter {

    private val gson = Gson()

    @TypeConverter
    fun saveParagraphsToString(paragraphs: MutableList<ParagraphBean>?): String? = paragraphs?.let { gson.toJson(it) }

    /**
     * The TypeToken carries the element type that generics erase; without it Gson would not build
     * ParagraphBean items.
     */
    @TypeConverter
    fun loadParagraphsFromString(value: String?): MutableList<ParagraphBean> =
        value?.let { gson.fromJson<MutableList<ParagraphBean>>(it, object : TypeToken<MutableList<ParagraphBean>>() {}.type) }
            ?: mutableListOf()

    @TypeConverter
    fun saveSentenceToString(sentence: MutableList<SentenceBean>?): String? = sentence?.let { gson.toJson(it) }

    @TypeConverter
    fun loadSentenceFromString(value: String?): MutableList<SentenceBean> =
        value?.let { gson.fromJson<MutableList<SentenceBean>>(it, object : TypeToken<MutableList<SentenceBean>>() {}.type) }
            ?: mutableListOf()
}
