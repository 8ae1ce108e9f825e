/*
 * Named word-count range whose start and end bounds are Integer and so may be null.
 */
package com.tellefen.model.libraries.bookdetails;

public class WordCountBean {

    public String countName;
    public Integer startWordCount;
    public Integer endWordCount;
}
