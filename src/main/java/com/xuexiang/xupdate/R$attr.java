/*
 * Holds integer identifiers for the attributes of a numeric progress bar: its current and max
 * values, the reached and unreached bar heights and colors, and the text color, offset, size and
 * visibility.
 */
package com.xuexiang.xupdate;

public final class R$attr {
    public static final int xnpb_current = 2130970109;
    public static final int xnpb_max = 2130970110;
    public static final int xnpb_reached_bar_height = 2130970111;
    public static final int xnpb_reached_color = 2130970112;
    public static final int xnpb_text_color = 2130970113;
    public static final int xnpb_text_offset = 2130970114;
    public static final int xnpb_text_size = 2130970115;
    public static final int xnpb_text_visibility = 2130970116;
    public static final int xnpb_unreached_bar_height = 2130970117;
    public static final int xnpb_unreached_color = 2130970118;

    private R$attr() {
    }
}
