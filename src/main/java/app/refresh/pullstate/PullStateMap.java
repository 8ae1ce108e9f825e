package app.refresh.pullstate;

public final class PullStateMap {
   public static final int[] refreshState2Ordinals;

   static {
      // Indexed by ordinal; listed states map to 1-4, and any other value stays 0.
      int[] ordinals = new int[RefreshState2.values().length];
      ordinals[RefreshState2.IDLE.ordinal()] = 1;
      ordinals[RefreshState2.PULL_DOWN.ordinal()] = 2;
      ordinals[RefreshState2.RELEASE_REFRESH.ordinal()] = 3;
      ordinals[RefreshState2.REFRESHING.ordinal()] = 4;
      refreshState2Ordinals = ordinals;
   }
}
