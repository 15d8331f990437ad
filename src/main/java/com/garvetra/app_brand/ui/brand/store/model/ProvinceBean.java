package com.garvetra.app_brand.ui.brand.store.model;

import java.io.Serializable;
import java.util.List;

/**
 * A province, city or district with the places under it.
 */
public class ProvinceBean implements Serializable {
    private long id;
    private String areaName;
    private List<ProvinceBean> childrenList;

    public ProvinceBean() {
    }

    public ProvinceBean(long id, String areaName) {
        this.id = id;
        this.areaName = areaName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /** The name a picker wheel shows for this place. */
    public String getPickerViewText() {
        return areaName;
    }

    public List<ProvinceBean> getChildrenList() {
        return childrenList;
    }
}
