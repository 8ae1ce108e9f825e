// Stand-in for youth banner 1.4.x (com.youth.banner), which no registry serves (only the 2.x API is).
// Told which banner page was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
