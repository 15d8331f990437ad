/*
 * Parses a response with two city lists, list and listHot, both holding the same ListBean type,
 * which extends BaseIndexPinyinEntity.
 */
package com.garvetra.app_shop.bean;

import com.google.gson.annotations.SerializedName;
import com.wb.base.view.index.suspension.BaseIndexPinyinEntity;

import java.util.List;

public class CityListBean {

    @SerializedName("list")
    public List<ListBean> list;
    @SerializedName("listHot")
    public List<ListBean> listHot;

    public static class ListBean extends BaseIndexPinyinEntity {

        @SerializedName("provinceId")
        public String provinceId;
        @SerializedName("provinceName")
        public String provinceName;
        @SerializedName("id")
        public String id;
        @SerializedName("cityName")
        public String cityName;
        @SerializedName("cityId")
        public String cityId;
        /**
         * cityCode has no SerializedName, so Gson reads it under its own field name.
         */
        public String cityCode;

        @Override
        public String getTarget() {
            return cityName;
        }
    }
}
