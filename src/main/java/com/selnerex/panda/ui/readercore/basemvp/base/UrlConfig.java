/*
 * Shared integer error codes for a network failure and a failed txt import.
 */
package com.selnerex.panda.ui.readercore.basemvp.base;

public interface UrlConfig {

    int NetErr = -1;
    int TXT_IMPORT_ERROR = 11;//txt导入失败
}
