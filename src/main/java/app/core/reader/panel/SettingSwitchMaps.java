package app.core.reader.panel;

import app.core.reader.config.setting.LabeledLevel;
import app.core.reader.config.setting.PageTurnMode;
import app.core.reader.config.setting.PresetLevel;
import app.core.reader.config.setting.Speed;

/**
 * Switch-map lookup tables for the reader setting enums.
 */
public final class SettingSwitchMaps {
    /**
     * Each table maps a constant's ordinal to a number starting at 1. Only the values listed here
     * are nonzero, so a constant added to an enum later reads 0 until a line is added.
     */
    public static final int[] $SwitchMap$app$core$reader$config$setting$PresetLevel = new int[PresetLevel.values().length];
    public static final int[] $SwitchMap$app$core$reader$config$setting$LabeledLevel;
    public static final int[] $SwitchMap$app$core$reader$config$setting$PageTurnMode;
    public static final int[] $SwitchMap$app$core$reader$config$setting$Speed;

    static {
        $SwitchMap$app$core$reader$config$setting$PresetLevel[PresetLevel.LEVEL1.ordinal()] = 1;
        $SwitchMap$app$core$reader$config$setting$PresetLevel[PresetLevel.LEVEL2.ordinal()] = 2;
        $SwitchMap$app$core$reader$config$setting$PresetLevel[PresetLevel.LEVEL3.ordinal()] = 3;
        $SwitchMap$app$core$reader$config$setting$PresetLevel[PresetLevel.LEVEL4.ordinal()] = 4;
        $SwitchMap$app$core$reader$config$setting$PresetLevel[PresetLevel.LEVEL5.ordinal()] = 5;
        // LabeledLevel repeats the five levels as 1 to 5 and adds WITH_TEXT as 6, which has no
        // counterpart in PresetLevel.
        $SwitchMap$app$core$reader$config$setting$LabeledLevel = new int[LabeledLevel.values().length];
        $SwitchMap$app$core$reader$config$setting$LabeledLevel[LabeledLevel.LEVEL1.ordinal()] = 1;
        $SwitchMap$app$core$reader$config$setting$LabeledLevel[LabeledLevel.LEVEL2.ordinal()] = 2;
        $SwitchMap$app$core$reader$config$setting$LabeledLevel[LabeledLevel.LEVEL3.ordinal()] = 3;
        $SwitchMap$app$core$reader$config$setting$LabeledLevel[LabeledLevel.LEVEL4.ordinal()] = 4;
        $SwitchMap$app$core$reader$config$setting$LabeledLevel[LabeledLevel.LEVEL5.ordinal()] = 5;
        $SwitchMap$app$core$reader$config$setting$LabeledLevel[LabeledLevel.WITH_TEXT.ordinal()] = 6;
        // The numbers follow the order of these lines, not the enum's ordinals, so SIMULATION
        // reads 1 whatever its position in PageTurnMode.
        $SwitchMap$app$core$reader$config$setting$PageTurnMode = new int[PageTurnMode.values().length];
        $SwitchMap$app$core$reader$config$setting$PageTurnMode[PageTurnMode.SIMULATION.ordinal()] = 1;
        $SwitchMap$app$core$reader$config$setting$PageTurnMode[PageTurnMode.COVER.ordinal()] = 2;
        $SwitchMap$app$core$reader$config$setting$PageTurnMode[PageTurnMode.SLIDE.ordinal()] = 3;
        $SwitchMap$app$core$reader$config$setting$PageTurnMode[PageTurnMode.NONE.ordinal()] = 4;
        $SwitchMap$app$core$reader$config$setting$PageTurnMode[PageTurnMode.SCROLL.ordinal()] = 5;
        // Speed is numbered from SLOW as 1 to FAST as 5, so a higher number here goes with a
        // faster constant name.
        $SwitchMap$app$core$reader$config$setting$Speed = new int[Speed.values().length];
        $SwitchMap$app$core$reader$config$setting$Speed[Speed.SLOW.ordinal()] = 1;
        $SwitchMap$app$core$reader$config$setting$Speed[Speed.RELATIVELY_SLOW.ordinal()] = 2;
        $SwitchMap$app$core$reader$config$setting$Speed[Speed.MIDDLE.ordinal()] = 3;
        $SwitchMap$app$core$reader$config$setting$Speed[Speed.RELATIVELY_FAST.ordinal()] = 4;
        $SwitchMap$app$core$reader$config$setting$Speed[Speed.FAST.ordinal()] = 5;
    }
}
