/*
 * Carries three public int fields with no behavior; each reads 0 until assigned.
 */
package com.tellefen.model.reader;

/**
 * 订阅事件
 */
public class EventCatalogSubscription {
    public int type;
    public int chapterIndex;
    public int source;

}
