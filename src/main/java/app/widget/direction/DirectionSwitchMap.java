/*
 * Holds four tables that map RIGHT_LEFT, LEFT_RIGHT, UP_DOWN and DOWN_UP, by ordinal, to case
 * numbers 1 to 4; RIGHT_LEFT is 1 in all of them.
 */
package app.widget.direction;

import com.selnerex.widget.dm.Direction;

/**
 * Switch-map lookup tables for {@link Direction}. The tables differ in the order of
 * the vertical and horizontal directions.
 */
public final class DirectionSwitchMap {
    public static final int[] directionOrdinals = new int[Direction.values().length];
    public static final int[] directionOrdinals2;
    public static final int[] directionOrdinals3;
    public static final int[] directionOrdinals4;

    static {
        Direction rightLeft = Direction.RIGHT_LEFT;
        directionOrdinals[rightLeft.ordinal()] = 1;
        Direction leftRight = Direction.LEFT_RIGHT;
        directionOrdinals[leftRight.ordinal()] = 2;
        Direction upDown = Direction.UP_DOWN;
        directionOrdinals[upDown.ordinal()] = 3;
        Direction downUp = Direction.DOWN_UP;
        directionOrdinals[downUp.ordinal()] = 4;
        // Swaps the last two: DOWN_UP is 3 and UP_DOWN is 4, the other way round from the first
        // table.
        directionOrdinals2 = new int[Direction.values().length];
        directionOrdinals2[rightLeft.ordinal()] = 1;
        directionOrdinals2[leftRight.ordinal()] = 2;
        directionOrdinals2[downUp.ordinal()] = 3;
        directionOrdinals2[upDown.ordinal()] = 4;
        // DOWN_UP moves up to 2 and LEFT_RIGHT down to 3, so LEFT_RIGHT reads 3 here but 2 in the
        // other tables.
        directionOrdinals3 = new int[Direction.values().length];
        directionOrdinals3[rightLeft.ordinal()] = 1;
        directionOrdinals3[downUp.ordinal()] = 2;
        directionOrdinals3[leftRight.ordinal()] = 3;
        directionOrdinals3[upDown.ordinal()] = 4;
        // Holds the same numbers as directionOrdinals2.
        directionOrdinals4 = new int[Direction.values().length];
        directionOrdinals4[rightLeft.ordinal()] = 1;
        directionOrdinals4[leftRight.ordinal()] = 2;
        directionOrdinals4[downUp.ordinal()] = 3;
        directionOrdinals4[upDown.ordinal()] = 4;
    }
}
