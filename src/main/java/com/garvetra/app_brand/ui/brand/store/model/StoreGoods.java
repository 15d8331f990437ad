/*
 * Declares an empty serializable model with no fields or behavior.
 */
package com.garvetra.app_brand.ui.brand.store.model;

import java.io.Serializable;

public class StoreGoods implements Serializable {

}
