package app.core.reader.config.page;

import app.reader.chapter.ExtraPageType;

/**
 * Switch-map lookup tables for the mini-book values of {@link ExtraPageType}.
 */
public final class MiniPageTypeSwitchMap {
    /**
     * Both tables hold the same three entries, 1 to 3. Every other ExtraPageType reads 0 in either
     * table.
     */
    public static final int[] pageTypeOrdinals = new int[ExtraPageType.values().length];
    public static final int[] pageTypeOrdinals2;

    static {
        ExtraPageType miniFirst = ExtraPageType.BOOK_MINI_FIRST;
        pageTypeOrdinals[miniFirst.ordinal()] = 1;
        ExtraPageType miniLast = ExtraPageType.BOOK_MINI_LAST;
        pageTypeOrdinals[miniLast.ordinal()] = 2;
        ExtraPageType miniContent = ExtraPageType.BOOK_MINI_CONTENT;
        pageTypeOrdinals[miniContent.ordinal()] = 3;
        // This final field has no initializer, so it must be assigned exactly once, and that
        // happens here in the static block.
        pageTypeOrdinals2 = new int[ExtraPageType.values().length];
        pageTypeOrdinals2[miniFirst.ordinal()] = 1;
        pageTypeOrdinals2[miniLast.ordinal()] = 2;
        pageTypeOrdinals2[miniContent.ordinal()] = 3;
    }
}
