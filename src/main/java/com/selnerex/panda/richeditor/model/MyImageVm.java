/*
 * A plain holder of an image's file path and insert position.
 */
package com.selnerex.panda.richeditor.model;

/** An image of a chapter draft: the picture's file and the editor position it was inserted at. */
public class MyImageVm {
    private String path;
    /**
     * Kept as set, since nothing here follows later edits, yet BlockImageSpanVm orders by it and
     * onDelClick reports it.
     */
    private int inputPos;

    public MyImageVm(String path, int inputPos) {
        this.path = path;
        this.inputPos = inputPos;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getInputPos() {
        return inputPos;
    }

    public void setInputPos(int inputPos) {
        this.inputPos = inputPos;
    }
}
