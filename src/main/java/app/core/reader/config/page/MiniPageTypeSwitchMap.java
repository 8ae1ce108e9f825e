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
    public static final int[] $SwitchMap$app$core$reader$config$page$PageType = new int[ExtraPageType.values().length];
    public static final int[] $SwitchMap$app$core$reader$config$page$PageType$;

    static {
        ExtraPageType miniFirst = ExtraPageType.BOOK_MINI_FIRST;
        $SwitchMap$app$core$reader$config$page$PageType[miniFirst.ordinal()] = 1;
        ExtraPageType miniLast = ExtraPageType.BOOK_MINI_LAST;
        $SwitchMap$app$core$reader$config$page$PageType[miniLast.ordinal()] = 2;
        ExtraPageType miniContent = ExtraPageType.BOOK_MINI_CONTENT;
        $SwitchMap$app$core$reader$config$page$PageType[miniContent.ordinal()] = 3;
        // This final field has no initializer, so it must be assigned exactly once, and that
        // happens here in the static block.
        $SwitchMap$app$core$reader$config$page$PageType$ = new int[ExtraPageType.values().length];
        $SwitchMap$app$core$reader$config$page$PageType$[miniFirst.ordinal()] = 1;
        $SwitchMap$app$core$reader$config$page$PageType$[miniLast.ordinal()] = 2;
        $SwitchMap$app$core$reader$config$page$PageType$[miniContent.ordinal()] = 3;
    }
}
