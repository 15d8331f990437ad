/*
 * Plain public-field holder for a brand's code, logo, name, goods counts, phone, store name and
 * user type.
 */
package com.garvetra.app_brand.ui.user.model.v1;

public class BrandInfoBean {
    public String brandCode;
    public String brandLogo;
    public String brandName;
    public String goodsNum;
    public String phone;
    public String storeGoodsNum;
    public String storeName;
    public String userType;
}
