/*
 * Empty type with no fields or methods; instances carry only their identity.
 */
package com.zenrevel.tv.bean;

public class MainIndexRecommendHeader {

}
