/*
 * Declares an empty public class with no fields or methods.
 */
package com.garvetra.app_shop.entrance;

public class TestEntrance {
}
