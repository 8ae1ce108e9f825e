package app.core.reader.config.page;

import app.reader.chapter.ExtraPageType;

/**
 * Switch-map lookup table for {@link ExtraPageType}.
 */
public final class PageTypeSwitchMap {
    /**
     * Indexed by ordinal and sized from values(), so every constant has a slot. Constants not
     * listed below, including any added later, keep the default 0.
     */
    public static final int[] $SwitchMap$app$core$reader$config$page$PageType = new int[ExtraPageType.values().length];

    static {
        $SwitchMap$app$core$reader$config$page$PageType[ExtraPageType.BOOK_FIRST.ordinal()] = 1;
        $SwitchMap$app$core$reader$config$page$PageType[ExtraPageType.CHAPTER_LOCK.ordinal()] = 2;
        $SwitchMap$app$core$reader$config$page$PageType[ExtraPageType.CHAPTER_AD_LOCK.ordinal()] = 3;
        $SwitchMap$app$core$reader$config$page$PageType[ExtraPageType.RECOMMEND_BOOK_ALONE.ordinal()] = 4;
        $SwitchMap$app$core$reader$config$page$PageType[ExtraPageType.RECOMMEND_BOOK_COMPLEX.ordinal()] = 5;
        $SwitchMap$app$core$reader$config$page$PageType[ExtraPageType.CHAPTER_END_COMMENT.ordinal()] = 6;
        $SwitchMap$app$core$reader$config$page$PageType[ExtraPageType.CHAPTER_END_MORE_HAS_GUIDE.ordinal()] = 7;
    }
}
