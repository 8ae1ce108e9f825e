/*
 * Event payload with an int code taken from the five constants below, plus an optional tag, error
 * text, local book id and list position; all fields are public and set after construction.
 */
package com.selnerex.panda.ui.readercore.basemvp.event;

public class ImportEvent {

    public static final int IMPORT_SUCCESS = 0;
    public static final int IMPORT_FAILURE = 1;
    public static final int REFRESH_LIST = 2;
    public static final int DELETE_IMPORT_SUUCESS = 3;
    public static final int DELETE_IMPORT_FAILURE = 4;

    public int code;
    public String tag;
    public String errorDesc;
    public int bookLocalId;
    public int position;

    public ImportEvent() {}

    public ImportEvent(int code) {
        this.code = code;
    }

}
