/*
 * Bundles an image block's object with its drawn size. compareTo orders by the object's inputPos,
 * and BlockImageSpan's own ordering delegates to it.
 */
package com.selnerex.panda.richeditor.model;

/**
 * What an image block of the editor shows: its object (a {@link MyImageVm}), the size it is drawn
 * at, and whether it came back from a saved draft. Ordered by the image's editor position.
 */
public class BlockImageSpanVm<T> implements Comparable<BlockImageSpanVm<?>> {
    /**
     * Replaceable, unlike the size, which is fixed at construction.
     */
    private T spanObject;
    private final int width;
    private final int height;
    private boolean fromDraft;

    public BlockImageSpanVm(T spanObject, int width, int height) {
        this.spanObject = spanObject;
        this.width = width;
        this.height = height;
    }

    public T getSpanObject() {
        return spanObject;
    }

    public void setSpanObject(T spanObject) {
        this.spanObject = spanObject;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isFromDraft() {
        return fromDraft;
    }

    public void setFromDraft(boolean fromDraft) {
        this.fromDraft = fromDraft;
    }

    int position() {
        // An object that is not a MyImageVm ranks as position 0.
        return spanObject instanceof MyImageVm ? ((MyImageVm) spanObject).getInputPos() : 0;
    }

    @Override
    public int compareTo(BlockImageSpanVm<?> o) {
        // Positions 5 and 12 give -7, so the image at 5 sorts first.
        return position() - o.position();
    }
}
