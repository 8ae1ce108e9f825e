package app.reader.pageturn;

import app.reader.settings.PageTurnMode;

/**
 * Switch-map lookup tables for {@link PageTurnMode}.
 */
public final class PageTurnSwitchMap {
    /**
     * Only SCROLL, SIMULATION and SLIDE are mapped, while COVER and NONE read 0. The numbers
     * differ from the PageTurnMode table in SettingSwitchMaps, where SCROLL is 5 rather than 1.
     */
    public static final int[] $SwitchMap$app$core$reader$config$setting$PageTurnMode = new int[PageTurnMode.values().length];
    public static final int[] $SwitchMap$app$core$reader$config$setting$PageTurnMode$;

    static {
        PageTurnMode scroll = PageTurnMode.SCROLL;
        $SwitchMap$app$core$reader$config$setting$PageTurnMode[scroll.ordinal()] = 1;
        PageTurnMode simulation = PageTurnMode.SIMULATION;
        $SwitchMap$app$core$reader$config$setting$PageTurnMode[simulation.ordinal()] = 2;
        PageTurnMode slide = PageTurnMode.SLIDE;
        $SwitchMap$app$core$reader$config$setting$PageTurnMode[slide.ordinal()] = 3;
        $SwitchMap$app$core$reader$config$setting$PageTurnMode$ = new int[PageTurnMode.values().length];
        $SwitchMap$app$core$reader$config$setting$PageTurnMode$[scroll.ordinal()] = 1;
        $SwitchMap$app$core$reader$config$setting$PageTurnMode$[simulation.ordinal()] = 2;
        $SwitchMap$app$core$reader$config$setting$PageTurnMode$[slide.ordinal()] = 3;
    }
}
