/*
 * Guards free-text fields with two input filters applied in order: the emoji filter first, then
 * the platform length cap. A refused insertion therefore never counts toward the cap.
 */
package com.selnerex.panda.util;

import android.text.InputFilter;
import android.widget.EditText;

/** Input rules for free-text fields: no emoji, and a length cap. */
public class EmojiUtils {

    /** Makes editText refuse emoji characters and keep at most maxLength characters. */
    public static void setProhibitEmojilength(EditText editText, int maxLength) {
        InputFilter noEmoji = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; ) {
                int codePoint = Character.codePointAt(source, i);
                // Any emoji rejects the whole insertion, not just that character, so a pasted
                // phrase containing one emoji adds nothing.
                if (isEmoji(codePoint)) {
                    return "";
                }
                // Stepping by charCount checks a surrogate pair as one code point.
                i += Character.charCount(codePoint);
            }
            // null keeps the source unchanged.
            return null;
        };
        editText.setFilters(new InputFilter[]{noEmoji, new InputFilter.LengthFilter(maxLength)});
    }

    private static boolean isEmoji(int codePoint) {
        int type = Character.getType(codePoint);
        // Symbols of type OTHER_SYMBOL and unpaired surrogate halves are refused as well.
        return codePoint >= 0x1F000 || type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
    }
}
