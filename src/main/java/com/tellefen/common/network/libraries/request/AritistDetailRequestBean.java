/*
 * Request body that holds an illustration id behind a getter and setter, on top of the base
 * parameters.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class AritistDetailRequestBean extends BaseRequestParams {

    private String insetId;//	插画id

    public String getInsetId() {
        return insetId;
    }

    public void setInsetId(String insetId) {
        this.insetId = insetId;
    }
}
