/*
 * Holds a list of SourceBean entries with position, ids, text and counts.
 */
package com.tellefen.model.libraries.bookdetails;

import java.util.List;

public class InsetRecommendInfoBean {
    /**
     * Private with no accessor, so only code inside this class can read or set it.
     */
    private List<SourceBean> source;


    public static class SourceBean {

        public int postion;
        public Integer insetId;
        public String insetIntro;
        public String roleName;
        public String insetUrl;
        public String bookId;
        public String bookTitle;
        public Integer commentNum;
        public int level;
    }
}
