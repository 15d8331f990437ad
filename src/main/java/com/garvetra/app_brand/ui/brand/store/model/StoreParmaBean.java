/*
 * Holds the store type and paging values that are sent, wrapped in BaseDTO, as the store query
 * body.
 */
package com.garvetra.app_brand.ui.brand.store.model;

import java.io.Serializable;

public class StoreParmaBean implements Serializable {

    public int storeType;
    public int pageNum;
    public int pageSize;

}
