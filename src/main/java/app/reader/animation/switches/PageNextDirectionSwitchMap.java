/*
 * Fills two Direction2 lookup tables indexed by ordinal, each giving NEXT the value 1 and every
 * other direction 0, for use as switch case numbers.
 */
package app.reader.animation.switches;

import app.reader.animation.PageAnimation2.Direction2;

public final class PageNextDirectionSwitchMap {
   public static final int[] directionOrdinals;
   public static final int[] directionOrdinalsPre;

   static {
      int[] ordinals = new int[Direction2.values().length];
      Direction2 next = Direction2.NEXT;
      ordinals[next.ordinal()] = 1;
      directionOrdinals = ordinals;
      ordinals = new int[Direction2.values().length];
      ordinals[next.ordinal()] = 1;
      directionOrdinalsPre = ordinals;
   }
}
