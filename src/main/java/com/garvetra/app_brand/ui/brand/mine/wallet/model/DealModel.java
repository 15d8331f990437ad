/*
 * Empty Serializable model that DealHistoryViewHolder is typed to display.
 */
package com.garvetra.app_brand.ui.brand.mine.wallet.model;

import java.io.Serializable;

public class DealModel implements Serializable {
}
