package app.core.reader.panel;

import app.reader.settings.PageTurnMode;
import app.reader.settings.ScaleLevel;
import app.reader.settings.ShadowLevel;
import app.reader.settings.TurnSpeed;

/**
 * Switch-map lookup tables for the reader setting enums.
 */
public final class SettingSwitchMaps {
    /**
     * Each table maps a constant's ordinal to a number starting at 1. Only the values listed here
     * are nonzero, so a constant added to an enum later reads 0 until a line is added.
     */
    public static final int[] scaleLevelOrdinals = new int[ScaleLevel.values().length];
    public static final int[] shadowLevelOrdinals;
    public static final int[] pageTurnModeOrdinals;
    public static final int[] turnSpeedOrdinals;

    static {
        scaleLevelOrdinals[ScaleLevel.LEVEL1.ordinal()] = 1;
        scaleLevelOrdinals[ScaleLevel.LEVEL2.ordinal()] = 2;
        scaleLevelOrdinals[ScaleLevel.LEVEL3.ordinal()] = 3;
        scaleLevelOrdinals[ScaleLevel.LEVEL4.ordinal()] = 4;
        scaleLevelOrdinals[ScaleLevel.LEVEL5.ordinal()] = 5;
        // ShadowLevel repeats the five levels as 1 to 5 and adds WITH_TEXT as 6, which has no
        // counterpart in ScaleLevel.
        shadowLevelOrdinals = new int[ShadowLevel.values().length];
        shadowLevelOrdinals[ShadowLevel.LEVEL1.ordinal()] = 1;
        shadowLevelOrdinals[ShadowLevel.LEVEL2.ordinal()] = 2;
        shadowLevelOrdinals[ShadowLevel.LEVEL3.ordinal()] = 3;
        shadowLevelOrdinals[ShadowLevel.LEVEL4.ordinal()] = 4;
        shadowLevelOrdinals[ShadowLevel.LEVEL5.ordinal()] = 5;
        shadowLevelOrdinals[ShadowLevel.WITH_TEXT.ordinal()] = 6;
        // The numbers follow the order of these lines, not the enum's ordinals, so SIMULATION
        // reads 1 whatever its position in PageTurnMode.
        pageTurnModeOrdinals = new int[PageTurnMode.values().length];
        pageTurnModeOrdinals[PageTurnMode.SIMULATION.ordinal()] = 1;
        pageTurnModeOrdinals[PageTurnMode.COVER.ordinal()] = 2;
        pageTurnModeOrdinals[PageTurnMode.SLIDE.ordinal()] = 3;
        pageTurnModeOrdinals[PageTurnMode.NONE.ordinal()] = 4;
        pageTurnModeOrdinals[PageTurnMode.SCROLL.ordinal()] = 5;
        // TurnSpeed is numbered from SLOW as 1 to FAST as 5, so a higher number here goes with a
        // faster constant name.
        turnSpeedOrdinals = new int[TurnSpeed.values().length];
        turnSpeedOrdinals[TurnSpeed.SLOW.ordinal()] = 1;
        turnSpeedOrdinals[TurnSpeed.RELATIVELY_SLOW.ordinal()] = 2;
        turnSpeedOrdinals[TurnSpeed.MIDDLE.ordinal()] = 3;
        turnSpeedOrdinals[TurnSpeed.RELATIVELY_FAST.ordinal()] = 4;
        turnSpeedOrdinals[TurnSpeed.FAST.ordinal()] = 5;
    }
}
