/*
 * Request body for adding a comment on an inset: the content, the inset id and a parent comment
 * id. All three are Strings that stay null until their setters run, and BaseRequestParams adds its
 * own fields.
 */
package com.tellefen.common.network.artist.request;

import com.selnerex.config.base.BaseRequestParams;

public class ArtistAddCommentBodyRequest extends BaseRequestParams {
    private String content;
    private String insetId;
    private String parent_id;

    public String getContent() {
        return content;
    }

    public String getInsetId() {
        return insetId;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInsetId(String insetId) {
        this.insetId = insetId;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
