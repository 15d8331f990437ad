/*
 * Extends BaseListDTO with a single skTimeId value, which stays null until setSkTimeId is called.
 */
package com.garvetra.app_brand.bean;

import com.wb.base.bean.param.BaseListDTO;

import java.io.Serializable;

public class ListSecKillGoodsDTO extends BaseListDTO implements Serializable {
    private String skTimeId;

    public String getSkTimeId() {
        return skTimeId;
    }

    public void setSkTimeId(String skTimeId) {
        this.skTimeId = skTimeId;
    }
}
