/*
 * Holds the draft's blocks under the name list, stored as given, and null until set.
 */
package com.selnerex.panda.richeditor.model;

import java.util.List;

/** A saved chapter draft: {"list":[blocks]}. */
public class MyChapterDraftBean {
    private List<DraftEditorBlock> list;

    public List<DraftEditorBlock> getList() {
        return list;
    }

    public void setList(List<DraftEditorBlock> list) {
        this.list = list;
    }
}
