/*
 * Both logging methods have empty bodies, so every call discards its arguments.
 */
package com.selroza.tools;

public class JDJRLog {

    public static void logInfo(String className, String log) {
    }

    public static void logError(String className, String log) {
    }
}
