/*
 * Builds two lookup tables indexed by Direction2 ordinal, each setting only NEXT to 1; every other
 * direction reads 0, giving callers small integers to switch on.
 */
package app.reader.animation.altswitches;

import app.reader.animation.PageAnimation2.Direction2;

public final class PageDirectionSwitchMapAlt {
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
