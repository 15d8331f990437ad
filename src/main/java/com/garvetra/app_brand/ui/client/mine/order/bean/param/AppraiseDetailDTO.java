/*
 * Empty serializable type that declares no fields or methods of its own.
 */
package com.garvetra.app_brand.ui.client.mine.order.bean.param;

import java.io.Serializable;

public class AppraiseDetailDTO implements Serializable {

}
