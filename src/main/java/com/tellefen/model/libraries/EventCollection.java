/*
 * Carries a bookId with its changed collection state.
 */
package com.tellefen.model.libraries;

/**
 * @Description : 收藏状态发生改变
 */
public class EventCollection {

    public String bookId;
    /**
     * An Integer, so it can be null when no state was set.
     */
    public Integer isCollection;

}
