/*
 * Serializable id and URL pair; insetId is an Integer and can be null.
 */
package com.tellefen.model.libraries.bookdetails;

import java.io.Serializable;

/**
 * （书详情插绘列表东西）
 */
public class BookDetailInsetDetailsBean implements Serializable {
    public Integer insetId;

    public String insetUrl;

}
