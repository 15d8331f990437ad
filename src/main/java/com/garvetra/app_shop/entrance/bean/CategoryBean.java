/*
 * Declares an empty bean type with no fields or methods.
 */
package com.garvetra.app_shop.entrance.bean;

public class CategoryBean {
}
