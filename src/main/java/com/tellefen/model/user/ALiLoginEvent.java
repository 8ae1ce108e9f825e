/*
 * Carries a single authorization code, set by its only constructor.
 */
package com.tellefen.model.user;

public class ALiLoginEvent {

    public ALiLoginEvent(String auth_code) {
        this.authCode = auth_code;
    }

    public String authCode;
}
