/*
 * Gathers a feedback submission: the text, images, a QQ and telephone contact and the phone type.
 * Each value has its own private field with a getter and setter. Accessor names keep the fields'
 * underscores, e.g. getFeedback_content.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

import java.io.Serializable;

public class UserAddFeedBackRequest extends BaseRequestParams implements Serializable {

    /**
     * The images are one String rather than a collection, so every image the caller sends travels
     * in this single value.
     */
    private String feedback_images;

    private String qq;
    private String feedback_content;
    private String telephone;

    private String phone_type;

    public String getFeedback_content() {
        return feedback_content;
    }

    public String getFeedback_images() {
        return feedback_images;
    }

    public String getPhone_type() {
        return phone_type;
    }

    public String getQq() {
        return qq;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setFeedback_content(String feedback_content) {
        this.feedback_content = feedback_content;
    }

    public void setFeedback_images(String feedback_images) {
        this.feedback_images = feedback_images;
    }

    public void setPhone_type(String phone_type) {
        this.phone_type = phone_type;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
