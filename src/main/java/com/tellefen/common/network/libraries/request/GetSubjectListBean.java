/*
 * Plain data holder for one subject entry: its name, image, link, type and creation time.
 */
package com.tellefen.common.network.libraries.request;

public class GetSubjectListBean {

    public  String createTime;
    public  String linkUrl;
    public  String subjectImage;
    public  String subjectName;
    public  int subjectType;

}
