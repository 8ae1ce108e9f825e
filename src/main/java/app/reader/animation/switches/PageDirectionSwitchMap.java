/*
 * Builds two Direction2 lookup tables indexed by ordinal: the first sets NEXT to 1, the second
 * numbers PRE as 1 and NEXT as 2, and all other entries stay 0.
 */
package app.reader.animation.switches;

import app.reader.animation.PageAnimation2.Direction2;

public final class PageDirectionSwitchMap {
   public static final int[] directionOrdinals;
   public static final int[] directionOrdinalsPre;

   static {
      int[] ordinals = new int[Direction2.values().length];
      Direction2 next = Direction2.NEXT;
      ordinals[next.ordinal()] = 1;
      directionOrdinals = ordinals;
      ordinals = new int[Direction2.values().length];
      ordinals[Direction2.PRE.ordinal()] = 1;
      ordinals[next.ordinal()] = 2;
      directionOrdinalsPre = ordinals;
   }
}
