/*
 * Holds one public url field, which the constructor sets to a fixed service address.
 */
package com.jd.ai.tool;

public class HttpUtiles {

    public String url;

    public HttpUtiles() {
        this.url = "https://auth.service.example/sdk/auth";
    }

}
