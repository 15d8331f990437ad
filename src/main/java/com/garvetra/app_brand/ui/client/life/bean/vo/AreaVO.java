package com.garvetra.app_brand.ui.client.life.bean.vo;

import java.util.List;

/**
 * A province, city or district of the city list, with the places under it.
 */
public class AreaVO {
    private String id;
    private String parentId;
    private String areaName;
    private List<AreaVO> childrenList;
    /** Set by the city picker for the row the user chose; not sent by the server. */
    private boolean choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<AreaVO> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<AreaVO> childrenList) {
        this.childrenList = childrenList;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
