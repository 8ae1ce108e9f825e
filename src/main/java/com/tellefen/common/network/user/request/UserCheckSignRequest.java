/*
 * Wraps a single agreement number for a sign check in a private field with a getter and setter; it
 * is null until set.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

public class UserCheckSignRequest extends BaseRequestParams {

    private String agreementNo;

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

}
