/*
 * Turns byte counts into short display text, switching unit at each power of 1024. For example,
 * 1536 gives 1.50KB, 1048576 gives 1.00MB, and anything under 1024, negatives included, prints as
 * a whole number with B.
 */
package com.selnerex.panda.util;

import java.text.DecimalFormat;

/**
 * File sizes for display: bytes turned into B, KB, MB or GB with two decimals.
 */
public class FileSizeUtil {

    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
