/*
 * Serializable value holding a user name and an avatar string, with no accessors.
 */
package com.garvetra.app_brand.ui.shop.goods.model;

import java.io.Serializable;

public class EvaluateModel implements Serializable {
    private String userName;
    private String avatar;
}
