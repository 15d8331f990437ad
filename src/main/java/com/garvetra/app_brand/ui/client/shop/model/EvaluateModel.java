/*
 * Serializable holder pairing a user name with an avatar string.
 */
package com.garvetra.app_brand.ui.client.shop.model;

import java.io.Serializable;

public class EvaluateModel implements Serializable {
    private String userName;
    private String avatar;
}
