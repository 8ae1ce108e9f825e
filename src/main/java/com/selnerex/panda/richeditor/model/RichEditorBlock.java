/*
 * A plain holder that insertBlockText takes and getContent returns, one for each editor line.
 */
package com.selnerex.panda.richeditor.model;

import java.util.List;

/**
 * One block of the editor's content: a paragraph of a block type ("block_normal_text",
 * "block_headline", "block_quote") with its text, or an "image" block with the image's object.
 */
public class RichEditorBlock {
    /**
     * insertBlockText marks only a non-null type other than block_normal_text, and getContent
     * fills in block_normal_text for unmarked lines.
     */
    private String blockType;
    /**
     * Empty for image blocks from getContent; a null text is inserted as an empty paragraph.
     */
    private String text;
    /**
     * Neither set by getContent nor read by insertBlockText.
     */
    private List<Object> inlineStyleEntityList;
    /**
     * For image blocks, the span object of the image's vm; left null for paragraphs.
     */
    private Object blockImageSpanObtainObject;

    public String getBlockType() {
        return blockType;
    }

    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Object> getInlineStyleEntityList() {
        return inlineStyleEntityList;
    }

    public void setInlineStyleEntityList(List<Object> inlineStyleEntityList) {
        this.inlineStyleEntityList = inlineStyleEntityList;
    }

    public Object getBlockImageSpanObtainObject() {
        return blockImageSpanObtainObject;
    }

    public void setBlockImageSpanObtainObject(Object blockImageSpanObtainObject) {
        this.blockImageSpanObtainObject = blockImageSpanObtainObject;
    }
}
