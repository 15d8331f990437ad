/*
 * Serializable type with no fields or methods of its own.
 */
package com.garvetra.app_brand.ui.wallet.bean.param;

import java.io.Serializable;

public class TradingRecordDTO implements Serializable {
}
