/*
 * Mirrors RichEditorBlock for saving, but names the style list inlineStyleEntities and types the
 * image as MyImageVm where RichEditorBlock keeps an Object. The two classes therefore share
 * neither field names nor the image type.
 */
package com.selnerex.panda.richeditor.model;

import java.util.List;

/** A block of a saved chapter draft (the JSON form of {@link RichEditorBlock}). */
public class DraftEditorBlock {
    private String blockType;
    private String text;
    private List<Object> inlineStyleEntities;
    /**
     * Typed as MyImageVm, so only that kind of image object can be held here.
     */
    private MyImageVm image;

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

    public List<Object> getInlineStyleEntities() {
        return inlineStyleEntities;
    }

    public void setInlineStyleEntities(List<Object> inlineStyleEntities) {
        this.inlineStyleEntities = inlineStyleEntities;
    }

    public MyImageVm getImage() {
        return image;
    }

    public void setImage(MyImageVm image) {
        this.image = image;
    }
}
