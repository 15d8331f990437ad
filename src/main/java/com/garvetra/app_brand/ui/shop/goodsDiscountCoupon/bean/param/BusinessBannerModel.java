package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.param;

import com.garvetra.app_brand.ui.client.shop.model.BannerModel;
import java.io.Serializable;

/**
 * A banner built from one picture of a business district offer.
 */
public class BusinessBannerModel extends BannerModel implements Serializable {

    public BusinessBannerModel() {
    }

    public BusinessBannerModel(String imagePath) {
        setImagePath(imagePath);
    }
}
