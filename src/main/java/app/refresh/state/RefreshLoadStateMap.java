/*
 * Maps four RefreshState values to case numbers by ordinal: None is 1, PullUpToLoad 2, Loading 3,
 * LoadReleased 4, and every other state stays 0.
 */
package app.refresh.state;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class RefreshLoadStateMap {
   public static final int[] refreshStateOrdinals;

   static {
      int[] ordinals = new int[RefreshState.values().length];
      ordinals[RefreshState.None.ordinal()] = 1;
      ordinals[RefreshState.PullUpToLoad.ordinal()] = 2;
      ordinals[RefreshState.Loading.ordinal()] = 3;
      ordinals[RefreshState.LoadReleased.ordinal()] = 4;
      refreshStateOrdinals = ordinals;
   }
}
