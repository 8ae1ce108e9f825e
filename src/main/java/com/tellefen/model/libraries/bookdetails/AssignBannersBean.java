/*
 * Banner entry pairing an image URL with a jump id, name and URL.
 */
package com.tellefen.model.libraries.bookdetails;

public class AssignBannersBean {

    public int id;
    public String imgUrl;
    public int jumpId;
    public String jumpName;
    public String jumpUrl;


}
