/*
 * Typed row model whose data is the list of DynamicModel items for one feed row.
 */
package com.garvetra.app_brand.ui.dynamic.viewholder;

import com.garvetra.app_brand.ui.dynamic.model.DynamicModel;

import function.base.model.BaseViewHolderModel;

public class DynamicDataModel extends BaseViewHolderModel<DynamicModel> {

}
