package com.garvetra.app_brand.ui.shop.model;

import java.io.Serializable;

/**
 * One spec (SKU) of a goods item offered for a live sale.
 */
public class GoodsNormsModel implements Serializable {
}
