/*
 * Public-field holder for state, message and jump values; site starts at 0 unless assigned.
 */
package com.tellefen.model.home;

public class SelectNewUserStartJumpBean {
    public int state;
    public String message;
    public int isSelectPreference;
    public String jumpUrl;
    public int jumpId;

    public int site = 0;

}
