/*
 * Empty serializable model type with no fields or methods.
 */
package com.garvetra.app_brand.ui.client.home.recommend.model;

import java.io.Serializable;

public class LiveAnchorModel implements Serializable {
}
