package com.tellefen.model.reader;

/**
 * CP信息
 */
public class CpEntity {

    /**
     * All fields are plain Strings, including shelvesTime, which is not parsed here.
     */
    public String author;//作者
    public String bookTitle;//版权方书名
    public String originCompany;//所属平台
    public String shelvesTime;//版权方上架时间
    public String targetCompany;//所属公司

}
