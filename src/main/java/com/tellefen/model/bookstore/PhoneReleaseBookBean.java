/*
 * Wraps a list of blocks, each holding a blockType, some text and an untyped entity list.
 */
package com.tellefen.model.bookstore;

import java.util.List;

/**首页开屏信息***/
public class PhoneReleaseBookBean {
    public class ListBean{
        public String blockType;
        public List<?> inlineStyleEntities;
        public String text;
    }
    public List<ListBean> list;
}
