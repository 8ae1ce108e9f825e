// Stand-in for the TuiA / mediamain Fox ad SDK (com.mediamain.android.view), which no registry serves.
// The size an ad view asks for: width and height in pixels and the creative's size code (unused here).
package com.mediamain.android.view.base;

public class FoxSize {
    private final int width;
    private final int height;

    public FoxSize(int width, int height, String code) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
