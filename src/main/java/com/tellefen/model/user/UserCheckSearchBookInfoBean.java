/*
 * Serializable single entry of a book search list: id, title, cover address and author name, all
 * strings.
 */
package com.tellefen.model.user;

import java.io.Serializable;

public class UserCheckSearchBookInfoBean implements Serializable {

    /**
     * {"data":[{"bookId":"12","bookTitle":"大大大","coverUrl":"","authorName":"大大大"}],"message":"OK","code":200}
     */
    //数组
    public String bookId; //书籍id
    public String bookTitle; //书籍标题
    public String coverUrl; //封面地址
    public String authorName; //作者名称
}
