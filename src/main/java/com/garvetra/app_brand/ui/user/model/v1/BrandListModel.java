/*
 * Serializable holder for the brands bound to an account, kept as UploadBrandParam items. The
 * getter and setter store and return the list as given.
 */
package com.garvetra.app_brand.ui.user.model.v1;

import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;

import java.io.Serializable;
import java.util.List;

public class BrandListModel implements Serializable {

    //查询账号绑定品牌
    private List<UploadBrandParam> brandInfoList;

    public List<UploadBrandParam> getBrandInfoList() {
        return brandInfoList;
    }

    public void setBrandInfoList(List<UploadBrandParam> brandInfoList) {
        this.brandInfoList = brandInfoList;
    }
}
