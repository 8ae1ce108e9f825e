/*
 * Each constant is matched in a binding's setVariable to pick a setter. An id the binding doesn't
 * know makes setVariable return false.
 */
package com.tellefen.home;

/**
 * Integer ids for the bindable properties of this module's layouts, one per name. Names shared
 * with the other modules' BR classes keep the values those classes give them, because the common
 * adapters set item and presenter variables with their own BR ids.
 */
public class BR {
  /**
   * Id 0 is reserved: notifying with it tells observers that every property of the object may have
   * changed, not one in particular.
   */
  public static final int _all = 0;

  /**
   * A binding may route this id to any setter; the bookstore list row gives it to setBookItem.
   */
  public static final int item = 39;

  public static final int presenter = 54;

  public static final int bookListBean = 106;

  public static final int deployBean = 107;

  public static final int speedBean = 108;

  public static final int userReadRecord = 109;

  public static final int viewModel = 110;
}
