/*
 * Has no fields or methods, so only its type distinguishes it.
 */
package com.garvetra.app_brand.event;

public class EventRefreshLife {
}
