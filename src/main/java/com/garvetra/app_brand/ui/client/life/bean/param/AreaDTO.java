package com.garvetra.app_brand.ui.client.life.bean.param;

import java.io.Serializable;

/**
 * Query for the whole province / city / district list: it takes no condition.
 */
public class AreaDTO implements Serializable {
}
