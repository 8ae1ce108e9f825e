/*
 * Maps four RefreshState values to case numbers by ordinal: None is 1, PullDownToRefresh 2,
 * ReleaseToRefresh 3, Refreshing 4; the array is sized from values(), so unlisted states read 0.
 */
package app.refresh.state;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class RefreshStateMap {
   public static final int[] refreshStateOrdinals;

   static {
      int[] ordinals = new int[RefreshState.values().length];
      ordinals[RefreshState.None.ordinal()] = 1;
      ordinals[RefreshState.PullDownToRefresh.ordinal()] = 2;
      ordinals[RefreshState.ReleaseToRefresh.ordinal()] = 3;
      ordinals[RefreshState.Refreshing.ordinal()] = 4;
      refreshStateOrdinals = ordinals;
   }
}
