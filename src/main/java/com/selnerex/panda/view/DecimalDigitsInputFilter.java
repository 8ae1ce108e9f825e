/*
 * Rebuilds the text an edit would produce, then refuses the edit by returning an empty string or
 * lets it through by returning null.
 */
package com.selnerex.panda.view;

import android.text.InputFilter;
import android.text.Spanned;

/** Refuses input that would give an amount more than the given number of digits after the point. */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        // With decimalDigits 2, typing 5 after 12.34 gives 12.345: the point is at index 2, and 6
        // - 2 - 1 = 3 digits follow it, so the edit is refused. A second point is also refused,
        // and text without a point is never limited.
        if (point >= 0 && (result.length() - point - 1 > decimalDigits || result.indexOf('.', point + 1) >= 0)) {
            return "";
        }
        return null;
    }
}
