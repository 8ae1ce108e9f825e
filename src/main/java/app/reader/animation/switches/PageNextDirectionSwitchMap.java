package app.reader.animation.switches;

import com.selnerex.panda.ui.readercore.animation.PageAnimation.Direction;

public final class PageNextDirectionSwitchMap {
   public static final int[] directionOrdinals;
   public static final int[] directionOrdinalsPre;

   static {
      // Both tables map only NEXT to 1; every other direction stays 0 in each.
      int[] ordinals = new int[Direction.values().length];
      Direction next = Direction.NEXT;
      ordinals[next.ordinal()] = 1;
      directionOrdinals = ordinals;
      ordinals = new int[Direction.values().length];
      ordinals[next.ordinal()] = 1;
      directionOrdinalsPre = ordinals;
   }
}
