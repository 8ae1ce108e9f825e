package app.reader.animation.altswitches;

import com.selnerex.panda.ui.readercore.animation.PageAnimation.Direction;

public final class PageDirectionSwitchMapAlt {
   public static final int[] directionOrdinals;
   public static final int[] directionOrdinalsPre;

   static {
      // Both tables hold 1 for NEXT alone; all other directions stay 0.
      int[] ordinals = new int[Direction.values().length];
      Direction next = Direction.NEXT;
      ordinals[next.ordinal()] = 1;
      directionOrdinals = ordinals;
      ordinals = new int[Direction.values().length];
      ordinals[next.ordinal()] = 1;
      directionOrdinalsPre = ordinals;
   }
}
