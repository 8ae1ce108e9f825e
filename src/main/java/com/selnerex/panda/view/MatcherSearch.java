/*
 * Returns the text with every literal occurrence of key coloured. A null text gives an empty
 * string, and a null or empty key gives the text with no colour.
 */
package com.selnerex.panda.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Colours each occurrence of a search key inside a text. */
public class MatcherSearch {

    public static CharSequence matcherSearchText(int color, String text, String key) {
        if (text == null) {
            return "";
        }
        SpannableString result = new SpannableString(text);
        if (key == null || key.isEmpty()) {
            return result;
        }
        // quote makes regex characters in key match literally, so "a.b" colours only "a.b".
        // Matches never overlap, so "aa" in "aaa" colours only the first two characters.
        Matcher matcher = Pattern.compile(Pattern.quote(key)).matcher(text);
        while (matcher.find()) {
            result.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
