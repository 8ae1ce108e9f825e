package app.reader.chapter

// Type assigned to a PageInfo by the page splitters
enum class ExtraPageType {
    /**
     * NONE marks a page with no extra view; PlainPageSplitter never changes a page's type.
     */
    NONE,
    BOOK_FIRST,
    BOOK_LAST,
    CHAPTER_LOCK,
    CHAPTER_AD_LOCK,
    CHAPTER_END_COMMENT,
    CHAPTER_END_MORE_HAS_GUIDE,
    BOOK_MINI_FIRST,
    BOOK_MINI_CONTENT,
    BOOK_MINI_LAST,
    RECOMMEND_BOOK_ALONE,
    RECOMMEND_BOOK_COMPLEX;
}
