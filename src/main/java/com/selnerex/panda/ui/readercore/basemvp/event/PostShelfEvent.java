/*
 * A marker event with no fields, so its type alone is the signal.
 */
package com.selnerex.panda.ui.readercore.basemvp.event;

public class PostShelfEvent {
    public PostShelfEvent() {
    }
}
