package app.crop.handle;

import com.selnerex.widget.crop.CropWindowMoveHandler;

/**
 * Switch-map lookup tables for {@link CropWindowMoveHandler.Type}.
 */
public final class CropHandleSwitchMap {
    /**
     * Each table is sized from values() and indexed by ordinal, so lookups stay in bounds even if
     * Type gains constants. Constants that are not listed read 0.
     */
    public static final int[] $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type = new int[CropWindowMoveHandler.Type.values().length];
    public static final int[] $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$;
    public static final int[] $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$$;

    static {
        // The corners take 1 to 4 and the edges take 5 to 8, so a value from 1 to 4 always marks a
        // corner handle.
        CropWindowMoveHandler.Type topLeft = CropWindowMoveHandler.Type.TOP_LEFT;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type[topLeft.ordinal()] = 1;
        CropWindowMoveHandler.Type topRight = CropWindowMoveHandler.Type.TOP_RIGHT;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type[topRight.ordinal()] = 2;
        CropWindowMoveHandler.Type bottomLeft = CropWindowMoveHandler.Type.BOTTOM_LEFT;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type[bottomLeft.ordinal()] = 3;
        CropWindowMoveHandler.Type bottomRight = CropWindowMoveHandler.Type.BOTTOM_RIGHT;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type[bottomRight.ordinal()] = 4;
        CropWindowMoveHandler.Type left = CropWindowMoveHandler.Type.LEFT;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type[left.ordinal()] = 5;
        CropWindowMoveHandler.Type top = CropWindowMoveHandler.Type.TOP;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type[top.ordinal()] = 6;
        CropWindowMoveHandler.Type right = CropWindowMoveHandler.Type.RIGHT;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type[right.ordinal()] = 7;
        CropWindowMoveHandler.Type bottom = CropWindowMoveHandler.Type.BOTTOM;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type[bottom.ordinal()] = 8;
        // CENTER is mapped only in this first table. In the two tables below it reads 0, the same
        // as any unlisted constant.
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type[CropWindowMoveHandler.Type.CENTER.ordinal()] = 9;
        // The second and third tables repeat the eight corner and edge entries of the first with
        // the same numbers, reusing the locals fetched above. Editing one table does not change
        // the others.
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$ = new int[CropWindowMoveHandler.Type.values().length];
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$[topLeft.ordinal()] = 1;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$[topRight.ordinal()] = 2;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$[bottomLeft.ordinal()] = 3;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$[bottomRight.ordinal()] = 4;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$[left.ordinal()] = 5;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$[top.ordinal()] = 6;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$[right.ordinal()] = 7;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$[bottom.ordinal()] = 8;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$$ = new int[CropWindowMoveHandler.Type.values().length];
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$$[topLeft.ordinal()] = 1;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$$[topRight.ordinal()] = 2;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$$[bottomLeft.ordinal()] = 3;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$$[bottomRight.ordinal()] = 4;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$$[left.ordinal()] = 5;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$$[top.ordinal()] = 6;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$$[right.ordinal()] = 7;
        $SwitchMap$com$jxkj$widget$crop$CropWindowMoveHandler$Type$$[bottom.ordinal()] = 8;
    }
}
