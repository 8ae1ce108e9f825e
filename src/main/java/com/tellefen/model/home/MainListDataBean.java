/*
 * Generic page of results: four int counters describe the page, and rows holds its items of type
 * T.
 */
package com.tellefen.model.home;

import java.io.Serializable;
import java.util.List;

public class MainListDataBean<T> implements Serializable {
    public int total;
    public int pages;
    public int size;
    public int current;
    /**
     * Stays null until assigned, since nothing initializes it.
     */
    public List<T> rows;
}
