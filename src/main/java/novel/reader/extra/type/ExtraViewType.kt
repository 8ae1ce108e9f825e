/*
 * A plain enum without fields whose ordinals follow declaration order (NONE is 0), so reordering
 * changes any stored ordinal, and a new constant needs a branch in every exhaustive when.
 */
package novel.reader.extra.type

/**
 * Type of a page of the com.selnerex.reading engine (PageInfo.type): a text page (NONE) or a page
 * that carries an extra view. The constants are the ones the reading engine and its view model
 * use; the live reader's page types are app.reader.chapter.ExtraPageType, which has no ad or
 * subscribe pages.
 */
enum class ExtraViewType {
    NONE,
    BOOK_FIRST,
    BOOK_LAST,
    CHAPTER_END_AD,
    CHAPTER_END_COMMENT,
    INSERTED_AD,
    INDEPENDENT_AD,
    SUBSCRIBE_NEED
}
