/*
 * Holds a prepage_num integer and a list of Word entries, each pairing a content string with a
 * url.
 */
package com.selnerex.panda.ui.readercore.basemvp.bean;

import java.util.List;

public class KeyWord {
    public int prepage_num;
    public List<Word> keywords;

    @Override
    public String toString() {
        // Prints both fields, and the list uses each Word's own toString.
        return "KeyWord{" +
                "prepage_num=" + prepage_num +
                ", keywords=" + keywords +
                '}';
    }

    public static class Word {
        public String content;
        public String url;

        @Override
        public String toString() {
            // Quotes both strings, so a null prints as 'null' inside the quotes.
            return "Word{" +
                    "content='" + content + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
