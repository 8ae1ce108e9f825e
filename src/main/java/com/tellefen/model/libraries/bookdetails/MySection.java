/*
 * Section list item that extends JSectionEntity. It carries a header flag, a chapter bean and a
 * title string. All three are fixed at construction, since there are no setters.
 */
package com.tellefen.model.libraries.bookdetails;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class MySection extends JSectionEntity {
    private boolean isHeader;
    private ChapterByListSuccessBean chapterByListSuccessBean;
    private String hearTitle;

    /**
     * Stores the arguments as given, so the chapter bean or the title may be null.
     */
    public MySection(boolean isHeader, ChapterByListSuccessBean chapterByListSuccessBean, String hearTitle) {
        this.isHeader = isHeader;
        this.chapterByListSuccessBean = chapterByListSuccessBean;
        this.hearTitle = hearTitle;
    }

    /**
     * Returns the bean passed to the constructor, including null when none was given.
     */
    public ChapterByListSuccessBean getCharpterSectionBean() {
        return chapterByListSuccessBean;
    }

    public String getHearTitle() {
        return hearTitle;
    }

    /**
     * Answers the JSectionEntity header check with the flag passed to the constructor.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
