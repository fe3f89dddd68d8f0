/*
 * Declares an empty HttpRequest class with no fields or methods.
 */
package com.zenrevel.tv.httprequest;

public class HttpRequest {

}
