/*
 * Holds a single private string, data, with no accessors or other members.
 */
package com.tellefen.model.basebean;

public class BaseBean {
    private String data;


}
