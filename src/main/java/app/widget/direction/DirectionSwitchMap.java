package app.widget.direction;

import com.selnerex.widget.dm.Direction;

/**
 * Switch-map lookup tables for {@link Direction}. The tables differ in the order of
 * the vertical and horizontal directions.
 */
public final class DirectionSwitchMap {
    /**
     * Every table maps all four directions to 1 through 4, each in a different order. The same
     * number therefore names a different Direction depending on which table is read.
     */
    public static final int[] $SwitchMap$com$jxkj$widget$dm$Direction = new int[Direction.values().length];
    public static final int[] $SwitchMap$com$jxkj$widget$dm$Direction$;
    public static final int[] $SwitchMap$com$jxkj$widget$dm$Direction$$;
    public static final int[] $SwitchMap$com$jxkj$widget$dm$Direction$$$;

    static {
        Direction rightLeft = Direction.RIGHT_LEFT;
        $SwitchMap$com$jxkj$widget$dm$Direction[rightLeft.ordinal()] = 1;
        Direction leftRight = Direction.LEFT_RIGHT;
        $SwitchMap$com$jxkj$widget$dm$Direction[leftRight.ordinal()] = 2;
        Direction upDown = Direction.UP_DOWN;
        $SwitchMap$com$jxkj$widget$dm$Direction[upDown.ordinal()] = 3;
        Direction downUp = Direction.DOWN_UP;
        $SwitchMap$com$jxkj$widget$dm$Direction[downUp.ordinal()] = 4;
        $SwitchMap$com$jxkj$widget$dm$Direction$ = new int[Direction.values().length];
        $SwitchMap$com$jxkj$widget$dm$Direction$[rightLeft.ordinal()] = 1;
        $SwitchMap$com$jxkj$widget$dm$Direction$[leftRight.ordinal()] = 2;
        // Here DOWN_UP is 3 and UP_DOWN is 4, the reverse of the first table.
        $SwitchMap$com$jxkj$widget$dm$Direction$[downUp.ordinal()] = 3;
        $SwitchMap$com$jxkj$widget$dm$Direction$[upDown.ordinal()] = 4;
        $SwitchMap$com$jxkj$widget$dm$Direction$$ = new int[Direction.values().length];
        $SwitchMap$com$jxkj$widget$dm$Direction$$[rightLeft.ordinal()] = 1;
        // This table interleaves the axes: DOWN_UP takes 2 and LEFT_RIGHT moves to 3.
        $SwitchMap$com$jxkj$widget$dm$Direction$$[downUp.ordinal()] = 2;
        $SwitchMap$com$jxkj$widget$dm$Direction$$[leftRight.ordinal()] = 3;
        $SwitchMap$com$jxkj$widget$dm$Direction$$[upDown.ordinal()] = 4;
        $SwitchMap$com$jxkj$widget$dm$Direction$$$ = new int[Direction.values().length];
        // This is the same order as the second table: RIGHT_LEFT, LEFT_RIGHT, DOWN_UP, UP_DOWN.
        $SwitchMap$com$jxkj$widget$dm$Direction$$$[rightLeft.ordinal()] = 1;
        $SwitchMap$com$jxkj$widget$dm$Direction$$$[leftRight.ordinal()] = 2;
        $SwitchMap$com$jxkj$widget$dm$Direction$$$[downUp.ordinal()] = 3;
        $SwitchMap$com$jxkj$widget$dm$Direction$$$[upDown.ordinal()] = 4;
    }
}
