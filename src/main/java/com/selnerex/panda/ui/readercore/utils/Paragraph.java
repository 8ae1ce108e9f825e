/*
 * Holds the position of one line of text. It records the start and end offsets, the same offsets
 * with surrounding spaces and newlines removed, and the line's index and line range within its
 * paragraph. All fields are public and mutable, and nothing checks that they are consistent.
 */
package com.selnerex.panda.ui.readercore.utils;

/**
 * 段落
 */
public class Paragraph {

    public static final int BOOK_TITLE = 1001;
    public static final int BOOK_AUTHOR = 1002;

    /**
     * 第几行
     */
    public int index;

    /**
     * 开始
     */
    public int start;

    /**
     * 结束
     */
    public int end;

    /**
     * 去掉空格和换行符后的开始
     */
    public int trimStart;

    /**
     * 去掉空格和换行符后的结束
     */
    public int trimEnd;

    /**
     * 当前行在段落中的起始的行数
     */
    public int paragraphLnStart;
    /**
     * 当前数据在段落中占有的行数
     */
    public int paragraphLnEnd;

    @Override
    public String toString() {
        return "Paragraph{" +
                "index=" + index +
                ", start=" + start +
                ", end=" + end +
                ", trimStart=" + trimStart +
                ", trimEnd=" + trimEnd +
                ", paragraphLnStart=" + paragraphLnStart +
                ", paragraphLnEnd=" + paragraphLnEnd +
                '}';
    }

    /**
     * Sets only the offsets and the index. paragraphLnStart and paragraphLnEnd stay 0 until a
     * caller assigns them.
     */
    public Paragraph(int index, int start, int end, int trimStart, int trimEnd) {
        this.index = index;
        this.start = start;
        this.end = end;
        this.trimStart = trimStart;
        this.trimEnd = trimEnd;
    }

    public Paragraph() {
    }
}
