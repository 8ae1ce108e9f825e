/*
 * Holds the attribute array of the numeric progress bar and the index of each attribute within it.
 */
package com.xuexiang.xupdate;

public final class R$styleable {
    /**
     * Each index equals the position of the matching attribute in XNumberProgressBar; for example,
     * index 6 reads xnpb_text_size.
     */
    public static final int XNumberProgressBar_xnpb_current = 0;
    public static final int XNumberProgressBar_xnpb_max = 1;
    public static final int XNumberProgressBar_xnpb_reached_bar_height = 2;
    public static final int XNumberProgressBar_xnpb_reached_color = 3;
    public static final int XNumberProgressBar_xnpb_text_color = 4;
    public static final int XNumberProgressBar_xnpb_text_offset = 5;
    public static final int XNumberProgressBar_xnpb_text_size = 6;
    public static final int XNumberProgressBar_xnpb_text_visibility = 7;
    public static final int XNumberProgressBar_xnpb_unreached_bar_height = 8;
    public static final int XNumberProgressBar_xnpb_unreached_color = 9;
    /**
     * The order must match the index constants above, because a TypedArray obtained with this
     * array returns values in this same order. Reordering the array without updating the indices
     * would read the wrong attribute.
     */
    public static final int[] XNumberProgressBar = new int[]{R$attr.xnpb_current, R$attr.xnpb_max, R$attr.xnpb_reached_bar_height, R$attr.xnpb_reached_color, R$attr.xnpb_text_color, R$attr.xnpb_text_offset, R$attr.xnpb_text_size, R$attr.xnpb_text_visibility, R$attr.xnpb_unreached_bar_height, R$attr.xnpb_unreached_color};

    private R$styleable() {
    }
}
