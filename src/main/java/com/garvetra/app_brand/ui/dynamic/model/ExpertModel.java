package com.garvetra.app_brand.ui.dynamic.model;

import java.io.Serializable;

/**
 * @Description :专家
 */
public class ExpertModel  implements Serializable {
}
