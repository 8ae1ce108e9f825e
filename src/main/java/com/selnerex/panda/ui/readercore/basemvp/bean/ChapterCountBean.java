/*
 * Carries one chapter count, which is zero until it is set.
 */
package com.selnerex.panda.ui.readercore.basemvp.bean;

public class ChapterCountBean   {

    public int chapterCount;
}
