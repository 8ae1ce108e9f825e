/*
 * Holds one mutable static string naming a phone type.
 */
package com.selnerex.panda.fishballbase;

public class StaticConst {

    public static String PHONE_TYPE = "华为P30 pro";

}
