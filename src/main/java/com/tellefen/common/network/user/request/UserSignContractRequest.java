/*
 * Holds the two inputs for signing a contract, an id string and an int agreement type, in private
 * fields with getters and setters.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

public class UserSignContractRequest extends BaseRequestParams {

    private String proId;
    /**
     * The agreement type reads 0 when setAgreementType is never called, so an unset type looks the
     * same as an explicit 0.
     */
    private int agreementType;

    public int getAgreementType() {
        return agreementType;
    }

    public String getProId() {
        return proId;
    }

    public void setAgreementType(int agreementType) {
        this.agreementType = agreementType;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }


}
