/*
 * Holds two identical tables that number SCROLL 1, SIMULATION 2 and SLIDE 3 by ordinal; COVER and
 * NONE read 0.
 */
package app.reader.pageturn;

import app.reader.settings.PageTurnMode;

/**
 * Switch-map lookup tables for {@link PageTurnMode}.
 */
public final class PageTurnSwitchMap {
    public static final int[] pageTurnModeOrdinals = new int[PageTurnMode.values().length];
    public static final int[] pageTurnModeOrdinals2;

    static {
        // These numbers belong to this class alone: SettingSwitchMaps numbers SCROLL as 5, so a
        // case number only means something with its own table.
        PageTurnMode scroll = PageTurnMode.SCROLL;
        pageTurnModeOrdinals[scroll.ordinal()] = 1;
        PageTurnMode simulation = PageTurnMode.SIMULATION;
        pageTurnModeOrdinals[simulation.ordinal()] = 2;
        PageTurnMode slide = PageTurnMode.SLIDE;
        pageTurnModeOrdinals[slide.ordinal()] = 3;
        pageTurnModeOrdinals2 = new int[PageTurnMode.values().length];
        pageTurnModeOrdinals2[scroll.ordinal()] = 1;
        pageTurnModeOrdinals2[simulation.ordinal()] = 2;
        pageTurnModeOrdinals2[slide.ordinal()] = 3;
    }
}
