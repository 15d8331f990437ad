/*
 * Row type with no fields; the order tab fills its list with fresh instances.
 */
package com.garvetra.app_brand.ui.message.model;

import java.io.Serializable;

public class OrderMessageModel implements Serializable {
}
