/*
 * Maps each RefreshState ordinal to a case number: IDLE is 1, PULL_DOWN 2, RELEASE_REFRESH 3,
 * REFRESHING 4, and any other state reads 0.
 */
package app.refresh.pullstate;

public final class PullStateMap {
   public static final int[] refreshStateOrdinals;

   static {
      int[] ordinals = new int[RefreshState.values().length];
      ordinals[RefreshState.IDLE.ordinal()] = 1;
      ordinals[RefreshState.PULL_DOWN.ordinal()] = 2;
      ordinals[RefreshState.RELEASE_REFRESH.ordinal()] = 3;
      ordinals[RefreshState.REFRESHING.ordinal()] = 4;
      refreshStateOrdinals = ordinals;
   }
}
