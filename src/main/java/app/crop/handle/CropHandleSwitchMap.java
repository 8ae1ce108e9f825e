/*
 * Builds three lookup tables that turn a crop handle Type into a case number through its ordinal,
 * so handle-specific code can branch on an int. The tables are filled once, in the static block,
 * when the class loads. The first table numbers nine types. The second and third give the same
 * eight edge and corner types the same numbers 1 to 8 and leave CENTER at 0.
 */
package app.crop.handle;

import com.selnerex.widget.crop.CropWindowMoveHandler;

/**
 * Switch-map lookup tables for {@link CropWindowMoveHandler.Type}.
 */
public final class CropHandleSwitchMap {
    public static final int[] typeOrdinals = new int[CropWindowMoveHandler.Type.values().length];
    public static final int[] typeOrdinals2;
    public static final int[] typeOrdinals3;

    static {
        // Each constant is kept in a local so the second and third tables below can reuse it.
        CropWindowMoveHandler.Type topLeft = CropWindowMoveHandler.Type.TOP_LEFT;
        typeOrdinals[topLeft.ordinal()] = 1;
        CropWindowMoveHandler.Type topRight = CropWindowMoveHandler.Type.TOP_RIGHT;
        typeOrdinals[topRight.ordinal()] = 2;
        CropWindowMoveHandler.Type bottomLeft = CropWindowMoveHandler.Type.BOTTOM_LEFT;
        typeOrdinals[bottomLeft.ordinal()] = 3;
        CropWindowMoveHandler.Type bottomRight = CropWindowMoveHandler.Type.BOTTOM_RIGHT;
        typeOrdinals[bottomRight.ordinal()] = 4;
        CropWindowMoveHandler.Type left = CropWindowMoveHandler.Type.LEFT;
        typeOrdinals[left.ordinal()] = 5;
        CropWindowMoveHandler.Type top = CropWindowMoveHandler.Type.TOP;
        typeOrdinals[top.ordinal()] = 6;
        CropWindowMoveHandler.Type right = CropWindowMoveHandler.Type.RIGHT;
        typeOrdinals[right.ordinal()] = 7;
        CropWindowMoveHandler.Type bottom = CropWindowMoveHandler.Type.BOTTOM;
        typeOrdinals[bottom.ordinal()] = 8;
        // CENTER is set only here, so typeOrdinals reads 9 for it while typeOrdinals2 and
        // typeOrdinals3 read 0.
        typeOrdinals[CropWindowMoveHandler.Type.CENTER.ordinal()] = 9;
        typeOrdinals2 = new int[CropWindowMoveHandler.Type.values().length];
        typeOrdinals2[topLeft.ordinal()] = 1;
        typeOrdinals2[topRight.ordinal()] = 2;
        typeOrdinals2[bottomLeft.ordinal()] = 3;
        typeOrdinals2[bottomRight.ordinal()] = 4;
        typeOrdinals2[left.ordinal()] = 5;
        typeOrdinals2[top.ordinal()] = 6;
        typeOrdinals2[right.ordinal()] = 7;
        typeOrdinals2[bottom.ordinal()] = 8;
        typeOrdinals3 = new int[CropWindowMoveHandler.Type.values().length];
        typeOrdinals3[topLeft.ordinal()] = 1;
        typeOrdinals3[topRight.ordinal()] = 2;
        typeOrdinals3[bottomLeft.ordinal()] = 3;
        typeOrdinals3[bottomRight.ordinal()] = 4;
        typeOrdinals3[left.ordinal()] = 5;
        typeOrdinals3[top.ordinal()] = 6;
        typeOrdinals3[right.ordinal()] = 7;
        typeOrdinals3[bottom.ordinal()] = 8;
    }
}
