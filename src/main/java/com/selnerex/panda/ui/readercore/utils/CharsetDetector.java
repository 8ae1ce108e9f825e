/*
 * Guesses a text file's character encoding with the Mozilla chardet detector and falls back to
 * UTF-8. The path and File overloads open a stream and hand it to the InputStream version. That
 * version reads in 1 KB chunks, skips detection while every byte so far is ASCII, and closes the
 * stream when it finishes.
 */
package com.selnerex.panda.ui.readercore.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.mozilla.intl.chardet.nsDetector;

public class CharsetDetector {
    private static final String DEFAULT_CHARSET = "UTF-8";

    private CharsetDetector() {
    }

    public static String detectCharset(String path) {
        return detectCharset(new File(path));
    }

    /**
     * A missing file is logged and gives UTF-8 instead of throwing.
     */
    public static String detectCharset(File file) {
        try {
            return detectCharset(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_CHARSET;
    }

    public static String detectCharset(InputStream inputStream) {
        if (inputStream == null) {
            return DEFAULT_CHARSET;
        }

        // One-element arrays let the observer lambda write results that the method reads after the
        // loop.
        boolean[] done = new boolean[1];
        nsDetector detector = new nsDetector();

        boolean[] isAscii = new boolean[]{true};

        final String[] charset = new String[1];
        detector.Init(charsetName -> {
            done[0] = true;
            charset[0] = charsetName;
        });

        boolean found = false;
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        try {
            byte[] buffer = new byte[1024];
            int len;
            try {
                while ((len = bufferedInputStream.read(buffer, 0, buffer.length)) != -1) {
                    // Once a chunk contains a non-ASCII byte, isAscii stays false. From then on
                    // every chunk goes to DoIt until it reports a match.
                    if (isAscii[0]) {
                        isAscii[0] = detector.isAscii(buffer, len);
                    }

                    if (!isAscii[0] && !found) {
                        found = detector.DoIt(buffer, len, false);
                    }

                }

                // Done() is called before any result is read, so a guess that settles only at the
                // end of the data can still reach the observer.
                detector.Done();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Results are checked in order. The observer's answer comes first. Next, all-ASCII
            // input, including an empty stream, gives UTF-8. Otherwise the first probable charset
            // is used unless it is "nomatch".
            if (done[0]) {
                return charset[0];
            }

            if (isAscii[0]) {
                return DEFAULT_CHARSET;
            }

            String[] probableCharsets = detector.getProbableCharsets();
            if (probableCharsets.length > 0 && !"nomatch".equals(probableCharsets[0])) {
                charset[0] = probableCharsets[0];
            } else {
                charset[0] = DEFAULT_CHARSET;
            }
        } finally {
            try {
                // The caller's stream is closed here too, and close errors are ignored.
                bufferedInputStream.close();
            } catch (IOException e) {
            }
        }

        return charset[0];
    }
}
