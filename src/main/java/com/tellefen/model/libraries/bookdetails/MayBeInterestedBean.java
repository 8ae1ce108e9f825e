/*
 * Minimal book reference holding id, title and cover URL as Strings.
 */
package com.tellefen.model.libraries.bookdetails;

public class MayBeInterestedBean {

    public String bookId;
    public String bookTitle;
    public String coverUrl;
}
