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
    public static final int[] $SwitchMap$app$core$reader$config$setting$PresetLevel = new int[ScaleLevel.values().length];
    public static final int[] $SwitchMap$app$core$reader$config$setting$LabeledLevel;
    public static final int[] $SwitchMap$app$core$reader$config$setting$PageTurnMode;
    public static final int[] $SwitchMap$app$core$reader$config$setting$Speed;

    static {
        $SwitchMap$app$core$reader$config$setting$PresetLevel[ScaleLevel.LEVEL1.ordinal()] = 1;
        $SwitchMap$app$core$reader$config$setting$PresetLevel[ScaleLevel.LEVEL2.ordinal()] = 2;
        $SwitchMap$app$core$reader$config$setting$PresetLevel[ScaleLevel.LEVEL3.ordinal()] = 3;
        $SwitchMap$app$core$reader$config$setting$PresetLevel[ScaleLevel.LEVEL4.ordinal()] = 4;
        $SwitchMap$app$core$reader$config$setting$PresetLevel[ScaleLevel.LEVEL5.ordinal()] = 5;
        // ShadowLevel repeats the five levels as 1 to 5 and adds WITH_TEXT as 6, which has no
        // counterpart in ScaleLevel.
        $SwitchMap$app$core$reader$config$setting$LabeledLevel = new int[ShadowLevel.values().length];
        $SwitchMap$app$core$reader$config$setting$LabeledLevel[ShadowLevel.LEVEL1.ordinal()] = 1;
        $SwitchMap$app$core$reader$config$setting$LabeledLevel[ShadowLevel.LEVEL2.ordinal()] = 2;
        $SwitchMap$app$core$reader$config$setting$LabeledLevel[ShadowLevel.LEVEL3.ordinal()] = 3;
        $SwitchMap$app$core$reader$config$setting$LabeledLevel[ShadowLevel.LEVEL4.ordinal()] = 4;
        $SwitchMap$app$core$reader$config$setting$LabeledLevel[ShadowLevel.LEVEL5.ordinal()] = 5;
        $SwitchMap$app$core$reader$config$setting$LabeledLevel[ShadowLevel.WITH_TEXT.ordinal()] = 6;
        // The numbers follow the order of these lines, not the enum's ordinals, so SIMULATION
        // reads 1 whatever its position in PageTurnMode.
        $SwitchMap$app$core$reader$config$setting$PageTurnMode = new int[PageTurnMode.values().length];
        $SwitchMap$app$core$reader$config$setting$PageTurnMode[PageTurnMode.SIMULATION.ordinal()] = 1;
        $SwitchMap$app$core$reader$config$setting$PageTurnMode[PageTurnMode.COVER.ordinal()] = 2;
        $SwitchMap$app$core$reader$config$setting$PageTurnMode[PageTurnMode.SLIDE.ordinal()] = 3;
        $SwitchMap$app$core$reader$config$setting$PageTurnMode[PageTurnMode.NONE.ordinal()] = 4;
        $SwitchMap$app$core$reader$config$setting$PageTurnMode[PageTurnMode.SCROLL.ordinal()] = 5;
        // TurnSpeed is numbered from SLOW as 1 to FAST as 5, so a higher number here goes with a
        // faster constant name.
        $SwitchMap$app$core$reader$config$setting$Speed = new int[TurnSpeed.values().length];
        $SwitchMap$app$core$reader$config$setting$Speed[TurnSpeed.SLOW.ordinal()] = 1;
        $SwitchMap$app$core$reader$config$setting$Speed[TurnSpeed.RELATIVELY_SLOW.ordinal()] = 2;
        $SwitchMap$app$core$reader$config$setting$Speed[TurnSpeed.MIDDLE.ordinal()] = 3;
        $SwitchMap$app$core$reader$config$setting$Speed[TurnSpeed.RELATIVELY_FAST.ordinal()] = 4;
        $SwitchMap$app$core$reader$config$setting$Speed[TurnSpeed.FAST.ordinal()] = 5;
    }
}
