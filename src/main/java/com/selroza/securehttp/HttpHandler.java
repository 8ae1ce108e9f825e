/*
 * Declares an empty class with no fields or behaviour.
 */
package com.selroza.securehttp;

public class HttpHandler {
}
