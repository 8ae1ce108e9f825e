/*
 * Maps seven ExtraPageType constants, through their ordinals, to case numbers 1 to 7, so a page
 * type can be branched on as an int.
 */
package app.core.reader.config.page;

import app.reader.chapter.ExtraPageType;

/**
 * Switch-map lookup table for {@link ExtraPageType}.
 */
public final class PageTypeSwitchMap {
    /**
     * Sized by values().length so every constant has a slot; unlisted ones, such as
     * BOOK_MINI_FIRST, keep the default 0.
     */
    public static final int[] pageTypeOrdinals = new int[ExtraPageType.values().length];

    static {
        pageTypeOrdinals[ExtraPageType.BOOK_FIRST.ordinal()] = 1;
        pageTypeOrdinals[ExtraPageType.CHAPTER_LOCK.ordinal()] = 2;
        pageTypeOrdinals[ExtraPageType.CHAPTER_AD_LOCK.ordinal()] = 3;
        pageTypeOrdinals[ExtraPageType.RECOMMEND_BOOK_ALONE.ordinal()] = 4;
        pageTypeOrdinals[ExtraPageType.RECOMMEND_BOOK_COMPLEX.ordinal()] = 5;
        pageTypeOrdinals[ExtraPageType.CHAPTER_END_COMMENT.ordinal()] = 6;
        pageTypeOrdinals[ExtraPageType.CHAPTER_END_MORE_HAS_GUIDE.ordinal()] = 7;
    }
}
